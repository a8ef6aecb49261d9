/*
 * Gson-mapped record of one student's task entry, with ids, poster details, a description and a
 * creation time. Numeric ids are ints that read 0 when absent; text fields stay null.
 */
package com.garterix.studentgroup.bean;

public class GuideStudentBean {

    private int task_id;
    private String user_icon;
    /**
     * user_task_id is an int here, while ApplyTaskResultBean holds it as a String, so moving the
     * value between the two classes needs a conversion.
     */
    private int user_task_id;
    /**
     * create_time stays as the raw response string.
     */
    private String create_time;
    private String descriptions;
    private String nickname;
    private int id;
    private int from_uid;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public int getUser_task_id() {
        return user_task_id;
    }

    public void setUser_task_id(int user_task_id) {
        this.user_task_id = user_task_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }
}
