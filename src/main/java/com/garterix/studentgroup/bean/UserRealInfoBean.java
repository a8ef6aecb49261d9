package com.garterix.studentgroup.bean;

/**
 * The user's real-name data; field names match response keys. stu_card 2 means the student card
 * has passed.
 */
public class UserRealInfoBean {

    String real_name;
    String idcard;
    String university_name;
    int stu_card;

    public String getReal_name() {
        return real_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getUniversity_name() {
        return university_name;
    }

    public int getStu_card() {
        return stu_card;
    }
}
