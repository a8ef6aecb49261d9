/*
 * Backs a writer task pool through one writer service proxy. It requests pages of pool items, the
 * user's task types and their details, and applies for a task by its ids. The loaded items live in
 * one list owned by the model, which the caller can replace or extend while the getter keeps
 * returning the same instance.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.WriterServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.WriterTaskPoolBean;
import com.garterix.studentgroup.bean.WriterTypeBean;
import com.garterix.studentgroup.contract.TaskPoolContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TaskPoolModel implements TaskPoolContract.Model {
    NormalServices.WriterService service= WriterServiceGenerator.createService(NormalServices.WriterService.class);

    List<WriterTaskPoolBean.WriterTaskPoolItemBean> taskPoolList=new ArrayList<>();

    @Override
    public Observable<WriterTaskPoolBean> getTaskPool(Integer self_id, Integer page) {
        return service.getTaskPool(self_id,page);
    }

    @Override
    public Observable<BaseHttpResultBean<List<WriterTypeBean>>> getTaskType(Integer self_id) {
        return service.getUserTypes(self_id);
    }

    @Override
    public Observable<BaseHttpResultBean<List<WriterTypeBean>>> getTaskTypeDetail(Integer self_id, Integer type_id) {
        return service.getUserTypeDetail(self_id,type_id);
    }

    @Override
    public Observable<BaseHttpResultBean> applyTask(Integer self_id, Integer game_id, Integer task_id, Integer detail_id) {
        return service.applyTask(self_id,game_id,task_id,detail_id);
    }

    @Override
    public List<WriterTaskPoolBean.WriterTaskPoolItemBean> getTaskPoolDataList() {
        return taskPoolList;
    }

    @Override
    public void setTaskPoolDataList(@Nullable List<WriterTaskPoolBean.WriterTaskPoolItemBean> list) {
        // The list is cleared before the null check, so passing null empties it instead of leaving
        // the old items in place.
        taskPoolList.clear();
        if(list!=null){
            taskPoolList.addAll(list);
        }
    }

    @Override
    public void addTaskPoolDataList(List<WriterTaskPoolBean.WriterTaskPoolItemBean> list) {
        // Unlike the setter, this method has no null check, so a null list makes addAll throw.
        taskPoolList.addAll(list);
    }
}
