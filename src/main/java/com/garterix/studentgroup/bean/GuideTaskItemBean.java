/*
 * Gson-mapped task card holding ids, a title, an icon, a place, an end date, money fields and
 * several counters. Getters and setters pass values through unchanged. Missing int keys read 0;
 * missing Strings and the Float read null.
 */
package com.garterix.studentgroup.bean;

public class GuideTaskItemBean {
    private int bt_type_id;
    private String task_icon;
    /**
     * commissions is a boxed Float, so an absent key gives null, and unboxing that null into a
     * float throws NullPointerException.
     */
    private Float commissions;
    /**
     * end_date stays as the raw response string; nothing here parses it as a date.
     */
    private String end_date;
    private String sett_name;
    /**
     * is_online and a_type are int codes, so the JSON must give numbers here; true or false would
     * not parse.
     */
    private int is_online;
    /**
     * end_num, undeal_num and ing_num are separate int counters filled straight from the response;
     * nothing here sums or checks them.
     */
    private int end_num;
    /**
     * st_color is kept as text; this class never parses it.
     */
    private String st_color;
    private int task_id;
    private String title;
    /**
     * money is an int and money_str is a separate string. The class does not derive one from the
     * other, so each has to be set on its own.
     */
    private String money_str;
    private String str_do_type;
    private int undeal_num;
    private int a_type;
    private int ing_num;
    private int money;
    private String place_name;

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public Float getCommissions() {
        return commissions;
    }

    public void setCommissions(Float commissions) {
        this.commissions = commissions;
    }

    public String getStr_do_type() {
        return str_do_type;
    }

    public void setStr_do_type(String str_do_type) {
        this.str_do_type = str_do_type;
    }

    public String getSt_color() {
        return st_color;
    }

    public void setSt_color(String st_color) {
        this.st_color = st_color;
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

    public String getSett_name() {
        return sett_name;
    }

    public void setSett_name(String sett_name) {
        this.sett_name = sett_name;
    }

    public String getTask_icon() {
        return task_icon;
    }

    public void setTask_icon(String task_icon) {
        this.task_icon = task_icon;
    }

    public int getEnd_num() {
        return end_num;
    }

    public void setEnd_num(int end_num) {
        this.end_num = end_num;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney_str() {
        return money_str;
    }

    public void setMoney_str(String money_str) {
        this.money_str = money_str;
    }

    public int getUndeal_num() {
        return undeal_num;
    }

    public void setUndeal_num(int undeal_num) {
        this.undeal_num = undeal_num;
    }

    public int getA_type() {
        return a_type;
    }

    public void setA_type(int a_type) {
        this.a_type = a_type;
    }

    public int getIng_num() {
        return ing_num;
    }

    public void setIng_num(int ing_num) {
        this.ing_num = ing_num;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }
}
