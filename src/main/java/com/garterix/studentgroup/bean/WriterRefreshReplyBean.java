/*
 * Adds one boxed native_reply to the fields inherited from BaseHttpResultBean; null when absent.
 */
package com.garterix.studentgroup.bean;

public class WriterRefreshReplyBean extends BaseHttpResultBean {


    Integer native_reply;

    public Integer getNative_reply() {
        return native_reply;
    }

    public void setNative_reply(Integer native_reply) {
        this.native_reply = native_reply;
    }
}
