/*
 * Wraps the student entry list found under the "tasks" key; the list is null when that key is
 * absent.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class GuideStudentListBean {

    List<GuideStudentBean> tasks;

    public List<GuideStudentBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<GuideStudentBean> tasks) {
        this.tasks = tasks;
    }
}
