/*
 * Drives a task detail screen seen by a mentor. refreshData sends two requests that share one
 * parameter map, the general task detail and the mentor detail, and merges them into one stream.
 * Each response is routed by the type of its data, stored in the model and passed to the view. The
 * mentor response then triggers a third request for the business detail, keyed by the task's s_id.
 * The constructor's click listener handles replying, confirming, opening the merchant's tasks and
 * sharing. Confirm and reply both call refreshData on success so the screen reloads. init is
 * empty, so loading starts only when refreshData is called.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.BussinessDetailBean;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.bean.TaskDetailForMentorBean;
import com.garterix.studentgroup.contract.TaskDetailForMentorContract;
import com.garterix.studentgroup.model.TaskDetailForMentorModel;
import com.garterix.studentgroup.share.bean.ShareEntity;
import com.garterix.studentgroup.share.interfaces.OnShareListener;
import com.garterix.studentgroup.utilis.LocationUtils;
import com.garterix.studentgroup.view.TaskDetailForMentorActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TaskDetailForMentorPresenter extends BasePresenterImp<TaskDetailForMentorActivity>
        implements TaskDetailForMentorContract.Presenter {
    /**
     * The model also holds the latest beans from refreshData; the share and business-detail paths
     * read them back from here.
     */
    TaskDetailForMentorContract.Model model=new TaskDetailForMentorModel();
    public TaskDetailForMentorPresenter() {
        onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.bt_conversation:
                       // The reply is sent only when the dialog's confirm view is clicked, using
                       // the text in its tag as is, with no check for empty input.
                       viewRef.get().showMasterAnswerDialog(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               String content= (String) view.getTag();
                               answerContent(content);
                           }
                       });
                        break;
                    case R.id.bt_confirm :
                        // The confirm button's tag must be a String holding the user task id.
                        String taskId= (String) v.getTag();
                        confirmTask(taskId);
                        break;
                    case R.id.rl_rltasks :
                        // The tag is cast to Integer and unboxed, so a null tag throws
                        // NullPointerException.
                        int merchantId= (int) v.getTag();
                    toMerchantTaskActivity( merchantId);
                        break;
                    case  R.id.to_share:
                        // Share text comes from the stored task detail: the intro's HTML is turned
                        // into plain text and trimmed. This needs the task detail response from
                        // refreshData to have arrived already.
                        ShareEntity entity=new ShareEntity(model.getTaskDetailBean().getTitle(),
                                Html.fromHtml(model.getTaskDetailBean().getIntro()).toString().trim());
                        viewRef.get().showSharePopupWindow(entity);
                        break;
                }
            }
        };
    }
    /**
     * Confirms the task with c_type fixed at "2"; on success it toasts and reloads the whole
     * screen through refreshData.
     */
    private void confirmTask(String taskId) {
        Map <String ,String > params=viewRef.get().baseParams();
        params.put("c_type","2");
        params.put("user_task_id",taskId);
        model.confirmTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus()==0){
                            viewRef.get().showMsgToast("确认成功");
                            refreshData();
                        }else {
                            viewRef.get().showMsgToast("确认失败，"+baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike confirmTask, the user task id here comes from the view rather than from a button tag.
     */
    private void answerContent(String content) {
        Map <String ,String > params=viewRef.get().baseParams();
        params.put("user_task_id",viewRef.get().getUser_task_id());
        params.put("c_type","2");
        params.put("content",content);
        model.replyMaster(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus()==0){
                            // The dialog closes only on success, so after a failed submit it stays
                            // open for another try.
                            viewRef.get().dismissMasterAnswerDialog();
                            viewRef.get().showMsgToast("提交成功");
                            refreshData();
                        }else {
                            viewRef.get().showMsgToast("提交失败，"+baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void toMerchantTaskActivity(int id) {
          viewRef.get().toMerchantTaskActivity(String.valueOf(id));
    }

    @Override
    public void init(@Nullable Context context) {
    }

    /**
     * Public so the view can start or repeat loading; it builds on the view's getTaskDetailParams
     * map.
     */
    public void refreshData() {
        Map<String, String> params = viewRef.get().getTaskDetailParams();
        // Coordinates are added only when both longitude and latitude are known; otherwise neither
        // is sent.
        if (LocationUtils.hasLongitude()&&LocationUtils.hasLatitude()){
            params.put("longitude", String.valueOf( LocationUtils.getLongitude()));
            params.put("latitude", String.valueOf( LocationUtils.getLatitude()));
        }
        // Both requests are built from the same params map, so both carry the same location
        // fields.
        Observable<? extends BaseHttpResultBean> taskDetailForMentor = model.taskDetailForMentor(params);
        ObservableSource<? extends BaseHttpResultBean> taskDetail = model.getTaskDetail(params);
        // Both responses arrive on one stream; the data type tells them apart
        Observable.<BaseHttpResultBean>merge(taskDetailForMentor, taskDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))

                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // Called on every response from either request, so the loading view is
                        // hidden as soon as the first one arrives.
                        viewRef.get().rlLoadingGone();
                        if (baseHttpResultBean.getStatus()==0){
                            // With status 0, data that is neither a TaskDetailBean nor a
                            // TaskDetailForMentorBean is ignored.
                            if (baseHttpResultBean.getData()instanceof TaskDetailBean){
                                model.setTaskDetailBean((TaskDetailBean)baseHttpResultBean.getData());
                                viewRef.get().setTaskDetailForMasterFragment((TaskDetailBean)baseHttpResultBean.getData());
                            }else  if (baseHttpResultBean.getData()instanceof TaskDetailForMentorBean){
                                model.setTaskDetailForMentorBean((TaskDetailForMentorBean)baseHttpResultBean.getData());
                                viewRef.get().setTaskDetailForMasterFragment((TaskDetailForMentorBean)baseHttpResultBean.getData(),onClickListener);
                                // Must run after the mentor bean is stored on the line above,
                                // because getBussinessDetailBean reads s_id from the model.
                                getBussinessDetailBean();
                            }
                        }else {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // merge stops at the first error from either source and disposes the
                        // other, so one failed request shows the failure state even if the other
                        // has already succeeded.
                        viewRef.get().rlLoadingFail();
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getBussinessDetailBean() {
        Map<String,String> params=viewRef.get(). baseParams();
        // The shop id comes from the tasks part of the stored mentor bean.
        params.put("s_id",String.valueOf( model.getTaskDetailForMentorBean().getTasks().getS_id()));
        model.getBussinessDetail(  params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))

                .subscribe(new Observer<BaseHttpResultBean<BussinessDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<BussinessDetailBean> baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus()==0){

                            // Stored in the model before the view gets it, with the same click
                            // listener used for the other sections.
                            model.setBussinessDetailBean(baseHttpResultBean.getData());
                            viewRef.get().setBusinessFragment(baseHttpResultBean.getData(),onClickListener);

                        }else {

                            viewRef.get().showMsgToast("数据请求失败，"+baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * onShare is empty, so share results cause no change here.
     */
    public OnShareListener listener=new OnShareListener() {
        @Override
        public void onShare(int shareType,int status) {
        }
    };
}
