/*
 * Roles for a task content detail screen that covers normal and writer content. The model has two
 * fetchers, one taking a string map and one taking task and self ids marked @NonNull, plus an
 * audit call. The view shows an empty state and a refusal dialog, and supplies the content id and
 * type.
 */
package com.garterix.studentgroup.contract;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskContentDetailBean;
import com.garterix.studentgroup.bean.WriterTaskContentDetailBean;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.Map;

public interface TaskContentDetailContract {
    interface Presenter extends BasePresenterInterface{

    }
    interface View extends BaseViewInterface{

        void dismissButton();

        void showEmpty(@Nullable String message);

        String getCType();

        void showDialogMasterRefuse(android.view.View.OnClickListener onClickListener);

        void dismissDialogMasterRefuse();
        Integer getTaskContentId();
    }
    interface Model{
        Observable<BaseHttpResultBean<TaskContentDetailBean>> getNormalContentDetail(Map<String, String> param);

        Observable<BaseHttpResultBean<WriterTaskContentDetailBean>> getContentDetail(@NonNull Integer taskid, @NonNull Integer selfid);

        Observable<BaseHttpResultBean> auditTask(Map<String, String> param);
    }
}
