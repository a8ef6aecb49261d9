/*
 * Declares the View, Model and Presenter interfaces for a task detail screen seen from the mentor
 * side. The Model exposes network calls as RxJava sources wrapped in BaseHttpResultBean, for
 * business detail, task detail, mentor task detail, replying and confirming. It also declares
 * setter and getter pairs so the fetched beans can be held between calls. The View supplies
 * request input such as the intent's task id and the detail parameter map, and takes the beans
 * back through its fragment setters together with click listeners.
 */
package com.garterix.studentgroup.contract;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.BussinessDetailBean;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.bean.TaskDetailForMentorBean;
import com.garterix.studentgroup.share.bean.ShareEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Map;

public interface TaskDetailForMentorContract {

    /**
     * 业务内部会持有TaskDetailBean和TaskDetailForMentorBean，
     * 同时外部会请求商家信息，将商家信息传至fragment里面。
     */

    interface View extends BaseViewInterface {

        //传递任务id作为上个界面的任务详情查看
        String getTaskIdFromIntent();

        /**
         * Returns String-to-String pairs, the same map type that getTaskDetail and
         * taskDetailForMentor accept.
         */
        Map<String,String> getTaskDetailParams();

        void toMerchantTaskActivity(String merchant_uid);

        void toTaskContentActivity(Integer taskId);

        boolean isCheckedTaskDetail();

        void setBusinessFragment(BussinessDetailBean bussinessDetailBean,android.view.View.OnClickListener toLocMapListener);

        void setTaskDetailForMasterFragment(TaskDetailForMentorBean taskDetailForMentorBean, android.view.View.OnClickListener onClickListener);

        /**
         * This overload takes a plain TaskDetailBean and no listener, unlike the mentor-bean
         * overload above.
         */
        void setTaskDetailForMasterFragment(TaskDetailBean taskDetailBean);

        void setOnClickListener(android.view.View.OnClickListener onClickListener);

        void rlLoadingGone();

        void setTaskStatusText(String statusStr);

        /**
         * Both keywords are marked nullable, so implementations must cope with either being null.
         */
        void showWarn(final android.view.View.OnClickListener confirmListen, @Nullable final String keyword1, @Nullable String keyword2);

        void dismissWarn();

        void showMasterAnswerDialog(final android.view.View.OnClickListener btnListener);

        void dismissMasterAnswerDialog();

        void showSharePopupWindow(ShareEntity shareEntity);

        String getUser_task_id();

    }


    interface Model{

        Observable<BaseHttpResultBean<BussinessDetailBean>> getBussinessDetail(Map<String, String> stringMap);

        BussinessDetailBean getBussinessDetailBean();

        void setBussinessDetailBean(BussinessDetailBean bussinessDetailBean);

        void setTaskDetailBean(TaskDetailBean taskDetailBean);

        void setTaskDetailForMentorBean(TaskDetailForMentorBean taskDetailForMentorBean);

        TaskDetailBean getTaskDetailBean();

        /**
         * Returns an ObservableSource rather than an Observable, so callers that need operators
         * must first wrap it, for example with Observable.wrap.
         */
        ObservableSource<BaseHttpResultBean<TaskDetailBean>> getTaskDetail(Map<String, String> stringMap);

        Observable<BaseHttpResultBean<TaskDetailForMentorBean>> taskDetailForMentor(Map<String, String> stringMap);

        TaskDetailForMentorBean getTaskDetailForMentorBean();

        /**
         * Takes an untyped Map and returns a BaseHttpResultBean with no payload type, so only the
         * wrapper itself can be read.
         */
        Observable<BaseHttpResultBean> replyMaster(Map stringMap);

        Observable<BaseHttpResultBean> confirmTask(Map stringMap);
    }

    interface Presenter extends BasePresenterInterface{

    }
}
