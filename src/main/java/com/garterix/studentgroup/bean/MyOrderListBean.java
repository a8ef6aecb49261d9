/*
 * Holds just the awards list; the package-private field stays null until set.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class MyOrderListBean {


    List<MyOrderListItemBean> awards;

    public List<MyOrderListItemBean> getAwards() {
        return awards;
    }

    public void setAwards(List<MyOrderListItemBean> awards) {
        this.awards = awards;
    }


}
