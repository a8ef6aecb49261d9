/*
 * Holds the server endpoints the app uses as string constants, nearly all formed by joining a
 * relative path onto BASE_URL. Each one is a compile-time constant, so its value is inlined into
 * every class that reads it, and those classes need recompiling after a change here. Values ending
 * in '?' or in 'do_type=' expect the caller to append query text directly. Some names share one
 * value: PATH_CLAUSE_USER and PATH_CLAUSE_LOGIN name the same page, and PATH_POINTS_NEW and
 * PATH_POINTS_EVERYBODY name the same endpoint.
 */
package com.garterix.studentgroup;

public class ConstantsPath {

    /**
     * Ends in a slash, so every path joined to it starts without one; removing this slash would
     * run the host straight into the first path segment.
     */
    public static final String BASE_URL = "https://service.example/";

    /**
     * Built by plain string concatenation, so this and every other constant joined to BASE_URL
     * follows any change made to BASE_URL.
     */
    public static final String PATH_SET_VISIBILITY = BASE_URL + "app/setting/android/test";
    public static final String PATH_GET_VERSION = BASE_URL + "app/setting/get_version";
    public static final String PATH_SET_EVENT = BASE_URL + "app/user/set_event";
    /**
     * The trailing slash is part of the value, so any text a caller appends lands after it.
     */
    public static final String PATH_FIRST_PAGE = BASE_URL + "app/index/";
    public static final String PATH_USER_LOGIN_VERIFICATION = BASE_URL + "app/user/is_login";
    public static final String PATH_USER_SEND_CODE = BASE_URL + "app/user/sms_authcode/send";
    public static final String PATH_USER_BIND_ALI = BASE_URL + "app/user/bind_ali";
    public static final String PATH_USER_SHOW_ALI = BASE_URL + "app/user/show_ali";
    public static final String PATH_USER_MODIFY_DETAIL_MESSAGE = BASE_URL + "app/user/modify_info";
    public static final String PATH_USER_GET_CASH = BASE_URL + "app/user/get_cash";
    public static final String PATH_USER_LOGIN_PASSWORD = BASE_URL + "app/user/login2";
    public static final String PATH_USER_LOGIN_CODE = BASE_URL + "app/user/login";
    public static final String PATH_REAL_NAME_CERTIFICATION = BASE_URL + "app/user/real_name_auth/set";
    public static final String PATH_LOGOUT = BASE_URL + "app/user/logout";
    public static final String PATH_USER_SET_PASSWORD = BASE_URL + "app/user/password/set";
    public static final String PATH_USER_RESET_PASSWORD = BASE_URL + "app/user/password/reset_load";
    public static final String PATH_USER_SET_PAY_PASSWORD = BASE_URL + "app/user/pay_password/set";
    public static final String PATH_USER_CHANGE_PAY_PASSWORD = BASE_URL + "app/user/pay_password/change";
    public static final String PATH_USER_LOGIN_APPID = BASE_URL + "app/user/login3";
    public static final String PATH_USER_TOTAL_MONEY = BASE_URL + "app/user/total_money";
    public static final String PATH_TASK_POST_LOOK_BACK = BASE_URL + "app/task/user_task/detail";


    /**
     * A separate root using plain HTTP with an explicit port; none of the constants in this class
     * are built from it.
     */
    public static final String WRITER_BASE_URL = "http://203.0.113.10:10088/";

    public static final String PATH_TASK_DETAILE = BASE_URL + "app/task/detail";
    public static final String PATH_TASK_GIVE_UP = BASE_URL + "app/task/give_up";
    public static final String PATH_TASK_POST = BASE_URL + "app/task/submit";
    public static final String PATH_TASK_CHANGE_INFO = BASE_URL + "app/task/change_info";
    public static final String PATH_USER_DETAIL_MESSAGE = BASE_URL + "app/user/my_info";
    public static final String PATH_AREA_INFO = BASE_URL + "app/user/area_info";


    public static final String PATH_TASK_CENTER = BASE_URL + "app/task/index";
    public static final String PATH_GET_KEYWORDS = BASE_URL + "app/index/get_search_keywords";
    /**
     * Written out in full instead of being joined to BASE_URL, so changing BASE_URL does not move
     * this page.
     */
    public static final String PATH_HELP = "https://service.example/help_center.html";
    public static final String PATH_FEEDBACK = BASE_URL + "app/user/feedback";
    /**
     * Ends in '?', so the caller appends key=value query pairs straight after it. PATH_MY_TASK,
     * PATH_USER_MONEY, PATH_MY_SCORE and PATH_MY_GIFT follow the same rule.
     */
    public static final String PATH_BING_MOBILE = BASE_URL + "app/user/bind_mobile/load?";
    public static final String PATH_TASK_APPLY = BASE_URL + "app/task/apply";
    public static final String PATH_MY_TASK= BASE_URL + "app/task/mine?";
    public static final String SEND_TASK= BASE_URL + "app/place/send_task";
    public static final String SEND_ARTICLE= BASE_URL + "app/place/send_article";
    public static final String PATH_USER_MONEY= BASE_URL + "app/user/my_money?";
    public static final String PATH_MY_SCORE=BASE_URL + "app/user/my_score?";


    public static final String PATH_SEARCH=BASE_URL + "app/index/search";


    //进入游戏下载完成接口
    public static final String PATH_GAME_DOWNLOAD_FINISH=BASE_URL + "app/setting/download_game";
    //游戏中心
    public static final String PATH_GAME_CENTER=BASE_URL + "app/game/list_by_type";
    //游戏列表
    public static final String PATH_GAME_LIST=BASE_URL + "app/game/list";
    //游戏列表详情
    public static final String PATH_GAME_DETAILS=BASE_URL + "app/game/detail";
    //游戏详情
    public static final String PATH_GAME_DETAIL=BASE_URL + "app/game/detail2";
    //福利中心
    public static final String PATH_WELFARE_CENTER = BASE_URL + "app/index/fuli";
    /**
     * Joined to BASE_URL like its neighbours, but placed among the game and welfare entries
     * instead of beside PATH_MY_GOODS.
     */
    public static final String PATH_MY_GOODS_DETAIL =BASE_URL + "app/user/award_sn";

    //活动中心
    public static final String PATH_ACTIVITY_CENTER=BASE_URL + "app/activity/list";
    //我的金条
    public static final String PATH_MY_GOODS=BASE_URL + "app/user/my_awards";

//我的消息
    public static final String PATH_MY_MESSAGE= BASE_URL+"app/user/message/list";
   //我的消息的详情
    public static final String PATH_MY_MESSAGE_DETAIL=BASE_URL+"app/user/message/read";


   //问卷调查名字专区
    public static final String PATH_QUESTIONNAIRE_SURVEY= BASE_URL+"app/survey/get";
    //专区提交问答结果
    public static final String PATH_QUESTIONNAIRE_SUBMIT=BASE_URL+"app/survey/submit_answer";
    //问卷调查大使
    public static final String PATH_QUESTIONNAIRE_SURVEY_AMBASSADOR=BASE_URL+"app/survey/survey_target";
    //用户协议
    public static final String PATH_CLAUSE_USER=BASE_URL+"ag/agreement.html";
    //问卷调查答题规则
    public static final String PATH_CLAUSE_QUESTION=BASE_URL+"ag/complaint.html";
    //用户隐私权限
    public static final String PATH_CLAUSE_LOGIN=BASE_URL+"ag/agreement.html";
    //兼职协议
    public static final String PATH_CLAUSE_CLEARING=BASE_URL+"ag/profit.html";
    //获取当前用户的等级信息
    public static final String PATH_MY_LEVEL=BASE_URL+"app/user/my_level";
    //获取用户签到信息
    public static final String PATH_EVERYDAY=BASE_URL+"app/task/sign_in/my_dates";
    //完成签到
    public static final String PATH_EVERYDAY_DO=BASE_URL+"app/task/sign_in/do";
    //每日任务完成情况
    public static final String PATH_EVERYDAY_TYPE_DO=BASE_URL+"app/task/auto_list?do_type=";

    //活动中心查看
    public static final String PATH_ACTIVITY_SET_VIEW_CNT = BASE_URL + "app/activity/set_view_cnt";
    //首页点击活动位置，活动悬浮个弹窗---礼物中心接口
    public static final String PATH_WELFARE_GIFT_CENTER  = BASE_URL + "app/gift/index";
    //首页点击活动位置，活动悬浮个弹窗---礼物预约接口
    public static final String PATH_WELFARE_GIFT_APPOINT = BASE_URL + "app/gift/appoint";
    //首页点击活动位置，活动悬浮个弹窗---我的 礼物列表接口
    public static final String PATH_MY_GIFT = BASE_URL + "app/gift/mine?";
    //首页点击活动位置，活动悬浮个弹窗---礼物列表接口
    public static final String PATH_WELFARE_GIFT_LIST = BASE_URL + "app/gift/list";
    //首页点击活动位置，活动悬浮个弹窗---礼物详情
    public static final String PATH_GIFT_DETAILS= BASE_URL + "app/gift/detail";
    //积分中心
    public static final String PATH_POINTS_NEW = BASE_URL + "app/award/list";
    //兑换记录
    public static final String PATH_POINTS_EXCHANGE= BASE_URL + "app/award/exchange";
    //兑换奖励
    public static final String PATH_POINTS_APPOINTMENT  = BASE_URL + "app/award/appoint";
    //兑换记录详情
    public static final String PATH_POINTS_SHOPPING_DETAIL = BASE_URL + "app/award/detail";
    //大家都换接口
    public static final String PATH_POINTS_EVERYBODY= BASE_URL + "app/award/list";
}
