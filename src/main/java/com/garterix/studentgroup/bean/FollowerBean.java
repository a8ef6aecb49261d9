/*
 * Gson-mapped follower entry with a nickname, an id, an icon and a short text. Every field is a
 * String, including f_user_id.
 */
package com.garterix.studentgroup.bean;

import com.google.gson.annotations.SerializedName;

public class FollowerBean {
    String nickname;
    String f_user_id;
    /**
     * "abstract" is a Java keyword, so the field is named abstractX and SerializedName maps the
     * key onto it. The annotation, not the field name, decides which key is read.
     */
    @SerializedName("abstract")
    String abstractX;
    String user_icon;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getF_user_id() {
        return f_user_id;
    }

    public void setF_user_id(String f_user_id) {
        this.f_user_id = f_user_id;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }
}
