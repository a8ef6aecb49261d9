/*
 * Mutable holder for one mentor's profile fields, with a plain getter and setter per field and no
 * logic between them. Field names are snake_case to line up with the keys being mapped. The one
 * key that cannot be a Java name is renamed through a Gson annotation. Numeric fields default to 0
 * and String or List fields to null when never set.
 */
package com.garterix.studentgroup.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MentorsBean {

    private int user_id;
    /**
     * guiding_num and guided_num are two separate counters whose names differ by one letter; each
     * getter reads only its own field.
     */
    private int guiding_num;
    /**
     * Kept as a String rather than a number, so whatever text arrives is stored unparsed.
     */
    private String pass_rate;
    private String user_icon;
    private int user_level;
    private String desig_icon;
    private String nickname;
    private int guided_num;
    /**
     * The key "abstract" is a Java reserved word, so Gson maps it onto abstractX; without this
     * annotation Gson would look for a key named abstractX instead.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String expert_tag;
    private int ment_level;
    /**
     * Null until set; callers iterating the tags should expect null, not an empty list.
     */
    private List<String> mentor_tags_l;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getGuiding_num() {
        return guiding_num;
    }

    public void setGuiding_num(int guiding_num) {
        this.guiding_num = guiding_num;
    }

    public String getPass_rate() {
        return pass_rate;
    }

    public void setPass_rate(String pass_rate) {
        this.pass_rate = pass_rate;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGuided_num() {
        return guided_num;
    }

    public void setGuided_num(int guided_num) {
        this.guided_num = guided_num;
    }

    public List<String> getMentor_tags_l() {
        return mentor_tags_l;
    }

    public void setMentor_tags_l(List<String> mentor_tags_l) {
        this.mentor_tags_l = mentor_tags_l;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getExpert_tag() {
        return expert_tag;
    }

    public void setExpert_tag(String expert_tag) {
        this.expert_tag = expert_tag;
    }

    public int getMent_level() {
        return ment_level;
    }

    public void setMent_level(int ment_level) {
        this.ment_level = ment_level;
    }
}
