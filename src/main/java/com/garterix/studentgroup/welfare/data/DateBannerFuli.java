/*
 * Holds a banner entry made of a title, a bitmap and a number string. The constructor is private,
 * so only code inside this class can create instances; each field can be changed afterwards
 * through its setter.
 */
package com.garterix.studentgroup.welfare.data;

import android.graphics.Bitmap;

public class DateBannerFuli {

    private String title;
    private Bitmap bitmap;
    private String nubmer;

    private DateBannerFuli(String title,Bitmap bitmap,String nubmer) {
        this.bitmap = bitmap;
        this.title = title;
        this.nubmer = nubmer;
    }

    public String getTitle() {
        return title;
    }
    public void setNubmer(String nubmer) {
        this.nubmer = nubmer;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getNubmer() {
        return nubmer;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
