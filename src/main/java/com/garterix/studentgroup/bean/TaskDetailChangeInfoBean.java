/*
 * The outer class has no members of its own. It only groups ChangeInfo, one step of a task's
 * history, together with the user who made that step.
 */
package com.garterix.studentgroup.bean;

public class TaskDetailChangeInfoBean {

    /**
     * A step of a user task's history; register_time is a Unix time in seconds.
     */
    public static class ChangeInfo {

        private int status;
        /**
         * Kept as a String, so it must be parsed to a number before it becomes a date. Millisecond
         * APIs need it multiplied by 1000.
         */
        private String register_time;
        private String description;
        private String reason;
        private UserBean user;

        public int getStatus() {
            return status;
        }

        public String getRegister_time() {
            return register_time;
        }

        public String getDescription() {
            return description;
        }

        public String getReason() {
            return reason;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The user shown beside a step: avatar and nickname only.
         */
        public static class UserBean {

            private String user_icon;
            private String nickname;

            public String getUser_icon() {
                return user_icon;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
