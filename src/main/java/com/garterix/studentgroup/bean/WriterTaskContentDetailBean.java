/*
 * Writer-side content of a task. It has the same title, url, icon, other and content as
 * TaskContentDetailBean.DataBean, but with no data wrapper, and it is keyed by task_id.
 */
package com.garterix.studentgroup.bean;

public class WriterTaskContentDetailBean {

    private String title;
    private String url;
    private String icon;
    private String other;
    private String content;
    /**
     * An Integer, so it is null when absent.
     */
    private Integer task_id;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getOther() {
        return other;
    }

    public String getContent() {
        return content;
    }

    public Integer getTask_id() {
        return task_id;
    }
}
