package com.garterix.studentgroup.weight.indexbar;

import android.icu.text.Transliterator;

import com.garterix.studentgroup.weight.indexbar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Gives entries their pinyin and index tag, and sorts them by tag ("#" last), then pinyin.
 */
public class IndexBarDataHelper {

    public static final String OTHER_TAG = "#";

    private Transliterator toPinyin;

    /**
     * Fills the pinyin and tag of each entry with a text and no tag yet.
     */
    public void convert(List<? extends BaseIndexPinyinBean> datas) {
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.getBaseIndexTag() != null || bean.getTarget() == null) {
                continue;
            }
            String pinyin = pinyin(bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            char first = pinyin.isEmpty() ? ' ' : pinyin.charAt(0);
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER_TAG);
        }
    }

    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        convert(datas);
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean left, BaseIndexPinyinBean right) {
                boolean leftOther = OTHER_TAG.equals(left.getBaseIndexTag());
                boolean rightOther = OTHER_TAG.equals(right.getBaseIndexTag());
                if (leftOther != rightOther) {
                    return leftOther ? 1 : -1;
                }
                int byTag = String.valueOf(left.getBaseIndexTag()).compareTo(String.valueOf(right.getBaseIndexTag()));
                return byTag != 0 ? byTag : String.valueOf(left.getBaseIndexPinyin()).compareTo(String.valueOf(right.getBaseIndexPinyin()));
            }
        });
    }

    /**
     * The text in upper case Latin letters, Chinese characters by their pinyin.
     */
    private String pinyin(String text) {
        if (toPinyin == null) {
            toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return toPinyin.transliterate(text).replace(" ", "").toUpperCase(Locale.ROOT);
    }
}
