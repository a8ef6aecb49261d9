package com.garterix.studentgroup.bean;

/**
 * One balance of the user: type 1 the normal wallet, 2 the writer wallet; money is text.
 */
public class WalletBean {

    private int type;
    private String money;

    public int getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }
}
