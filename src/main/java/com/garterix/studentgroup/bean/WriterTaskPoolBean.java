package com.garterix.studentgroup.bean;

import java.util.List;

/**
 * The writer task pool (writer/show_task_pool); not wrapped in BaseHttpResultBean.
 */
public class WriterTaskPoolBean {

    private int status;
    private String msg;
    private String post_time;
    private List<WriterTaskPoolItemBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getPost_time() {
        return post_time;
    }

    public List<WriterTaskPoolItemBean> getData() {
        return data;
    }

    /**
     * A task in the pool; a KOL task is applied for at once, the others after picking a type.
     */
    public static class WriterTaskPoolItemBean {

        private Integer task_id;
        private Integer game_id;
        private Integer detail_id;
        private String game_name;
        private Boolean KOL;
        private String KOL_name;

        public Integer getTask_id() {
            return task_id;
        }

        public Integer getGame_id() {
            return game_id;
        }

        public Integer getDetail_id() {
            return detail_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public Boolean getKOL() {
            return KOL;
        }

        public String getKOL_name() {
            return KOL_name;
        }
    }
}
