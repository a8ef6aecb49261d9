package com.garterix.studentgroup.bean;

/**
 * A banner: object_type 1 to 5 selects task, gift, event, game or goods detail, object_id the
 * item.
 */
public class BannersBean {

    private String image_url;
    private int object_type;
    private int object_id;

    public String getImage_url() {
        return image_url;
    }

    public int getObject_type() {
        return object_type;
    }

    public int getObject_id() {
        return object_id;
    }
}
