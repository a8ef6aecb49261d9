/*
 * Declares the Model, View and Presenter for a fragment showing a user task's change records,
 * without extending the shared base interfaces. The Model fetches a TaskDetailChangeInfoBean and
 * keeps its ChangeInfo list through set, add and get, while the View receives the adapter and the
 * record bean.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.adapter.TaskDetailForMasterAdapter;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskDetailChangeInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TaskDetailToMasterFragmentContract {

    interface Model{
        Observable<BaseHttpResultBean<TaskDetailChangeInfoBean>> getChangeInfo(Map<String, String> stringMap);

        void setList(List<TaskDetailChangeInfoBean.ChangeInfo> changeList);

        List<TaskDetailChangeInfoBean.ChangeInfo> getList();

        /**
         * addList sits beside setList so a later page can extend the list that setList began.
         */
        void addList(List<TaskDetailChangeInfoBean.ChangeInfo> changeList);

        Observable<BaseHttpResultBean> confirmTask(Map stringMap);
    }

    interface View{

        void setAdapter(TaskDetailForMasterAdapter adapter);

        void setChangeInforRecord(TaskDetailChangeInfoBean changeInfoBean);

        Map<String,String> baseParams();

        Map<String,String> ctParams();

        void showToastMsg(String msg);

        void toCheckContent(String contentStr);
    }

    interface Presenter{
        /**
         * Takes the user task id as a String.
         */
        void getChangeInfoRecord(String user_task_id);

        android.view.View.OnClickListener getOnClickListener();

    }
}
