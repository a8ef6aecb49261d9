/*
 * Carries a user's profile data in one object: the UserBean profile, an optional MentorBean, and
 * several top-level values kept alongside them. All members are plain fields with getters and
 * setters and no logic, so no value is checked or converted here. UserBean keeps some attributes
 * twice, as a raw value (gender, department_type) and as a str_ value, and the top-level genders
 * and department_types maps sit next to them; nothing here links these, so any lookup between them
 * happens in callers. The only mapping logic is the SerializedName annotation, which ties a JSON
 * key to a field whose name differs from it.
 */
package com.garterix.studentgroup.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class UserInfoBean {

    private UserBean user;
    private MentorBean mentor;

    /**
     * Plain int, so it reads 0 when absent; nothing in this class compares it with any other
     * version.
     */
    private int city_pro_version;
    /**
     * Both maps are null until set and are handed out as-is, so callers who edit them change the
     * bean's own map.
     */
    private Map<String,String> department_types;
    private Map<String,String> genders;
    /**
     * Boxed Integer rather than int, so an absent value stays null and callers must check for null
     * before unboxing, unlike the int counters that default to 0.
     */
    private Integer unread;
    /**
     * List of Integer ids, null when unset; the getter returns this same list.
     */
    private List<Integer> write_ids;

    public List<Integer> getWrite_ids() {
        return write_ids;
    }

    public void setWrite_ids(List<Integer> write_ids) {
        this.write_ids = write_ids;
    }

    public Integer getUnread() {
        return unread;
    }

    public void setUnread(Integer unread) {
        this.unread = unread;
    }

    public Map<String, String> getDepartment_types() {
        return department_types;
    }

    public void setDepartment_types(Map<String, String> department_types) {
        this.department_types = department_types;
    }

    public Map<String, String> getGenders() {
        return genders;
    }

    public void setGenders(Map<String, String> genders) {
        this.genders = genders;
    }

    public int getCity_pro_version() {
        return city_pro_version;
    }

    public void setCity_pro_version(int city_pro_version) {
        this.city_pro_version = city_pro_version;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public MentorBean getMentor() {
        return mentor;
    }

    public void setMentor(MentorBean mentor) {
        this.mentor = mentor;
    }

    /**
     * Static nested so it can be built without an outer instance; its two fields are
     * package-private, so classes in this package can read them without the getters.
     */
    public static class MentorBean{

        String desig_icon;
        List<String> mentor_tags_l;

        public List<String> getMentor_tags_l() {
            return mentor_tags_l;
        }

        public void setMentor_tags_l(List<String> mentor_tags_l) {
            this.mentor_tags_l = mentor_tags_l;
        }

        public String getDesig_icon() {
            return desig_icon;
        }

        public void setDesig_icon(String desig_icon) {
            this.desig_icon = desig_icon;
        }
    }



    /**
     * Profile of one user; numeric fields such as level, experience, score and fans_num default to
     * 0 when unset, while the province, city and university ids are Strings and the user id is an
     * int.
     */
    public static class UserBean {

        /**
         * level, experience and next_experience are independent ints; nothing here computes one
         * from another, such as the gap next_experience minus experience.
         */
        private int level;
        private int experience;
        private int next_experience;




        private int id;
        private String nickname;






        private String student_card_url;



        /**
         * abstract is a reserved word in Java, so the field is named abstractX and Gson's
         * SerializedName maps the JSON key "abstract" onto it both when reading and when writing.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String head_image_url;


        private String upload_icon_time;
        private String birthday;
        /**
         * Int status code, 0 when unset; the values it may take are not defined in this class.
         */
        private int info_status;



        private int collection_num;

        private String upload_student_card_time;

        /**
         * Kept separate from id; the class stores both ints without relating them.
         */
        private int common_user_id;


        private String invitecode;

        /**
         * String counterpart kept next to department_type; nothing in this class derives one from
         * the other, so both must be filled by whoever populates the bean.
         */
        private String str_department_type;

        private int type;

        private int score;

        private String province_id;
        private String city_id;
        /**
         * Text form of gender, held apart from the gender field declared further down; the two
         * Strings are independent.
         */
        private String str_gender;

        private String department_type;
        private String city_name;

        private String university_name;
        private String university_id;
        private int fans_num;
        private int focus_num;


        private String invitor_union;


        /**
         * Held as a float, so an amount is stored as the nearest float value; 0.1, for example, is
         * not represented exactly.
         */
        private float money;

        private  String major;

        public  String getMajor() {
            return major;
        }

        public void setMajor( String major) {
            this.major = major;
        }

        public  String getUniversity_name() {
            return university_name;
        }

        public void setUniversity_name( String university_name) {
            this.university_name = university_name;
        }

        public  String getInvitor_union() {
            return invitor_union;
        }

        public void setInvitor_union( String invitor_union) {
            this.invitor_union = invitor_union;
        }

        public  String getCity_id() {
            return city_id;
        }

        public void setCity_id( String city_id) {
            this.city_id = city_id;
        }



        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }



        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public  String getHead_image_url() {
            return head_image_url;
        }

        public void setHead_image_url( String head_image_url) {
            this.head_image_url = head_image_url;
        }

        public  String getCity_name() {
            return city_name;
        }

        public void setCity_name( String city_name) {
            this.city_name = city_name;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCommon_user_id() {
            return common_user_id;
        }

        public void setCommon_user_id(int common_user_id) {
            this.common_user_id = common_user_id;
        }


        public int getNext_experience() {
            return next_experience;
        }

        public void setNext_experience(int next_experience) {
            this.next_experience = next_experience;
        }


        public  String getProvince_id() {
            return province_id;
        }

        public void setProvince_id( String province_id) {
            this.province_id = province_id;
        }

        public  String getStr_gender() {
            return str_gender;
        }

        public void setStr_gender( String str_gender) {
            this.str_gender = str_gender;
        }

        public int getFocus_num() {
            return focus_num;
        }

        public void setFocus_num(int focus_num) {
            this.focus_num = focus_num;
        }

        public  String getInvitecode() {
            return invitecode;
        }

        public void setInvitecode( String invitecode) {
            this.invitecode = invitecode;
        }

        public  String getStr_department_type() {
            return str_department_type;
        }

        public void setStr_department_type( String str_department_type) {
            this.str_department_type = str_department_type;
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

        public  String getUpload_student_card_time() {
            return upload_student_card_time;
        }

        public void setUpload_student_card_time( String upload_student_card_time) {
            this.upload_student_card_time = upload_student_card_time;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public  String getBirthday() {
            return birthday;
        }

        public void setBirthday( String birthday) {
            this.birthday = birthday;
        }

        public  String getStudent_card_url() {
            return student_card_url;
        }

        public void setStudent_card_url( String student_card_url) {
            this.student_card_url = student_card_url;
        }

        public  String getUpload_icon_time() {
            return upload_icon_time;
        }

        public void setUpload_icon_time( String upload_icon_time) {
            this.upload_icon_time = upload_icon_time;
        }

        public  String getNickname() {
            return nickname;
        }

        public void setNickname( String nickname) {
            this.nickname = nickname;
        }

        /**
         * Named isHas_ because boolean getters take the is prefix; the field is declared just
         * below and is false when unset.
         */
        public boolean isHas_real_name_auth() {
            return has_real_name_auth;
        }

        public void setHas_real_name_auth(boolean has_real_name_auth) {
            this.has_real_name_auth = has_real_name_auth;
        }

        private boolean has_real_name_auth;


        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }


        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public  String getGender() {
            return gender;
        }

        public void setGender( String gender) {
            this.gender = gender;
        }

        public  String getDepartment_type() {
            return department_type;
        }

        public void setDepartment_type( String department_type) {
            this.department_type = department_type;
        }


        public int getInfo_status() {
            return info_status;
        }

        public void setInfo_status(int info_status) {
            this.info_status = info_status;
        }

        /**
         * Raw gender value, distinct from str_gender; Java lets the field follow its getter and
         * setter.
         */
        private String gender;

        public  String getUniversity_id() {
            return university_id;
        }

        public void setUniversity_id( String university_id) {
            this.university_id = university_id;
        }
    }
}
