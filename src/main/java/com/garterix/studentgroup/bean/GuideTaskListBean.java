/*
 * Wraps the task card list found under the "tasks" key; the list is null when that key is absent.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class GuideTaskListBean {

    List<GuideTaskItemBean> tasks;

    public List<GuideTaskItemBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<GuideTaskItemBean> tasks) {
        this.tasks = tasks;
    }
}
