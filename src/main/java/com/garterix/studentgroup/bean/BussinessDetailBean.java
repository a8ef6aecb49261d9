/*
 * A business's detail as parsed by Gson: id, icon, name, alias, address, intro and task_num. It
 * has only getters, so fields change only through parsing.
 */
package com.garterix.studentgroup.bean;

public class BussinessDetailBean {

    private int id;
    private String icon;
    private String name;
    private String alias;
    private String addr;
    private String intro;
    private int task_num;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getAddr() {
        return addr;
    }

    public String getIntro() {
        return intro;
    }

    public int getTask_num() {
        return task_num;
    }
}
