/*
 * Declares the interfaces for a task's progress screen. The Model fetches a TaskProcessBean with a
 * parameter map, keeps the ProgressDetailsBean list through set, add and get, and sends reply,
 * confirm and give-up requests. The View reports the user task id, shows and dismisses dialogs
 * that take a click listener, and navigates to the publish or republish screens.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.adapter.TaskProcessAdapter;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskProcessBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TaskProcessContract {

    interface Model{

        Observable<BaseHttpResultBean<TaskProcessBean>> getTaskProcess(Map stringMap);

        List<TaskProcessBean.ProgressDetailsBean> getProgressDetailsBeans();

        void setProgressDetailsBeans(List<TaskProcessBean.ProgressDetailsBean> progressDetailsBeans);

        void addProgressDetailsBeans(List<TaskProcessBean.ProgressDetailsBean> progressDetailsBeans);

        Observable<BaseHttpResultBean> replyMaster(Map stringMap);

        Observable<BaseHttpResultBean> confirmTask(Map stringMap);

        /**
         * Takes a String-to-String map, while replyMaster and confirmTask take an untyped Map.
         */
        Observable<BaseHttpResultBean> giveUpTask(Map<String, String> stringMap);
    }

    interface View extends BaseViewInterface{

        /**
         * Takes the size of the loaded data as an int.
         */
        void setPullLoadMoreCompleted(int size);

        void setTaskProcessAdapter(TaskProcessAdapter taskProcessAdapter);

        String getUser_task_id();

        void showAskMasterDialog(android.view.View.OnClickListener onClickListener);

        void dismissAskMasterDialog();

        void showNoMaster();

        void showGiveUp(android.view.View.OnClickListener onClickListener);

        void toRePublishTaskActivity();

        void toPublishTaskActivity();
    }

    interface Presenter extends BasePresenterInterface{

    }
}
