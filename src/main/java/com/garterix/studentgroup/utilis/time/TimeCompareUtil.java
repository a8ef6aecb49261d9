/*
 * Turns a yyyy-MM-dd HH:mm timestamp into a short label, 今天 or 昨天 plus the time, when it falls on
 * today or yesterday in the device's local calendar; otherwise the input comes back unchanged.
 * TimeCompare compares calendar fields through isSameDay, and falls back to prefix matching
 * against formatted dates when parsing fails. CurrentTime supplies the local now string for that
 * fallback and for TimeCompareOther. getNetTime instead reads the current time from a web server's
 * response header.
 */
package com.garterix.studentgroup.utilis.time;

import android.annotation.SuppressLint;
import android.util.Log;

import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeCompareUtil {
    public static   String   TimeCompare(String FirstTime) {
        String value=FirstTime;

        try {
            // Only input in yyyy-MM-dd HH:mm form reaches the calendar comparison; anything else
            // goes to the prefix fallback below.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(FirstTime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);


            Date oldDate = new Date(System.currentTimeMillis());

            Calendar oldCalendar = Calendar.getInstance();
            oldCalendar.setTime(oldDate);
            boolean flag = isSameDay(c, oldCalendar);
            if(flag){
                // Characters 10 to 15 of a yyyy-MM-dd HH:mm string are the space and HH:mm, so the
                // label is 今天 followed by the time.
                return value="今天"+FirstTime.substring(10, 16);
            }else {
                // Calendar.add rolls across month and year ends, so the first of a month is
                // checked against the last day of the month before.
                oldCalendar.add(Calendar.DAY_OF_MONTH, -1);
                flag = isSameDay(c, oldCalendar);
                if(flag){
                    return value="昨天"+FirstTime.substring(10, 16);
                }else{
                    return value = FirstTime;
                }
            }

        } catch (ParseException e) {
            // Fallback for unparsable input. It compares the leading "yyyy-MM-dd" part with today's
            // and yesterday's dates, so month and year boundaries are handled.
            e.printStackTrace();
            String nowTime =CurrentTime();
            Log.i("消息时间",FirstTime);
            Log.i("当前时间",nowTime);
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            String yesterdayTime = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
            // 0 marks today, 1 yesterday and 2 anything else, so the branches below pick exactly
            // one label.
            long time = FirstTime.startsWith(nowTime.substring(0, 10)) ? 0
                    : FirstTime.startsWith(yesterdayTime) ? 1 : 2;
            try {
			if (time>= 2) {
				Log.v("hi", "大于两天");
			} else if (time >= 1 && time < 2) {
				Log.v("hi", "小于两天");
				// A matched ten-character date prefix means index 10 exists, and Math.min keeps
				// the end inside strings shorter than sixteen characters.
				value="昨天"+FirstTime.substring(10, Math.min(16, FirstTime.length()));
			}else{
				Log.v("hi", "小于一天");
				value="今天"+FirstTime.substring(10, Math.min(16, FirstTime.length()));
			}
		} catch (android.net.ParseException e12) {
			e12.printStackTrace();
			value=FirstTime;
		}
            return value;
    }
    }

    /**
     * Year, month and day-of-month must all match; hour and minute are ignored.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2
                .get(Calendar.DAY_OF_MONTH);
    }

    /**
     * True when FirstTime starts with today's "yyyy-MM-dd" date, so month and year count too.
     */
    public static boolean TimeCompareOther (String FirstTime){
        String CurrentTime = CurrentTime();
        Log.i("FirstTime", FirstTime);
        Log.i("CurrentTime", CurrentTime);
        return FirstTime.startsWith(CurrentTime.substring(0, 10));
    }
    /**
     * Uses local device time. The first ten characters are the yyyy-MM-dd date that the prefix
     * checks use.
     */
    static String CurrentTime(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String   str = formatter.format(curDate);
        return str;
    }
    /**
     * 从网络获取当前时间
     */
    private static String getNetTime() {
        URL url = null;//取得资源对象
        String formatStr = null;
        try {
            url = new URL("http://www.baidu.com");
            URLConnection uc = url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            // getDate gives the response's Date header in epoch milliseconds, or 0 when the header
            // is missing.
            long ld = uc.getDate(); //取得网站日期时间

            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ld);
            formatStr = formatter.format(calendar.getTime());
            Log.i("当前网络时间", formatStr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return formatStr;
    }
}
