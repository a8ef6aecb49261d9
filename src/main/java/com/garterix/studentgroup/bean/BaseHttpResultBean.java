package com.garterix.studentgroup.bean;

/**
 * The envelope of every backend reply: status 0 is success, 2 an expired session, others a
 * business state described by msg; data holds the payload. Fields are filled by Gson by name.
 */
public class BaseHttpResultBean<T> {

    int status;
    String msg;
    T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
