/*
 * Gson-mapped response holding a status wrapper and a list of question items, which reuse
 * TaskDetailBean.AdvicedBean. It has plain getters and setters and no other logic.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

//接口返回的公告标题
public class AdviceTitleBean {

    DataBean data;
    List<TaskDetailBean.AdvicedBean> questions;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<TaskDetailBean.AdvicedBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<TaskDetailBean.AdvicedBean> questions) {
        this.questions = questions;
    }

    public static class DataBean {

        /**
         * Stays 0 when the key is absent from the response, because int fields default to zero.
         */
        int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
