/*
 * Carries one int tag, 0 until set, and nothing else.
 */
package com.garterix.studentgroup.bean;

public class TagBaseHttpResultBean{

    int tag;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
