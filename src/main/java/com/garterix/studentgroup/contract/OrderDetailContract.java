/*
 * Defines the roles for an order detail screen: the view supplies an id from getSnID, and the
 * model fetches the matching OrderCDKeyBean with a string-keyed param map.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.OrderCDKeyBean;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderDetailContract {
    interface Presenter extends BasePresenterInterface{

    }
    interface View extends BaseViewInterface{
        String getSnID();
    }
    interface Model{
        Observable<BaseHttpResultBean<OrderCDKeyBean>> getOrderDetail(Map<String, String> param);
    }
}
