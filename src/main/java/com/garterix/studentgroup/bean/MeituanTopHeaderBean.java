package com.garterix.studentgroup.bean;

/**
 * The top row of the city list, showing one line of text.
 */
public class MeituanTopHeaderBean {

    private String txt;

    public String getTxt() {
        return txt;
    }
}
