/*
 * Full detail record for a single task: the same kinds of fields as TaskBean plus intro, step,
 * media, advice entries and a nested user task record, held with getter and setter pairs. Two
 * accessors differ from the rest: getLongitude and getLatitude parse the stored text into a Double
 * on each call and return null when the text is null or empty. The nested UserTaskBean and
 * AdvicedBean types hold the user task record and the advice items, and mentor_d reuses
 * TaskBean.MentorDBean.
 */
package com.garterix.studentgroup.bean;

import android.text.TextUtils;

import java.util.List;

public class TaskDetailBean {

    /**
     * Declared as Object, so whatever value is set is returned unchanged, and callers must check
     * its runtime type before casting.
     */
    private Object game_id;
    private int a_type;
    private String money_str;
    private String video_url;
    private int special_task;
    private int experience;
    private int status;
    private String end_date;
    private String title;
    private int student_real_name;
    private int user_remain;
    private int type;
    /**
     * Nested record holding the user task state for this task; it is null until set, so callers
     * should check it before reading register_time or status.
     */
    private UserTaskBean user_task;
    private int s_id;
    private int complete_hours;
    private String intro;
    private int user_applied_cnt;
    private String distance;
    private int is_mentor;
    private int audit_days;
    /**
     * Counts such as max_repeat_cnt, user_applied_cnt and remain_cnt are separate ints, and this
     * class enforces no relation between them.
     */
    private int max_repeat_cnt;
    private int id;
    private String step;
    private int score;
    /**
     * Stored as text; only the getters below convert to Double, and the setters accept the raw
     * String.
     */
    private String longitude;
    private String str_do_type;
    private String sett_name;
    private String merchant_name;
    private String latitude;
    private String place_name;
    private String imgstr;
    /**
     * Shares the MentorDBean type with TaskBean, so both records expose the same mentor fields.
     */
    private TaskBean.MentorDBean mentor_d;
    /**
     * The reward is held both as this double and as money_str; the two are independent fields.
     */
    private double money;
    private int is_apply_m;
    /**
     * Integer, unlike the int flags around it, so an unset value is null rather than 0 and must be
     * checked before unboxing.
     */
    private Integer is_collect;
    private String addr;
    private int is_online;
    private int remain_cnt;

    /**
     * Both lists are null until set; neither getter substitutes an empty list.
     */
    private List<AdvicedBean> adviced;
    private List<String> img_list;

    public int getStudent_real_name() {
        return student_real_name;
    }

    public void setStudent_real_name(int student_real_name) {
        this.student_real_name = student_real_name;
    }

    public int getSpecial_task() {
        return special_task;
    }

    public void setSpecial_task(int special_task) {
        this.special_task = special_task;
    }

    public UserTaskBean getUser_task() {
        return user_task;
    }

    public void setUser_task(UserTaskBean user_task) {
        this.user_task = user_task;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getIs_apply_m() {
        return is_apply_m;
    }

    public void setIs_apply_m(int is_apply_m) {
        this.is_apply_m = is_apply_m;
    }

    public int getS_id() {
        return s_id;
    }

    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getUser_applied_cnt() {
        return user_applied_cnt;
    }

    public void setUser_applied_cnt(int user_applied_cnt) {
        this.user_applied_cnt = user_applied_cnt;
    }

    public int getIs_mentor() {
        return is_mentor;
    }

    public void setIs_mentor(int is_mentor) {
        this.is_mentor = is_mentor;
    }

    public int getMax_repeat_cnt() {
        return max_repeat_cnt;
    }

    public void setMax_repeat_cnt(int max_repeat_cnt) {
        this.max_repeat_cnt = max_repeat_cnt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TaskBean.MentorDBean getMentor_d() {
        return mentor_d;
    }

    public void setMentor_d(TaskBean.MentorDBean mentor_d) {
        this.mentor_d = mentor_d;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getRemain_cnt() {
        return remain_cnt;
    }

    public void setRemain_cnt(int remain_cnt) {
        this.remain_cnt = remain_cnt;
    }

    /**
     * Parses on every call rather than caching. TextUtils.isEmpty is true for null or zero length,
     * so "" gives null and "116.39" gives 116.39. Text that is not a number, such as "abc", makes
     * Double.parseDouble throw NumberFormatException, which this method does not catch.
     */
    public Double getLongitude() {
        if (longitude != null&& !TextUtils.isEmpty(longitude)) {
            return Double.parseDouble(longitude);
        }
        return null;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Same rule as getLongitude: null or "" yields null, "39.9" yields 39.9, and unparseable text
     * throws NumberFormatException. Because the return type is Double, unboxing a null result into
     * a double throws a NullPointerException.
     */
    public Double getLatitude() {
        if (latitude != null&& !TextUtils.isEmpty(latitude)){
            return Double.parseDouble(latitude);
        }
        return null;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getImgstr() {
        return imgstr;
    }

    public void setImgstr(String imgstr) {
        this.imgstr = imgstr;
    }

    public String getStr_do_type() {
        return str_do_type;
    }

    public void setStr_do_type(String str_do_type) {
        this.str_do_type = str_do_type;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public int getAudit_days() {
        return audit_days;
    }

    public void setAudit_days(int audit_days) {
        this.audit_days = audit_days;
    }

    public int getComplete_hours() {
        return complete_hours;
    }

    public void setComplete_hours(int complete_hours) {
        this.complete_hours = complete_hours;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public Object getGame_id() {
        return game_id;
    }

    public void setGame_id(Object game_id) {
        this.game_id = game_id;
    }

    public Integer getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(Integer is_collect) {
        this.is_collect = is_collect;
    }

    public String getMoney_str() {
        return money_str;
    }

    public void setMoney_str(String money_str) {
        this.money_str = money_str;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getA_type() {
        return a_type;
    }

    public void setA_type(int a_type) {
        this.a_type = a_type;
    }

    public int getUser_remain() {
        return user_remain;
    }

    public void setUser_remain(int user_remain) {
        this.user_remain = user_remain;
    }

    public List<AdvicedBean> getAdviced() {
        return adviced;
    }

    public void setAdviced(List<AdvicedBean> adviced) {
        this.adviced = adviced;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public String getSett_name() {
        return sett_name;
    }

    public void setSett_name(String sett_name) {
        this.sett_name = sett_name;
    }

    /**
     * Holds an id kept as a String, unlike the int ids elsewhere, plus the long values
     * register_time and now and an int status. Nothing here compares or converts the two long
     * values, so any difference between them is computed by the caller.
     */
    public static class UserTaskBean {

        private String id;
        /**
         * long rather than int, so values beyond the int range fit.
         */
        private long register_time;
        private long now;
        /**
         * Separate from the outer TaskDetailBean status; setting one does not change the other.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getRegister_time() {
            return register_time;
        }

        public void setRegister_time(long register_time) {
            this.register_time = register_time;
        }

        public long getNow() {
            return now;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One entry of the adviced list: a name string and an int advice_id that is 0 when unset.
     */
    public static class AdvicedBean {

        private String name;
        private int advice_id;

        public int getAdvice_id() {
            return advice_id;
        }

        public void setAdvice_id(int advice_id) {
            this.advice_id = advice_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
