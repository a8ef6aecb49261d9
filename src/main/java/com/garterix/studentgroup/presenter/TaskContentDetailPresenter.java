/*
 * Loads the detail of one submitted task content and lets a reviewer pass or reject it. init picks
 * one of two requests based on the view's getIs_special flag. The special branch is keyed by the
 * content id and the current user id. The other branch uses the view's base parameters plus c_type
 * and user_task_id. Both branches either fill the view or show an empty state. The click listener
 * built in the constructor sends an audit with status 1 for pass, or status 2 plus a required
 * reason for fail, always through judgeTask. Every request runs on the IO scheduler, delivers on
 * the main thread and is disposed when the view is destroyed.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskContentDetailBean;
import com.garterix.studentgroup.bean.WriterTaskContentDetailBean;
import com.garterix.studentgroup.contract.TaskContentDetailContract;
import com.garterix.studentgroup.model.TaskContentDetailModel;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.view.TaskContentDetailActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TaskContentDetailPresenter extends BasePresenterImp<TaskContentDetailActivity>
        implements TaskContentDetailContract.Presenter {
    /**
     * Each presenter owns its own model instance, which serves both the detail load and the audit
     * call.
     */
    TaskContentDetailContract.Model   model=new TaskContentDetailModel();
    public TaskContentDetailPresenter() {
        // Stored in the onClickListener field inherited from BasePresenterImp, so a single
        // listener serves both review buttons.
        onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
           // The map is fetched once per click and captured as final by the dialog listener, so
           // the reason added later lands in the same map that already holds user_task_id and
           // status.
           final Map<String, String> params=   viewRef.get().baseParams() ;
                switch (view.getId()){
                    case  R.id.tv_fail :
                      // The button's tag must be an Integer, or this cast throws
                      // ClassCastException; a null tag becomes the text "null" through
                      // String.valueOf(Object).
                      params.put("user_task_id",String.valueOf( ((Integer)view.getTag())));
                        params.put("status",String.valueOf( 2));
                         // A rejection is not sent here; it waits until the reviewer confirms the
                         // refusal dialog.
                         viewRef.get().showDialogMasterRefuse(new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {
                                 // The dialog's confirm view carries the typed reason in its tag.
                                 String content = (String) view.getTag();
                                 // An empty or null reason only shows a toast, and no request goes
                                 // out, so the reviewer can type a reason and confirm again.
                                 if (null == content || content.length() == 0 || TextUtils.isEmpty(content)) {
                                     viewRef.get().showMsgToast("审核不通过必须输入理由");
                                 } else {
                                     params.put("content", content);
                                     // Each confirmation sends a new request, and put overwrites
                                     // any earlier content in the shared map.
                                     judgeTask(params);
                                 }
                             }
                         });

                        break;
                    case  R.id.tv_pass :
                        params.put("user_task_id",String.valueOf( ((Integer)view.getTag())));
                        // A pass carries status 1 and, unlike a rejection, needs no reason.
                        params.put("status",String.valueOf( 1));
                         judgeTask(params);
                        break;
                }
            }
        } ;
    }
    /**
     * Sends the audit and toasts the server message whatever the status; only status 0 closes the
     * refusal dialog and calls dismissButton on the view.
     */
    private void judgeTask(Map<String, String> params){
        model.auditTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))

                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        if (baseHttpResultBean.getStatus() == 0){
                            viewRef.get().dismissDialogMasterRefuse();
                            viewRef.get().dismissButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is sent to Bugly crash reporting first, then the toast joins
                        // the network_error string with the exception message.
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)+e.getMessage());                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    public void init(@Nullable Context context) {
        // Without a content id no request is made, and the view shows its empty state with no
        // message.
        if (null==viewRef.get().getTaskContentId()){
            viewRef.get().showEmpty(null);
            return;
        }
     // The special flag picks which model call runs and which bean type comes back,
     // WriterTaskContentDetailBean or TaskContentDetailBean.
     if (viewRef.get().getIs_special()){
         model.getContentDetail(viewRef.get().getTaskContentId(), GetUserInfoUtlis.GetXSUserId(viewRef.get()))
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))

                 .subscribe(new Observer<BaseHttpResultBean<WriterTaskContentDetailBean>>() {
                     @Override
                     public void onSubscribe(Disposable d) {

                     }

                     @Override
                     public void onNext(BaseHttpResultBean<WriterTaskContentDetailBean> baseHttpResultBean) {
                         // Any status other than 0 is treated as failure, and the server's message
                         // is shown in the empty state.
                         if (baseHttpResultBean.getStatus() != 0){
                             viewRef.get().showEmpty(baseHttpResultBean.getMsg());
                         }else {
                             viewRef.get().setDatas(baseHttpResultBean.getData());
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         CrashReport.postCatchedException(e);
                         // A transport error shows the empty state with a null message, while a
                         // non-zero status passes the server's text.
                         viewRef.get().showEmpty(null);
                     }

                     @Override
                     public void onComplete() {

                     }
                 });
     }  else {
         // The same content id is sent here as user_task_id, together with the c_type the view
         // supplies.
         Map<String, String> params = viewRef.get().baseParams();
         params.put("c_type", viewRef.get().getCType());
         params.put("user_task_id", String.valueOf(viewRef.get().getTaskContentId()));
         model.getNormalContentDetail(params)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))

                 .subscribe(new Observer<BaseHttpResultBean<TaskContentDetailBean>>() {
                     @Override
                     public void onSubscribe(Disposable d) {

                     }

                     @Override
                     public void onNext(BaseHttpResultBean<TaskContentDetailBean> baseHttpResultBean) {
                         if (baseHttpResultBean.getStatus()!=0){
                             viewRef.get().showEmpty(baseHttpResultBean.getMsg());
                         }else {
                             viewRef.get().setDatas(baseHttpResultBean.getData());
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         CrashReport.postCatchedException(e);
                         viewRef.get().showEmpty(null);
                     }

                     @Override
                     public void onComplete() {

                     }
                 });
     }

    }


}
