/*
 * Declares a merchant's task list. The Model fetches a TaskListBean through an Observable for a
 * parameter map and keeps the TaskBean items with set, add and get methods. The View supplies the
 * merchant id, takes a ready TaskItemPMRVAdapter, and opens a task's details from its TaskBean.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.adapter.TaskItemPMRVAdapter;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.TaskListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MerchantTaskContract {

    interface View extends BaseViewInterface{

        String getMerchantId();

        void setPullLoadCompleted(int pad);

        void setHasMore(boolean hasMore);

        void setAdapter(TaskItemPMRVAdapter adapter);

        void toTaskDetailActivity(TaskBean bean);

    }

    interface Presenter extends BasePresenterInterface{


    }


    interface Model {

        Observable<BaseHttpResultBean<TaskListBean>> getMerchantTaskData(Map<String,String> map);

        void setDataList(List<TaskBean> list);
        void addDataList(List<TaskBean> list);
        List<TaskBean> getDataList();


    }
}
