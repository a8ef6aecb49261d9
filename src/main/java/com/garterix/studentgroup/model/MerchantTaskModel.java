/*
 * Fetches merchant task pages through one remote service and accumulates the received TaskBean
 * items in a single list, which the caller reads back through getDataList.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.TaskListBean;
import com.garterix.studentgroup.contract.MerchantTaskContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MerchantTaskModel implements MerchantTaskContract.Model {

    NormalServices.MerchantTaskService service = ServiceGenerator.createService(NormalServices.MerchantTaskService.class);

    List<TaskBean> list = new ArrayList<>();

    @Override
    public Observable<BaseHttpResultBean<TaskListBean>> getMerchantTaskData(Map<String, String> params) {
        return service.getMerchantTask(params);
    }

    @Override
    public void addDataList(List<TaskBean> data){
        // Appends the next page to the current items. A null data makes ArrayList.addAll throw
        // NullPointerException, whereas setDataList accepts null.
        list.addAll(data);
    }

    @Override
    public void setDataList(List<TaskBean> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
    }

    @Override
    public List<TaskBean> getDataList() {
        // Returns the live list, not a copy, so later set or add calls show up through this
        // reference.
        return list;
    }
}
