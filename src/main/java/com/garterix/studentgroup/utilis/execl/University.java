package com.garterix.studentgroup.utilis.execl;

/**
 * One university read from the Excel sheet by ImportExcelToXml: its id and its name.
 */
public class University {
    private int id;
    private String university;

    public University(int id, String university) {
        this.id = id;
        this.university = university;
    }

    public int getId() {
        return id;
    }

    public String getUniversity() {
        return university;
    }
}
