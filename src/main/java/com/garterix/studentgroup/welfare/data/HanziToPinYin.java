package com.garterix.studentgroup.welfare.data;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Locale;

/**
 * 汉字转拼音: the game lists sort and group by this spelling, and a game's apk is saved under it.
 */
public class HanziToPinYin {

    /**
     * The pinyin of each Chinese character in lower case, joined without separators; any other
     * character stays as it is, so "王者荣耀2" gives "wangzherongyao2".
     */
    public static String getPingYin(String inputString) {
        return Pinyin.toPinyin(inputString, "").toLowerCase(Locale.ROOT);
    }
}
