/*
 * Gathers shared string keys and integer codes in one place so that several screens read and write
 * the same names. It holds only static constants, with no state or behavior.
 */
package com.garterix.studentgroup.base;

//可供多页面使用的字段名
public class Constant {
    public static final String USER_INFO = "KEY_USER_DATA";
    public static final  String CITY_LIST = "city_list";

    public static final String SEEK_POSITION_KEY = "seek_position_key";

    public static final String BACKGROUND_PERMISSION = "background_permission";

    public static final String BACKGROUND_PERMISSION_DENY = "background_permission_deny";

    public static final String IGNORE_BATTERY_DENY = "ignore_battery_deny";
    public static final String ASKED_PERMISSION_REMIND = "asked_permission_remind";

    public static final String AUTH_STUDENT_STATUS = "auth_student_status";

    public static final String WRITER_TYPE = "WRITER_TYPE";

    public static final String USER_INFO_BEAN = "user_info_bean";

    public static final String ID = "id";
    public static final String TOPIC_ID = "topic_id";
    public static final String TYPE = "type";
    public static final String TEXT = "text";
    public static final String PAGE = "page";

    public static final String USER_REAL_INFO = "user_real_info";


    /**
     * 101 is a code defined by the app, unlike Android's Activity.RESULT_OK, which is -1, so
     * senders and receivers must both compare against this constant.
     */
    public static final int RESULT_OK = 101;

    public static final String IS_VALUE = "is_value";


    /**
     * TOPICID ("topicID") and TOPIC_ID ("topic_id") are different strings, so the writer and the
     * reader must use the same constant.
     */
    public static final String TOPICID = "topicID";


    /**
     * This holds a different string from USER_INFO; the two are separate keys and cannot be used
     * in place of each other.
     */
    public static final String GET_USER_INFO_UTLIS = "SP_USER_INFO";

    //判断是否被询问过定位权限
    public static final String IS_ASK_PERMISSION = "is_ask_permission";

    public static final String CITY_NAME = "city_name";
    public static final String CITY_ID = "city_id";

    public static final String IS_SELECT_CITY = "is_select_city";

    public static final String CITY_NAME_ACTION_HOMEPAGE = "mainactivity.cityname.homepage";

    public static final String CITY_NAME_ACTION_TASKCENTER = "mainactivity.cityname.taskcenter";

    /**
     * These two distinct codes mark a list request as a refresh or a load-more; callers switch on
     * them, so the values must stay unique.
     */
    public static final int ACTION_REFRESH = 201;
    public static final int ACTION_LOAD = 202;

    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";

    /**
     * These are package names of third-party map apps and must match the installed package
     * identifiers exactly.
     */
    public static final String BAIDU_MAP_APP = "com.baidu.BaiduMap";
    //高德地图包名
    public static final String GAODE_MAP_APP = "com.autonavi.minimap";
    public static final String TENCENT_MAP_APP = "com.tencent.map";





}
