/*
 * Runs the task detail screen: loads a task and its merchant, then turns taps on the screen into
 * requests and navigation. init fills the shared request parameters and the model's task id, and
 * it must run before refreshData, which reloads the task from those parameters. When the task
 * loads, it is stored in the model, the view is drawn from it with one shared click listener, the
 * buttons are set from the user's task status, and only then is the merchant requested. That click
 * listener dispatches by view id to navigation, sharing, applying, collecting, giving up,
 * confirming and the mentor flow. Each request runs on the io scheduler, is observed on the main
 * thread and is disposed on DESTROY_VIEW; a reply counts as success only when its status is 0.
 */
package com.garterix.studentgroup.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.AdviceTitleBean;
import com.garterix.studentgroup.bean.ApplyTaskResultBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.BussinessDetailBean;
import com.garterix.studentgroup.bean.LatLng;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.contract.TaskDetailContract;
import com.garterix.studentgroup.model.TaskDetailModel;
import com.garterix.studentgroup.share.bean.ShareEntity;
import com.garterix.studentgroup.share.interfaces.OnShareListener;
import com.garterix.studentgroup.utilis.AppUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.LocationUtils;
import com.garterix.studentgroup.utilis.SoftKeyboardUtils;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.view.TaskDetailActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every callback reaches the screen through viewRef.get(), so each reply handler updates the same
 * activity that started the request.
 */
public class TaskDetailPresenter extends BasePresenterImp<TaskDetailActivity> implements TaskDetailContract.Presenter {


    /**
     * Holds the task id, the user task id and the loaded task and merchant beans; every request
     * goes through it, and most click actions read the task bean it stores.
     */
    TaskDetailContract.Model model;
    /**
     * Built once in init and reused by every reload, so the coordinates sent are the ones stored
     * when init ran.
     */
    Map<String, String> params;
    public OnShareListener listener = new OnShareListener() {
        @Override
        public void onShare(int shareType, int status) {

        }
    };

    /**
     * The click listener is built here, before init, so it already exists when the loaded task
     * hands it to the view.
     */
    public TaskDetailPresenter() {
        model = new TaskDetailModel();
        onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Several ids share one branch: both location views open navigation, and
                // ll_collect and rl_collect both toggle the collection.
                switch (v.getId()) {
                    case R.id.iv_go_to_location:
                    case R.id.tv_go_to_location:
                        toLocation();
                        break;
                    case R.id.to_share:
                        // The share carries the task's own title and the text of its intro.
                        ShareEntity shareEntity=new ShareEntity(model.getTaskDetailBean().getTitle(),
                                Html.fromHtml(model.getTaskDetailBean().getIntro()).toString().trim());
                        // Reads the loaded task bean, so it assumes the detail request has already
                        // succeeded.
                        viewRef.get().showSharePopupWindow(shareEntity);
                        break;
                    case R.id.ll_apply:
                        // When the login check returns false, the tap ends here and no request is
                        // sent.
                        if (!ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())) {
                            return;
                        }
                        // The tag holds an action code: 1 leads to firstPost, 2 to rePost, and 6,
                        // 7 or 8 to a confirm request. Any other code, or no tag, does nothing.
                        // For example, a tag of 7 sends the confirm request.
                        if (v.getTag() != null) {
                            switch ((int) v.getTag()) {
                                case 1:
                                    firstPost();
                                    break;
                                case 2:
                                    rePost();
                                    break;
                                case 8:
                                case 7:
                                case 6:
                                    toConfirmStudentTask();
                                    break;
                            }
                        }
                        break;
                    case R.id.ll_check_process:
                        //查看进度
                        if (!ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())) {
                            return;
                        }
                        toCheckProcessActivity();
                        break;
                    case R.id.ll_collect:
                        if (!ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())) {
                            return;
                        }
                        collectTask();
                        //任务收藏
                        break;
                    case R.id.ll_give_up:
                        if (!ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())) {
                            return;
                        }
                        //弹出窗口，确认是否要放弃任务
                        showGiveUpWarnDialog();
                        break;
                    case R.id.rl_rltasks:
                        // The tag must hold an Integer; its value is passed on as the merchant id.
                        int taskId = (int) v.getTag();
                        toMerchantTaskActivity(taskId);
                        break;

                    case R.id.tv_detail_master_name:
                    case R.id.tv_task_master_title:
                        // Both master views carry the user id as an Integer tag.
                        int id = (int) v.getTag();
                        toMasterDetailActivity(id);
                        break;

                    case R.id.bt_apply_immediately:
                        TaskDetailBean mBean;
                        mBean = model.getTaskDetailBean();
                        if (!ToLoginDialogUtils.checkAndShowToLogin((Activity) viewRef.get())) {
                            return;
                        }
                        // A task with special_task 0 is applied for at once. Any other value also
                        // needs student_real_name to be nonzero. For example, special_task 1 with
                        // student_real_name 0 shows the auth dialog; after
                        // changeAuthStudentStatus(1), the next tap applies.
                        if (mBean.getSpecial_task() == 0) {
                            applyImediately();
                        } else {
                            if (mBean.getStudent_real_name() == 0) {
                                viewRef.get().showToAuthSpecialCollectDialog();

                            } else {
                                applyImediately();
                            }
                        }
                        break;
                    case R.id.bt_want_be_master:
                        if (!ToLoginDialogUtils.checkAndShowToLogin((Activity) viewRef.get())) {
                            return;
                        }
                        applyToBeMaster();
                        break;
                    case R.id.rl_collect:
                        if (!ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())) {
                            return;
                        }
                        collectTask();
                        break;
                }
            }
        };
    }

    /**
     * 参数初始化
     */
    @Override
    public void init(@Nullable Context context) {
        // Starts from the view's base parameters and adds the intent's task id, so every later
        // reload asks for the same task.
        params = viewRef.get().baseParams();
        params.put("task_id", viewRef.get().getTaskIdFromIntent());
        // Coordinates are added only when both latitude and longitude are stored; otherwise the
        // detail request goes without location.
        if (LocationUtils.hasLongitude() && LocationUtils.hasLatitude()) {
            //存到了位置数据
            params.put
                    ("longitude", String.valueOf(LocationUtils.getLongitude()));
            params.put("latitude", String.valueOf(LocationUtils.getLatitude()));
        }
        // checkQuali, applyImediately and collectTask read the task id from the model rather than
        // from params.
        model.setTaskId(viewRef.get().getTaskIdFromIntent());
    }

    /**
     * Each item in the map picker carries its package name as a String tag.
     */
    View.OnClickListener selectMapPopupWindowListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String mapPackageName= (String) view.getTag();
            toMapApp(mapPackageName);
        }
    };

    /**
     * 跳转地图应用APP
     *
     * @param mapAppPackageName 应用地图包名
     */
    private void toMapApp(String mapAppPackageName) {
        // A missing or empty task address stops navigation with a toast, whichever map app was
        // chosen.
        if (model.getTaskDetailBean().getAddr() == null || TextUtils.isEmpty(model.getTaskDetailBean().getAddr())) {
            viewRef.get().showMsgToast("商家暂未提供地址，无法导航");
            return;
        }
        // Only the three package names that toLocation checks are handled; any other name does
        // nothing.
        switch (mapAppPackageName) {
            case "com.baidu.BaiduMap":
                toBaiduMapApp();
                break;
            case "com.autonavi.minimap":
                toGaodeMapApp();
                break;
            case "com.tencent.map":
                toTencentMapApp();
                break;
        }

    }

    /**
     * 调取腾讯地图导航
     */
    private void toTencentMapApp() {
        // Tencent's route URI takes "lat,lng" pairs, latitude first. The address is encoded, so
        // its characters stay inside its own parameter.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?")
                .append("type=drive")
                .append("&fromcoord=" + LocationUtils.getLatitude() + "," + LocationUtils.getLongitude())
                .append("&to=" + Uri.encode(model.getTaskDetailBean().getAddr()))
                .append("&tocoord=" + model.getTaskDetailBean().getLatitude() + "," + model.getTaskDetailBean().getLongitude())
                .append("&referer=" + "YOUR_TENCENT_MAP_KEY");
        // The view receives the finished URI and opens the map app with it.
        viewRef.get().toMapApp(Uri.parse(stringBuffer.toString()));
    }

    /**
     * Sends the current location and the task's coordinates as separate slat/slon and dlat/dlon
     * values, with no conversion, and fixes dev and t at 0.
     */
    private void toGaodeMapApp() {
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan?")
                .append("sourceApplication=" + "com.jiedan")
                .append("&sid=")  //起点的poiid,,一般不需要
                .append("&slat=" + LocationUtils.getLatitude())
                .append("&slon=" + LocationUtils.getLongitude())
                .append("&dname=" + model.getTaskDetailBean().getAddr())
                .append("&dlat=" + model.getTaskDetailBean().getLatitude())
                .append("&dlon=" + model.getTaskDetailBean().getLongitude())
                .append("&dev=" + "0")
                .append("&t=0");
        viewRef.get().toMapApp(Uri.parse(stringBuffer.toString()));
    }

    /**
     * Both points are converted from GCJ to BD coordinates, and the URI declares bd09ll to match.
     * Without a stored latitude and longitude, the URI stays null, and null is what the view
     * receives.
     */
    private void toBaiduMapApp() {
        Uri baiduUri = null;
        if (LocationUtils.hasLatitude() && LocationUtils.hasLongitude()) {

            LatLng startBDLatlng = LocationUtils.GCJ2BD(new LatLng(LocationUtils.getLatitude(), LocationUtils.getLongitude()));
            LatLng endBdLatlng = LocationUtils.GCJ2BD(new LatLng(model.getTaskDetailBean().getLatitude(), model.getTaskDetailBean().getLongitude()));
            baiduUri = Uri.parse("baidumap://map/direction?" +
                    "origin=" + startBDLatlng.latitude + "," + startBDLatlng.longitude +
                    "&destination=" + endBdLatlng.latitude + "," + endBdLatlng.longitude +
                    "&coord_type=bd09ll" +
                    "&mode=driving" +
                    "&src=com.jiedan");
        }

        viewRef.get().toMapApp(baiduUri);
    }

    /**
     * Checks the three map apps in a fixed order: Baidu, then Gaode, then Tencent. With none
     * installed, it shows a toast. With one, it opens it directly; for example, with only Tencent
     * installed, the list is just com.tencent.map. With two or more, the view shows a picker whose
     * taps come back through selectMapPopupWindowListener.
     */
    private void toLocation() {
        List<String> mapPacknameList = new ArrayList<String>();
        if (AppUtils.isInstalled(viewRef.get(), "com.baidu.BaiduMap")) {
            mapPacknameList.add("com.baidu.BaiduMap");
        }
        if (AppUtils.isInstalled(viewRef.get(), "com.autonavi.minimap")) {
            mapPacknameList.add("com.autonavi.minimap");
        }
        if (AppUtils.isInstalled(viewRef.get(), "com.tencent.map")) {
            mapPacknameList.add("com.tencent.map");
        }
        if (mapPacknameList.size() == 0) {
            //没有安装地图应用
            viewRef.get().showMsgToast("目前导航功能仅支持百度地图、高德地图和腾讯地图。请安装任一地图后使用。");
        } else if (mapPacknameList.size() == 1) {
            //仅安装了一个地图应用app
            toMapApp(mapPacknameList.get(0));
        } else {
            //安装了多个应用地图
            viewRef.get().showPopupWindowSelectMap(mapPacknameList,selectMapPopupWindowListener);
        }
    }

    /**
     * 检查师傅资质，若合格则弹出编辑框，若不合格则提示
     */
    private void checkQuali() {
        // Sends the model's task id and routes the reply by status: 0 opens the mentor prompt, 1
        // shows a warning, and anything else shows a toast.
        Map<String, String> p = viewRef.get().baseParams();
        p.put("task_id", model.getTaskId());
        model.checkMasterQualifiaction(p).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<AdviceTitleBean>>() {
                    @Override
                    public void onError(Throwable p1) {
                        CrashReport.postCatchedException(p1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + p1.getMessage
                                ());
                        // On a network error, the mentor prompt is closed as well as the toast
                        // shown.
                        viewRef.get().dismissToBeMaster();
                    }

                    @Override
                    public void onNext(final BaseHttpResultBean<AdviceTitleBean> result) {
                        // The prompt's click opens the edit dialog with this same result, so the
                        // dialog receives the data that came with the qualification check.
                        if (result.getStatus() == 0) {
                            //合格，弹出编辑对话框
                            viewRef.get().showToBeMaster(new View.OnClickListener() {
                                @Override
                                public void onClick(View p1) {
                                    showEditDialog(result);
                                }
                            });
                        } else if (result.getStatus() == 1) {
                            //不合格
                            if (result.getData() != null) {
                                // The reason is the status of the nested data. A value of 1 shows
                                // a level warning with no second action, and 2 offers a link to
                                // complete the profile; any other value shows nothing.
                                if (result.getData().getData().getStatus() == 1) {
                                    //等级不足
                                    viewRef.get().showWarn(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            viewRef.get().dismissWarn();
                                        }
                                    }, "等级不足6级", null);
                                } else if (result.getData().getData().getStatus() == 2) {
                                    //未完善个人信息
                                    viewRef.get().showWarn(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //前往完善
                                            viewRef.get().toCompleteUserInfo();
                                        }
                                    }, "个人信息未完善", "前去完善");
                                }
                            } else {
                                //其他提示
                                viewRef.get().showWarn(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        viewRef.get().dismissWarn();
                                    }
                                }, result.getMsg(), null);
                            }

                        } else {
                            //状态码不为0或1
                            viewRef.get().showMsgToast("申请失败，" + result.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable p1) {

                    }
                });
    }

    /**
     * Closes the qualification prompt before opening the edit dialog. The dialog's confirm click
     * reads the typed text from the tapped view's tag.
     */
    private void showEditDialog(BaseHttpResultBean<AdviceTitleBean> result) {
        viewRef.get().dismissToBeMaster();
        viewRef.get().showEdittextDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String advice = (String) view.getTag();
                toBeMentor(advice);
            }
        }, result.getData());
    }

    /**
     * 申请成为师傅
     *
     * @param advice 填写的内容
     */
    private void toBeMentor(String advice) {
        // Builds its parameters with GetUserInfoUtlis.BaseParams instead of the view's baseParams,
        // adds the task id, and passes the advice text to the model separately.
        Map<String, String> map = GetUserInfoUtlis.BaseParams(viewRef.get());
        map.put("task_id", model.getTaskId());

        //关闭编辑框，隐藏软键盘
        viewRef.get().dismissEdittextDialog();
        SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(viewRef.get());
        model.updateTaskAdvice(map, advice).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen
                (LifecycleEvent.DESTROY_VIEW)).subscribe(new Observer<BaseHttpResultBean>() {
            @Override
            public void onError(Throwable e) {
                CrashReport.postCatchedException(e);
                viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
            }

            @Override
            public void onNext(BaseHttpResultBean bean) {
                // A successful reply only shows a toast; the task is not reloaded after this
                // request.
                if (bean.getStatus() != 0) {
                    //申请失败
                    viewRef.get().showMsgToast("申请失败，" + bean.getMsg());
                    return;
                }
                viewRef.get().showMsgToast("申请成功");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable p1) {

            }
        });
    }

    /**
     * 立即申请任务
     */
    private void applyImediately() {
        // The progress indicator is dismissed in both onNext and onError, so it never stays up
        // after a reply or a failure.
        viewRef.get().showProgress("正在申请");
        Map<String, String> p = viewRef.get().baseParams();
        p.put("task_id", model.getTaskId());
        model.applyTask(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose
                (RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)).subscribe(new Observer<BaseHttpResultBean<ApplyTaskResultBean>>() {
            @Override
            public void onError(Throwable p1) {
                viewRef.get().dismissProgress();
                CrashReport.postCatchedException(p1);
                viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.intent_fail));
            }

            @Override
            public void onNext(BaseHttpResultBean<ApplyTaskResultBean> result) {
                viewRef.get().dismissProgress();
                if (result.getStatus() != 0) {
                    viewRef.get().showMsgToast("申请失败，" + result.getMsg());
                    return;
                } else {
                    // Stores the new user task id so that checking progress, giving up and
                    // confirming send it. The reload that follows redraws the buttons for the new
                    // status.
                    model.setUserTaskId(result.getData().getUser_task_id());
                    viewRef.get().showMsgToast("申请成功");
                    refreshData();

                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable p1) {

            }
        });
    }


    /**
     * 进入查看流程界面
     */
    private void toCheckProcessActivity() {
        // Opens the process screen with whatever user task id the model holds at the time of the
        // tap.
        viewRef.get().toCheckProcessActivity(model.getUserTaskId());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Shows the loading state. onError switches it to the failed state, while onNext hides it
        // before checking the status.
        viewRef.get().rlLoadingShow();
        model.getTaskDetail(params).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen
                (LifecycleEvent.DESTROY_VIEW)).subscribe(new Observer<BaseHttpResultBean<TaskDetailBean>>() {
            @Override
            public void onError(Throwable p1) {
                CrashReport.postCatchedException(p1);
                viewRef.get().rlLoadingFail();
                viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + p1.getMessage());
            }

            @Override
            public void onNext(BaseHttpResultBean<TaskDetailBean> result) {
                viewRef.get().rlLoadingGone();
                if (result.getStatus() != 0) {
                    viewRef.get().showMsgToast("数据请求失败，" + result.getMsg());
                    return;
                } else {
                    // The bean is stored first because setActivityButtonDetail and
                    // getBussinessDetailBean both read it from the model. The merchant request
                    // starts only after a successful task reply, since it needs the task's s_id.
                    model.setTaskDetailBean(result.getData());
                    viewRef.get().setTaskDetailFragment(result.getData(), onClickListener);
                    setActivityButtonDetail();
                    getBussinessDetailBean();
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable p1) {

            }
        });
    }

    /**
     * 放弃该任务
     */
    private void toGiveUpTask() {
        // Identifies the task by the user task id, not the task id. Only a successful reply closes
        // the confirmation dialog and reloads; on failure, the dialog stays open.
        Map<String, String> p = viewRef.get().baseParams();
        p.put("user_task_id", model.getUserTaskId());
        model.giveUpTask(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose
                (RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)).subscribe(new Observer<BaseHttpResultBean>() {
            @Override
            public void onError(Throwable p1) {
                CrashReport.postCatchedException(p1);
                viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.intent_fail) + p1.getMessage());
            }

            @Override
            public void onNext(BaseHttpResultBean result) {
                if (result.getStatus() != 0) {
                    viewRef.get().showMsgToast("请求失败，" + result.getMsg());
                    return;
                }
                viewRef.get().showMsgToast("请求成功");
                viewRef.get().dismissGiveUpDialog();
                //刷新数据
                refreshData();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable p1) {

            }
        });
    }

    /**
     * 显示放弃任务确认框
     */
    private void showGiveUpWarnDialog() {
        // The give-up request is sent only from the dialog's confirm click, never directly from
        // the ll_give_up tap.
        viewRef.get().showGiveUp(new View.OnClickListener() {

            @Override
            public void onClick(View p1) {
                //确认放弃
                toGiveUpTask();
            }
        });

    }
    /**
     * Tag 1 leads here; it has the same effect as rePost.
     */
    private void firstPost() {
        toApplyTaskContent();
    }

    /**
     * 进入申请任务界面
     */
    private void toApplyTaskContent() {
        // The flag is true only when the user task's status is 2. This reads the user task, so it
        // must not be null when the apply button carries tag 1 or 2.
        viewRef.get().toApplyTaskContent(model.getUserTaskId(), model.getTaskDetailBean().getUser_task().getStatus() == 2);
    }

    private void rePost() {
        toApplyTaskContent();
    }

    /**
     * Reloads with the params built in init, so init must have run first. It is called after a
     * successful apply, give-up and confirm.
     */
    @Override
    public void refreshData() {
        initData();
    }

    /**
     * 收藏任务
     */
    private void collectTask() {
        Map<String, String> p = viewRef.get().baseParams();
        p.put("task_id", model.getTaskId());
        model.collectTask(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)).subscribe(new Observer<BaseHttpResultBean>() {
            @Override
            public void onError(Throwable p1) {
                CrashReport.postCatchedException(p1);
                viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + p1.getMessage());
            }

            @Override
            public void onNext(BaseHttpResultBean p1) {
                if (p1.getStatus() == 0) {
                    //成功
                    //手动修改收藏状态
                    TaskDetailBean mBean = model.getTaskDetailBean();
                    // Flips the flag locally instead of reloading, so the server is taken to
                    // toggle on each call: 1 becomes 0 and anything other than 1 (0, another
                    // value or none) becomes 1. The toast below reads the flipped value, so a reply of 0
                    // after adding says "收藏成功".
                    mBean.setIs_collect(Integer.valueOf(1).equals(model.getTaskDetailBean().getIs_collect()) ? 0 : 1);
                    // Stores back the same bean object that was just changed in place.
                    model.setTaskDetailBean(mBean);
                    viewRef.get().changeCollectStatus(mBean.getIs_collect());
                    String m_msg = model.getTaskDetailBean().getIs_collect() == 1 ? "收藏成功" : "取消收藏成功";
                    viewRef.get().showMsgToast(m_msg);
                } else {
                    //失败
                    viewRef.get().showMsgToast("操作失败，" + p1.getMsg());
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable p1) {

            }
        });
    }

    /**
     * 跳转到商家详情界面
     *
     * @param id 商家id
     */
    private void toMerchantTaskActivity(int id) {
        // The view takes the merchant id as a String.
        viewRef.get().toMerchantTaskActivity(String.valueOf(id));
    }

    /**
     * 设置按钮内容
     */
    private void setActivityButtonDetail() {
        // Wires the shared listener to the screen's buttons. The collect state is set only when
        // the bean has one, so a null flag leaves the collect button as it is.
        viewRef.get().setOnClickListener(onClickListener);
        if (model.getTaskDetailBean().getIs_collect() != null) {
            viewRef.get().changeCollectStatus(model.getTaskDetailBean().getIs_collect());
        }
        // Statuses 1 to 14 each have their own view method, and statuses 1 and 2 also pass the
        // completion hours, the register time and the server's now. Any other status, or a missing
        // user task or id, falls back to status 0. For example, status 9 leads to
        // changeTaskStatusTo9, while 15 leads to changeTaskStatusTo0.
        if (model.getTaskDetailBean().getUser_task() != null && model.getTaskDetailBean().getUser_task().getId() != null) {
            TaskDetailBean taskDetailBean = model.getTaskDetailBean();
            switch (taskDetailBean.getUser_task().getStatus()) {
                case 1:
                    viewRef.get().changeTaskStatusTo1(taskDetailBean.getComplete_hours(), taskDetailBean.getUser_task().getRegister_time(), taskDetailBean.getUser_task().getNow
                            ());
                    break;
                case 2:
                    viewRef.get().changeTaskStatusTo2(taskDetailBean.getComplete_hours(), taskDetailBean.getUser_task().getRegister_time(), taskDetailBean.getUser_task().getNow
                            ());
                    break;
                case 3:
                    viewRef.get().changeTaskStatusTo3();
                    break;
                case 4:
                    viewRef.get().changeTaskStatusTo4();
                    break;
                case 5:
                    viewRef.get().changeTaskStatusTo5();
                    break;
                case 6:
                    viewRef.get().changeTaskStatusTo6();
                    break;
                case 7:
                    viewRef.get().changeTaskStatusTo7();
                    break;
                case 8:
                    viewRef.get().changeTaskStatusTo8();
                    break;
                case 9:
                    viewRef.get().changeTaskStatusTo9();
                    break;
                case 10:
                    viewRef.get().changeTaskStatusTo10();
                    break;
                case 11:
                    viewRef.get().changeTaskStatusTo11();
                    break;
                case 12:
                    viewRef.get().changeTaskStatusTo12();
                    break;
                case 13:
                    viewRef.get().changeTaskStatusTo13();
                    break;
                case 14:
                    viewRef.get().changeTaskStatusTo14();
                    break;
                default:
                    viewRef.get().changeTaskStatusTo0();
                    break;
            }
        } else {
            viewRef.get().changeTaskStatusTo0();
        }

    }

    /**
     * 申请成为师傅
     */
    private void applyToBeMaster() {
        // The mentor flow runs in order: the qualification check, then the prompt, then the edit
        // dialog, then toBeMentor.
        checkQuali();

    }

    /**
     * Reached from the apply button's tags 6, 7 and 8. It always sends c_type 1 with the user task
     * id and reloads only on success.
     */
    private void toConfirmStudentTask() {
        Map<String, String> p = viewRef.get().baseParams();
        p.put("c_type", "1");
        p.put("user_task_id", model.getUserTaskId());
        model.commitTask(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose
                (RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW)).subscribe(new Observer<BaseHttpResultBean>() {
            @Override
            public void onError(Throwable p1) {
                CrashReport.postCatchedException(p1);
                viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + p1.getMessage());
            }

            @Override
            public void onNext(BaseHttpResultBean bean) {
                if (bean.getStatus() == 0) {
                    viewRef.get().showMsgToast("确认成功");
                    refreshData();
                } else {
                    viewRef.get().showMsgToast("确认失败，" + bean.getMsg());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable p1) {

            }
        });
    }

    /**
     * 跳转到师傅详情界面
     */
    private void toMasterDetailActivity(int userId) {
        viewRef.get().toMasterDetailActivity(userId);

    }

    /**
     * 获取商家详情数据
     */
    private void getBussinessDetailBean() {
        Map<String, String> p = viewRef.get().baseParams();
        // The merchant id comes from the loaded task bean, converted to a String.
        p.put("s_id", String.valueOf(model.getTaskDetailBean().getS_id()));
        model.getBussinessDetail(p).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen
                (LifecycleEvent.DESTROY_VIEW)).subscribe(new Observer<BaseHttpResultBean<BussinessDetailBean>>() {
            @Override
            public void onError(Throwable p1) {
                CrashReport.postCatchedException(p1);
                viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + p1.getMessage());
            }

            @Override
            public void onNext(BaseHttpResultBean<BussinessDetailBean> result) {
                if (result.getStatus() != 0) {
                    viewRef.get().showMsgToast("数据请求失败，" + result.getMsg());
                    return;
                } else {
                    // Hands the view the same click listener, so taps inside the merchant part go
                    // through the constructor's switch.
                    model.setBussinessDetailBean(result.getData());
                    viewRef.get().setBusinessFragment(result.getData(), onClickListener);
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable p1) {

            }
        });
    }

    /**
     * 修改学生实名认证状态
     */
    public void changeAuthStudentStatus(int i) {
        // Changes the loaded bean in place, and the next tap on bt_apply_immediately reads the new
        // value. This needs the task to be loaded already.
        model.getTaskDetailBean().setStudent_real_name(i);
    }
}
