/*
 * Declares the user's order list. The Model fetches MyOrderListBean pages through an Observable
 * for a parameter map and keeps MyOrderListItemBean items with set, add and get methods. The View
 * reports whether more remain, ends loading and opens an order by its id.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MyOrderListBean;
import com.garterix.studentgroup.bean.MyOrderListItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyOrderListContract {

    interface View extends BaseViewInterface{
        void hasMore(boolean hasMore);

        void setPullLoadMoreCompleted(int val);

        void toOrderDetail(String orderId);
    }

    interface Presenter extends BasePresenterInterface{
    }


    interface Model {

        Observable<BaseHttpResultBean<MyOrderListBean>> getDatas(Map<String,String> map);

        void setOrderList(List<MyOrderListItemBean> list);

        void addOrderList(List<MyOrderListItemBean> list);

        List<MyOrderListItemBean> getOrderList();
    }
}
