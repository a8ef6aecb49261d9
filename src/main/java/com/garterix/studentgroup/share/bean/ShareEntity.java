package com.garterix.studentgroup.share.bean;

/**
 * What a share carries: a title and a text.
 */
public class ShareEntity {

    private String title;
    private String content;

    public ShareEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
