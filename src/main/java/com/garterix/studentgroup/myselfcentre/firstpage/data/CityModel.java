/*
 * A plain bean for one city, with a display name and an int id; both start empty (null and 0)
 * until the setters fill them.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.data;

/**
 * 城市：名称和ID
 */
public class CityModel {

    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
