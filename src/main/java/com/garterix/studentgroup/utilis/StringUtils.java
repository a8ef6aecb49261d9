package com.garterix.studentgroup.utilis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts shown for a user task: its status, the time left to submit it, the group titles of the
 * writer's unconfirmed tasks, and the dates of its history.
 */
public class StringUtils {

    /**
     * Status texts of a user task, indexed by status. 1 and 2 are the states the student still
     * works in (the countdown runs), 3 to 5 the mentor's and the platform's review, 6 to 8 the
     * confirmations before settlement, 9 to 12 the closed states shown in gray.
     */
    private static final String[] STATUS_STRINGS = {
            "",
            "待提交",
            "审核未通过",
            "审核中",
            "审核通过",
            "待复审",
            "待确认",
            "待导师确认",
            "待结算",
            "已完成",
            "已放弃",
            "已超时",
            "已失效",
            "结算中",
            "已结算"
    };

    /**
     * Titles of the three groups of the writer's unconfirmed tasks, in the order the model holds
     * them: frozen, last week, this week.
     */
    private static final String[] LAYOUT_TITLES = {"冻结中", "上周任务", "本周任务"};

    /**
     * The text of a user task status; 0 (no task) and unknown statuses give "".
     */
    public static String getStatusString(int status) {
        if (status < 0 || status >= STATUS_STRINGS.length) {
            return "";
        }
        return STATUS_STRINGS[status];
    }

    /**
     * The time left to submit a task that must be done within completeHours of startTime, at the
     * moment countNow; times are Unix seconds. "" once the time is up, otherwise hours, minutes
     * and seconds, e.g. 3 hours from 1000 at 1005 gives "2小时59分55秒".
     */
    public static String getLeftTimeString(Integer completeHours, Long startTime, Long countNow) {
        long left = startTime + completeHours * 3600L - countNow;
        if (left <= 0) {
            return "";
        }
        return String.format(Locale.CHINA, "%d小时%02d分%02d秒", left / 3600, left % 3600 / 60, left % 60);
    }

    /**
     * The title of the group at position in the unconfirmed tasks list; "" past the third.
     */
    public static String getLayoutTitle(int position) {
        if (position < 0 || position >= LAYOUT_TITLES.length) {
            return "";
        }
        return LAYOUT_TITLES[position];
    }

    /**
     * A Unix time in seconds as local "yyyy-MM-dd HH:mm", e.g. "0" gives 1970-01-01 00:00 in UTC.
     */
    public static String Timestamp2Date(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
