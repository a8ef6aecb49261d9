/*
 * Stand-in for the Tencent QQ SDK (com.tencent.connect.auth.QQToken): the openid of the QQ account
 * that authorized the app.
 */
package com.tencent.connect.auth;

public class QQToken {

    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
