/*
 * Drives a screen of five paged task lists: four ordinary lists addressed by index 0 to 3 (all,
 * unsubmit, unreview, unconfirm) and one guide list. The constructor builds every click,
 * page-change and pull-to-refresh listener, which the view reads from public fields or receives
 * through setRefreshListener. init then requests all five lists at once and routes each reply by
 * its data type to the matching deal method. Each deal method stops that list's loading indicator
 * and creates its adapter on first use over the model's list. It then either appends the new tasks
 * and advances a per-list page counter, or marks the list as exhausted when a reply is empty.
 * Pull-down resets a list's counter and reloads it, pull-up fetches the next page while the view
 * reports more remain, and confirm or delete replies reload the list that holds the task.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.GuideTaskAdapter;
import com.garterix.studentgroup.adapter.MyTaskItemPMRVAdapter;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.AllTaskListBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.GuideTaskItemBean;
import com.garterix.studentgroup.bean.GuideTaskListBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.UnconfirmTaskListBean;
import com.garterix.studentgroup.bean.UnreviewTaskListBean;
import com.garterix.studentgroup.bean.UnsubmitTaskListBean;
import com.garterix.studentgroup.contract.MyTasksListContract;
import com.garterix.studentgroup.model.MyTasksListModel;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.view.MyTasksListActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyTasksListPresenter extends BasePresenterImp<MyTasksListActivity> implements MyTasksListContract.Presenter {

    /**
     * Next page number each list asks for. It starts at 1, goes back to 1 on refresh, and rises by
     * one only after a successful reply that carried tasks. An empty or failed reply leaves it
     * unchanged.
     */
    int allPage = 1;
    int unsubmitPage = 1;
    int unreviewPage = 1;
    int unconfirmPage = 1;
    int guidePage = 1;

    /**
     * Row-tap handlers, assigned once in initClickListener. The four ordinary ones read a TaskBean
     * from the row's tag, while the guide one reads a GuideTaskItemBean.
     */
    public RecyclerCommonAdapter.RecyclerClickListener allClickListener;
    public RecyclerCommonAdapter.RecyclerClickListener unsubmitClickListener;
    public RecyclerCommonAdapter.RecyclerClickListener unreviewClickListener;
    public RecyclerCommonAdapter.RecyclerClickListener unconfirmClickListener;
    public RecyclerCommonAdapter.RecyclerClickListener guideClickListener;
    public List normalClickListenerList;//普通item 的点击事件集合

    /**
     * Pull-to-refresh handlers, built once in initRefreshListener and handed to the view by
     * setRefreshListener. Each ordinary one passes the same fixed index to every view call it
     * makes.
     */
    public PullLoadMoreRecyclerView.PullLoadMoreListener allRefreshListener;
    public PullLoadMoreRecyclerView.PullLoadMoreListener unsubmitRefreshListener;
    public PullLoadMoreRecyclerView.PullLoadMoreListener unreviewRefreshListener;
    public PullLoadMoreRecyclerView.PullLoadMoreListener unconfrimRefreshListener;
    public PullLoadMoreRecyclerView.PullLoadMoreListener guideRefreshListener;
    /**
     * Adapters stay null until the first reply for their list arrives, because the deal methods
     * create them lazily. The refresh methods check for null before notifying for that reason.
     */
    MyTaskItemPMRVAdapter allAdapter;
    MyTaskItemPMRVAdapter unsubmitAdapter;
    MyTaskItemPMRVAdapter unreviewAdapter;
    MyTaskItemPMRVAdapter unconfirmAdapter;
    GuideTaskAdapter guideTaskAdapter;
    /**
     * Reloads the ordinary list for whichever pager page is selected; assigned in
     * initClickListener.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Holds the task lists that the adapters are built over; the deal methods append to them and
     * the refresh methods pass null to their setters.
     */
    private MyTasksListContract.Model model;

    public MyTasksListPresenter() {
        model = new MyTasksListModel();
        // onClickListener is not declared in this class; initClickListener assigns it together
        // with the item and page listeners.
        initClickListener();//初始化点击事件
        initRefreshListener();//初始化刷新相关listener
    }

    @Override
    public void init(@Nullable Context args) {
        // No page key is added here, so these first five requests send no page number. A reply
        // with tasks still moves that list's counter from 1 to 2, so the first load-more after
        // init asks for page 2. The same map instance is passed to all five model calls.
        Map<String, String> map = viewRef.get().baseParams();

        // merge subscribes to all five sources together and passes replies on in arrival order, so
        // each list fills as soon as its own reply lands. Without delayError, the first failure
        // from any source ends the merged stream and drops the replies still pending from the
        // others. That is why onError below stops every indicator, not just one.
        Observable.merge(model.getGuideTaskList(map), model.getAllNormalTaskList(map)
                , Observable.merge(model.getUnconfirmNormalTaskList(map)
                        , model.getUnsubmitNormalTaskList(map)
                        , model.getUnreviewNormalTaskList(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onNext(BaseHttpResultBean bean) {
                        // The order of these checks only matters if one data bean type extends
                        // another. A failed result whose data matches none of them cannot be
                        // routed, so every indicator is stopped and the server's message shown;
                        // any other unmatched result only shows a toast and updates no list.
                        if (bean.getData() instanceof AllTaskListBean) {
                            dealAllTaskList(bean);
                        } else if (bean.getData() instanceof UnsubmitTaskListBean) {
                            dealUnsubmitTaskList(bean);
                        } else if (bean.getData() instanceof UnreviewTaskListBean) {
                            dealUnreviewTaskList(bean);
                        } else if (bean.getData() instanceof UnconfirmTaskListBean) {
                            dealUnconfirmTaskList(bean);
                        } else if (bean.getData() instanceof GuideTaskListBean) {
                            dealGuideTaskList(bean);
                        } else if (bean.getStatus() != 0) {
                            // Indices 0 to 3 are the ordinary lists, in the same numbering the
                            // deal methods use when handing adapters to the view.
                            viewRef.get().normalSetPullLoadMoreCompleted(0);
                            viewRef.get().normalSetPullLoadMoreCompleted(1);
                            viewRef.get().normalSetPullLoadMoreCompleted(2);
                            viewRef.get().normalSetPullLoadMoreCompleted(3);
                            viewRef.get().guideSetPullLoadMoreCompleted(0);
                            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
                        } else {
                            ToastUtils.ToastShow(viewRef.get(), "数据错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is reported as a caught exception before the UI is reset, so
                        // the app keeps running.
                        CrashReport.postCatchedException(e);
                        viewRef.get().normalSetPullLoadMoreCompleted(0);
                        viewRef.get().normalSetPullLoadMoreCompleted(1);
                        viewRef.get().normalSetPullLoadMoreCompleted(2);
                        viewRef.get().normalSetPullLoadMoreCompleted(3);
                        // The guide indicator is stopped here with argument 1, the value
                        // getGuideListData's error path also uses, while the success and no-more
                        // paths pass 0.
                        viewRef.get().guideSetPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Shared by init and getGuideListData, so a first reply and a later page are handled the same
     * way. The indicator is stopped first so it ends whatever the outcome. The adapter is created
     * and handed to the view on the first reply of any status, wrapping the model's guide list, so
     * later appends appear after notifyDataSetChanged.
     */
    private void dealGuideTaskList(BaseHttpResultBean bean) {
        //处理首次进入下拉时 和 非首次进入后下拉 的事件
        viewRef.get().guideSetPullLoadMoreCompleted(0);
        if (guideTaskAdapter == null) {//如果adapter为空，则需要新建并放入数据
            guideTaskAdapter = new GuideTaskAdapter(model.getGuideTaskList(), R.layout.item_my_guide_task);
            viewRef.get().setGuideTaskFragmentListAdapter(guideTaskAdapter);
        }
        if (bean.getStatus() == 0) {//请求结果正常
            // The checks run left to right, so the cast is never reached on null data. Null data,
            // a null task list and an empty one are all treated as the end of the list.
            if (bean.getData() == null || ((GuideTaskListBean) bean.getData()).getTasks() == null || ((GuideTaskListBean) bean.getData()).getTasks().size() == 0) {
                //返回没有数据
                viewRef.get().setGuideHasMore(false);
            } else {//返回有数据
                // Tasks are appended after what the model already holds, so page 2 follows page 1
                // in the list. The counter moves only after the append: a page-1 reply with tasks
                // sets guidePage to 2 for the next load-more.
                model.addGuideTaskList(((GuideTaskListBean) bean.getData()).getTasks());
                guideTaskAdapter.notifyDataSetChanged();
                guidePage++;
            }
        } else {//请求结果异常，非返回无数据
            // A non-zero status leaves hasMore and guidePage as they were, so the next load-more
            // asks for the same page again.
            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
        }
    }

    /**
     * Same flow as the guide handler, for ordinary list index 3. The index passed to the view here
     * must match the one used by the unconfirm refresh listener and by onError in init.
     */
    private void dealUnconfirmTaskList(BaseHttpResultBean bean) {
        viewRef.get().normalSetPullLoadMoreCompleted(3);
        if (unconfirmAdapter == null) {//如果adapter为空，则需要新建并放入数据
            unconfirmAdapter = new MyTaskItemPMRVAdapter(model.getUnconfirmTaskList(), R.layout.item_my_task);
            viewRef.get().setNormalFragmentListAdapter(unconfirmAdapter, 3);
        }
        if (bean.getStatus() == 0) {//请求结果正常
            if (bean.getData() == null || ((UnconfirmTaskListBean) bean.getData()).getTasks() == null || ((UnconfirmTaskListBean) bean.getData()).getTasks().size() == 0) {
                //返回没有数据
                viewRef.get().setNormalHasMore(false, 3);
            } else {//返回有数据
                // Example: after refreshUnconfirm sets unconfirmPage to 1, a reply with 10 tasks
                // appends them and sets the counter to 2. A later empty reply then sets hasMore
                // false for index 3 and leaves the counter at 2.
                model.addUnconfirmTaskList(((UnconfirmTaskListBean) bean.getData()).getTasks());
                unconfirmAdapter.notifyDataSetChanged();
                unconfirmPage++;
            }
        } else {//请求结果异常，非返回无数据
            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
        }
    }

    /**
     * Same flow for ordinary list index 2. Here the adapter is set up before the indicator stops;
     * both happen before the status check, so the outcome is the same.
     */
    private void dealUnreviewTaskList(BaseHttpResultBean bean) {
        if (unreviewAdapter == null) {//如果adapter为空，则需要新建并放入数据
            unreviewAdapter = new MyTaskItemPMRVAdapter(model.getUnreviewTaskList(), R.layout.item_my_task);
            viewRef.get().setNormalFragmentListAdapter(unreviewAdapter, 2);
        }
        viewRef.get().normalSetPullLoadMoreCompleted(2);
        if (bean.getStatus() == 0) {//请求结果正常
            if (bean.getData() == null || ((UnreviewTaskListBean) bean.getData()).getTasks() == null || ((UnreviewTaskListBean) bean.getData()).getTasks().size() == 0) {
                //返回没有数据
                viewRef.get().setNormalHasMore(false, 2);
            } else {//返回有数据
                model.addUnreviewTaskList(((UnreviewTaskListBean) bean.getData()).getTasks());
                unreviewAdapter.notifyDataSetChanged();
                unreviewPage++;
            }
        } else {//请求结果异常，非返回无数据
            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
        }
    }

    /**
     * Same flow for ordinary list index 1.
     */
    private void dealUnsubmitTaskList(BaseHttpResultBean bean) {
        viewRef.get().normalSetPullLoadMoreCompleted(1);
        if (unsubmitAdapter == null) {//如果adapter为空，则需要新建并放入数据
            unsubmitAdapter = new MyTaskItemPMRVAdapter(model.getUnsubmitTaskList(), R.layout.item_my_task);
            viewRef.get().setNormalFragmentListAdapter(unsubmitAdapter, 1);
        }
        if (bean.getStatus() == 0) {//请求结果正常
            if (bean.getData() == null || ((UnsubmitTaskListBean) bean.getData()).getTasks() == null || ((UnsubmitTaskListBean) bean.getData()).getTasks().size() == 0) {
                //返回没有数据
                viewRef.get().setNormalHasMore(false, 1);
            } else {//返回有数据
                model.addUnsubmitTaskList(((UnsubmitTaskListBean) bean.getData()).getTasks());
                unsubmitAdapter.notifyDataSetChanged();
                unsubmitPage++;
            }
        } else {//请求结果异常，非返回无数据
            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
        }
    }

    /**
     * Same flow for ordinary list index 0. The list this appends to is also the one that
     * toConfirmTask and deleteTask search first when deciding what to reload.
     */
    private void dealAllTaskList(BaseHttpResultBean bean) {
        viewRef.get().normalSetPullLoadMoreCompleted(0);
        if (allAdapter == null) {//如果adapter为空，则需要新建并放入数据
            allAdapter = new MyTaskItemPMRVAdapter(model.getAllTaskList(), R.layout.item_my_task);
            viewRef.get().setNormalFragmentListAdapter(allAdapter, 0);
        }
        if (bean.getStatus() == 0) {//请求结果正常
            if (bean.getData() == null || ((AllTaskListBean) bean.getData()).getTasks() == null || ((AllTaskListBean) bean.getData()).getTasks().size() == 0) {
                //返回没有数据
                viewRef.get().setNormalHasMore(false, 0);
            } else {//返回有数据
                model.addAllTaskList(((AllTaskListBean) bean.getData()).getTasks());
                allAdapter.notifyDataSetChanged();
                allPage++;
            }
        } else {//请求结果异常，非返回无数据
            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
        }
    }

    private void getAllListData() {
        // baseParams is taken fresh on each call, so only the page number is added on top of the
        // common parameters.
        Map params = viewRef.get().baseParams();
        // Because the map is raw, the page goes in as an Integer even though init treats the same
        // method's result as Map<String, String>.
        params.put("page", allPage);
        // Requests one page of the all list at the current counter. refreshAllTask calls this
        // after resetting the counter to 1, and load-more calls it with the counter left by the
        // last reply.
        model.getAllNormalTaskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<AllTaskListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<AllTaskListBean>>() {
                    @Override
                    public void onNext(BaseHttpResultBean<AllTaskListBean> bean) {
                        dealAllTaskList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure stops only this list's indicator. hasMore and
                        // allPage are untouched, so the next load-more repeats this page.
                        CrashReport.postCatchedException(e);
                        viewRef.get().normalSetPullLoadMoreCompleted(0);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void getUnsubmitListData() {
        Map params = viewRef.get().baseParams();
        params.put("page", unsubmitPage);
        // Fetches the unsubmit list at unsubmitPage; replies go through the same handler as the
        // first load.
        model.getUnsubmitNormalTaskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<UnsubmitTaskListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<UnsubmitTaskListBean>>() {
                    @Override
                    public void onNext(BaseHttpResultBean<UnsubmitTaskListBean> bean) {
                        dealUnsubmitTaskList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        // Only index 1's indicator is stopped; the page counter stays, so a retry
                        // asks for the same page.
                        viewRef.get().normalSetPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void getUnreviewListData() {
        Map params = viewRef.get().baseParams();
        params.put("page", unreviewPage);
        // Fetches the unreview list at unreviewPage and routes replies to dealUnreviewTaskList.
        model.getUnreviewNormalTaskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<UnreviewTaskListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<UnreviewTaskListBean>>() {
                    @Override
                    public void onNext(BaseHttpResultBean<UnreviewTaskListBean> bean) {
                        dealUnreviewTaskList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        // Only index 2's indicator is stopped; unreviewPage is not changed on
                        // failure.
                        viewRef.get().normalSetPullLoadMoreCompleted(2);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void getGuideListData() {
        Map params = viewRef.get().baseParams();
        params.put("page", guidePage);
        // Fetches the guide list at guidePage; the guide list has no index and uses its own view
        // methods.
        model.getGuideTaskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<GuideTaskListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<GuideTaskListBean>>() {
                    @Override
                    public void onNext(BaseHttpResultBean<GuideTaskListBean> bean) {
                        dealGuideTaskList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().guideSetPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void getUnconfirmListData() {
        Map params = viewRef.get().baseParams();
        params.put("page", unconfirmPage);
        // Fetches the unconfirm list at unconfirmPage and routes replies to dealUnconfirmTaskList.
        model.getUnconfirmNormalTaskList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<UnconfirmTaskListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<UnconfirmTaskListBean>>() {
                    @Override
                    public void onNext(BaseHttpResultBean<UnconfirmTaskListBean> bean) {
                        dealUnconfirmTaskList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        // Only index 3's indicator is stopped; unconfirmPage is not changed on
                        // failure.
                        viewRef.get().normalSetPullLoadMoreCompleted(3);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Each listener pairs a full reload on pull-down with a guarded next-page fetch on pull-up.
     * When the view reports no more pages, the indicator is stopped without a request, so the
     * spinner does not stay up waiting for a reply that was never asked for.
     */
    private void initRefreshListener() {
        allRefreshListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshAllTask();
            }

            @Override
            public void onLoadMore() {
                // hasMore for index 0 is set true by refreshAllTask and false by an empty reply in
                // dealAllTaskList. After an empty page, every later pull-up only stops the
                // indicator until the next pull-down.
                if (viewRef.get().normalHasMore(0)) {
                    getAllListData();
                } else {
                    viewRef.get().normalSetPullLoadMoreCompleted(0);
                }
            }
        };
        unsubmitRefreshListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshUnsubmit();
            }

            @Override
            public void onLoadMore() {
                if (viewRef.get().normalHasMore(1)) {
                    getUnsubmitListData();
                } else {
                    viewRef.get().normalSetPullLoadMoreCompleted(1);
                }
            }
        };
        unreviewRefreshListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshUnreview();
            }

            @Override
            public void onLoadMore() {
                if (viewRef.get().normalHasMore(2)) {
                    getUnreviewListData();
                } else {
                    viewRef.get().normalSetPullLoadMoreCompleted(2);
                }
            }
        };
        unconfrimRefreshListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                refreshUnconfirm();
            }

            @Override
            public void onLoadMore() {
                if (viewRef.get().normalHasMore(3)) {
                    getUnconfirmListData();
                } else {
                    viewRef.get().normalSetPullLoadMoreCompleted(3);
                }
            }
        };
        guideRefreshListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshGuide();
            }

            @Override
            public void onLoadMore() {
                // The guide list keeps its own hasMore flag, without an index, set by refreshGuide
                // and dealGuideTaskList.
                if (viewRef.get().guideHasMore()) {
                    getGuideListData();
                } else {
                    viewRef.get().guideSetPullLoadMoreCompleted(0);
                }
            }
        };
    }

    /**
     * The counter goes back to 1 and the model's setter gets null before the adapter is notified,
     * so the list redraws from what the model then holds. hasMore is set true before the fetch so
     * that a first page with tasks can be followed by load-more; an empty first page sets it back
     * to false.
     */
    private void refreshAllTask() {//刷新all
        allPage = 1;
        model.setAllTaskList(null);
        if (allAdapter != null) {//adapter不为空则刷新
            allAdapter.notifyDataSetChanged();
        }
        viewRef.get().setNormalHasMore(true, 0);//重新获取数据前为true
        getAllListData();
    }

    /**
     * Same reset as the ordinary lists. Here hasMore is set before the adapter is notified, which
     * changes nothing since the fetch comes last either way.
     */
    private void refreshGuide() {//刷新guide
        guidePage = 1;
        model.setGuideTaskList(null);
        viewRef.get().setGuideHasMore(true);
        if (guideTaskAdapter != null) {
            guideTaskAdapter.notifyDataSetChanged();
        }
        getGuideListData();
    }

    /**
     * Resets and reloads ordinary list index 3. It is also called after a successful confirm of a
     * task not found in the all list.
     */
    private void refreshUnconfirm() {//刷新unconfirm
        unconfirmPage = 1;
        model.setUnconfirmTaskList(null);
        if (unconfirmAdapter != null) {
            unconfirmAdapter.notifyDataSetChanged();
        }
        viewRef.get().setNormalHasMore(true, 3);
        getUnconfirmListData();
    }

    /**
     * Resets and reloads ordinary list index 2.
     */
    private void refreshUnreview() {//刷新unreview
        unreviewPage = 1;
        model.setUnreviewTaskList(null);
        if (unreviewAdapter != null) {
            unreviewAdapter.notifyDataSetChanged();
        }
        viewRef.get().setNormalHasMore(true, 2);
        getUnreviewListData();
    }

    /**
     * Resets and reloads ordinary list index 1.
     */
    private void refreshUnsubmit() {//刷新unsubmit
        unsubmitPage = 1;
        model.setUnsubmitTaskList(null);
        if (unsubmitAdapter != null) {
            unsubmitAdapter.notifyDataSetChanged();
        }
        viewRef.get().setNormalHasMore(true, 1);
        getUnsubmitListData();
    }

    private void initClickListener() {
        // Handles the tv_confirm button inside task rows; the button's tag must hold that row's
        // TaskBean. Any other view id falls through the switch and does nothing.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_confirm://需要判断是什么类型
                        //is_delete为2时点击后删除此任务
                        //否则就是 确认完成 按钮
                        final TaskBean bean = (TaskBean) v.getTag();
                        // An is_delete value of 2 first shows a confirmation dialog, and the
                        // delete request runs only from the dialog's button. Any other value sends
                        // the confirm request straight away.
                        if (bean.getIs_delete() == 2) {
                            viewRef.get().showDeleteDialog(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {//点击确认删除按钮后进行删除操作
                                    deleteTask(bean);
                                }
                            });
                        } else {
                            toConfirmTask(bean);
                        }
                        break;
                }
            }
        };
        // Tapping an ordinary row opens its detail screen with the TaskBean from the row view's
        // tag. The four ordinary listeners do the same thing, and long presses do nothing.
        allClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                TaskBean bean = (TaskBean) view.getTag();
                viewRef.get().toTaskDetailActivity(bean);
            }

            @Override
            public void onItemLongClick(View view) {
            }
        };
        unsubmitClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                TaskBean bean = (TaskBean) view.getTag();
                viewRef.get().toTaskDetailActivity(bean);
            }

            @Override
            public void onItemLongClick(View view) {
            }
        };
        unreviewClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                TaskBean bean = (TaskBean) view.getTag();
                viewRef.get().toTaskDetailActivity(bean);
            }

            @Override
            public void onItemLongClick(View view) {
            }
        };
        unconfirmClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                TaskBean bean = (TaskBean) view.getTag();
                viewRef.get().toTaskDetailActivity(bean);
            }

            @Override
            public void onItemLongClick(View view) {
            }
        };
        /**
         *普通列表每个item的点击监听器集合
         */
        normalClickListenerList = new ArrayList();
        // Added in the same order as the indices 0 to 3 used for the adapters and refresh
        // listeners, so position i refers to the same list everywhere.
        normalClickListenerList.add(allClickListener);
        normalClickListenerList.add(unsubmitClickListener);
        normalClickListenerList.add(unreviewClickListener);
        normalClickListenerList.add(unconfirmClickListener);


        // The guide rows carry a GuideTaskItemBean in their tag, not a TaskBean, so this listener
        // and the ordinary ones cannot be swapped without the cast failing.
        guideClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                GuideTaskItemBean bean = (GuideTaskItemBean) view.getTag();
                viewRef.get().toGuideTaskToStudent(bean);
            }

            @Override
            public void onItemLongClick(View view) {
            }
        };
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages 0 to 3 reload their ordinary list from page 1 each time they are selected,
                // so switching tabs fetches that list again. Any other position, and all scroll
                // events, trigger nothing.
                switch (position) {
                    case 0:
                        refreshAllTask();
                        break;
                    case 1:
                        refreshUnsubmit();
                        break;
                    case 2:
                        refreshUnreview();
                        break;
                    case 3:
                        refreshUnconfirm();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }
        };
    }

    private void toConfirmTask(final TaskBean bean) {
        Map map = viewRef.get().baseParams();
        //当前用户是该任务的导师时c_type为2，否则为1
        int cType = (bean.getIs_mentor() == 2 && bean.getMentor_d() != null && String.valueOf(bean.getMentor_d().getUser_id()).equals(GetUserInfoUtlis.GetUserInfo(viewRef.get()).getUserId())) ? 2 : 1;
        map.put("c_type", cType);
        map.put("user_task_id", bean.getUser_task_id());
        model.confirmTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onNext(BaseHttpResultBean result) {
                        if (result.getStatus() == 0) {//返回状态正常
                            // After a successful confirm only one list is reloaded: the all list
                            // if its loaded pages hold this bean, otherwise the unconfirm list.
                            // The test relies on the list's contains and so on TaskBean equality.
                            if (model.getAllTaskList().contains(bean)) {
                                refreshAllTask();
                            } else {
                                refreshUnconfirm();
                            }
                            viewRef.get().showMsgToast("确认成功");
                        } else {
                            // A non-zero status shows the server's message and reloads nothing, so
                            // the row keeps its current state on screen.
                            viewRef.get().showMsgToast("确认失败，" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Sends the delete for the row's user_task_id; it runs only from the confirmation dialog
     * opened by the tv_confirm handler.
     */
    private void deleteTask(final TaskBean bean) {
        Map map = viewRef.get().baseParams();
        map.put("user_task_id", bean.getUser_task_id());
        model.deleteTask(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onNext(BaseHttpResultBean result) {
                        if (result.getStatus() == 0) {//返回的状态正常
                            // dismissDeleteDialog is called only on a success status; the failure
                            // and network-error paths show a toast without it.
                            viewRef.get().dismissDeleteDialog();
                            viewRef.get().showMsgToast("删除成功");
                            // Lists are checked in the order all, unconfirm, unreview, unsubmit,
                            // and only the first that holds the bean is reloaded. If none holds
                            // it, no list is reloaded.
                            if (model.getAllTaskList().contains(bean)) {
                                refreshAllTask();
                            } else if (model.getUnconfirmTaskList().contains(bean)) {
                                refreshUnconfirm();
                            } else if (model.getUnreviewTaskList().contains(bean)) {
                                refreshUnreview();
                            } else if (model.getUnsubmitTaskList().contains(bean)) {
                                refreshUnsubmit();
                            }
                        } else {//返回的状态异常
                            viewRef.get().showMsgToast("删除失败，" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * The listeners are made in the constructor, so they exist when the view calls this.
     */
    @Override
    public void setRefreshListener() {
        // Each listener's index must match the one its callbacks pass to normalHasMore and
        // normalSetPullLoadMoreCompleted. Otherwise one tab's gestures would drive another tab's
        // indicator and paging.
        viewRef.get().setNormalFragmentListListener(allRefreshListener, 0);
        viewRef.get().setNormalFragmentListListener(unsubmitRefreshListener, 1);
        viewRef.get().setNormalFragmentListListener(unreviewRefreshListener, 2);
        viewRef.get().setNormalFragmentListListener(unconfrimRefreshListener, 3);
        viewRef.get().setGuideFragmentListener(guideRefreshListener);
    }
}
