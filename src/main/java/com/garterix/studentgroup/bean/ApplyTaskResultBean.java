/*
 * Carries the user task id returned after applying for a task, kept as a String.
 */
package com.garterix.studentgroup.bean;

public class ApplyTaskResultBean {
    private String user_task_id;

    public String getUser_task_id() {
        return user_task_id;
    }

    public void setUser_task_id(String user_task_id) {
        this.user_task_id = user_task_id;
    }
}
