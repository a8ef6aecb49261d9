/*
 * Drives a task progress screen. It loads the task's progress from the model and hands the result
 * to the view and to a list adapter that is created on first use. It also turns button clicks into
 * navigation, dialogs or network requests. The constructor installs one click listener that
 * dispatches on view id and reads its payload from the view tag. Every request adds the view's
 * user_task_id to the base parameters, runs on the io scheduler, delivers on the main thread and
 * is disposed when the view is destroyed. Each successful action (asking, confirming, giving up)
 * ends by calling getDatas, so the screen reloads its progress.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.TaskProcessAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskProcessBean;
import com.garterix.studentgroup.contract.TaskProcessContract;
import com.garterix.studentgroup.model.TaskProcessModel;
import com.garterix.studentgroup.view.TaskProcessActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TaskProcessPresenter extends BasePresenterImp<TaskProcessActivity> implements TaskProcessContract.Presenter {
    /**
     * Shared by every request in this presenter. It also holds the progress detail list that the
     * adapter shows.
     */
    TaskProcessContract.Model model = new TaskProcessModel();
    /**
     * Stays null until the first successful load, then is reused for every later load; see
     * setAdapterData.
     */
    TaskProcessAdapter adapter;

    public TaskProcessPresenter() {

        // Assigns a listener field that is not declared in this class. Pull-to-refresh simply
        // reloads through getDatas.
        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }

            @Override
            public void onLoadMore() {

            }
        };
        // askMaster later passes this same listener to the ask dialog, so the dialog's tv_confirm
        // click also lands in this switch.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_check_content:
                        // This row's tag carries the content URL as a String, which is handed
                        // straight to the view.
                        String url = (String) v.getTag();
                        viewRef.get().toCheckContent(url);
                        break;
                    case R.id.ll_apply:
                        // The tag is an Integer code. 1 opens publishing, 2 opens republishing,
                        // and 6, 7 or 8 confirm the task. Any other value does nothing.
                        switch ((Integer) v.getTag()) {
                            case 1:
                                toPublishTaskActivity();
                                break;
                            case 2:
                                toRePublishTaskActivity();
                                break;
                            case 6:
                            case 7:
                            case 8:
                                toConfirmTask();
                                break;

                        }
                        break;
                    case R.id.ll_give_up:
                        showGiveUpWarnDialog();
                        break;
                    case R.id.tv_confirm:
                        // The ask dialog's confirm button carries the typed question in its tag,
                        // and it is sent unchanged.
                        String content = (String) v.getTag();
                        pullAskContent(content);
                        break;
                    case R.id.ll_ask_master:
                        // A missing tag and a UserMBean lacking an id or a nickname are handled
                        // the same way: the no-master message is shown instead of the ask dialog.
                        if (v.getTag() == null) {
                            viewRef.get().showNoMaster();
                        } else {
                            TaskProcessBean.UserMBean userMBean = (TaskProcessBean.UserMBean) v.getTag();
                            if (userMBean == null || userMBean.getId() == null || userMBean.getNickname() == null) {
                                viewRef.get().showNoMaster();
                            } else {
                                askMaster();
                            }
                        }
                        break;
                    default:
                        break;
                }


            }
        };

    }

    /**
     * Posts the question with c_type "1". On success it closes the ask dialog and reloads the
     * progress. Otherwise the server's msg is appended to the failure toast and the dialog stays
     * open.
     */
    private void pullAskContent(String content) {
        Map<String, String> map = viewRef.get().baseParams();
        map.put("user_task_id", viewRef.get().getUser_task_id());
        map.put("c_type", "1");
        map.put("content", content);
        model.replyMaster(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // Status 0 is the success code checked by every response handler in this
                        // presenter.
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast("咨询提交成功");
                            viewRef.get().dismissAskMasterDialog();
                            getDatas();
                        } else {
                            viewRef.get().showMsgToast("提交失败，" + baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show the network_error string followed directly by the
                        // exception message.
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the dialog with the shared click listener, which routes its confirm button back to
     * pullAskContent.
     */
    private void askMaster() {
        viewRef.get().showAskMasterDialog(onClickListener);
    }

    private void toPublishTaskActivity() {
        viewRef.get().toPublishTaskActivity();
    }

    private void toRePublishTaskActivity() {
        viewRef.get().toRePublishTaskActivity();
    }

    /**
     * The map is raw, so c_type can be stored as the Integer 1, unlike the String "1" used in
     * pullAskContent. On success the progress is reloaded.
     */
    private void toConfirmTask() {
        Map map = viewRef.get().baseParams();
        map.put("c_type", 1);
        map.put("user_task_id", viewRef.get().getUser_task_id());
        model.confirmTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast("确认成功");
                            getDatas();
                        } else {
                            viewRef.get().showMsgToast("确认失败，" + baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Nothing is sent yet. The request starts only when the user clicks the warning dialog's
     * button, which calls toGiveUpTask.
     */
    private void showGiveUpWarnDialog() {
        viewRef.get().showGiveUp(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGiveUpTask();
            }
        });
    }

    /**
     * On success the give-up dialog is dismissed and the progress reloaded. Errors use the
     * intent_fail string rather than network_error.
     */
    private void toGiveUpTask() {
        Map<String, String> map = viewRef.get().baseParams();
        map.put("user_task_id", viewRef.get().getUser_task_id());
        model.giveUpTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast("请求成功");
                            viewRef.get().dismissGiveUpDialog();
                            getDatas();
                        } else {
                            viewRef.get().showMsgToast("请求失败，" + baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.intent_fail) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void init(@Nullable Context context) {
        // The context argument is not used. The first load relies only on the view's parameters.
        getDatas();
    }

    /**
     * Fetches the progress for the view's current user_task_id. On status 0 the progress details
     * go into the model before the view receives the whole bean, and then the adapter is
     * refreshed. On any other status only the server message is shown and the list keeps its old
     * rows.
     */
    private void getDatas() {
        Map<String, String> map = viewRef.get().baseParams();
        map.put("user_task_id", viewRef.get().getUser_task_id());
        model.getTaskProcess(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<TaskProcessBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<TaskProcessBean> beanBaseHttpResultBean) {
                        // The pull-to-refresh spinner is stopped before the status is checked, so
                        // a failed load does not leave it spinning. The onError path stops it as
                        // well.
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (beanBaseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(beanBaseHttpResultBean.getMsg());
                        } else {
                            // Stored first so that setAdapterData builds or refreshes the adapter
                            // from the model's list.
                            model.setProgressDetailsBeans(beanBaseHttpResultBean.getData().getProgress_details());
                            viewRef.get().setDatas(beanBaseHttpResultBean.getData());
                            setAdapterData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().setPullLoadMoreCompleted(0);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * On the first call the adapter is built from model.getProgressDetailsBeans() and attached to
     * the view. Later calls only run notifyDataSetChanged on that same adapter instance.
     */
    private void setAdapterData() {
        if (adapter == null) {
            adapter = new TaskProcessAdapter(model.getProgressDetailsBeans());
            viewRef.get().setTaskProcessAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }
}
