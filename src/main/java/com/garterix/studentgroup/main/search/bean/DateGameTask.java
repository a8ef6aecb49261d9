/*
 * Holds one entry's data as strings and an optional Bitmap. The constructor fills the title, the
 * four welfare strings and path, while bitmap and welfareStatue start as null and change only
 * through their setters. Every getter returns the stored reference unchanged, with no parsing or
 * checks.
 */
package com.garterix.studentgroup.main.search.bean;

import android.graphics.Bitmap;

public class DateGameTask {

    /**
     * Not a constructor argument, so getBitmap returns null until setBitmap is called.
     */
    private Bitmap bitmap;
    private String title;
    private String welfareAddNubmer;
    private String welfareAllNubmer;
    private String welfareDetaile;
    private String welfareGetNUbmer;
    private String welfareTltle;
    private String path;
    /**
     * Not a constructor argument either; getWelfareStatue returns null until setWelfareStatue
     * runs.
     */
    private String welfareStatue;

    /**
     * The argument order is not the field order: welfareAllNubmer comes before welfareAddNubmer,
     * and then welfareGetNUbmer. Because all three are Strings, passing them in field order still
     * compiles but stores the values in the wrong fields. Any argument may be null, since none is
     * checked.
     */
    public DateGameTask(String title, String welfareAllNubmer, String welfareAddNubmer, String welfareGetNUbmer,String welfareTltle,String welfareDetaile,String path) {
        this.title = title;
        this.welfareAllNubmer = welfareAllNubmer;
        this.welfareAddNubmer = welfareAddNubmer;
        this.welfareGetNUbmer = welfareGetNUbmer;
        this.welfareTltle = welfareTltle;
        this.welfareDetaile = welfareDetaile;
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

    public String getWelfareDetaile() {
        return welfareDetaile;
    }

    public void setWelfareDetaile(String welfareDetaile) {
        this.welfareDetaile = welfareDetaile;
    }

    public String getWelfareGetNUbmer() {
        return welfareGetNUbmer;
    }

    public void setWelfareGetNUbmer(String welfareGetNUbmer) {
        this.welfareGetNUbmer = welfareGetNUbmer;
    }

    public String getWelfareTltle() {
        return welfareTltle;
    }

    public void setWelfareTltle(String welfareTltle) {
        this.welfareTltle = welfareTltle;
    }

    public String getWelfareStatue() {
        return welfareStatue;
    }

    public void setWelfareStatue(String welfareStatue) {
        this.welfareStatue = welfareStatue;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
