/*
 * Holds one entry's data as eight strings plus two optional Bitmaps. The constructor takes all
 * eight strings, and both Bitmaps stay null until their setters run. Money, point and time values
 * are kept as raw strings, so nothing here parses or checks their format.
 */
package com.garterix.studentgroup.main.search.bean;

import android.graphics.Bitmap;

public class DatesAllTask {
    /**
     * Neither Bitmap field is a constructor argument; both read as null until setBitmap or
     * setBitmapStatue is called.
     */
    private Bitmap bitmap;
    private Bitmap bitmapStatue;
    private String path;
    private String strMoney;
    private String strPX;
    private String strPoint;
    private String strStatue;
    private String strTime;
    private String strTitle;
    private String strTitleType;

    /**
     * The order is title, title type, time, status, money, PX, point, then path. All eight are
     * Strings, so a misordered call compiles but stores values in the wrong fields. The body
     * assigns strStatue before strTime, but that has no effect because each field is assigned
     * exactly once.
     */
    public DatesAllTask(String strTitle, String strTitleType, String strTime, String strStatue, String strMoney, String strPX, String strPoint, String path) {
        this.strTitle = strTitle;
        this.strTitleType = strTitleType;
        this.strStatue = strStatue;
        this.strTime = strTime;
        this.strMoney = strMoney;
        this.strPX = strPX;
        this.strPoint = strPoint;
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmapStatue() {
        return bitmapStatue;
    }

    public void setBitmapStatue(Bitmap bitmapStatue) {
        this.bitmapStatue = bitmapStatue;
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

    public String getStrStatue() {
        return strStatue;
    }

    public void setStrStatue(String strStatue) {
        this.strStatue = strStatue;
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
