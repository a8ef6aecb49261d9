/*
 * Loads a merchant's task list page by page into a pull-to-refresh list and opens a task's detail
 * screen when an item is tapped. The constructor builds the click, item-click and pull listeners
 * and an adapter over the model's list, and init gives that adapter to the view before requesting
 * the first page. Every request sends the current page plus the merchant id. A non-empty page is
 * appended and advances the page counter, while an empty or null page marks the end. A refresh
 * clears the list and starts again at page 1.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.adapter.TaskItemPMRVAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.TaskListBean;
import com.garterix.studentgroup.contract.MerchantTaskContract;
import com.garterix.studentgroup.model.MerchantTaskModel;
import com.garterix.studentgroup.view.MerchantTaskActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MerchantTaskPresenter extends BasePresenterImp<MerchantTaskActivity> implements MerchantTaskContract.Presenter {
    /**
     * Built once in the constructor over the model's list, so later changes reach the screen only
     * through notifyDataSetChanged.
     */
    TaskItemPMRVAdapter adapter;
    /**
     * Page number for the next request, starting at 1; it goes up only after a page that holds
     * tasks.
     */
    int page = 1;
    boolean hasMore = true;


    MerchantTaskContract.Model model = new MerchantTaskModel();

    public MerchantTaskPresenter(){
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                }
            }

        };
        // Each row's tag holds its TaskBean, which is cast back and passed to the view to open its
        // detail.
        recyclerClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View v) {
                TaskBean taskBean = (TaskBean) v.getTag();
                toTaskDetailActivity(taskBean);
            }

            @Override
            public void onItemLongClick(View v) {

            }
        };
        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the counter is reset, because responses are appended,
                // so a reload from page 1 would otherwise sit on top of the old tasks.
                model.setDataList(null);
                adapter.notifyDataSetChanged();
                page = 1;
                hasMore = true;
                viewRef.get().setHasMore(hasMore);
                loadMerchantTaskData();
            }

            @Override
            public void onLoadMore() {
                // Requests whatever page the counter now holds, without checking hasMore here.
                loadMerchantTaskData();
            }
        };

        adapter = new TaskItemPMRVAdapter(model.getDataList(), R.layout.item_task).setRecyclerClickListener(recyclerClickListener);
    }

    private void toTaskDetailActivity(TaskBean taskBean) {
        viewRef.get().toTaskDetailActivity(taskBean);
    }



    @Override
    public void init(@Nullable Context context) {
        viewRef.get().setAdapter(adapter);
        loadMerchantTaskData();
    }

    void loadMerchantTaskData() {
        // The view's base parameters map is filled in with the merchant id and the page number as
        // a string.
        Map<String, String> map = viewRef.get().baseParams();
        map.put("s_id", viewRef.get().getMerchantId());
        map.put("page", String.valueOf(page));
        // The request runs on the io scheduler, results come back on the main thread, and the
        // stream is disposed once the view is destroyed.
        model.getMerchantTaskData(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<TaskListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<TaskListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<TaskListBean> taskListBeanBaseHttpResultBean) {
                        // Ends the pull or load animation with 0 whatever the status; the error
                        // path passes 1 instead.
                        viewRef.get().setPullLoadCompleted(0);
                        if (taskListBeanBaseHttpResultBean.getStatus() == 0) {
                            // A null and an empty task list both end paging. For example, page 1
                            // with ten tasks appends them and moves page to 2, and if page 2 comes
                            // back empty, page stays 2 and hasMore turns false.
                            if ((taskListBeanBaseHttpResultBean.getData().getTasks()==null)||taskListBeanBaseHttpResultBean.getData().getTasks().size()==0) {
                                hasMore = false;
                                viewRef.get().setHasMore(hasMore);
                            } else {
                                model.addDataList(taskListBeanBaseHttpResultBean.getData().getTasks());
                                adapter.notifyDataSetChanged();
                                page++;
                            }
                        } else {
                            viewRef.get().showMsgToast("数据获取错误，" + taskListBeanBaseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is reported to Bugly before the view is told, and the
                        // toast joins the network error text with the exception message.
                        CrashReport.postCatchedException(e);
                        viewRef.get().setPullLoadCompleted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
