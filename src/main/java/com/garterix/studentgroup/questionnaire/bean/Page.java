/*
 * Holds one questionnaire as plain data set field by field; the question list is kept by
 * reference, so setQuesitions stores the caller's list and getQuesitions returns that same object.
 */
package com.garterix.studentgroup.questionnaire.bean;

import java.util.ArrayList;

/**
 * 一份问卷：问卷ID、状态、标题和题目列表
 */
public class Page {

    private String pageId;
    private String status;
    private String title;
    /**
     * Null until setQuesitions is called.
     */
    private ArrayList<QuestionBean> quesitions;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<QuestionBean> getQuesitions() {
        return quesitions;
    }

    public void setQuesitions(ArrayList<QuestionBean> quesitions) {
        this.quesitions = quesitions;
    }
}
