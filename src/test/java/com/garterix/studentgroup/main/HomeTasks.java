package com.garterix.studentgroup.main;

import com.garterix.studentgroup.StandIn;

/**
 * Tasks for the home page and search tests, in the tasks area's record shape: one online task,
 * one in Beijing (383) with a mentor, one in Shanghai (159).
 */
public final class HomeTasks {

    private HomeTasks() {
    }

    public static void put() {
        StandIn.replace("tasks", "["
                + task(1, "大学生消费习惯问卷", "问卷调查", 1, 0, "", "", "", 9)
                + "," + task(2, "校园咖啡店探访", "门店探访", 2, 1, "383", "39.983", "116.318", 8)
                + "," + task(3, "书店探访", "门店探访", 2, 0, "159", "31.23", "121.47", 7)
                + "]");
    }

    private static String task(int id, String title, String kind, int online, int mentorId, String cityId,
                               String latitude, String longitude, int priority) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"s_id\":1,\"type\":1,\"str_do_type\":\"" + kind
                + "\",\"st_color\":\"#1E88E5\",\"money\":5,\"money_str\":\"5元\",\"is_online\":" + online
                + ",\"mentor_id\":" + mentorId + ",\"city_id\":\"" + cityId + "\",\"place_name\":\"\",\"latitude\":\""
                + latitude + "\",\"longitude\":\"" + longitude + "\",\"end_date\":\"2030-12-31\",\"sett_name\":\"日结\""
                + ",\"priority\":" + priority + ",\"status\":1,\"task_icon\":\"https://tasks.example/images/task_" + id + ".png\"}";
    }
}
