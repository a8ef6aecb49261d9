/*
 * Gson-mapped profile detail with a mentor record, a product list and a user block. The user block
 * is this file's own UserdBean, unlike ArticleDetailBean, which uses TopicDetailBean's classes.
 * Missing keys leave the objects and the list null and the ints 0.
 */
package com.garterix.studentgroup.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//接口返回的用户信息和作者信息
public class MasterDetailBean {
    private MentorsBean mentor;
    /**
     * product is null, not an empty list, when its key is absent.
     */
    private List<ProductBean> product;
    private UserdBean userd;

    public UserdBean getUserd() {
        return userd;
    }

    public void setUserd(UserdBean userd) {
        this.userd = userd;
    }

    public MentorsBean getMentor() {
        return mentor;
    }

    public void setMentor(MentorsBean mentor) {
        this.mentor = mentor;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    /**
     * User block whose like and focus flags, like count and level are ints; each reads 0 when
     * absent.
     */
    public static class UserdBean {

        private int is_like;
        /**
         * id is read from the "id" key; unlike the author block in ArticleDetailBean, this block
         * has no user_id field.
         */
        private int id;
        /**
         * "abstract" is a Java keyword, so SerializedName maps that key onto abstractX. The
         * annotation, not the field name, decides which key is read.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String user_icon;
        private int like_num;
        private int user_level;
        private int is_focus;
        private String nickname;

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
