/*
 * Carries the text fields for one list entry, plus a path and an optional Bitmap. The constructor
 * fills every string field, while the Bitmap starts null and is only set later through setBitmap.
 * All fields stay mutable through plain getters and setters.
 */
package com.garterix.studentgroup.task.bean;

import android.graphics.Bitmap;

public class DateTaskFragment {
    private String strTitle;//标题
    private String strTitleType;//类型标题
    private String strMoney;
    private String strPoint;
    private String strPX;

    private String strTime;
    /**
     * Not set by the constructor, so getBitmap returns null until setBitmap has been called.
     */
    private Bitmap bitmap;

    private String path;

    /**
     * The parameter order differs from the field order: strTime comes third and strPoint sixth, so
     * callers must follow this signature rather than the declaration order.
     */
    public DateTaskFragment(String strTitle, String strTitleType, String strTime, String strMoney, String strPX, String strPoint, String path) {
        this.strTitle = strTitle;
        this.strTitleType = strTitleType;
        this.strTime = strTime;
        this.strMoney = strMoney;
        this.strPX = strPX;
        this.strPoint=strPoint;

        this.path=path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getStrMoney() {
        return strMoney;
    }

    public void setStrMoney(String strMoney) {
        this.strMoney = strMoney;
    }

    public String getStrPoint() {
        return strPoint;
    }

    public void setStrPoint(String strPoint) {
        this.strPoint = strPoint;
    }

    public String getStrPX() {
        return strPX;
    }

    public void setStrPX(String strPX) {
        this.strPX = strPX;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrTitleType() {
        return strTitleType;
    }

    public void setStrTitleType(String strTitleType) {
        this.strTitleType = strTitleType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
