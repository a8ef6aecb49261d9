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

/**
 * Writer task pool model. All requests go through the writer service, and the pool list instance
 * is kept for its whole life.
 */
public class TaskPoolModel implements TaskPoolContract.Model {
    NormalServices.WriterService service= WriterServiceGenerator.createService(NormalServices.WriterService.class);

    List<WriterTaskPoolBean.WriterTaskPoolItemBean> taskPoolList=new ArrayList<>();

    @Override
    public Observable<WriterTaskPoolBean> getTaskPool(Integer current_user_id, Integer task_type_id) {
        return service.getTaskPool(current_user_id,task_type_id);
    }

    @Override
    public Observable<BaseHttpResultBean<List<WriterTypeBean>>> getTaskType(Integer current_user_id) {
        return service.getUserTypes(current_user_id);
    }

    @Override
    public Observable<BaseHttpResultBean<List<WriterTypeBean>>> getTaskTypeDetail(Integer current_user_id, Integer id) {
        return service.getUserTypeDetail(current_user_id,id);
    }

    /**
     * The four values are forwarded positionally, so their order must match the service signature.
     */
    @Override
    public Observable<BaseHttpResultBean> applyTask(Integer current_user_id, Integer id, Integer page_count, Integer page_size) {
        return service.applyTask(current_user_id,id,page_count,page_size);
    }

    @Override
    public List<WriterTaskPoolBean.WriterTaskPoolItemBean> getTaskPoolDataList() {
        return taskPoolList;
    }

    /**
     * A null list leaves the pool empty instead of throwing.
     */
    @Override
    public void setTaskPoolDataList(@Nullable List<WriterTaskPoolBean.WriterTaskPoolItemBean> list) {
        taskPoolList.clear();
        if(list!=null){
            taskPoolList.addAll(list);
        }
    }

    /**
     * There is no null check here, unlike the setter, so a null list throws a
     * NullPointerException.
     */
    @Override
    public void addTaskPoolDataList(List<WriterTaskPoolBean.WriterTaskPoolItemBean> list) {
        taskPoolList.addAll(list);
    }
}
