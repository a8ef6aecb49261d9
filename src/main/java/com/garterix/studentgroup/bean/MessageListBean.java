/*
 * One page of messages, filled reflectively and read through getMessages. A null list means
 * nothing was filled, which is not the same as an empty page.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class MessageListBean {

    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    /**
     * A message; status 1 unread, 2 read.
     */
    public static class MessagesBean {

        private int id;
        private String message;
        private String register_time;
        /**
         * An int, so an absent status reads 0, which is neither unread nor read.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getRegister_time() {
            return register_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
