/*
 * Orders DataGameMsg entries by the first letter of their pinyin, ignoring case, with blank pinyin
 * values sorting before all others.
 */
package com.garterix.studentgroup.welfare.data;

import java.util.Comparator;

public class PinyinComparator implements Comparator<DataGameMsg> {

    @Override
    public int compare(DataGameMsg o1, DataGameMsg o2) {
        String str1="";
        String str2="";
        String tmpstr1 = o1.getPinying();
        String tmpstr2 = o2.getPinying();
        // Both pinyin values must be non-null, because isEmpty calls trim on them; whitespace-only
        // strings count as empty.
        if (isEmpty(tmpstr1) && isEmpty(tmpstr2)) {
            return 0;
        } else if (isEmpty(tmpstr1)) {
            return -1;
        } else if (isEmpty(tmpstr2)) {
            return 1;
        } else {
            try {
                str1 = o1.getPinying().toUpperCase().substring(0, 1);
                str2 = o2.getPinying().toUpperCase().substring(0, 1);
            } catch (Exception ex) {
            }
            // Only the first uppercased letters are compared, so "beijing" against "Anhui"
            // compares "B" with "A" and returns a positive value. Entries sharing a first letter
            // compare equal.
            return str1.compareTo(str2);
        }
    }

    /**
     * @return true 如果为空
     */
    private boolean isEmpty(String s) {

        if ("".equals(s.trim())) {
            return true;
        } else {
            return false;
        }
    }
}
