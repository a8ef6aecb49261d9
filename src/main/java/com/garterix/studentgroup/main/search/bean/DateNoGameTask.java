/*
 * Holds one entry's title, three welfare strings, a path and an optional Bitmap. It has the same
 * shape as DateGameTask but without the title, detail and status welfare fields.
 */
package com.garterix.studentgroup.main.search.bean;

import android.graphics.Bitmap;

public class DateNoGameTask {
    /**
     * Left null by the constructor and set only through setBitmap.
     */
    private Bitmap bitmap;
    private String title;
    private String welfareAddNubmer;
    private String welfareAllNubmer;
    private String welfareGetNUbmer;
    private String path;

    /**
     * As in DateGameTask, welfareAllNubmer comes before welfareAddNubmer. All three are Strings,
     * so swapped arguments compile without error. No argument is checked for null.
     */
    public DateNoGameTask(String title, String welfareAllNubmer, String welfareAddNubmer, String welfareGetNUbmer, String path) {
        this.title = title;
        this.welfareAllNubmer = welfareAllNubmer;
        this.welfareAddNubmer = welfareAddNubmer;
        this.welfareGetNUbmer = welfareGetNUbmer;
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWelfareAddNubmer() {
        return welfareAddNubmer;
    }

    public void setWelfareAddNubmer(String welfareAddNubmer) {
        this.welfareAddNubmer = welfareAddNubmer;
    }

    public String getWelfareAllNubmer() {
        return welfareAllNubmer;
    }

    public void setWelfareAllNubmer(String welfareAllNubmer) {
        this.welfareAllNubmer = welfareAllNubmer;
    }

    public String getWelfareGetNUbmer() {
        return welfareGetNUbmer;
    }

    public void setWelfareGetNUbmer(String welfareGetNUbmer) {
        this.welfareGetNUbmer = welfareGetNUbmer;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
