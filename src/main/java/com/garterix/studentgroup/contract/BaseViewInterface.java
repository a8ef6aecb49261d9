package com.garterix.studentgroup.contract;

import java.util.Map;

/**
 * Base contract for every view; the toast and data callbacks pass on server results for the view
 * to handle.
 */
public interface BaseViewInterface {
    /**
     *  网络请求情况返回Msg，根据Result code 区分执行的操作。
     */
    void showMsgToast(String msg);

    /**
     * 填充返回的页面数据，根据Result code 区分执行的操作。
     */
     <T> void setDatas(T object);

    /**
     * Extra request parameters, kept free for screens that need them.
     */
    Map<String,String> baseParams();//预留的参数
}
