/*
 * Holds a login openid string with an int login type, as a plain mutable pair of getters and
 * setters; nothing checks either value.
 */
package com.garterix.studentgroup.welcome.datas;

public class UserInfoOpenid {

    private String openID;  //登录openid
    private  int type;  //登陆类别

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
