package com.garterix.studentgroup.weight.indexbar.bean;

/**
 * A row of a list indexed by the letter bar: getTarget() is the text whose pinyin decides the
 * order, baseIndexPinyin holds that pinyin and baseIndexTag the letter (or label) the row is
 * filed under.
 */
public abstract class BaseIndexPinyinBean {

    private String baseIndexTag;
    private String baseIndexPinyin;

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
