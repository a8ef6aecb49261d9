package com.garterix.studentgroup.bean;

import java.util.List;

public class MoreMasterBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

    }
}
