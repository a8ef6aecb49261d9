/*
 * Builds the query maps for a user's normal and guide task lists and keeps the fetched rows in
 * memory. Each fetch copies the caller's map into a new HashMap, sets type and, where needed,
 * status to pick one list, and returns the Observable from service without storing the result. The
 * caller puts page one in through a set method and later pages through an add method. Getters
 * return the live lists, and setters refill them in place, so references already handed out stay
 * current.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.AllTaskListBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.GuideTaskItemBean;
import com.garterix.studentgroup.bean.GuideTaskListBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.UnconfirmTaskListBean;
import com.garterix.studentgroup.bean.UnreviewTaskListBean;
import com.garterix.studentgroup.bean.UnsubmitTaskListBean;
import com.garterix.studentgroup.contract.MyTasksListContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTasksListModel implements MyTasksListContract.Model {
    /**
     * Created once per model instance; MyTasksListForWriterModel inherits it alongside its own
     * writer client.
     */
    NormalServices.MyTasksListService service = ServiceGenerator.createService(NormalServices.MyTasksListService.class);
    private List<TaskBean> allTaskList = new ArrayList<>();
    private List<TaskBean> unsubmitTaskList = new ArrayList<>();
    private List<TaskBean> unreviewTaskList = new ArrayList<>();
    private List<TaskBean> unconfirmTaskList = new ArrayList<>();
    private List<GuideTaskItemBean> guideTaskList = new ArrayList<>();

    @Override
    public Observable<BaseHttpResultBean<AllTaskListBean>> getAllNormalTaskList(Map map) {
        Map tmap = new HashMap();
        tmap.putAll(map);
        // status is dropped so this list is not filtered by stage: {page=2, status=3} is sent as
        // {page=2, type=1}.
        if(tmap.containsKey("status"))tmap.remove("status");
        tmap.put("type", 1);
        return service.getMyAllTaskList(tmap);
    }

    @Override
    public Observable<BaseHttpResultBean<UnsubmitTaskListBean>> getUnsubmitNormalTaskList(Map map) {
        Map tmap = new HashMap();
        tmap.putAll(map);
        tmap.put("type", 1);//普通为1，引导为3
        // status picks the stage within normal tasks: 1 here, and 2 and 3 in the next two methods,
        // each overriding any status the caller passed.
        tmap.put("status", 1);
        return service.getMyUnsubmitTaskList(tmap);
    }

    @Override
    public Observable<BaseHttpResultBean<UnreviewTaskListBean>> getUnreviewNormalTaskList(Map map) {
        Map tmap = new HashMap();
        tmap.putAll(map);
        tmap.put("type", 1);
        tmap.put("status", 2);
        return service.getMyUnreviewTaskList(tmap);
    }

    @Override
    public Observable<BaseHttpResultBean<UnconfirmTaskListBean>> getUnconfirmNormalTaskList(Map map) {
        Map tmap = new HashMap();
        tmap.putAll(map);
        tmap.put("type", 1);
        tmap.put("status", 3);
        return service.getMyUnconfirmTaskList(tmap);
    }

    @Override
    public Observable<BaseHttpResultBean<GuideTaskListBean>> getGuideTaskList(Map map) {
        Map tmap = new HashMap();
        tmap.putAll(map);
        tmap.put("type", 3);
        // Guide tasks are requested by type alone, so any status the caller passed is removed
        // after type is set to 3.
        if(tmap.containsKey("status"))tmap.remove("status");
        return service.getGuideTaskList(tmap);
    }

    @Override
    public Observable<BaseHttpResultBean> confirmTask(Map map) {
        // confirmTask and deleteTask pass the caller's map straight through, without copying it or
        // adding type or status.
        return service.confirmTask(map);
    }

    @Override
    public Observable<BaseHttpResultBean> deleteTask(Map map) {
        return service.deleteTask(map);
    }

    @Override
    public List<TaskBean> getAllTaskList() {
        // Returns the live list, not a copy, so the set and add methods below change what any
        // holder of this reference sees.
        return allTaskList;
    }

    @Override
    public void setAllTaskList(@Nullable List<TaskBean> allTaskList) {
        // Clearing and copying keeps this object's identity, so references from getAllTaskList
        // stay valid; a null argument leaves the list empty.
        this.allTaskList.clear();
        if (allTaskList != null) {
            this.allTaskList.addAll(allTaskList);
        }
    }

    @Override
    public void addAllTaskList(List<TaskBean> allTaskList) {
        // Appends a later page after the held rows. The argument must be non-null, since
        // ArrayList.addAll throws NullPointerException on null.
        this.allTaskList.addAll(allTaskList);
    }

    @Override
    public List<TaskBean> getUnsubmitTaskList() {
        return unsubmitTaskList;
    }

    @Override
    public void setUnsubmitTaskList(@Nullable List<TaskBean> unsubmitTaskList) {
        this.unsubmitTaskList.clear();
        if (unsubmitTaskList != null) {
            this.unsubmitTaskList.addAll(unsubmitTaskList);
        }
    }

    @Override
    public void addUnsubmitTaskList(List<TaskBean> unsubmitTaskList) {
        this.unsubmitTaskList.addAll(unsubmitTaskList);
    }

    @Override
    public List<TaskBean> getUnreviewTaskList() {
        return unreviewTaskList;
    }

    @Override
    public void setUnreviewTaskList(@Nullable List<TaskBean> unreviewTaskList) {
        this.unreviewTaskList.clear();
        if (unreviewTaskList != null) {
            this.unreviewTaskList.addAll(unreviewTaskList);
        }
    }

    @Override
    public void addUnreviewTaskList(List<TaskBean> unreviewTaskList) {
        this.unreviewTaskList.addAll(unreviewTaskList);
    }

    @Override
    public List<TaskBean> getUnconfirmTaskList() {
        return unconfirmTaskList;
    }

    @Override
    public void setUnconfirmTaskList(@Nullable List<TaskBean> unconfirmTaskList) {
        // Same clear-then-copy rule as the other setters; the unbraced if guards only the addAll.
        this.unconfirmTaskList.clear();
        if (unconfirmTaskList != null)
            this.unconfirmTaskList.addAll(unconfirmTaskList);
    }

    @Override
    public void addUnconfirmTaskList(List<TaskBean> unconfirmTaskList) {
        this.unconfirmTaskList.addAll(unconfirmTaskList);
    }

    @Override
    public List<GuideTaskItemBean> getGuideTaskList() {
        return guideTaskList;
    }

    @Override
    public void setGuideTaskList(@Nullable List<GuideTaskItemBean> guideTaskList) {
        this.guideTaskList.clear();
        if (guideTaskList != null)
            this.guideTaskList.addAll(guideTaskList);
    }

    @Override
    public void addGuideTaskList(List<GuideTaskItemBean> guideTaskList) {
        this.guideTaskList.addAll(guideTaskList);
    }
}
