/*
 * Holds one question with its options, built whole by the constructor; afterwards only the
 * answered state can be changed, through setQue_state.
 */
package com.garterix.studentgroup.questionnaire.bean;

import java.util.ArrayList;

/**
 * 问卷的一道题：题目ID、题目文字、选项列表、题型（2 多选，其余单选）和作答状态（1 已作答，0 未作答）
 */
public class QuestionBean {

    private String id;
    private String question;
    /**
     * Kept by reference, so option states changed through the list from getListAnswer are the ones
     * this question holds.
     */
    private ArrayList<Answer> listAnswer;
    private int type;
    private int que_state;

    public QuestionBean(String id, String question, ArrayList<Answer> listAnswer, int type, int que_state) {
        this.id = id;
        this.question = question;
        this.listAnswer = listAnswer;
        this.type = type;
        this.que_state = que_state;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<Answer> getListAnswer() {
        return listAnswer;
    }

    public int getType() {
        return type;
    }

    public int getQue_state() {
        return que_state;
    }

    /**
     * Nothing here recomputes que_state from the options' ans_state, so code that changes an
     * option also has to set this.
     */
    public void setQue_state(int que_state) {
        this.que_state = que_state;
    }
}
