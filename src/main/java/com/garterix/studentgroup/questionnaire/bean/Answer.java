/*
 * Holds one questionnaire option as plain data filled in by the constructor; only the selection
 * state and the "other" text can change afterwards, through their setters.
 */
package com.garterix.studentgroup.questionnaire.bean;

/**
 * 问卷的一个选项：选项文字、选项ID、所属题目ID，所属题目的最多/最少可选数和题型，
 * 选中状态（1 选中，0 未选）、是否“其他”（1 是，2 否）以及“其他”填写的内容
 */
public class Answer {

    private String key;
    private String id;
    private String qid;
    private int max;
    private int min;
    private int type;
    private int ans_state;
    private int other;
    private String other_answer;

    /**
     * Stores each argument in the field of the same name, with no checks; max, min, type,
     * ans_state and other are all ints, so a caller that swaps two of them still compiles.
     */
    public Answer(String key, String id, String qid, int max, int min, int type, int ans_state, int other, String other_answer) {
        this.key = key;
        this.id = id;
        this.qid = qid;
        this.max = max;
        this.min = min;
        this.type = type;
        this.ans_state = ans_state;
        this.other = other;
        this.other_answer = other_answer;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getAns_state() {
        return ans_state;
    }

    public void setAns_state(int ans_state) {
        this.ans_state = ans_state;
    }

    public String getOther_answer() {
        return other_answer;
    }

    public void setOther_answer(String other_answer) {
        this.other_answer = other_answer;
    }
}
