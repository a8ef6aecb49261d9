/*
 * Holds the state of one task detail screen and forwards its requests to one remote task-detail
 * service. Loaded beans are stored through the setters. Storing a task detail also derives the
 * task id and the user's task id, which later requests can read back. The id setters let a caller
 * set those ids directly, for example before any detail has loaded.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.AdviceTitleBean;
import com.garterix.studentgroup.bean.ApplyTaskResultBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.BussinessDetailBean;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.contract.TaskDetailContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.Map;

public class TaskDetailModel implements TaskDetailContract.Model {
    TaskDetailBean taskDetailBean;
    BussinessDetailBean bussinessDetailBean;

    /**
     * Both ids are kept as strings and stay null until they are set directly or derived from a
     * task detail bean.
     */
    String taskId,userTaskId;

    NormalServices.TaskDetailService taskDetailService= ServiceGenerator.createService(NormalServices.TaskDetailService.class);


    @Override
    public String getUserTaskId() {
        return userTaskId;
    }

    @Override
    public void setUserTaskId(String userTaskId) {
        this.userTaskId=userTaskId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId=taskId;
    }

    @Override
    public Observable<BaseHttpResultBean<TaskDetailBean>> getTaskDetail(Map<String,String> map) {
        return taskDetailService.getTaskDetail(map);
    }

    @Override
    public Observable<BaseHttpResultBean<BussinessDetailBean>> getBussinessDetail(Map<String,String> map) {
        return taskDetailService.getBussinessDetail(map);
    }

    @Override
    public Observable<BaseHttpResultBean<AdviceTitleBean>> checkMasterQualifiaction(Map<String,String> map) {
        return taskDetailService.checkMasterQualifications(map);
    }

    /**
     * The advice is passed as one String next to the map; how it is built is left to the
     * caller.
     */
    @Override
    public Observable<BaseHttpResultBean> updateTaskAdvice(Map map,String advice) {
        return taskDetailService.updateTaskAdvice(map,advice);
    }

    /**
     * Unlike the typed calls, commit, advice, give-up and collect return only the base result
     * wrapper with no typed payload.
     */
    @Override
    public Observable<BaseHttpResultBean> commitTask(Map map) {
        return taskDetailService.commitTask(map);
    }

    @Override
    public Observable<BaseHttpResultBean<ApplyTaskResultBean>> applyTask(Map<String, String> map) {
        return taskDetailService.applyTask(map);
    }

    @Override
    public Observable<BaseHttpResultBean> giveUpTask(Map<String, String> map) {
        return taskDetailService.giveUpTask(map);
    }

    @Override
    public void setTaskDetailBean(TaskDetailBean bean) {
        taskDetailBean=bean;
        // The bean must not be null, since its id is read right away. For example, a bean with id
        // 42 leaves taskId as "42".
        this.taskId=String.valueOf(bean.getId());
        // Without a user task, the user task id is reset to null rather than kept, so an id from
        // an earlier task is not carried over to the next one.
        this.userTaskId=bean.getUser_task()==null ? null : bean.getUser_task().getId();
    }

    @Override
    public TaskDetailBean getTaskDetailBean() {
        return taskDetailBean;
    }

    @Override
    public void setBussinessDetailBean(BussinessDetailBean bean) {
        bussinessDetailBean=bean;
    }

    @Override
    public BussinessDetailBean getBussinessDetailBean() {
        return bussinessDetailBean;
    }

    @Override
    public Observable<BaseHttpResultBean> collectTask(Map params) {
        return taskDetailService.collectTask(params);
    }
}
