/*
 * The fields are set once in the constructor and only read through getters. SelectAdapter compares
 * isCheck only with 0, so any other value means not chosen.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.adapter;

/**
 * 提现账号：账号、账号id，isCheck为0表示当前选中的账号
 */
public class SelectData {
    private String account;
    private String accountId;
    private int isCheck;

    public SelectData(String account, String accountId, int isCheck) {
        this.account = account;
        this.accountId = accountId;
        this.isCheck = isCheck;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getIsCheck() {
        return isCheck;
    }
}
