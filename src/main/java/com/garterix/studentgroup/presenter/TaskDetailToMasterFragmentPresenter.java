/*
 * Presenter for a task-detail fragment that keeps its own weak reference to the view instead of
 * extending BasePresenterImp. The constructor builds a click listener that passes the
 * check-content button's String tag to the fragment's toCheckContent. toConformTask posts a
 * confirmation built from the fragment's ctParams plus user_task_id and toasts the result.
 * getChangeInfoRecord has an empty body. deattchView drops the view reference.
 */
package com.garterix.studentgroup.presenter;

import android.view.View;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.TaskDetailProcessAdapter;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.contract.TaskDetailToMasterFragmentContract;
import com.garterix.studentgroup.model.TaskDetailToMasterFragmentModel;
import com.garterix.studentgroup.view.TaskDetailToMasterFragment;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TaskDetailToMasterFragmentPresenter implements TaskDetailToMasterFragmentContract.Presenter {
    TaskDetailProcessAdapter adapter ;
    /**
     * Held weakly so the presenter does not keep the fragment alive.
     */
    WeakReference<TaskDetailToMasterFragment> viewRef;
    TaskDetailToMasterFragmentContract.Model model=new TaskDetailToMasterFragmentModel();
/**
 * Created in the constructor and handed out through getOnClickListener.
 */
View.OnClickListener onClickListener;
    @Override
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public TaskDetailToMasterFragmentPresenter(TaskDetailToMasterFragment view) {
        viewRef=new WeakReference<>(view);
        onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.bt_check_content :
                        // The check-content button's tag must be a String, or this cast throws
                        // ClassCastException.
                        String content= (String) view.getTag();
                        viewRef.get().toCheckContent(content);
                        break;

                }
            }
        };
    }

  private void toConformTask(String taskId) {

      // Starts from the fragment's ctParams map and adds the task id given by the caller.
      Map<String,String> params=viewRef.get(). ctParams();
      params.put("user_task_id",taskId);
      model.confirmTask(params)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(RxLifecycle.bind(viewRef.get().getActivity()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
          .subscribe(new Observer<BaseHttpResultBean>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(BaseHttpResultBean baseHttpResultBean) {
                 if (baseHttpResultBean.getStatus()==0){
                      viewRef.get().showToastMsg("确认成功");
                 }else {
                     viewRef.get(). showToastMsg("确认失败，"+baseHttpResultBean.getMsg());
                 }
              }

              @Override
              public void onError(Throwable e) {
                  // Failures are reported to Bugly before the network error toast is shown.
                  CrashReport.postCatchedException(e);
                  viewRef.get(). showToastMsg(viewRef.get().getResources().getString(R.string.network_error)+e.getMessage());
              }

              @Override
              public void onComplete() {

              }
          });
    }

    @Override
    public void getChangeInfoRecord(String id) {

    }

    /**
     * Every other method calls viewRef.get() without a null check, so this should run only once
     * the fragment no longer uses the listener or pending requests.
     */
    public void deattchView() {
        if (viewRef!=null){
            viewRef.clear();
            viewRef=null;
        }
    }
}
