/*
 * Plain row model for the message list: the message text, its formatted time, and a marker string,
 * "黑" or "灰", that MessageAdapter compares to choose black or gray text.
 */
package com.garterix.studentgroup.myselfcentre.message;

public class MessageDatas {
    private String strMsg;
    private String strTime;
    /**
     * MessageAdapter.changeBg changes this marker in place.
     */
    private String titleColor;

    public MessageDatas(String strMsg, String strTime, String titleColor) {
        this.strMsg = strMsg;
        this.strTime = strTime;
        this.titleColor = titleColor;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
