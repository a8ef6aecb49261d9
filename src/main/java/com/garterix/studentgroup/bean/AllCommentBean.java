/*
 * Gson model of a page of comments: a list of CommentsBean, each with its author in userd and its
 * first replies in comment_rep. Field names are the JSON keys, so a renamed field is no longer
 * filled and keeps its default.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

/**
 * One page of an article's or work's comments (app/article/all_comment).
 */
public class AllCommentBean {

    /**
     * This stays null when the reply has no comments key, so readers get null rather than an empty
     * list.
     */
    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * A comment: is_like and is_top are 0 or 1, comment_rep holds the first replies.
     */
    public static class CommentsBean {

        private int topic_id;
        private String content;
        private String create_time;
        private int like_num;
        private int is_like;
        private int is_top;
        private int reply_num;
        private UserdBean userd;
        private List<CommentRepBean> comment_rep;

        public int getTopic_id() {
            return topic_id;
        }

        public String getContent() {
            return content;
        }

        /**
         * create_time is kept as the server's string; nothing here parses it.
         */
        public String getCreate_time() {
            return create_time;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * like_num and is_like are the only fields with setters, so a comment's like state can be
         * changed in place without parsing again.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_top() {
            return is_top;
        }

        public int getReply_num() {
            return reply_num;
        }

        public UserdBean getUserd() {
            return userd;
        }

        public List<CommentRepBean> getComment_rep() {
            return comment_rep;
        }

        /**
         * The comment's author, filled from the nested userd object.
         */
        public static class UserdBean {

            private String nickname;
            private String user_icon;
            private int from_uid;

            public String getNickname() {
                return nickname;
            }

            public String getUser_icon() {
                return user_icon;
            }

            public int getFrom_uid() {
                return from_uid;
            }
        }

        /**
         * A reply carries the replier's nickname and from_uid inline, with no nested user object
         * and no icon.
         */
        public static class CommentRepBean {

            private String nickname;
            private String content;
            private int from_uid;

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public int getFrom_uid() {
                return from_uid;
            }
        }
    }
}
