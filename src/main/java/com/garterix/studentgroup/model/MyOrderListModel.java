/*
 * Loads order pages through one service and keeps the MyOrderListItemBean items in a single list,
 * where set replaces the contents and add appends the following page.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MyOrderListBean;
import com.garterix.studentgroup.bean.MyOrderListItemBean;
import com.garterix.studentgroup.contract.MyOrderListContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyOrderListModel implements MyOrderListContract.Model {

    private List<MyOrderListItemBean> list = new ArrayList<>();
    NormalServices.MyOrderListService service = ServiceGenerator.createService(NormalServices.MyOrderListService.class);

    @Override
    public Observable<BaseHttpResultBean<MyOrderListBean>> getDatas(Map<String, String> map) {
        return service.getMyOrderList(map);
    }

    @Override
    public List<MyOrderListItemBean> getOrderList() {
        // Returns the live list rather than a copy.
        return list;
    }

    @Override
    public void setOrderList(List<MyOrderListItemBean> datas) {
        // The list is cleared before the null check, so set(null) empties it. addOrderList has no
        // such check and throws NullPointerException on null.
        list.clear();
        if (datas != null) {
            list.addAll(datas);
        }
    }

    @Override
    public void addOrderList(List<MyOrderListItemBean> datas) {
        list.addAll(datas);
    }
}
