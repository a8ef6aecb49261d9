package com.garterix.studentgroup.bean;

/**
 * A university found by app/university/search; the id is kept as text because the list rows
 * carry it as a String tag.
 */
public class UniversityItemBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
