package com.garterix.studentgroup.task.bean;

/**
 * One newbie task and its rewards; a money of "无" means the task pays no money.
 */
public class NewbieData {

    private String name;
    private String experience;
    private String score;
    private String money;

    public String getName() {
        return name;
    }

    public String getExperience() {
        return experience;
    }

    public String getScore() {
        return score;
    }

    public String getMoney() {
        return money;
    }
}
