/*
 * Progress of a task: a min_status, the user_m user, and the progress steps. Unlike the steps in
 * TaskDetailForMentorBean, each step here carries its own user_icon, so the avatar comes from the
 * step rather than from a shared user.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class TaskProcessBean {

    private int min_status;
    private UserMBean user_m;
    private List<ProgressDetailsBean> progress_details;

    public int getMin_status() {
        return min_status;
    }

    public UserMBean getUser_m() {
        return user_m;
    }

    public List<ProgressDetailsBean> getProgress_details() {
        return progress_details;
    }

    public static class UserMBean {

        /**
         * An Integer, so a missing id is null. Unboxing it into an int throws
         * NullPointerException.
         */
        private Integer id;
        private String nickname;

        public Integer getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * A step: status 1 talk, 2 refusal, 3 the student's, 4 the mentor's.
     */
    public static class ProgressDetailsBean {

        /**
         * An int, so an absent status reads 0, which is outside the listed 1 to 4.
         */
        private int status;
        private String create_time;
        private String descriptions;
        private String reason;
        /**
         * The avatar for this step alone.
         */
        private String user_icon;

        public int getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDescriptions() {
            return descriptions;
        }

        public String getReason() {
            return reason;
        }

        public String getUser_icon() {
            return user_icon;
        }
    }
}
