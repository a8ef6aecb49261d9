/*
 * Stand-in for the Tencent QQ SDK (com.tencent.connect.share.QQShare), written from the app's
 * calls: the keys of a share's parameters that Tencent.shareToQQ and shareToQzone read.
 */
package com.tencent.connect.share;

public class QQShare {

    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
}
