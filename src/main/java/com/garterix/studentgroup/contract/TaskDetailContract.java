/*
 * Defines the roles for a task detail screen. The model keeps the task id, the user task id, and
 * the fetched TaskDetailBean and BussinessDetailBean. It returns observables for detail, apply,
 * give up, collect, commit, master qualification and advice calls. The view renders one of fifteen
 * numbered task states and shows the detail, master and business fragments. It also shows loading
 * states, warnings, dialogs and a share popup, and navigates to maps, merchants and other screens.
 */
package com.garterix.studentgroup.contract;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.bean.AdviceTitleBean;
import com.garterix.studentgroup.bean.ApplyTaskResultBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.BussinessDetailBean;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.share.bean.ShareEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TaskDetailContract {

    interface Presenter extends BasePresenterInterface{
        /**
         * refreshData is the only method this presenter adds to its base interface.
         */
        void refreshData();
    }

    interface View extends BaseViewInterface{

        void toMapApp(Uri data);

        void dismissWarn();

        void toMasterDetailActivity(int userId);

        /**
         * Of the fifteen state methods, only states 1 and 2 take arguments: the people total and
         * the apply start and end times as longs.
         */
        void changeTaskStatusTo0();
        void changeTaskStatusTo1(int totalPeopleNum, long apllyStartTime, long applyEndTime);
        void changeTaskStatusTo2(int totalPeopleNum, long apllyStartTime, long applyEndTime);
        void changeTaskStatusTo3();
        void changeTaskStatusTo4();
        void changeTaskStatusTo5();
        void changeTaskStatusTo6();
        void changeTaskStatusTo7();
        void changeTaskStatusTo8();
        void changeTaskStatusTo9();
        void changeTaskStatusTo10();
        void changeTaskStatusTo11();

        void changeTaskStatusTo12();

        void changeTaskStatusTo13();

        void changeTaskStatusTo14();

        /**
         * Returns the task id as a String, the same type that setTaskId takes on the model.
         */
        String getTaskIdFromIntent();

        void toApplyTaskContent(String task_id, boolean fromGroup);

        /**
         * data may be null; its type, AdviceTitleBean, is also what checkMasterQualifiaction
         * returns.
         */
        void showEdittextDialog(android.view.View.OnClickListener onClickListener, @Nullable AdviceTitleBean data);
        void dismissEdittextDialog();
        /**
         * Takes the same bean and listener as setTaskDetailToMasterFragment below.
         */
        void setTaskDetailFragment(TaskDetailBean taskDetailBean, android.view.View.OnClickListener onClickListener);
        void setTaskDetailToMasterFragment(TaskDetailBean taskDetailBean, android.view.View.OnClickListener onClickListener);

        void setBusinessFragment(BussinessDetailBean bussinessDetailBean, android.view.View.OnClickListener onClickListener);

        void showPopupWindowSelectMap(List<String> mapList, android.view.View.OnClickListener listener);

        void setOnClickListener(android.view.View.OnClickListener onClickListener);
        void setTaskStatusText(String status);
        void rlLoadingShow();
        void rlLoadingGone();
        void rlLoadingFail();

        void showToBeMaster(android.view.View.OnClickListener listener);

        void dismissToBeMaster();

        boolean isCheckedTaskDetail();

        /**
         * Both title and content may be null, so the view must handle a missing title or body.
         */
        void showWarn(android.view.View.OnClickListener onClickListener, @Nullable String title, @Nullable String content);

        void toCompleteUserInfo();

        void showToAuthSpecialCollectDialog();

        void changeCollectStatus(int status);

        boolean isMaster();

        void showSharePopupWindow(ShareEntity shareEntity);

        void toMerchantTaskActivity(String businessId);

        void toCheckProcessActivity(String normalTaskID);

        void dismissGiveUpDialog();

    }

    interface Model{
        /**
         * setTaskId and setUserTaskId hold two separate String ids, which getTaskId and
         * getUserTaskId read back.
         */
        void setTaskId(String taskId);
        void setUserTaskId(String taskId);
        BussinessDetailBean getBussinessDetailBean();
        Observable<BaseHttpResultBean<BussinessDetailBean>> getBussinessDetail(Map<String,String> params);
        Observable<BaseHttpResultBean<TaskDetailBean>> getTaskDetail(Map<String,String> params);
        Observable<BaseHttpResultBean<ApplyTaskResultBean>> applyTask(Map<String,String> params);
        Observable<BaseHttpResultBean<AdviceTitleBean>> checkMasterQualifiaction(Map<String, String> param);
        /**
         * The advice is passed outside the map, separate from the body parameters.
         */
        Observable<BaseHttpResultBean> updateTaskAdvice(Map param, String advice);

        TaskDetailBean getTaskDetailBean();

        void setBussinessDetailBean(BussinessDetailBean bussinessDetailBean);

        String getUserTaskId();

        /**
         * giveUpTask takes typed String params, while collectTask and commitTask take raw maps.
         */
        Observable<BaseHttpResultBean> giveUpTask(Map<String, String> param);

        /**
         * Holds one detail bean next to the business bean; getTaskDetailBean reads it back.
         */
        void setTaskDetailBean(TaskDetailBean taskDetailBean);

        String getTaskId();

        Observable<BaseHttpResultBean> collectTask(Map param);

        Observable<BaseHttpResultBean> commitTask(Map param);
    }
}
