package com.garterix.studentgroup.bean;

/**
 * A row of the wallet details: table 1 is a month header (name, income, spend), other rows an
 * entry (remark, signed money, create_time).
 */
public class WalletDetailItemBean {

    private int table;
    private String name;
    private String income;
    private String spend;
    private String remark;
    private String money;
    private String create_time;

    public int getTable() {
        return table;
    }

    public String getName() {
        return name;
    }

    public String getIncome() {
        return income;
    }

    public String getSpend() {
        return spend;
    }

    public String getRemark() {
        return remark;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
