/*
 * Loads the fans list through one service and keeps the received FollowerBean items in one list,
 * which set replaces and add extends. The getter returns that same list.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.FollowerBean;
import com.garterix.studentgroup.bean.FollowerListBean;
import com.garterix.studentgroup.contract.MyFollowerContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFollowerModel implements MyFollowerContract.Model {
    private List<FollowerBean> list=new ArrayList<>();
    NormalServices.MyFollowerService service= ServiceGenerator.createService(NormalServices.MyFollowerService.class);
    @Override
    public Observable<BaseHttpResultBean<FollowerListBean>> getFansList(Map<String, String> params) {
        return service.getFansList(params);
    }

    @Override
    public List<FollowerBean> getFollowerList() {
        return list;
    }

    @Override
    public void setFollowerList(List<FollowerBean> data) {
        // A null data leaves the list empty rather than throwing.
        list.clear();
        if(data != null){
            list.addAll(data);
        }
    }

    @Override
    public void addFollowerList(List<FollowerBean> data) {
        // Appends a further page after the current items; for example, 20 held plus 10 received
        // gives 30. Null input throws NullPointerException.
        list.addAll(data);
    }
}
