/*
 * Stand-in for the Tencent QQ SDK (com.tencent.tauth.IUiListener), written from the app's calls:
 * the listener of a QQ authorization. The QQ SDK is not served by a registry and QQ sign-in is not
 * rebuilt here; see Tencent.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
