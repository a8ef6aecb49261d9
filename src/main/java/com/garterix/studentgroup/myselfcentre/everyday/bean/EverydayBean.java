/*
 * Holds one everyday-task row: title, intro, xp and score as strings, and the int flags isFinish,
 * isType and isJump, each with a plain getter and setter.
 */
package com.garterix.studentgroup.myselfcentre.everyday.bean;

public class EverydayBean {

    private String title;
    private String intro;
    /**
     * Kept as strings because the list adapter only joins them into display text, so no numeric
     * format is checked.
     */
    private String xp;
    private String score;
    private int isFinish;
    private int isType;
    /**
     * 1.需要跳转  0.不需要跳转
     */
    private int isJump;

    /**
     * Arguments follow the field order, with isJump last. A call that swaps the three int flags
     * still compiles but changes how the row behaves.
     */
    public EverydayBean(String title, String intro, String xp, String score, int isFinish, int isType, int isJump) {
        this.title = title;
        this.intro = intro;
        this.xp = xp;
        this.score = score;
        this.isFinish = isFinish;
        this.isType = isType;
        this.isJump = isJump;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getXp() {
        return xp;
    }

    public void setXp(String xp) {
        this.xp = xp;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getIsType() {
        return isType;
    }

    public void setIsType(int isType) {
        this.isType = isType;
    }

    public int getIsJump() {
        return isJump;
    }

    public void setIsJump(int isJump) {
        this.isJump = isJump;
    }
}
