/*
 * Holds one topic detail as two nested parts, the author in UserdBean and the article in
 * ArticledBean, and nothing else. Every field is a plain value with a getter and setter and no
 * logic, so whatever fills the bean decides its content; the snake_case names match the keys a
 * reflective JSON mapper such as Gson would read. Numeric flags and counters are ints, so a
 * missing value reads as 0, and the String fields of each part stay null when unset.
 */
package com.garterix.studentgroup.bean;

public class TopicDetailBean {

    /**
     * Null until set; getUserd and getArticled hand back these same instances, so changes made
     * through them show in this bean.
     */
    private UserdBean userd;
    private ArticledBean articled;

    public UserdBean getUserd() {
        return userd;
    }

    public void setUserd(UserdBean userd) {
        this.userd = userd;
    }

    public ArticledBean getArticled() {
        return articled;
    }

    public void setArticled(ArticledBean articled) {
        this.articled = articled;
    }

    /**
     * Static nested so it can be created without an outer TopicDetailBean, as a reflective mapper
     * requires; the is_ fields are int flags rather than booleans, so how a non-zero value is read
     * is left to callers.
     */
    public static class ArticledBean {

        private int reply_num;
        private String title;
        private int collection_num;
        private int is_collect;
        private int is_video;



        private String content;
        private String create_time;
        private int like_num;
        private int reading;

        public int getIs_video() {
            return is_video;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        /**
         * Declared after its accessors, which Java allows; like the other int flags it is 0 when
         * never set.
         */
        private int  is_like;



        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getReading() {
            return reading;
        }

        public void setReading(int reading) {
            this.reading = reading;
        }
    }

    /**
     * Describes the topic's author; is_focus and is_mentor are int flags defaulting to 0, and
     * user_id is an int, so an unset id cannot be told apart from id 0.
     */
    public static class UserdBean {

        private int is_focus;

        private int is_mentor;

        private String nickname;
        private int user_id;
        private String user_icon;
        private int user_level;
        private String desig_icon;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public String getDesig_icon() {
            return desig_icon;
        }

        public void setDesig_icon(String desig_icon) {
            this.desig_icon = desig_icon;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getIs_mentor() {
            return is_mentor;
        }

        public void setIs_mentor(int is_mentor) {
            this.is_mentor = is_mentor;
        }
    }
}
