/*
 * Flat record describing one task as listed to the user, with location, reward, mentor and status
 * fields, each with a getter and setter. It is extended by MyCollectTaskListBean.CollectTaskBean,
 * and its nested MentorDBean is reused by TaskDetailBean, so changing either shape affects those
 * classes too. No method computes anything; each accessor returns or replaces one field. Primitive
 * fields default to 0 or 0.0 and object fields to null when never set.
 */
package com.garterix.studentgroup.bean;

public class TaskBean  {

    /**
     * Type codes and the is_* fields are int values, not booleans, so tests compare against
     * numbers; their meanings are not defined in this class.
     */
    private int a_type;
    private int big_stype;
    private String end_date;
    private String title;
    private int type;
    /**
     * Color kept as raw text; any parsing into a color value happens outside this class.
     */
    private String st_color;
    private int user_task_id;
    private int s_id;
    /**
     * money_str and money hold the reward twice, as text and as a double, and nothing here keeps
     * the two in agreement; setting one leaves the other unchanged.
     */
    private String money_str;
    private int is_mentor;
    private double money;
    private String task_icon;
    private String str_do_type;
    private int bt_type_id;
    /**
     * An int that is 0 when unset, so a record with no value reads the same as one explicitly set
     * to 0.
     */
    private int is_delete;
    /**
     * Uses the nested MentorDBean and stays null until set, so callers should check it before
     * reading its fields.
     */
    private TaskBean.MentorDBean mentor_d;
    private String place_name;
    /**
     * id, task_id, user_task_id and s_id are four separate int fields, each 0 until set; reading
     * one never falls back to another.
     */
    private int id;
    /**
     * priority and score are plain ints with no range check; any ordering by priority happens
     * outside this class.
     */
    private int priority;
    private int score;
    private String sett_name;
    private String merchant_name;
    private int object_type;
    /**
     * Distance and remaining time are stored as text exactly as supplied, with no unit conversion.
     */
    private String distance;
    private String remain_time;

    public String getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(String remain_time) {
        this.remain_time = remain_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    private int experience;
    private int is_online;

    /**
     * Coordinates are kept as Strings here, whereas TaskDetailBean parses its own into Double; any
     * numeric use must parse them and handle empty text.
     */
    private String latitude;
    private String longitude;
    /*地址详情*/
    private String  addr;

    /**
     * An int, so only whole numbers fit.
     */
    private int complete_hours;

    private int min_status;
    private int task_id;


    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public MentorDBean getMentor_d() {
        return mentor_d;
    }

    public void setMentor_d(MentorDBean mentor_d) {
        this.mentor_d = mentor_d;
    }

    /**
     * Returns the double as stored, so values like 0.1 are binary approximations and display code
     * should round.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getObject_type() {
        return object_type;
    }

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }

    public String getSt_color() {
        return st_color;
    }

    public void setSt_color(String st_color) {
        this.st_color = st_color;
    }

    public int getS_id() {
        return s_id;
    }

    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

    public int getIs_mentor() {
        return is_mentor;
    }

    public void setIs_mentor(int is_mentor) {
        this.is_mentor = is_mentor;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getTask_icon() {
        return task_icon;
    }

    public void setTask_icon(String task_icon) {
        this.task_icon = task_icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSett_name() {
        return sett_name;
    }

    public void setSett_name(String sett_name) {
        this.sett_name = sett_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStr_do_type() {
        return str_do_type;
    }

    public void setStr_do_type(String str_do_type) {
        this.str_do_type = str_do_type;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getBt_type_id() {
        return bt_type_id;
    }

    public void setBt_type_id(int bt_type_id) {
        this.bt_type_id = bt_type_id;
    }

    public String getMoney_str() {
        return money_str;
    }

    public void setMoney_str(String money_str) {
        this.money_str = money_str;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getA_type() {
        return a_type;
    }

    public void setA_type(int a_type) {
        this.a_type = a_type;
    }

    public int getBig_stype() {
        return big_stype;
    }

    public void setBig_stype(int big_stype) {
        this.big_stype = big_stype;
    }

    public int getUser_task_id() {
        return user_task_id;
    }

    public void setUser_task_id(int user_task_id) {
        this.user_task_id = user_task_id;
    }

    public int getComplete_hours() {
        return complete_hours;
    }

    public void setComplete_hours(int complete_hours) {
        this.complete_hours = complete_hours;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getMin_status() {
        return min_status;
    }

    public void setMin_status(int min_status) {
        this.min_status = min_status;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }



    /**
     * Compact mentor summary nested inside a task; it is also the type of TaskDetailBean's
     * mentor_d, so fields added here appear in both places.
     */
    public static class MentorDBean {

        private String user_icon;
        private String status_str;
        private String nickname;
        private int user_id;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getStatus_str() {
            return status_str;
        }

        public void setStatus_str(String status_str) {
            this.status_str = status_str;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }
    }
}
