/*
 * Read-only work item, shared by ProductListBean and ProductsListBean and filled from outside
 * through its private fields. Counts are ints and default to 0, while is_video alone can be null.
 */
package com.garterix.studentgroup.bean;

/**
 * A mentor's work; is_video 1 marks a video, and tag_name is the label shown on the cover.
 */
public class ProductBean {

    private int id;
    private String title;
    private String icon;
    private String user_icon;
    private int like_num;
    private int reading;
    private String create_time;
    /**
     * An Integer, not an int, so it can be null. A check like getIs_video() == 1 unboxes it and
     * throws NullPointerException when it is null; compare with equals, or test for null first.
     */
    private Integer is_video;
    private String tag_name;

    public int getId() {
        return id;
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

    public Integer getIs_video() {
        return is_video;
    }

    public String getTag_name() {
        return tag_name;
    }
}
