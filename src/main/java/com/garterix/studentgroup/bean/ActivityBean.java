/*
 * Gson reply that holds one activity with its url and title. There are only getters, so the values
 * come solely from parsing.
 */
package com.garterix.studentgroup.bean;

public class ActivityBean {

    private ActivityDetailBean activity;

    public ActivityDetailBean getActivity() {
        return activity;
    }

    public static class ActivityDetailBean {

        private String url;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
