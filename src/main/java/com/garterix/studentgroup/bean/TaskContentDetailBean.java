/*
 * Holder of a task's submitted content, read as getData() and then the DataBean getters. If data
 * is null, every field behind it is unreachable, so check it first.
 */
package com.garterix.studentgroup.bean;

/**
 * The data of app/task/check_content, which wraps the content in one more "data" object.
 */
public class TaskContentDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String url;
        private String icon;
        private String other;
        private String content;
        /**
         * An Integer, so an absent user task id stays null instead of reading 0.
         */
        private Integer user_task_id;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }

        public String getOther() {
            return other;
        }

        public String getContent() {
            return content;
        }

        public Integer getUser_task_id() {
            return user_task_id;
        }
    }
}
