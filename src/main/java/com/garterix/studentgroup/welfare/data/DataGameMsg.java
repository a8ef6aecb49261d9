/*
 * Holds one entry of a game list: a display name, a pinyin string used for sorting, a row type
 * marking it as a label or a city row, gift and draw counts kept as strings, an id, a path and an
 * optional bitmap. The constructor sets every field except the bitmap, which stays null until
 * setBitmap is called. PinyinComparator orders these entries by the first letter of their pinyin.
 */
package com.garterix.studentgroup.welfare.data;

import android.graphics.Bitmap;

public class DataGameMsg {

    private String cityName;
    private String pinying;
    /**
     * Meant to hold CITY_TYPE_LABEL (0) or CITY_TYPE_CITY (1); neither the constructor nor
     * setCityType checks the value.
     */
    private int cityType;
    private Bitmap bitmap;
    private String draw_cnt;
    private String gift_cnt;
    private String new_gift_cnt;
    private int id;
    private String path;

    public static final int CITY_TYPE_LABEL =0;
    public static final int CITY_TYPE_CITY =1;

    public DataGameMsg(String cityName,int type, String pinying,String new_gift_cnt,
                         String gift_cnt,String draw_cnt,int id,String path) {
        this.cityName = cityName;
        this.cityType = type;
        this.pinying = pinying;
        this.new_gift_cnt = new_gift_cnt;
        this.gift_cnt =gift_cnt;
        this.draw_cnt = draw_cnt;
        this.id = id;
        this.path = path;

    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public String getPinying() {
        return pinying;
    }

    public void setPinying(String pinying) {
        this.pinying = pinying;
    }


    public int getCityType() {
        return cityType;
    }

    /**
     * Returns 2, the number of CITY_TYPE_ constants, so valid type values run from 0 to
     * getTypeCount() - 1.
     */
    public static int getTypeCount() {
        return 2;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getDraw_cnt() {
        return draw_cnt;
    }

    public void setDraw_cnt(String draw_cnt) {
        this.draw_cnt = draw_cnt;
    }

    public String getGift_cnt() {
        return gift_cnt;
    }

    public void setGift_cnt(String gift_cnt) {
        this.gift_cnt = gift_cnt;
    }

    public String getNew_gift_cnt() {
        return new_gift_cnt;
    }

    public void setNew_gift_cnt(String new_gift_cnt) {
        this.new_gift_cnt = new_gift_cnt;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
