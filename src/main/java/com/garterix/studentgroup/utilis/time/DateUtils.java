/*
 * Compares yyyy-MM-dd dates at day precision, either today against one date or two dates against
 * each other. Both methods print the stack trace and return false when either string fails to
 * parse.
 */
package com.garterix.studentgroup.utilis.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 与当前日期比较，当前日期是否大于给定日期
     */
    public static boolean isDateOneBigger(String activityTime){
        boolean isBigger=false;

        String nowTime=CurrentTime.getCurrentTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        // If either string fails to parse, the exception is printed and false is returned.
        try {
            // SimpleDateFormat.parse reads only the leading yyyy-MM-dd and ignores any trailing
            // text, so a value that carries a time of day still compares by date alone.
            dt1 = sdf.parse(nowTime);
            dt2 = sdf.parse(activityTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }
        // Only a strictly later current day gives true, so comparing today with today returns
        // false.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger=true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger=false;
        } else {
            isBigger=false;
        }
        return isBigger;

    }

    public static boolean isDate2Bigger(String date1, String date2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(date1);
            dt2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }
        // True when date1 is the same day as date2 or earlier, so equal dates give true here.
        if (dt1.getTime() <= dt2.getTime()&& dt1.getTime() <= dt2.getTime()) {
            isBigger=true;
        } else{
            isBigger=false;
        }
        return isBigger;
    }


}
