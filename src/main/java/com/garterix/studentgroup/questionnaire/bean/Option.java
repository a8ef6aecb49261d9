/*
 * Holds one saved choice for a question: its question and answer ids, a free-text remark and an
 * integer is-other flag. AnswerBaseHelper writes each Option as one row of its answer table and
 * builds Options again from those rows.
 */
package com.garterix.studentgroup.questionnaire.bean;

/**
 * 每次选项的具体信息，用于保存编辑时的记录
 */
public class Option {

    private int questionID;
    private int answerID;
    private String remark;
    /**
     * Stored unchanged as the integer is_other column.
     */
    private int isOther;

    /**
     * Needed by getAllContacts, which creates an empty Option and fills it through the setters.
     */
    public Option(){
    }

    public Option(int questionID, int answerID, String remark, int isOther) {
        this.questionID = questionID;
        this.answerID = answerID;
        this.remark = remark;
        this.isOther = isOther;
    }

    public int getAnswerID() {
        return answerID;
    }

    public void setAnswerID(int answerID) {
        this.answerID = answerID;
    }

    public int getIsOther() {
        return isOther;
    }

    public void setIsOther(int isOther) {
        this.isOther = isOther;
    }

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
