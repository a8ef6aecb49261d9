package com.garterix.studentgroup.bean;

import java.util.List;
import java.util.Map;

/**
 * The data of GET app/task/index: the order choices (key sent as order_by, value shown), the task
 * types with their sub-types, and one page of tasks.
 */
public class TasksCenterBean {

    private Map<String, String> all_order_bys;
    private List<AllTypesBean> all_types;
    private List<TaskBean> tasks;

    public Map<String, String> getAll_order_bys() {
        return all_order_bys;
    }

    public List<AllTypesBean> getAll_types() {
        return all_types;
    }

    public List<TaskBean> getTasks() {
        return tasks;
    }

    public static class AllTypesBean {

        private String alias;
        private List<ChildrenBean> children;

        public String getAlias() {
            return alias;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private int id;
            private String alias;

            public int getId() {
                return id;
            }

            public String getAlias() {
                return alias;
            }
        }
    }
}
