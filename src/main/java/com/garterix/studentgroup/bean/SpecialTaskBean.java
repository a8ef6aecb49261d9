/*
 * Summary record for one special task. It is the element type of the published, unpublished,
 * unsubmitted and unverified list results and of the three lists in SpecialUnconfirmTaskList. Each
 * field has only a getter and setter, and toString prints the fields for logging. Flags and counts
 * use Boolean and Integer wrappers, so an absent value stays null instead of becoming false or 0,
 * and unboxing one into a primitive throws a NullPointerException.
 */
package com.garterix.studentgroup.bean;

/**
 * 专项任务简略数据
 */

public class SpecialTaskBean {

    /**
     * Fields are package-private, so code in this package can read them without the getters.
     */
    String detail_name;
    String post_time;
    String tiezi_url;
    String tiezi_status;
    /**
     * Integer rather than int: null here means no count was supplied, which callers must check
     * before unboxing.
     */
    Integer reply_real_num;
    /**
     * can_post, can_modify and can_delivery are three independent nullable flags; a check such as
     * Boolean.TRUE.equals(getCan_post()) treats null as false without throwing.
     */
    Boolean can_post;

    Boolean can_modify;

    Integer task_id;
    String audit_msg;
    String title;
    /**
     * Price is text, so no arithmetic or rounding is applied here.
     */
    String price;
    String game_name;
    String type_name;
    String delivery_time;
    String status;
    String type_icon;

    public Boolean getCan_modify() {
        return can_modify;
    }

    public void setCan_modify(Boolean can_modify) {
        this.can_modify = can_modify;
    }

    /*------检验物品状态信息------*/
    Boolean can_delivery;

    public String getDetail_name() {
        return detail_name;
    }

    public void setDetail_name(String detail_name) {
        this.detail_name = detail_name;
    }

    public String getPost_time() {
        return post_time;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    public String getTiezi_url() {
        return tiezi_url;
    }

    public void setTiezi_url(String tiezi_url) {
        this.tiezi_url = tiezi_url;
    }

    public String getTiezi_status() {
        return tiezi_status;
    }

    public void setTiezi_status(String tiezi_status) {
        this.tiezi_status = tiezi_status;
    }

    public Integer getReply_real_num() {
        return reply_real_num;
    }

    public void setReply_real_num(Integer reply_real_num) {
        this.reply_real_num = reply_real_num;
    }

    public Boolean getCan_post() {
        return can_post;
    }

    public void setCan_post(Boolean can_post) {
        this.can_post = can_post;
    }


    public String getAudit_msg() {
        return audit_msg;
    }

    public void setAudit_msg(String audit_msg) {
        this.audit_msg = audit_msg;
    }


    public Boolean getCan_delivery() {
        return can_delivery;
    }

    public void setCan_delivery(Boolean can_delivery) {
        this.can_delivery = can_delivery;
    }


    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getTask_id() {
        return task_id;
    }

    public void setTask_id(Integer task_id) {
        this.task_id = task_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_icon() {
        return type_icon;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so unset fields print as null: with only
        // task_id=7 set it gives "SpecialTaskBean{task_id=7, title='null', ...}". String fields
        // are wrapped in single quotes and wrapper fields are not, and can_modify does not appear
        // in the output.
        return "SpecialTaskBean{" +
                "task_id=" + task_id +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", audit_msg='" + audit_msg + '\'' +
                ", game_name='" + game_name + '\'' +
                ", type_name='" + type_name + '\'' +
                ", detail_name='" + detail_name + '\'' +
                ", delivery_time='" + delivery_time + '\'' +
                ", post_time='" + post_time + '\'' +
                ", status='" + status + '\'' +
                ", type_icon='" + type_icon + '\'' +
                ", tiezi_url='" + tiezi_url + '\'' +
                ", tiezi_status='" + tiezi_status + '\'' +
                ", reply_real_num=" + reply_real_num +
                ", can_delivery=" + can_delivery +
                ", can_post=" + can_post +
                '}';
    }
}
