/*
 * A plain bean pairing a college's name with a String id; both fields stay null until their
 * setters are called.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.data;

/**
 * 学院：名称和ID
 */
public class CollegesModel {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
