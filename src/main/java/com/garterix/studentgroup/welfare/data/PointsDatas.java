/*
 * Holds one item of a points list: a title, an image path, a point value and a number, both kept
 * as strings, and an isHave flag. The constructor sets all five fields, and the setters change
 * them one at a time.
 */
package com.garterix.studentgroup.welfare.data;

public class PointsDatas {
    private  String title;
    private String imagePath;
    private String point;
    private String number;
    private boolean isHave;

    /**
     * Arguments come in the order imagePath, title, point, number, isHave, which differs from the
     * order the fields are declared in.
     */
    public PointsDatas(String imagePath,String title,String point,String number,boolean isHave) {
        this.imagePath = imagePath;
        this.title = title;
        this.point = point;
        this.number = number;
        this.isHave = isHave;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public boolean isHave() {
        return isHave;
    }



    public String getNumber() {
        return number;
    }


    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPoint() {
        return point;
    }


    public void setNumber(String number) {
        this.number = number;
    }

    public void setPoint(String point) {
        this.point = point;

    }

}
