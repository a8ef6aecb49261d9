/*
 * One article as parsed by Gson: two ids (id and topic_id), title, cover icon, author icon, like
 * and reading counts, and create_time as a raw string. It has only getters.
 */
package com.garterix.studentgroup.bean;

public class ArticleBean {

    private int id;
    private int topic_id;
    private String title;
    private String icon;
    private String user_icon;
    private int like_num;
    private int reading;
    private String create_time;

    public int getId() {
        return id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getReading() {
        return reading;
    }

    public String getCreate_time() {
        return create_time;
    }
}
