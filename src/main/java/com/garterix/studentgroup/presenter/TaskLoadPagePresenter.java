/*
 * Loads the task-center list for a listener that is held by a weak reference, so the listener
 * itself does the paging and display. The caller passes request parameters, the action type and a
 * transformer such as a lifecycle binding. Results, completion and failures are reported back
 * through TaskLoadPageListener. A newer getTasks call cancels the one still running.
 */
package com.garterix.studentgroup.presenter;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TasksCenterBean;
import com.garterix.studentgroup.contract.TasksCenterContract;
import com.garterix.studentgroup.model.TasksCenterModel;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TaskLoadPagePresenter {
    /**
     * Null until attachListener and again after detachView. The callbacks read the listener
     * through this field, so attachListener must come before getTasks.
     */
    protected WeakReference<TaskLoadPageListener> viewRef;
    TasksCenterContract.Model model;
    private Disposable tasksDisposable;
    /**
     * Action of the request still in flight. If a newer call of a different action cancels that
     * request, its loading state is reported finished here.
     */
    private int tasksAction;

    public TaskLoadPagePresenter() {
        model = new TasksCenterModel();

    }


    /**
     * onLoadFinishCall is always called before setResult or failLoad. Its isError value is 0 after
     * a response and 1 after an error.
     */
    public interface TaskLoadPageListener {
        void onLoadFinishCall(final int actionType, int isError);

        void failLoad();

        void setResult(BaseHttpResultBean<TasksCenterBean> root);


    }

    /**
     * Replaces any earlier listener. Only a weak reference is kept, so the listener's owner must
     * keep it alive.
     */
    public void attachListener(TaskLoadPageListener listener) {
        this.viewRef = new WeakReference<>(listener);

    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * The transformer is applied last, so the caller decides when the subscription ends, for
     * example at a lifecycle event. The model's parameter map is passed unchanged.
     */
    public void getTasks(Map<String, String> map, final int actionType, ObservableTransformer observableTransformer) {
        model.getTasks(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(observableTransformer)
                .subscribe(new Observer<BaseHttpResultBean<TasksCenterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the older subscription stops its callbacks. For a different
                        // action, its finish call is made here because onNext or onError will no
                        // longer run for it.
                        if (tasksDisposable != null) {
                            tasksDisposable.dispose();
                            if (tasksAction != actionType)
                                viewRef.get().onLoadFinishCall(tasksAction, 0);
                        }
                        tasksDisposable = d;
                        tasksAction = actionType;
                    }

                    @Override
                    public void onNext(BaseHttpResultBean<TasksCenterBean> root) {
                        // Every response is forwarded as is, whatever its status; checking the
                        // status is left to setResult.
                        viewRef.get().onLoadFinishCall(actionType, 0);
                        viewRef.get().setResult(root);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The load is marked failed before failLoad runs, and the error is then
                        // reported to Bugly as a caught exception.
                        viewRef.get().onLoadFinishCall(actionType, 1);
                        viewRef.get().failLoad();
                        CrashReport.postCatchedException(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
