/*
 * Holds one boxed deal_status, left null when the value is absent rather than 0.
 */
package com.garterix.studentgroup.bean;

/**
 * 提现bean
 */

public class WithDrawBean {
    Integer deal_status;

    public Integer getDeal_status() {
        return deal_status;
    }

    public void setDeal_status(Integer deal_status) {
        this.deal_status = deal_status;
    }
}
