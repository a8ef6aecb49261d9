/*
 * Holds a writer's special-task lists in memory and builds the requests that fetch and update
 * them, on top of the normal-task behaviour inherited from MyTasksListModel. The fetch methods
 * return Observables from writerService and do not touch the lists. The caller subscribes and then
 * feeds results back through a set method for a first page or an add method for later pages. This
 * class creates each list field once and changes it only in place. A reference taken from a
 * getter, or held inside the grouped unconfirmed list, therefore keeps showing the current
 * contents.
 */
package com.garterix.studentgroup.model;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.WriterServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.SpecialPublishedTaskList;
import com.garterix.studentgroup.bean.SpecialTaskBean;
import com.garterix.studentgroup.bean.SpecialUnconfirmTaskList;
import com.garterix.studentgroup.bean.SpecialUnpublishTaskList;
import com.garterix.studentgroup.bean.SpecialUnsubmitTaskList;
import com.garterix.studentgroup.bean.SpecialUnverifyTaskList;
import com.garterix.studentgroup.bean.UserIDBean;
import com.garterix.studentgroup.bean.WriterRefreshReplyBean;
import com.garterix.studentgroup.bean.WriterSpecialTaskPriceDetailBean;
import com.garterix.studentgroup.contract.MyTasksListForWriterContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTasksListForWriterModel extends MyTasksListModel implements MyTasksListForWriterContract.Model {
    /**
     * This client is separate from the inherited service field, and every special-task and writer
     * request in this class goes through it.
     */
    NormalServices.WriterService writerService = WriterServiceGenerator.createService(NormalServices.WriterService.class);
    List<SpecialTaskBean> specialUnsubmitTaskList = new ArrayList<>();
    List<SpecialTaskBean> specialUnverifyTaskList = new ArrayList<>();
    List<SpecialTaskBean> specialUnpublishTaskList = new ArrayList<>();
    List<SpecialTaskBean> specialPublishedTaskList = new ArrayList<>();
    List<SpecialTaskBean> freezeData = new ArrayList<>();
    List<SpecialTaskBean> lastWeekData = new ArrayList<>();
    List<SpecialTaskBean> thisWeekData = new ArrayList<>();
    /**
     * Grouped view for the unconfirmed tab. After the constructor it holds freezeData at index 0,
     * lastWeekData at 1 and thisWeekData at 2, as the same objects rather than copies.
     */
    List<List<SpecialTaskBean>> specialUnconfirmTaskList = new ArrayList<>();
    /**
     * Selection for the unconfirmed tab. This class has no setter for it, so callers change it
     * through the list that getSelecteList returns.
     */
    List<SpecialTaskBean> specialUnconfirmSelecteTaskList = new ArrayList<>();


    public MyTasksListForWriterModel()//构造函数里面初始化统计数据的list
    {
        super();
        // The order of these three adds fixes indexes 0, 1 and 2 in the list that
        // getSPecialUnconfirmTaskDataList exposes; reordering them swaps which group sits at each
        // index.
        specialUnconfirmTaskList.add(freezeData);
        specialUnconfirmTaskList.add(lastWeekData);
        specialUnconfirmTaskList.add(thisWeekData);
    }

    @Override
    public List<SpecialTaskBean> getFreezeData() {
        return freezeData;
    }

    @Override
    public void setFreezeData(@Nullable List<SpecialTaskBean> freezeData) {
        // Clears and refills instead of reassigning the field, so specialUnconfirmTaskList, which
        // holds this same object, sees the new rows. A null argument leaves the group empty.
        this.freezeData.clear();
        if (freezeData != null) {
            this.freezeData.addAll(freezeData);
        }
    }

    @Override
    public List<SpecialTaskBean> getLastWeekData() {
        return lastWeekData;
    }

    @Override
    public void setLastWeekData(@Nullable List<SpecialTaskBean> lastWeekData) {
        this.lastWeekData.clear();
        if (lastWeekData != null) {
            this.lastWeekData.addAll(lastWeekData);
        }
    }

    @Override
    public List<SpecialTaskBean> getThisWeekData() {
        return thisWeekData;
    }

    @Override
    public void setThisWeekData(@Nullable List<SpecialTaskBean> thisWeekData) {
        this.thisWeekData.clear();
        if (thisWeekData != null) {
            this.thisWeekData.addAll(thisWeekData);
        }
    }

    @Override
    public List<SpecialTaskBean> getSUnsubmitTaskList() {
        return specialUnsubmitTaskList;
    }

    @Override
    public List<SpecialTaskBean> getSUnverifyTaskList() {
        return specialUnverifyTaskList;
    }

    @Override
    public List<SpecialTaskBean> getSUnpublishTaskList() {
        return specialUnpublishTaskList;
    }

    @Override
    public List<SpecialTaskBean> getSPublishedTaskList() {
        return specialPublishedTaskList;
    }

    @Override
    public void setSpecialUnsubmitTaskList(@Nullable List<SpecialTaskBean> specialUnsubmitTaskList) {
        // Uses the same clear-then-copy pattern as the week groups: a page-one result replaces
        // earlier rows, and null means empty.
        this.specialUnsubmitTaskList.clear();
        if (specialUnsubmitTaskList != null) {
            this.specialUnsubmitTaskList.addAll(specialUnsubmitTaskList);
        }
    }

    @Override
    public void setSpecialUnverifyTaskList(@Nullable List<SpecialTaskBean> specialUnverifyTaskList) {
        this.specialUnverifyTaskList.clear();
        if (specialUnverifyTaskList != null) {
            this.specialUnverifyTaskList.addAll(specialUnverifyTaskList);
        }
    }

    @Override
    public void setSpecialUnpublishTaskList(@Nullable List<SpecialTaskBean> specialUnpublishTaskList) {
        this.specialUnpublishTaskList.clear();
        if (specialUnpublishTaskList != null) {
            this.specialUnpublishTaskList.addAll(specialUnpublishTaskList);
        }
    }

    @Override
    public void setSpecialPublishedTaskList(@Nullable List<SpecialTaskBean> specialPublishedTaskList) {
        this.specialPublishedTaskList.clear();
        if (specialPublishedTaskList != null) {
            this.specialPublishedTaskList.addAll(specialPublishedTaskList);
        }
    }

    @Override
    public void addSpecialUnsubmitTaskList(List<SpecialTaskBean> taskBeans) {
        specialUnsubmitTaskList.addAll(taskBeans);
    }

    @Override
    public void addSpecialUnverifyTaskList(List<SpecialTaskBean> taskBeans) {
        specialUnverifyTaskList.addAll(taskBeans);
    }

    @Override
    public void addSpecialUnpublishTaskList(List<SpecialTaskBean> taskBeans) {
        specialUnpublishTaskList.addAll(taskBeans);
    }

    @Override
    public void addSpecialPublishedTaskList(List<SpecialTaskBean> taskBeans) {
        specialPublishedTaskList.addAll(taskBeans);
    }

    @Override
    public void addFreezeData(List<SpecialTaskBean> specialTaskBeans) {
        if(specialTaskBeans!=null)
        {
            freezeData.addAll(specialTaskBeans);
        }
    }

    @Override
    public void addLastWeekData(List<SpecialTaskBean> specialTaskBeans) {
        if(specialTaskBeans!=null)
        {
            lastWeekData.addAll(specialTaskBeans);
        }
    }

    @Override
    public void addThisWeekData(List<SpecialTaskBean> specialTaskBeans) {
        if(specialTaskBeans!=null)
        {
            thisWeekData.addAll(specialTaskBeans);
        }
    }

    @Override
    public List<List<SpecialTaskBean>> getSPecialUnconfirmTaskDataList() {
        return specialUnconfirmTaskList;
    }



    @Override
    public Observable<SpecialUnsubmitTaskList> getSpecialUnsubmitTaskList(Map params) {
        // Copies params into a new map so the caller's map stays unchanged. params must be
        // non-null, as HashMap.putAll throws on null.
        Map tmap = new HashMap();
        tmap.putAll(params);
        // type is overwritten with this endpoint's value, 1 here, whatever the caller passed.
        tmap.put("type", 1);
        // page defaults to 1 only when absent: params {} sends {type=1, page=1}, while {page=3}
        // sends {page=3, type=1}.
        if (!tmap.containsKey("page"))
            tmap.put("page", 1);
        return writerService.getSpecialUnsubmitTaskList(tmap);
    }

    @Override
    public Observable<SpecialUnverifyTaskList> getSpecialUnverifyTaskList(Map params) {
        Map tmap = new HashMap();
        tmap.putAll(params);
        // Same shaping as getSpecialUnsubmitTaskList but with type forced to 2; the next list
        // fetches use 3, 4 and 5.
        tmap.put("type", 2);
        if (!tmap.containsKey("page"))
            tmap.put("page", 1);
        return writerService.getSpecialUnverifyTaskList(tmap);
    }

    @Override
    public Observable<SpecialUnpublishTaskList> getSpecialUnpublishTaskList(Map params) {
        Map tmap = new HashMap();
        tmap.putAll(params);
        tmap.put("type", 3);
        if (!tmap.containsKey("page"))
            tmap.put("page", 1);
        return writerService.getSpecialUnpublishTaskList(tmap);
    }

    @Override
    public Observable<SpecialPublishedTaskList> getSpecialPublishedTaskList(Map params) {
        Map tmap = new HashMap();
        tmap.putAll(params);
        tmap.put("type", 4);
        if (!tmap.containsKey("page"))
            tmap.put("page", 1);
        return writerService.getSpecialPublishedTaskList(tmap);
    }

    @Override
    public Observable<BaseHttpResultBean<SpecialUnconfirmTaskList>> getSpecialUnconfirmTaskList(Map params) {
        Map tmap = new HashMap();
        tmap.putAll(params);
        // Type 5 requests the unconfirmed list, and unlike types 1 to 4 its response comes wrapped
        // in BaseHttpResultBean.
        tmap.put("type", 5);
        if (!tmap.containsKey("page"))
            tmap.put("page", 1);
        return writerService.getSpecialUnconfirmTaskList(tmap);
    }

    @Override
    public Observable<BaseHttpResultBean<WriterSpecialTaskPriceDetailBean>> getTaskMoneyDetail(int selfId, int taskId) {
        // The two ids go to the service as separate int arguments; no parameter map is built.
        return writerService.getTaskMoneyDetail(selfId, taskId);
    }

    @Override
    public Observable<UserIDBean> getXSUserId(String phone) {
        return writerService.getXSUserId(phone);
    }

    @Override
    public Observable<BaseHttpResultBean> modifyTieziUrl(Map<String, String> map) {
        return writerService.modifyTieziUrl(map);
    }

    @Override
    public List<SpecialTaskBean> getSelecteList() {
        return specialUnconfirmSelecteTaskList;
    }

    @Override
    public Observable<BaseHttpResultBean> confirmTask(Integer selfId, List<Integer> taskIds) {
        // Hands the id list to confirmTasks as a List object, whereas confirmTaskList below sends
        // it as a single string.
        return writerService.confirmTasks(selfId,taskIds);
    }

    @Override
    public Observable<BaseHttpResultBean> confirmTaskList(Integer selfId, List<Integer> taskIds) {
        // List.toString formats the ids, so an ArrayList holding 4 and 7 is sent as the string
        // "[4, 7]". taskIds must be non-null.
        return writerService.confirmTasksString(selfId,taskIds.toString());
    }

    @Override
    public Observable<WriterRefreshReplyBean> refreshReply(Integer selfId,Integer taskId) {
        return writerService.refreshReply(selfId,taskId);
    }

    @Override
    public Observable<BaseHttpResultBean> postTieziUrl(Map<String, String> map) {
        // Routed to postTask, while modifyTieziUrl above uses its own service method; both pass
        // the map through unchanged.
        return writerService.postTask(map);
    }



}
