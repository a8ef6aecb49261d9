/*
 * Wraps one list of TaskBean items; null until filled.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class TaskListBean {

    private List<TaskBean> tasks;

    public List<TaskBean> getTasks() {
        return tasks;
    }
}
