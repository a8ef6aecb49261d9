package com.garterix.studentgroup.bean;

/**
 * An element of my_awards' awards; score is the unit price in points, sent as text.
 */
public class MyOrderListItemBean {

    private String id;
    private String name;
    private String image_url;
    private String score;
    private int exchange_cnt;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getScore() {
        return score;
    }

    public int getExchange_cnt() {
        return exchange_cnt;
    }
}
