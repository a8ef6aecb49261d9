/*
 * Stand-in for TinyPinyin's Pinyin (com.github.promeg:tinypinyin, not served): Chinese characters
 * to pinyin, handed on to Android's ICU transliterator "Han-Latin" with the tone marks taken off.
 */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

public class Pinyin {

    private static Transliterator transliterator;

    /**
     * The pinyin of c in capitals without tones, e.g. '北' gives "BEI"; any other character is
     * returned as it is.
     */
    public static String toPinyin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return String.valueOf(c);
        }
        return hanToLatin().transliterate(String.valueOf(c)).trim().toUpperCase(Locale.ROOT);
    }

    /**
     * Each character of str as toPinyin gives it, joined by separator.
     */
    public static String toPinyin(String str, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(toPinyin(str.charAt(i)));
        }
        return builder.toString();
    }

    private static synchronized Transliterator hanToLatin() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }
}
