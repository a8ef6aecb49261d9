/*
 * Tracks the progress steps of one task and forwards give-up, confirm, progress and reply requests
 * to one remote process service. The step list is one instance owned by the model. The setter
 * replaces its contents and the adder appends to it, so the list returned by the getter reflects
 * the latest calls.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskProcessBean;
import com.garterix.studentgroup.contract.TaskProcessContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskProcessModel implements TaskProcessContract.Model {
    NormalServices.TaskProcessService service=ServiceGenerator.createService(NormalServices.TaskProcessService.class);
    List<TaskProcessBean.ProgressDetailsBean> progressDetailsBeans=new ArrayList<>();

    @Override
    public List<TaskProcessBean.ProgressDetailsBean> getProgressDetailsBeans() {
        return progressDetailsBeans;
    }

    @Override
    public void setProgressDetailsBeans(List<TaskProcessBean.ProgressDetailsBean> list) {
        // Null is accepted and leaves the list empty. Passing the getter's own list would also
        // leave it empty, because it is cleared first.
        progressDetailsBeans.clear();
        if(list!=null){
            progressDetailsBeans.addAll(list);
        }
    }

    @Override
    public void addProgressDetailsBeans(List<TaskProcessBean.ProgressDetailsBean> list) {
        // This method has no null check, so a null argument throws.
        progressDetailsBeans.addAll(list);
    }

    @Override
    public Observable<BaseHttpResultBean> giveUpTask(Map<String, String> map) {
        return service.giveUpTask(map);
    }

    @Override
    public Observable<BaseHttpResultBean> confirmTask(Map map) {
        return service.confirmTask(map);
    }

    /**
     * It takes a raw Map, unlike giveUpTask, so any key or value types pass through unchecked.
     */
    @Override
    public Observable<BaseHttpResultBean<TaskProcessBean>> getTaskProcess(Map map) {
        return service.getTaskProcess(map);
    }

    @Override
    public Observable<BaseHttpResultBean> replyMaster(Map map) {
        return service.replyMaster(map);
    }
}
