/*
 * A plain bean for one school year, with a String label held in grade and a String id; both are
 * null until set.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.data;

/**
 * 年级：名称和ID
 */
public class GradesModel {

    private String grade;
    private String id;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
