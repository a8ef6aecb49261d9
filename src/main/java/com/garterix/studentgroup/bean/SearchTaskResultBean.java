/*
 * Search reply: the tasks that match, plus a separate list of recommended tasks. Either list may
 * be null.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class SearchTaskResultBean {

    private List<TaskBean> tasks;
    private List<TaskBean> recommend_tasks;

    public List<TaskBean> getTasks() {
        return tasks;
    }

    public List<TaskBean> getRecommend_tasks() {
        return recommend_tasks;
    }
}
