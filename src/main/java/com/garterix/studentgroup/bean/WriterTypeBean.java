package com.garterix.studentgroup.bean;

/**
 * A writer task type or sub-type offered in the task pool's spinners.
 */
public class WriterTypeBean {

    Integer id;
    String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
