/*
 * Gson-mapped login reply whose only content is a nested session. The session holds the user id,
 * mobile number, session id, type and account-setup flags. A reply without a "session" key makes
 * getSession return null.
 */
package com.garterix.studentgroup.bean;

public class LoginSessionBean {

    private SessionBean session;

    public SessionBean getSession() {
        return session;
    }

    public void setSession(SessionBean session) {
        this.session = session;
    }

    public static class SessionBean {

        private String invitor_union;
        private String mobile;
        /**
         * These three booleans map JSON true or false values. Their getters are named isIs_
         * because the field names already begin with is_. Gson reads fields rather than getters,
         * so the getter names do not affect parsing.
         */
        private boolean is_set_password;
        private int user_id;
        private boolean is_info_complete;
        private boolean is_set_pay_password;
        /**
         * sid stays as the String exactly as returned.
         */
        private String sid;
        /**
         * type is an int code that reads 0 when absent.
         */
        private int type;

        public String getInvitor_union() {
            return invitor_union;
        }

        public void setInvitor_union(String invitor_union) {
            this.invitor_union = invitor_union;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isIs_set_password() {
            return is_set_password;
        }

        public void setIs_set_password(boolean is_set_password) {
            this.is_set_password = is_set_password;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public boolean isIs_info_complete() {
            return is_info_complete;
        }

        public void setIs_info_complete(boolean is_info_complete) {
            this.is_info_complete = is_info_complete;
        }

        public boolean isIs_set_pay_password() {
            return is_set_pay_password;
        }

        public void setIs_set_pay_password(boolean is_set_pay_password) {
            this.is_set_pay_password = is_set_pay_password;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
