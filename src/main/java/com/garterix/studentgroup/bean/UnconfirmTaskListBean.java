/*
 * Wraps one list of TaskBean items; null until filled.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class UnconfirmTaskListBean {

    private List<TaskBean> tasks;

    public List<TaskBean> getTasks() {
        return tasks;
    }
}
