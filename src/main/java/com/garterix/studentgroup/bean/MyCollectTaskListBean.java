/*
 * Wraps the coll_data list, whose elements are task records that each carry one extra coll_id on
 * top of every TaskBean field.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class MyCollectTaskListBean {


    private List<CollectTaskBean> coll_data;

    public List<CollectTaskBean> getColl_data() {
        return coll_data;
    }

    public void setColl_data(List<CollectTaskBean> coll_data) {
        this.coll_data = coll_data;
    }




    public static class  CollectTaskBean extends TaskBean{
        /**
         * Package-private, unlike the private TaskBean fields.
         */
        int coll_id;

        public int getColl_id() {
            return coll_id;
        }

        public void setColl_id(int coll_id) {
            this.coll_id = coll_id;
        }
    }

}
