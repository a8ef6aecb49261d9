/*
 * Wraps the follower list found under the "data" key; the list is null when that key is absent.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class FollowerListBean {
    List<FollowerBean> data;

    public List<FollowerBean> getData() {
        return data;
    }

    public void setData(List<FollowerBean> data) {
        this.data = data;
    }
}
