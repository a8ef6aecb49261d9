/*
 * Fetches task-center tasks for a task-list type by passing the caller's parameter map to a remote
 * service and returning that service's Observable.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TasksCenterBean;
import com.garterix.studentgroup.contract.TaskListTypeContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class TaskListTypeModel implements TaskListTypeContract.Model {
    List<String> titleList;
    /**
     * Uses the same tasks-center service interface and generator as the task center model, so both
     * send the same getTasks request.
     */
    NormalServices.TasksCenterService tasksCenterService= ServiceGenerator.createService(NormalServices.TasksCenterService.class);

    @Override
    public List<String> getTitleList() {
        return null;
    }

    @Override
    public Observable<BaseHttpResultBean<TasksCenterBean>> getTasks(Map<String, String> map) {
        return tasksCenterService.getTasks(map);
    }
}
