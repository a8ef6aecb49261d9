/*
 * Callback that delivers an openid string together with an int type code.
 */
package com.garterix.studentgroup.interfaceview;

public interface WxCallBack {
    void SendOpenId(String openid, int type);
}
