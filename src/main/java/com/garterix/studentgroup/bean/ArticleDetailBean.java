/*
 * Gson-mapped article detail response that pairs an article with its author. Field names match the
 * snake_case JSON keys, so renaming a field changes which key is read. Getters and setters pass
 * values through unchanged; missing keys leave ints at 0 and Strings null.
 */
package com.garterix.studentgroup.bean;

//接口返回的用户信息和作者信息
public class ArticleDetailBean {
    /**
     * articled and userd use TopicDetailBean's nested classes, so parsing fills those types.
     * Changing the same-named nested classes below has no effect on these two fields.
     */
    private TopicDetailBean.ArticledBean articled;
    private TopicDetailBean.UserdBean userd;

    public TopicDetailBean.UserdBean getUserd() {
        return userd;
    }

    public void setUserd(TopicDetailBean.UserdBean userd) {
        this.userd = userd;
    }

    public TopicDetailBean.ArticledBean getArticled() {
        return articled;
    }

    public void setArticled(TopicDetailBean.ArticledBean articled) {
        this.articled = articled;
    }

    /**
     * A separate article payload with counters and flags; each int counter reads 0 when its key is
     * absent.
     */
    public static class ArticledBean {

        private int reading;
        private int reply_num;
        /**
         * is_like and is_collect are ints, so the JSON must carry numbers here; a true or false
         * value does not parse into an int field.
         */
        private int is_like;
        private String content;
        private int is_collect;
        /**
         * create_time stays as the raw string from the response, with no date parsing.
         */
        private String create_time;
        private int like_num;
        private int collection_num;
        private String title;

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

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
     * A separate author payload. user_id is an int, so an id sent as non-numeric text fails to
     * parse.
     */
    public static class UserdBean {

        private int user_id;
        /**
         * user_icon and desig_icon hold the strings as sent; nothing in this class checks or loads
         * them.
         */
        private String user_icon;
        private int user_level;
        private String desig_icon;
        /**
         * is_focus and is_mentor are numeric flags that read 0 when absent.
         */
        private int is_focus;
        private String nickname;
        private int is_mentor;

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
