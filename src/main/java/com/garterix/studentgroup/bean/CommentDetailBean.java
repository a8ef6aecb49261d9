/*
 * Gson model of one comment with its author and replies. comment holds the text and like state,
 * userd holds the author, and replys holds the replies, each with its own userd. After parsing,
 * only the like fields and the reply list can change.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class CommentDetailBean {

    private CommentBean comment;
    private UserdBean userd;
    private List<ReplysBean> replys;

    public CommentBean getComment() {
        return comment;
    }

    public UserdBean getUserd() {
        return userd;
    }

    public List<ReplysBean> getReplys() {
        return replys;
    }

    /**
     * Replaces the whole reply list rather than adding to it; the old list is dropped.
     */
    public void setReplys(List<ReplysBean> replys) {
        this.replys = replys;
    }

    /**
     * Unlike AllCommentBean's comments, this one has no ids and no reply count, only its text,
     * time and like state.
     */
    public static class CommentBean {

        private String content;
        private String create_time;
        private int like_num;
        private int is_like;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }

    /**
     * The author shape shared by the comment and every reply. It holds only a nickname and an
     * icon, with no user id.
     */
    public static class UserdBean {

        private String nickname;
        private String user_icon;

        public String getNickname() {
            return nickname;
        }

        public String getUser_icon() {
            return user_icon;
        }
    }

    /**
     * A reply has the same like fields as the comment, plus a topic_id and its own author.
     */
    public static class ReplysBean {

        private int topic_id;
        private String content;
        private String create_time;
        private int like_num;
        private int is_like;
        private UserdBean userd;

        public int getTopic_id() {
            return topic_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public UserdBean getUserd() {
            return userd;
        }
    }
}
