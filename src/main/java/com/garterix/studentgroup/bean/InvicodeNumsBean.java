/*
 * Gson-mapped invitation summary with ids, two text fields and two people counts. The fields are
 * package-private and are read through plain getters and setters.
 */
package com.garterix.studentgroup.bean;

public class InvicodeNumsBean {

    int id;
    int common_usr_id;
    String invitor_union;
    /**
     * people_nums and finish_people_nums are stored as sent, and both read 0 when their keys are
     * absent. No relation between the two is checked here.
     */
    int people_nums;
    String who_invitor;
    int finish_people_nums;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommon_usr_id() {
        return common_usr_id;
    }

    public void setCommon_usr_id(int common_usr_id) {
        this.common_usr_id = common_usr_id;
    }

    public String getInvitor_union() {
        return invitor_union;
    }

    public void setInvitor_union(String invitor_union) {
        this.invitor_union = invitor_union;
    }

    public int getPeople_nums() {
        return people_nums;
    }

    public void setPeople_nums(int people_nums) {
        this.people_nums = people_nums;
    }

    public String getWho_invitor() {
        return who_invitor;
    }

    public void setWho_invitor(String who_invitor) {
        this.who_invitor = who_invitor;
    }

    public int getFinish_people_nums() {
        return finish_people_nums;
    }

    public void setFinish_people_nums(int finish_people_nums) {
        this.finish_people_nums = finish_people_nums;
    }
}
