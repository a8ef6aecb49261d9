/*
 * Gson-mapped response with an id, a list of table entries and a list of MentorsBean. Each list is
 * null, not empty, when its key is absent, so check it before iterating.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class ClassMasterBean {
    private int bt_id;
    private List<TableDatasBean> table_datas;
    private List<MentorsBean> mentors;


    public int getBt_id() {
        return bt_id;
    }

    public void setBt_id(int bt_id) {
        this.bt_id = bt_id;
    }

    public List<TableDatasBean> getTable_datas() {
        return table_datas;
    }

    public void setTable_datas(List<TableDatasBean> table_datas) {
        this.table_datas = table_datas;
    }

    public List<MentorsBean> getMentors() {
        return mentors;
    }

    public void setMentors(List<MentorsBean> mentors) {
        this.mentors = mentors;
    }

    /**
     * One table entry pairing a numeric min_id with a display name; min_id reads 0 when absent.
     */
    public static class TableDatasBean {

        private int min_id;
        private String name;

        public int getMin_id() {
            return min_id;
        }

        public void setMin_id(int min_id) {
            this.min_id = min_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
