/*
 * Shows a paged list of tasks for the task type currently chosen on the activity. The constructor
 * wires the pull-to-refresh and load-more listener and a tab click listener, and both lead to
 * getTaskList. refreshData resets paging and clears the adapter before asking for page 1.
 * getTaskList reads the type and page from shared state, and its observer appends results to the
 * adapter and advances the page. Only one request is tracked at a time: a newer subscription
 * cancels the older one.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.adapter.NewTaskItemRVAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TasksCenterBean;
import com.garterix.studentgroup.contract.TaskListTypeContract;
import com.garterix.studentgroup.model.TaskListTypeModel;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.view.TaskListTypeActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class TaskListTypePresenter extends BasePresenterImp<TaskListTypeActivity> implements TaskListTypeContract.Presenter {
    public View.OnClickListener miOnClickListener;
    /**
     * Load-more only sends a request while this is true. An empty page sets it to false, and
     * refreshData sets it back to true.
     */
    boolean hasMore = true;
    /**
     * Next page to request, starting at 1. It is incremented only after a non-empty page arrives,
     * so a failed or empty load asks for the same page again.
     */
    int page = 1;
    /**
     * Subscription of the newest task request. It is disposed when another request subscribes, so
     * a late response from an older page cannot be appended.
     */
    private Disposable tasksDisposable;
    /**
     * Action (refresh or load more) of the request held in tasksDisposable. It is used to close
     * that action's indicator if the request is cancelled.
     */
    private int tasksAction;
    TaskListTypeContract.Model model;
    NewTaskItemRVAdapter adapter;


    public TaskListTypePresenter() {
        model = new TaskListTypeModel();
        adapter = new NewTaskItemRVAdapter();

        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Once a page comes back empty, the loading indicator is closed at once and no
                // request is sent.
                if (hasMore) {
                    getTaskList(PullLoadMoreRecyclerView.ACTION_LOAD_MORE);
                } else {
                    viewRef.get().finishPullLoad(PullLoadMoreRecyclerView.ACTION_LOAD_MORE, 0);
                    ToastUtil.showToast(viewRef.get(), "暂无更多数据");
                }
            }
        };

        miOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type tab must carry its Integer index as the view tag, or the unboxing cast
                // fails. That index picks an entry from the model's title list.
                int index = (int) v.getTag();
                refreshTaskType(index);

            }
        };

    }

    private void refreshTaskType(int index) {
        // The selected title is stored on the activity as the request type id, which getTaskList
        // reads as the "type" parameter.
        viewRef.get().setRequestTypeId(model.getTitleList().get(index));
        refreshData();

    }

    @Override
    public void init(@Nullable Context context) {
        refreshData();
    }





    /**
     * The order matters: page and hasMore are reset and the old rows are cleared before the
     * refresh request goes out, so page 1 is never appended after stale rows.
     */
    private void refreshData() {
        hasMore = true;
        page = 1;
        adapter.setDataList(null);
        adapter.notifyDataSetChanged();
        getTaskList(PullLoadMoreRecyclerView.ACTION_REFRESH);

    }


    private void getTaskList(final int actionType) {
        Map<String, String> map = viewRef.get().baseParams();
        // When the activity has no type id yet, no request is made.
        if(viewRef.get().getRequestTypeId() != null){
            map.put("type", viewRef.get().getRequestTypeId());
            map.put("page", String.valueOf(page));
            model.getTasks(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe(new Observer<BaseHttpResultBean<TasksCenterBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Cancelling the previous request means its own callback never runs.
                            // If it was a different action, for example a load more that a refresh
                            // replaces, its indicator is finished here so it does not spin
                            // forever.
                            if (tasksDisposable != null) {
                                tasksDisposable.dispose();
                                if (tasksAction != actionType)
                                    viewRef.get().finishPullLoad(tasksAction, 0);
                            }
                            tasksDisposable = d;
                            tasksAction = actionType;
                        }

                        @Override
                        public void onNext(BaseHttpResultBean<TasksCenterBean> root) {
                            viewRef.get().finishPullLoad(actionType, 0);
                            if (root.getStatus() == 0) {
                                // A null or empty task list ends paging. For example, with page at
                                // 3, a non-empty reply appends its rows and sets page to 4. An
                                // empty reply keeps page at 3 and sets hasMore to false.
                                if(root.getData().getTasks() != null && root.getData().getTasks().size()>0){
                                    adapter.addDataList(root.getData().getTasks());
                                    hasMore = true;
                                    page++;
                                    adapter.notifyDataSetChanged();
                                }else{
                                    hasMore = false;
                                    ToastUtil.showToast(viewRef.get(), "暂无更多数据");
                                }
                            } else {
                                // A non-zero status shows the server message and leaves page and
                                // hasMore unchanged.
                                viewRef.get().showMsgToast(root.getMsg());

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CrashReport.postCatchedException(e);
                            // The second argument 1 marks the finished load as failed, while
                            // onNext passes 0.
                            viewRef.get().finishPullLoad(actionType, 1);
                            CrashReport.postCatchedException(e);
                            ToastUtil.requestFail(viewRef.get());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void getTypeList(String requestType) {

    }

    public NewTaskItemRVAdapter getAdapter() {
        return adapter;
    }

    /**
     * The model supplies the tab titles, and their positions are the indices that the tab click
     * listener expects in view tags.
     */
    public List<String> getTitleList() {
        return model.getTitleList();
    }


}
