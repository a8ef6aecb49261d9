package com.garterix.studentgroup.bean;

/**
 * A university found by app/university/search; the id is kept as text because the list rows
 * carry it as a String tag. province_id is the province the school is in.
 */
public class UniversityItemBean {

    private String id;
    private String name;
    private String province_id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvince_id() {
        return province_id;
    }
}
