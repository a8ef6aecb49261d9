/*
 * Holds a message string and an int nubmer, both set by the constructor and changeable through
 * plain getters and setters.
 */
package com.garterix.studentgroup.task.bean;

public class DataChangeInfo {
    private String msg;
    private int nubmer;
    public DataChangeInfo(String msg,int nubmer){
        this.msg=msg;
        this.nubmer=nubmer;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNubmer() {
        return nubmer;
    }

    public void setNubmer(int nubmer) {
        this.nubmer = nubmer;
    }
}
