package com.garterix.studentgroup.welfare.data;

/**
 * One key handed out by an award exchange: its code (sn) and, for some awards, a password.
 */
public class SnAndPassword {

    private String sn;
    private String password;

    public SnAndPassword(String sn, String password) {
        this.sn = sn;
        this.password = password;
    }

    public String getSn() {
        return sn;
    }

    public String getPassword() {
        return password;
    }
}
