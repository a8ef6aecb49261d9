/*
 * Keeps a list of task change records for a fragment and forwards confirm and change-info requests
 * to a remote service. The list instance is created once, and only its contents are replaced or
 * extended. A reference obtained from getList therefore stays current.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskDetailChangeInfoBean;
import com.garterix.studentgroup.contract.TaskDetailToMasterFragmentContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskDetailToMasterFragmentModel implements TaskDetailToMasterFragmentContract.Model {
    NormalServices.TaskDetailToMasterService service=ServiceGenerator.createService(NormalServices.TaskDetailToMasterService.class);
    List<TaskDetailChangeInfoBean.ChangeInfo> list=new ArrayList<>();
    @Override
    public List<TaskDetailChangeInfoBean.ChangeInfo> getList() {
        return list;
    }

    @Override
    public void setList(List<TaskDetailChangeInfoBean.ChangeInfo> list) {
        // Because the list is cleared first, the argument must not be the list returned by
        // getList, or it would come out empty. A null argument throws from addAll after the clear.
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public void addList(List<TaskDetailChangeInfoBean.ChangeInfo> list) {
        // Appends after the existing records and does not remove duplicates.
        this.list.addAll(list);
    }

    @Override
    public Observable<BaseHttpResultBean> confirmTask(Map map) {
        return service.confirmTask(map);
    }

    @Override
    public Observable<BaseHttpResultBean<TaskDetailChangeInfoBean>> getChangeInfo(Map<String,String> map) {
        return service.getChangeInfo(map);
    }
}
