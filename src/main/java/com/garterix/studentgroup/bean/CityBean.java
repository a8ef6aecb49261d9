/*
 * A city id and name, filled by Gson from city_id and city_name.
 */
package com.garterix.studentgroup.bean;

public class CityBean {

    private int city_id;
    private String city_name;

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
