/*
 * Drives the screen listing the current user's followers, paging the list from the server into the
 * model and handing the growing list to the activity. Refresh and load-more both go through init,
 * which requests the page in followerPage. Refresh first resets the page and hasMore and clears
 * the shown list. A successful non-empty page is appended and advances the page; an empty one
 * clears hasMore, so later pull-ups only stop the indicator. Requests run on the IO scheduler,
 * deliver on the main thread, and are disposed when the bound view is destroyed.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.FollowerListBean;
import com.garterix.studentgroup.contract.MyFollowerContract;
import com.garterix.studentgroup.model.MyFollowerModel;
import com.garterix.studentgroup.view.MyFollowerActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyFollowerPresenter extends BasePresenterImp<MyFollowerActivity>
        implements MyFollowerContract.Presenter {
    private MyFollowerContract.Model model;
    /**
     * Next page to fetch, starting at 1. A reply with a non-zero status or an error leaves it
     * unchanged, so the same page is requested again.
     */
    private int followerPage = 1;
    private boolean hasMore = true;

    public MyFollowerPresenter() {
        model = new MyFollowerModel();
        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // Once hasMore is false no request is made, but the load indicator is still
                // stopped so the gesture ends.
                if (hasMore) {
                    loadMore();
                } else {
                    viewRef.get().setPullLoadMoreCompleted(0);
                }
            }
        };

        recyclerClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                // Rows in this list carry the user id string itself as their tag, not a bean.
                String user_id = (String) view.getTag();
                viewRef.get().toUserDetail(user_id);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        };
    }

    private void loadMore() {
        init(null);
    }

    /**
     * Paging is reset before init so page 1 is requested. The emptied list is pushed first, so
     * stale rows are not shown while it loads.
     */
    private void refresh() {
        followerPage = 1;
        hasMore = true;
        model.setFollowerList(null);
        viewRef.get().setDatas(model.getFollowerList());
        init(null);
    }

    @Override
    public void init(@Nullable Context ctx) {
        // ctx is unused. Each call adds the current page number to the view's base parameters.
        Map<String, String> params = viewRef.get().baseParams();
        params.put("page", String.valueOf(followerPage));
        model.getFansList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<FollowerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<FollowerListBean> followerListBeanBaseHttpResultBean) {
                        // Pull state is cleared on every reply, and also in onError.
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (followerListBeanBaseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(followerListBeanBaseHttpResultBean.getMsg());
                        } else {
                            // Example: after pages 1 and 2, followerPage is 3. An empty page 3
                            // sets hasMore false and leaves the shown rows untouched.
                            if (followerListBeanBaseHttpResultBean.getData().getData().size() == 0) {
                                hasMore = false;
                                viewRef.get().hasMore(hasMore);
                            } else {
                                // New rows are appended to the model's list, and the full
                                // accumulated list is sent to the view.
                                model.addFollowerList(followerListBeanBaseHttpResultBean.getData().getData());
                                followerPage++;
                                viewRef.get().setDatas(model.getFollowerList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are also reported to Bugly as caught exceptions before
                        // the user sees the network_error text plus the exception message.
                        CrashReport.postCatchedException(e);
                        viewRef.get().setPullLoadMoreCompleted(0);
                        String errorStrFormat = viewRef.get().getResources().getString(R.string.network_error);
                        viewRef.get().showMsgToast(errorStrFormat+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
