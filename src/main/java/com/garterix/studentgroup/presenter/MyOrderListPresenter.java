/*
 * Drives the current user's order list screen, paging orders from the server into the model and
 * showing the accumulated list. Refresh resets orderPage and hasMore, clears the model list, and
 * calls init, which requests the page in orderPage; load-more calls init directly. Each non-empty
 * reply appends its awards and advances the page, while an empty one ends paging. Tapping a row
 * opens that order's detail. Requests run on the IO scheduler, deliver on the main thread, and are
 * disposed when the bound view is destroyed.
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
import com.garterix.studentgroup.bean.MyOrderListBean;
import com.garterix.studentgroup.bean.MyOrderListItemBean;
import com.garterix.studentgroup.contract.MyOrderListContract;
import com.garterix.studentgroup.model.MyOrderListModel;
import com.garterix.studentgroup.view.MyOrderListActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyOrderListPresenter extends BasePresenterImp<MyOrderListActivity> implements MyOrderListContract.Presenter {
    private MyOrderListContract.Model model;
    /**
     * Next page to request, starting at 1; advanced only by a non-empty successful reply.
     */
    private int orderPage = 1;
    private boolean hasMore = true;

    public MyOrderListPresenter() {
        model = new MyOrderListModel();
        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // With no more pages, the pull-up gesture is ended without sending a request.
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
                // Row tags are MyOrderListItemBean objects, and their id selects the order detail
                // screen.
                MyOrderListItemBean bean = (MyOrderListItemBean) view.getTag();
                viewRef.get().toOrderDetail(bean.getId());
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
     * Unlike the follow screens, the cleared list is not pushed to the view here. It is shown only
     * when a reply arrives, either with new rows or as an empty first page.
     */
    private void refresh() {
        orderPage = 1;
        model.setOrderList(null);
        hasMore = true;
        init(null);
    }

    @Override
    public void init(@Nullable Context ctx) {
        // ctx is not read. The page number is added to the view's base parameters.
        Map<String, String> params = viewRef.get().baseParams();
        params.put("page", String.valueOf(orderPage));
        model.getDatas(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<MyOrderListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<MyOrderListBean> orderListBeanBaseHttpResultBean) {
                        // The pull state ends on every reply, and in onError as well.
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (orderListBeanBaseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(orderListBeanBaseHttpResultBean.getMsg());
                        } else {
                            // A page's orders arrive under getAwards, and an empty list means
                            // there are no further pages.
                            if (orderListBeanBaseHttpResultBean.getData().getAwards().size() == 0) {
                                hasMore = false;
                                viewRef.get().hasMore(hasMore);
                                // The empty list is shown only on page 1, where after a refresh
                                // the model list was just cleared. Example: with rows on screen, a
                                // refresh gets zero awards for page 1, so hasMore is false and the
                                // view gets the empty list. An empty page 3 instead keeps the rows
                                // already shown.
                                if (orderPage == 1) {
                                    viewRef.get().setDatas(model.getOrderList());
                                }
                            } else {
                                // Appends the new orders, moves orderPage on (for example from 1
                                // to 2 after the first page), and resends the whole list.
                                model.addOrderList(orderListBeanBaseHttpResultBean.getData().getAwards());
                                orderPage++;
                                viewRef.get().setDatas(model.getOrderList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to Bugly as caught exceptions. The indicator is then stopped,
                        // and network_error is shown followed by the exception message.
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
