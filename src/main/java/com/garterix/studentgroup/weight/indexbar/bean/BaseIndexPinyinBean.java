package com.garterix.studentgroup.weight.indexbar.bean;

/**
 * An entry of a list indexed by IndexBar: its text (getTarget), the pinyin of that text and the
 * index tag it is listed under (a letter, "#", or a header's own tag).
 */
public abstract class BaseIndexPinyinBean {

    private String baseIndexTag;
    private String baseIndexPinyin;

    /**
     * The text the entry is sorted and indexed by.
     */
    public abstract String getTarget();

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
