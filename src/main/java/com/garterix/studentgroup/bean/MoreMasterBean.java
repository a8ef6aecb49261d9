package com.garterix.studentgroup.bean;

import java.util.List;

public class MoreMasterBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One mentor category: bt_id opens the category's own list, mentors are the ones shown under
     * it here.
     */
    public static class DataBean {

        private int bt_id;
        private String name;
        private List<MentorsBean> mentors;

        public int getBt_id() {
            return bt_id;
        }

        public String getName() {
            return name;
        }

        public List<MentorsBean> getMentors() {
            return mentors;
        }
    }
}
