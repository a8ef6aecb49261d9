/*
 * Requests a list of masters through a remote service and keeps one replaceable list of
 * MoreMasterBean.DataBean items for the caller to read back.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MoreMasterBean;
import com.garterix.studentgroup.contract.MoreMasterListContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoreMasterListModel implements MoreMasterListContract.MoreMasterListModelInterface {

    NormalServices.MoreMasterListService service = ServiceGenerator.createService(NormalServices.MoreMasterListService.class);

    List<MoreMasterBean.DataBean> list = new ArrayList<>();

    @Override
    public Observable<BaseHttpResultBean<MoreMasterBean>> getMoreMaster(Map<String, String> params) {
        return service.getMasterList(params);
    }

    @Override
    public void setMasterList(List<MoreMasterBean.DataBean> data) {
        // There is no append method, so each set replaces the whole list. The list is cleared
        // first; with null data it ends up empty and then addAll throws NullPointerException.
        list.clear();
        list.addAll(data);
    }

    @Override
    public List<MoreMasterBean.DataBean> getMasterList() {
        return list;
    }
}
