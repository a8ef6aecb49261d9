package com.garterix.studentgroup.bean;

/**
 * The writer side's reply to admin/jiedan_get_user_id; not wrapped in BaseHttpResultBean, and
 * user_id stays null when the phone has no writer account.
 */
public class UserIDBean {

    private int status;
    private String msg;
    private Integer user_id;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getUser_id() {
        return user_id;
    }
}
