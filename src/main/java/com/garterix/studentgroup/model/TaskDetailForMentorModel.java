/*
 * Serves the mentor's view of a task by forwarding detail, business detail, confirm and reply
 * requests to one remote service proxy. It also caches the three detail beans that the caller
 * hands back after loading them. The cache is plain fields, set and read through paired setters
 * and getters. A getter therefore returns null until its setter has run, and nothing in this class
 * clears them.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.BussinessDetailBean;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.bean.TaskDetailForMentorBean;
import com.garterix.studentgroup.contract.TaskDetailForMentorContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Map;

public class TaskDetailForMentorModel implements TaskDetailForMentorContract.Model {
    /**
     * Holds the last mentor detail passed in; the request methods never fill it themselves, so the
     * caller must store the loaded bean here.
     */
    TaskDetailForMentorBean bean;
    NormalServices.TaskDetailToMasterService service=ServiceGenerator.createService(NormalServices.TaskDetailToMasterService.class);
    BussinessDetailBean bussinessDetailBean;
    TaskDetailBean taskDetailBean;

    @Override
    public Observable<BaseHttpResultBean<TaskDetailForMentorBean>> taskDetailForMentor(Map<String, String> map) {
        return service.taskDetailForMentor(map);
    }

    @Override
    public void setTaskDetailForMentorBean(TaskDetailForMentorBean bean) {
        this.bean=bean;
    }

    @Override
    public TaskDetailForMentorBean getTaskDetailForMentorBean() {
        return this.bean;
    }

    @Override
    public void setBussinessDetailBean(BussinessDetailBean bean) {
        this.bussinessDetailBean=bean;
    }

    @Override
    public BussinessDetailBean getBussinessDetailBean() {
        return this.bussinessDetailBean;
    }

    @Override
    public Observable<BaseHttpResultBean<BussinessDetailBean>> getBussinessDetail(Map<String, String> map) {
        return service.getBussinessDetail(map);
    }

    @Override
    public void setTaskDetailBean(TaskDetailBean taskDetailBean) {
        this.taskDetailBean=taskDetailBean;
    }

    @Override
    public TaskDetailBean getTaskDetailBean() {
        return taskDetailBean;
    }

    /**
     * This method is declared as ObservableSource rather than Observable, so callers can return it
     * straight from operators such as flatMap when chaining it after another request.
     */
    @Override
    public ObservableSource<BaseHttpResultBean<TaskDetailBean>> getTaskDetail(Map<String, String> map) {
        return service.getTaskDetail(map);
    }

    /**
     * It takes a raw Map, so keys and values are not type-checked here; whatever the caller puts
     * in is passed on as is.
     */
    @Override
    public Observable<BaseHttpResultBean> confirmTask(Map map) {
        return service.confirmTask(map);
    }

    @Override
    public Observable<BaseHttpResultBean> replyMaster(Map map) {
        return service.replyMaster(map);
    }
}
