/*
 * Task detail as a mentor sees it: the task's s_id, the two users user_t and user_m, a min_status,
 * and the list of progress steps. All of it is read-only, filled from outside, and any object or
 * list may be null when absent.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class TaskDetailForMentorBean {

    private int min_status;
    private TasksBean tasks;
    private UserBean user_t;
    private UserBean user_m;
    private List<ProgressDetailsBean> progress_details;

    public int getMin_status() {
        return min_status;
    }

    public TasksBean getTasks() {
        return tasks;
    }

    public UserBean getUser_t() {
        return user_t;
    }

    public UserBean getUser_m() {
        return user_m;
    }

    public List<ProgressDetailsBean> getProgress_details() {
        return progress_details;
    }

    /**
     * Carries only the s_id of the task.
     */
    public static class TasksBean {

        private int s_id;

        public int getS_id() {
            return s_id;
        }
    }

    /**
     * One shape shared by both user_t and user_m.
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

    /**
     * A step: status 1 talk, 2 refusal, 3 the student's, 4 the mentor's.
     */
    public static class ProgressDetailsBean {

        /**
         * An int, so an absent status reads 0, which falls outside the 1 to 4 values listed above.
         */
        private int status;
        /**
         * Kept as text with no parsing here.
         */
        private String create_time;
        private String descriptions;
        private String reason;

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
    }
}
