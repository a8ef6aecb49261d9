/*
 * Drives a paged pool of tasks that a user can apply for. init builds the model and listeners and
 * loads the first page, and pull-to-refresh resets the page counter and the model's list. Clicking
 * a pool item either applies for it at once when its KOL flag is set, or opens a dialog. The
 * dialog offers task types, cached per user, and the type spinner fetches the matching contents.
 * The dialog's confirm button applies with the chosen detail id. Whenever an apply succeeds, the
 * dialog closes and the pool reloads from page 1.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.adapter.TaskPoolAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.WriterTaskPoolBean;
import com.garterix.studentgroup.bean.WriterTypeBean;
import com.garterix.studentgroup.contract.TaskPoolContract;
import com.garterix.studentgroup.model.TaskPoolModel;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.view.TaskPoolActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.garterix.studentgroup.weight.spinner.MaterialSpinner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 小说任务池界面逻辑
 */
public class TaskPoolPresenter extends BasePresenterImp<TaskPoolActivity> implements TaskPoolContract.Presenter {
    /**
     * Handles a choice in the type spinner. It reads the type id from the spinner's tag, not from
     * the chosen item.
     */
    public MaterialSpinner.OnItemSelectedListener<WriterTypeBean> firstOnItemSelectListener;
    public MaterialSpinner.OnNothingSelectedListener firstClassOnNothingSelectListener;
    TaskPoolContract.Model model;
    TaskPoolAdapter adapter;
    /**
     * Next page to request, starting at 1. It advances only after a page that has rows.
     */
    Integer taskPoolPage = 1;
    View.OnClickListener confirmClickListener;

    /**
     * The model must exist before initListener and the first load use it. Because the listeners
     * reach the activity through viewRef, init has to run after the view is attached.
     */
    @Override
    public void init(@Nullable Context context) {
        model = new TaskPoolModel();
        initListener();
        viewRef.get().setRefreshLoadListener(pullLoadMoreListener);
        getTaskPoolData();
    }

    /**
     * Rows are stored in the model's list, which the adapter shows. Whether more pages exist is
     * kept on the activity, not in this presenter.
     */
    private void getTaskPoolData() {
        model.getTaskPool(viewRef.get().getXSUserId(), taskPoolPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<WriterTaskPoolBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WriterTaskPoolBean root) {
                        // 0 reports a successful load to the view, and onError passes 1.
                        viewRef.get().loadCompleted(0);
                        if (root.getStatus() == 0) {
                            viewRef.get().setPostTimeTitle(root.getPost_time());
                            // An empty page stops load-more; for example, if page 3 comes back
                            // empty, taskPoolPage stays 3.
                            if (root.getData() == null || root.getData().size() == 0) { //没有数据
                                viewRef.get().setHasMore(false);
                            } else {
                                // The adapter is created on the first non-empty page and then
                                // reused. It gets the item click listener once, at that point.
                                if (adapter == null) {
                                    adapter = new TaskPoolAdapter(model.getTaskPoolDataList());
                                    viewRef.get().setTaskPoolAdapter(adapter);
                                    adapter.setListener(onClickListener);

                                }
                                model.addTaskPoolDataList(root.getData());
                                adapter.notifyDataSetChanged();
                                taskPoolPage++;
                            }

                        } else {
                            viewRef.get().showMsgToast("数据错误，" + root.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().loadCompleted(1);
                        viewRef.get().showMsgToast("系统错误，" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initListener() {
        firstOnItemSelectListener = new MaterialSpinner.OnItemSelectedListener<WriterTypeBean>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, WriterTypeBean item) {
                // A spinner with no tag is ignored. Otherwise its tag must be an Integer type id.
                if (view.getTag() != null) {
                    int typeId = (int) view.getTag();
                    getTaskTypeContent(typeId);
                }
            }


        };
        firstClassOnNothingSelectListener = new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {

            }
        };
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each item view must carry its WriterTaskPoolItemBean as the tag.
                WriterTaskPoolBean.WriterTaskPoolItemBean bean = (WriterTaskPoolBean.WriterTaskPoolItemBean) view.getTag();
                // A KOL item is applied for with its own detail id. Other items need the user to
                // pick a type and content in the dialog first.
                if (bean.getKOL()) {
                    applyTask(GetUserInfoUtlis.GetXSUserId(viewRef.get()), bean.getGame_id(), bean.getTask_id(), bean.getDetail_id());
                } else {
                    viewRef.get().setConfirmData(bean);
                    getTaskType();
                }
            }
        };

        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshTaskPool();
            }

            @Override
            public void onLoadMore() {
                // When no more pages exist, the indicator is just closed with status 0.
                if (viewRef.get().hasMore()) {
                    getTaskPoolData();
                } else {
                    viewRef.get().loadCompleted(0);
                }
            }
        };
        confirmClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A detail id is present only after the user picks a content. Without it a toast
                // is shown and nothing is sent.
                if (viewRef.get().getDetailId() != null) { //申请接单
                    WriterTaskPoolBean.WriterTaskPoolItemBean bean = (WriterTaskPoolBean.WriterTaskPoolItemBean) view.getTag();
                    // The game and task ids come from the clicked view's tag, but the detail id
                    // comes from the dialog's selection.
                    applyTask(GetUserInfoUtlis.GetXSUserId(view.getContext()), bean.getGame_id(), bean.getTask_id(), viewRef.get().getDetailId());
                } else {
                    viewRef.get().showMsgToast("请选择类型和内容类型");
                }
            }
        };
        // Must run after confirmClickListener is assigned, or the dialog would get null.
        viewRef.get().setDialogConfirmClickListener(confirmClickListener);
    }

    /**
     * Clears the rows, restarts at page 1 and re-enables load-more before fetching, so the first
     * page replaces the old list instead of being appended to it.
     */
    private void refreshTaskPool() {
        model.setTaskPoolDataList(null);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        taskPoolPage = 1;
        viewRef.get().setHasMore(true);
        getTaskPoolData();
    }

    /**
     * Only a status of 0 counts as success. Any other status, or an error, leaves the dialog open
     * and the list unchanged.
     */
    private void applyTask(Integer xsid, Integer game_id, Integer task_id, Integer detail_id) {
        model.applyTask(xsid, game_id, task_id, detail_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean root) {
                        if (root.getStatus() == 0) { //申请成功
                            viewRef.get().showMsgToast("申请成功");
                            viewRef.get().dismissTaskTypeDialog();
                            // Reloads from page 1 so the pool reflects the accepted task.
                            refreshTaskPool();
                        } else { //请求错误
                            viewRef.get().showMsgToast("申请失败，" + root.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast("系统错误，申请失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getTaskType() {
        // The type list is cached per user id. A null cache triggers a network fetch, while a
        // cached list, even an empty one, is shown directly.
        if (GetUserInfoUtlis.getWriterTypeList(viewRef.get(), viewRef.get().getXSUserId()) == null) //没有缓存
        {
            model.getTaskType(viewRef.get().getXSUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Observer<BaseHttpResultBean<List<WriterTypeBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseHttpResultBean<List<WriterTypeBean>> root) {
                            if (root.getStatus() == 0) {
                                // Stored before showing the dialog, so later clicks by this user
                                // take the cached branch.
                                GetUserInfoUtlis.setWriterTypeList(viewRef.get(), viewRef.get().getXSUserId(), root.getData());
                                viewRef.get().showTaskTypeDialog(root.getData());

                            } else {
                                viewRef.get().showMsgToast("数据错误，" + root.getMsg());

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            viewRef.get().showMsgToast("系统错误，" + e.getMessage());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {

            viewRef.get().showTaskTypeDialog(GetUserInfoUtlis.getWriterTypeList(viewRef.get(), viewRef.get().getXSUserId()));
        }
    }


    /**
     * The id is the type id from the spinner tag. On success the returned contents fill the
     * dialog's second choice, from which the detail id is taken.
     */
    private void getTaskTypeContent(Integer id) {
        model.getTaskTypeDetail(viewRef.get().getXSUserId(), id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<List<WriterTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<List<WriterTypeBean>> root) {
                        if (root.getStatus() == 0) { //成功获取
                            viewRef.get().setTaskTypeDetail(root.getData());
                        } else { //发生错误
                            viewRef.get().showMsgToast("获取数据错误，" + root.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast("系统错误，" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
