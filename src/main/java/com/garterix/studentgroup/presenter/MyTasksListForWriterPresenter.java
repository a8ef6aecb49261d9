/*
 * Presenter for a writer's task screen that fills several paged lists: four normal task lists, one
 * guide task list and five special task lists, each shown by its own adapter and fragment in the
 * activity. Requests go through the model as RxJava streams, run on the io scheduler and are
 * delivered on the Android main thread. Each stream is disposed when the view reaches
 * DESTROY_VIEW. Each list keeps a page counter here and a has-more flag in the view; a refresh
 * resets both and reloads page 1. Click and pull listeners are built first and handed to the view,
 * and they route user actions (confirm, delete, post or change a URL, select for batch confirm,
 * show a price detail) back into the model and the lists.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.GuideTaskAdapter;
import com.garterix.studentgroup.adapter.MyTaskItemPMRVAdapter;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.adapter.SpecialTaskAdapter;
import com.garterix.studentgroup.adapter.SpecialUnconfirmTaskAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.AllTaskListBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.GuideTaskItemBean;
import com.garterix.studentgroup.bean.GuideTaskListBean;
import com.garterix.studentgroup.bean.SpecialPublishedTaskList;
import com.garterix.studentgroup.bean.SpecialTaskBean;
import com.garterix.studentgroup.bean.SpecialUnconfirmTaskList;
import com.garterix.studentgroup.bean.SpecialUnpublishTaskList;
import com.garterix.studentgroup.bean.SpecialUnsubmitTaskList;
import com.garterix.studentgroup.bean.SpecialUnverifyTaskList;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.UnconfirmTaskListBean;
import com.garterix.studentgroup.bean.UnreviewTaskListBean;
import com.garterix.studentgroup.bean.UnsubmitTaskListBean;
import com.garterix.studentgroup.bean.UserIDBean;
import com.garterix.studentgroup.bean.WriterRefreshReplyBean;
import com.garterix.studentgroup.bean.WriterSpecialTaskPriceDetailBean;
import com.garterix.studentgroup.contract.MyTasksListForWriterContract;
import com.garterix.studentgroup.model.MyTasksListForWriterModel;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.view.MyTasksListForWriterActivity;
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

/**
 * Holds the model, one page counter and one adapter per list, and the listeners the view attaches.
 * Normal lists use view indexes 0 all, 1 unsubmit, 2 unreview, 3 unconfirm. Special lists use view
 * indexes 0 to 4, while their request "type" value is that index plus one, from 1 to 5.
 */
public class MyTasksListForWriterPresenter extends BasePresenterImp<MyTasksListForWriterActivity>
        implements MyTasksListForWriterContract.Presenter {
    /**
     * Created in init, so no list method can run before init has been called.
     */
    MyTasksListForWriterContract.Model model;

    /**
     * Next page to request for each normal list and the guide list. Each counter starts at 1, is
     * incremented only after a non-empty page has been appended, and is put back to 1 by the
     * matching refresh method.
     */
    int allPage = 1, unsubmitPage = 1, unreviewPage = 1, unconfirmPage = 1, guidePage = 1;
    /**
     * Page counters for the five special lists, passed to the view's specialParams when a request
     * is built. Each is incremented in its dealS method and put back to 1 by resetPage.
     */
    private Integer specialUnsubmitPage = 1;
    private Integer specialUnverifyPage = 1;
    private Integer specialUnpublishPage = 1;
    private Integer specialPublishedPage = 1;
    private Integer specialUnconfirmPage = 1;

    /**
     * Adapters for the normal lists, created lazily on the first response for their list and bound
     * to the model's list for that tab. Until then they are null, which is why every notify in a
     * refresh is guarded.
     */
    MyTaskItemPMRVAdapter allAdapter;
    MyTaskItemPMRVAdapter unconfirmAdapter;
    MyTaskItemPMRVAdapter unreviewAdapter;
    MyTaskItemPMRVAdapter unsubmitAdapter;
    GuideTaskAdapter guideTaskAdapter;

    /**
     * Special list adapters, also created lazily in the dealS methods, each given its view index
     * (0 to 3) so the adapter knows its column. The unconfirm list uses a separate adapter type
     * that shows three groups of data.
     */
    SpecialTaskAdapter specialUnsubmitAdapter;
    SpecialTaskAdapter specialUnverifyAdapter;
    SpecialTaskAdapter specialUnpublishAdapter;
    SpecialTaskAdapter specialPublishedAdapter;
    SpecialUnconfirmTaskAdapter specialUnconfirmAdapter;

    /**
     * Click listeners are built here, before init. They read viewRef only when a click arrives, so
     * the view does not have to exist yet. The dealS methods hand these listeners to the special
     * adapters, which is why they must be in place before the first special response.
     */
    public MyTasksListForWriterPresenter() {
        initClickListener();
    }

    /**
     * Entry point after the view is attached. It first builds the pull listeners and gives them to
     * the view, then makes sure a special-task user id is stored before loading the special lists.
     * Finally it fetches the first page of the guide list and of the four normal lists in one
     * merged stream.
     */
    @Override
    public void init(@Nullable Context context) {
        model = new MyTasksListForWriterModel();
        initRefreshListener();
        viewRef.get().setListener();
        Map<String, String> baseParams = viewRef.get().baseParams();

        // Special lists are requested only once a stored id of type Integer exists. A null or
        // non-Integer value triggers a lookup by the user's phone number first. An id already
        // present skips the lookup and loads the special lists at once.
        if (GetUserInfoUtlis.GetXSUserId(viewRef.get()) == null
                || !(GetUserInfoUtlis.GetXSUserId(viewRef.get()) instanceof Integer)) {
            // The lookup result is written back into the stored user info before
            // requestSpecialData runs, so the later special requests can see it. A non-zero status
            // or a null id shows the server message and closes the activity, and so does any
            // stream error.
            model.getXSUserId(GetUserInfoUtlis.GetUserInfo(viewRef.get()).getPhone())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bind(viewRef.get())
                            .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Observer<UserIDBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserIDBean userIDBean) {
                            if (userIDBean.getStatus() == 0 && userIDBean.getUser_id() != null) {
                                GetUserInfoUtlis.GetUserInfo(viewRef.get()).setXSUserId(userIDBean.getUser_id());
                                requestSpecialData();
                            } else {
                                viewRef.get().showMsgToast("请重新点击，服务错误：" + userIDBean.getMsg());
                                viewRef.get().finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            CrashReport.postCatchedException(e);
                            e.getMessage();
                            viewRef.get().showMsgToast("系统错误，请重新点击");
                            viewRef.get().finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            requestSpecialData();
        }

        // Merges five requests that share one baseParams map, with no "page" key added here. Each
        // emission is routed by the runtime type of its data. A single onError stops every normal
        // and guide spinner at once, because the merged stream cannot tell which request failed.
        Observable.merge(
                model.getGuideTaskList(baseParams),
                Observable.merge(
                        model.getAllNormalTaskList(baseParams),
                        model.getUnconfirmNormalTaskList(baseParams),
                        model.getUnsubmitNormalTaskList(baseParams),
                        model.getUnreviewNormalTaskList(baseParams)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean bean) {
                        // The instanceof chain works as a type switch on the response payload.
                        // Only when the data matches none of the five list types does the status
                        // decide the outcome. A failed status stops all five spinners and shows
                        // the server message; a zero status with unknown data only shows a short
                        // toast.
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
                        CrashReport.postCatchedException(e);
                        viewRef.get().normalSetPullLoadMoreCompleted(0);
                        viewRef.get().normalSetPullLoadMoreCompleted(1);
                        viewRef.get().normalSetPullLoadMoreCompleted(2);
                        viewRef.get().normalSetPullLoadMoreCompleted(3);
                        viewRef.get().guideSetPullLoadMoreCompleted(0);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fires all five special list requests at once, each with its own current page counter. The
     * responses arrive independently and each fills only its own list.
     */
    private void requestSpecialData() {
        requestSpecialUnsubmitTaskList();
        requestSpecialUnverifyTaskList();
        requestSpecialUnpublishTaskList();
        requestSpecialPublishedTaskList();
        requestSpecialUnconfirmTaskList();
    }

    /**
     * Shared by the first load and by pull-to-load-more for the guide list. It stops the guide
     * spinner first, so the spinner ends even on an error status. A non-empty page is appended and
     * bumps guidePage; an empty or null page marks the list as having no more data. Example: with
     * guidePage 2 and an empty reply, guidePage stays 2 and later load-mores only stop the
     * spinner.
     */
    private void dealGuideTaskList(BaseHttpResultBean bean) {
        viewRef.get().guideSetPullLoadMoreCompleted(0);

        // The adapter is created on the first response, even an empty or failed one, so the
        // fragment always gets an adapter once any reply for this list has arrived.
        if (guideTaskAdapter == null) {
            guideTaskAdapter = new GuideTaskAdapter(model.getGuideTaskList(), R.layout.item_my_guide_task);
            viewRef.get().setGuideTaskFragmentListAdapter(guideTaskAdapter);
        }

        if (bean.getStatus() == 0) {
            if (bean.getData() != null && ((GuideTaskListBean) bean.getData()).getTasks() != null
                    && ((GuideTaskListBean) bean.getData()).getTasks().size() != 0) {
                model.addGuideTaskList(((GuideTaskListBean) bean.getData()).getTasks());
                guideTaskAdapter.notifyDataSetChanged();
                guidePage++;
            } else {
                viewRef.get().setGuideHasMore(false);
            }
        } else {
            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
        }
    }

    /**
     * Same paging pattern as the guide list, for view index 3. The data is cast to
     * UnconfirmTaskListBean, so callers must pass only responses already known to carry that type;
     * init's dispatcher and getUnconfirmListData both ensure this.
     */
    private void dealUnconfirmTaskList(BaseHttpResultBean bean) {
        viewRef.get().normalSetPullLoadMoreCompleted(3);

        if (unconfirmAdapter == null) {
            unconfirmAdapter = new MyTaskItemPMRVAdapter(model.getUnconfirmTaskList(), R.layout.item_my_task);
            viewRef.get().setNormalFragmentListAdapter(unconfirmAdapter, 3);
        }

        if (bean.getStatus() == 0) {
            if (bean.getData() != null && ((UnconfirmTaskListBean) bean.getData()).getTasks() != null
                    && ((UnconfirmTaskListBean) bean.getData()).getTasks().size() != 0) {
                model.addUnconfirmTaskList(((UnconfirmTaskListBean) bean.getData()).getTasks());
                unconfirmAdapter.notifyDataSetChanged();
                unconfirmPage++;
            } else {
                viewRef.get().setNormalHasMore(false, 3);
            }
        } else {
            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
        }
    }

    /**
     * Same paging pattern as dealUnconfirmTaskList, for view index 2. It appends a non-empty page,
     * increments unreviewPage and, on an empty page, clears has-more for tab 2.
     */
    private void dealUnreviewTaskList(BaseHttpResultBean bean) {
        viewRef.get().normalSetPullLoadMoreCompleted(2);

        if (unreviewAdapter == null) {
            unreviewAdapter = new MyTaskItemPMRVAdapter(model.getUnreviewTaskList(), R.layout.item_my_task);
            viewRef.get().setNormalFragmentListAdapter(unreviewAdapter, 2);
        }

        if (bean.getStatus() == 0) {
            if (bean.getData() != null && ((UnreviewTaskListBean) bean.getData()).getTasks() != null
                    && ((UnreviewTaskListBean) bean.getData()).getTasks().size() != 0) {
                model.addUnreviewTaskList(((UnreviewTaskListBean) bean.getData()).getTasks());
                unreviewAdapter.notifyDataSetChanged();
                unreviewPage++;
            } else {
                viewRef.get().setNormalHasMore(false, 2);
            }
        } else {
            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
        }
    }

    /**
     * Same paging pattern for view index 1. The spinner is stopped before any status check, so a
     * server error still ends the pull gesture on this tab.
     */
    private void dealUnsubmitTaskList(BaseHttpResultBean bean) {
        viewRef.get().normalSetPullLoadMoreCompleted(1);

        if (unsubmitAdapter == null) {
            unsubmitAdapter = new MyTaskItemPMRVAdapter(model.getUnsubmitTaskList(), R.layout.item_my_task);
            viewRef.get().setNormalFragmentListAdapter(unsubmitAdapter, 1);
        }
        if (bean.getStatus() == 0) {
            if (bean.getData() != null && ((UnsubmitTaskListBean) bean.getData()).getTasks() != null
                    && ((UnsubmitTaskListBean) bean.getData()).getTasks().size() != 0) {
                model.addUnsubmitTaskList(((UnsubmitTaskListBean) bean.getData()).getTasks());
                unsubmitAdapter.notifyDataSetChanged();
                unsubmitPage++;
            } else {
                viewRef.get().setNormalHasMore(false, 1);
            }
        } else {
            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
        }
    }

    /**
     * Same paging pattern for view index 0. Example: after pages 1 and 2 have loaded, allPage is
     * 3; the next load-more sends page=3 and, if that reply is empty, has-more for tab 0 turns
     * false.
     */
    private void dealAllTaskList(BaseHttpResultBean bean) {
        viewRef.get().normalSetPullLoadMoreCompleted(0);

        if (allAdapter == null) {
            allAdapter = new MyTaskItemPMRVAdapter(model.getAllTaskList(), R.layout.item_my_task);
            viewRef.get().setNormalFragmentListAdapter(allAdapter, 0);
        }

        if (bean.getStatus() == 0) {
            if (bean.getData() != null && ((AllTaskListBean) bean.getData()).getTasks() != null
                    && ((AllTaskListBean) bean.getData()).getTasks().size() != 0) {
                model.addAllTaskList(((AllTaskListBean) bean.getData()).getTasks());
                allAdapter.notifyDataSetChanged();
                allPage++;
            } else {
                viewRef.get().setNormalHasMore(false, 0);
            }
        } else {
            viewRef.get().showMsgToast("系统错误，" + bean.getMsg());
        }
    }

    /**
     * Loads the next page of the all-tasks list using the current allPage. It is used both by
     * load-more and by refreshAllTask after allPage has been reset to 1. The raw Map type lets an
     * Integer page be put into the view's parameter map.
     */
    private void getAllListData() {
        Map baseParams = viewRef.get().baseParams();
        baseParams.put("page", allPage);
        model.getAllNormalTaskList(baseParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<AllTaskListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<AllTaskListBean> bean) {
                        dealAllTaskList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().normalSetPullLoadMoreCompleted(0);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Next page of the unsubmit list (tab 1). A network error stops only this tab's spinner and
     * shows the error text, unlike the merged request in init.
     */
    private void getUnsubmitListData() {
        Map baseParams = viewRef.get().baseParams();
        baseParams.put("page", unsubmitPage);
        model.getUnsubmitNormalTaskList(baseParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<UnsubmitTaskListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<UnsubmitTaskListBean> bean) {
                        dealUnsubmitTaskList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().normalSetPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Next page of the unreview list (tab 2), handled by dealUnreviewTaskList when the reply
     * arrives.
     */
    private void getUnreviewListData() {
        Map baseParams = viewRef.get().baseParams();
        baseParams.put("page", unreviewPage);
        model.getUnreviewNormalTaskList(baseParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<UnreviewTaskListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<UnreviewTaskListBean> bean) {
                        dealUnreviewTaskList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().normalSetPullLoadMoreCompleted(2);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Next page of the guide list. Its result goes through dealGuideTaskList, which stops the
     * guide spinner and updates guidePage.
     */
    private void getGuideListData() {
        Map baseParams = viewRef.get().baseParams();
        baseParams.put("page", guidePage);
        model.getGuideTaskList(baseParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<GuideTaskListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<GuideTaskListBean> bean) {
                        dealGuideTaskList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().guideSetPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Next page of the unconfirm list (tab 3), used by load-more, by refreshUnconfirm and, through
     * that, by confirm and delete results.
     */
    private void getUnconfirmListData() {
        Map baseParams = viewRef.get().baseParams();
        baseParams.put("page", unconfirmPage);
        model.getUnconfirmNormalTaskList(baseParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<UnconfirmTaskListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<UnconfirmTaskListBean> bean) {
                        dealUnconfirmTaskList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().normalSetPullLoadMoreCompleted(3);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Builds one pull listener per list. Refresh always reloads from page 1. Load-more asks the
     * view's has-more flag first: it requests the next page only when more data is expected, and
     * otherwise just stops the spinner so the gesture does not hang. setRefreshListener then hands
     * all six to the view.
     */
    private void initRefreshListener() {
        allRefreshListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshAllTask();

            }

            @Override
            public void onLoadMore() {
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
                if (viewRef.get().guideHasMore()) {
                    getGuideListData();
                } else {
                    viewRef.get().guideSetPullLoadMoreCompleted(0);
                }
            }
        };

        // A single listener serves all special fragments. It reads the current fragment's
        // parameter map from the view and turns its 1-based "type" into the 0-based view index. A
        // null map, when no special fragment is current, makes load-more do nothing.
        specialRefreshListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshSpecialCurrentFragment(null);
            }

            @Override
            public void onLoadMore() {
                Map currentSpecialParams = viewRef.get().getCurrentSpecialParams();
                if (currentSpecialParams != null) {
                    if (viewRef.get().specialHasMore((Integer) currentSpecialParams.get("type") - 1)) {
                        getSpecialData(currentSpecialParams);
                    } else {
                        viewRef.get().specialSetPullLoadMoreCompleted((Integer) currentSpecialParams.get("type") - 1);
                    }
                }
            }
        };

        setRefreshListener();
    }


    /**
     * Reloads one special list from page 1. Its argument is a 0-based view index, stored as
     * index+1 under "type" in the view's current parameter map. Passing null keeps the map's type,
     * as a pull-to-refresh does. Example: type 2 sets "type" to 3, clears the unpublish data, sets
     * has-more for index 2, resets specialUnpublishPage and requests it.
     */
    private void refreshSpecialCurrentFragment(@Nullable Integer type) {
        Map currentSpecialParams = viewRef.get().getCurrentSpecialParams();
        if (currentSpecialParams != null){
            if (type != null){
                currentSpecialParams.put("type",type + 1);
            }
            // Order matters: data is cleared and the page reset before the request, so the reply
            // for page 1 is appended to an empty list. clearSpecialData takes the 1-based type,
            // while setSpecialHasMore and resetPage take the 0-based index.
            clearSpecialData((Integer) currentSpecialParams.get("type"));
            viewRef.get().setSpecialHasMore(true, (Integer) currentSpecialParams.get("type") - 1);
            resetPage((Integer) currentSpecialParams.get("type") - 1);
            getSpecialData(currentSpecialParams);

        }else if (type != null) {
            viewRef.get().specialSetPullLoadMoreCompleted(type);
        }
    }

    /**
     * Takes the 0-based view index. Any value outside 0 to 4 changes nothing.
     */
    private void resetPage(int type) {
        switch (type){
            case 0:
                specialUnsubmitPage = 1; break;
            case 1:
                specialUnverifyPage = 1; break;
            case 2:
                specialUnpublishPage = 1; break;
            case 3:
                specialPublishedPage = 1; break;
            case 4:
                specialUnconfirmPage = 1; break;
        }
    }

    /**
     * Picks the request for a special list from the map's 1-based "type". A missing type, or a
     * value outside 1 to 5, sends no request. The request itself uses that list's own page
     * counter, not the map.
     */
    private void getSpecialData(Map type) {
        Integer specialType = (Integer) type.get("type");
        if (specialType == null) {
            return;
        }
        switch (specialType){
            //未提交
            case 1: requestSpecialUnsubmitTaskList(); break;
            //未审核
            case 2: requestSpecialUnverifyTaskList(); break;
            //待发帖
            case 3: requestSpecialUnpublishTaskList(); break;
            //已发帖
            case 4: requestSpecialPublishedTaskList(); break;
            //待确认
            case 5: requestSpecialUnconfirmTaskList(); break;
        }
    }


    /**
     * Requests the unsubmit special list (view index 0) with specialUnsubmitPage. The spinner is
     * stopped on every reply and error, before the status is checked, and only a zero status
     * appends data.
     */
    private void requestSpecialUnsubmitTaskList() {
        model.getSpecialUnsubmitTaskList(viewRef.get().specialParams(specialUnsubmitPage))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<SpecialUnsubmitTaskList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpecialUnsubmitTaskList specialUnsubmitTaskList) {
                        viewRef.get().specialSetPullLoadMoreCompleted(0);
                        if (specialUnsubmitTaskList.getStatus() == 0){
                            dealSUnsubmit(specialUnsubmitTaskList);
                        }else {
                            viewRef.get().showMsgToast("系统错误，" + specialUnsubmitTaskList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().specialSetPullLoadMoreCompleted(0);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                +e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates the adapter on first use, wiring the price-detail listener. It appends a non-empty
     * page and advances the page counter; an empty or null page turns has-more off for index 0.
     */
    private void dealSUnsubmit(SpecialUnsubmitTaskList specialUnsubmitTaskList) {
        if (specialUnsubmitAdapter == null) {
            specialUnsubmitAdapter = new SpecialTaskAdapter(model.getSUnsubmitTaskList(),0);
            specialUnsubmitAdapter.setToSettleDetailListener(priceDetailListener);
            viewRef.get().setSpecialFragmentListAdapter(specialUnsubmitAdapter,0);
        }

        if (specialUnsubmitTaskList.getData() != null && specialUnsubmitTaskList.getData().size() != 0){
            model.addSpecialUnsubmitTaskList(specialUnsubmitTaskList.getData());
            specialUnsubmitAdapter.notifyDataSetChanged();
            specialUnsubmitPage++;
        }else {
            Boolean.valueOf(specialUnsubmitTaskList.getData() != null);
            Boolean.valueOf(specialUnsubmitTaskList.getData() != null && specialUnsubmitTaskList.getData().size() != 0);

            viewRef.get().setSpecialHasMore(false,0);
        }

    }

    /**
     * Same flow for the unverify special list at view index 1.
     */
    private void requestSpecialUnverifyTaskList() {
        model.getSpecialUnverifyTaskList(viewRef.get().specialParams(specialUnverifyPage))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<SpecialUnverifyTaskList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpecialUnverifyTaskList specialUnverifyTaskList) {
                        viewRef.get().specialSetPullLoadMoreCompleted(1);
                        if (specialUnverifyTaskList.getStatus() == 0){
                            dealSUnverify(specialUnverifyTaskList);
                        }else {
                            viewRef.get().showMsgToast("系统错误，" + specialUnverifyTaskList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().specialSetPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                +e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Appends one unverify page or, when the page is empty, clears has-more for index 1. The
     * adapter is bound to the model's unverify list at creation.
     */
    private void dealSUnverify(SpecialUnverifyTaskList specialUnverifyTaskList) {
        if (specialUnverifyAdapter == null) {
            specialUnverifyAdapter = new SpecialTaskAdapter(model.getSUnverifyTaskList(),1);
            specialUnverifyAdapter.setToSettleDetailListener(priceDetailListener);
            viewRef.get().setSpecialFragmentListAdapter(specialUnverifyAdapter,1);
        }

        if (specialUnverifyTaskList.getData() != null && specialUnverifyTaskList.getData().size() != 0){
            model.addSpecialUnverifyTaskList(specialUnverifyTaskList.getData());
            specialUnverifyAdapter.notifyDataSetChanged();
            specialUnverifyPage++;
        }else {
            viewRef.get().setSpecialHasMore(false,1);
        }
    }

    /**
     * Same flow for the unpublish special list at view index 2.
     */
    private void requestSpecialUnpublishTaskList() {
        model.getSpecialUnpublishTaskList(viewRef.get().specialParams(specialUnpublishPage))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<SpecialUnpublishTaskList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpecialUnpublishTaskList specialUnpublishTaskList) {
                        viewRef.get().specialSetPullLoadMoreCompleted(2);
                        if (specialUnpublishTaskList.getStatus() == 0){
                            dealSUnpublish(specialUnpublishTaskList);
                        }else {
                            viewRef.get().showMsgToast("系统错误，" + specialUnpublishTaskList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().specialSetPullLoadMoreCompleted(2);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                +e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handles an unpublish page. postTieziUrl later moves items from this model list into the
     * published one and notifies both adapters.
     */
    private void dealSUnpublish(SpecialUnpublishTaskList specialUnpublishTaskList) {
        if (specialUnpublishAdapter == null) {
            specialUnpublishAdapter = new SpecialTaskAdapter(model.getSUnpublishTaskList(),2);
            specialUnpublishAdapter.setToSettleDetailListener(priceDetailListener);
            viewRef.get().setSpecialFragmentListAdapter(specialUnpublishAdapter,2);
        }

        if (specialUnpublishTaskList.getData() != null && specialUnpublishTaskList.getData().size() != 0){
            model.addSpecialUnpublishTaskList(specialUnpublishTaskList.getData());
            specialUnpublishAdapter.notifyDataSetChanged();
            specialUnpublishPage++;
        }else {
            viewRef.get().setSpecialHasMore(false,2);
        }
    }

    /**
     * Same flow for the published special list at view index 3.
     */
    private void requestSpecialPublishedTaskList() {
        model.getSpecialPublishedTaskList(viewRef.get().specialParams(specialPublishedPage))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<SpecialPublishedTaskList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpecialPublishedTaskList specialPublishedTaskList) {
                        viewRef.get().specialSetPullLoadMoreCompleted(3);
                        if (specialPublishedTaskList.getStatus() == 0){
                            dealSPublished(specialPublishedTaskList);
                        }else {
                            viewRef.get().showMsgToast("系统错误，" + specialPublishedTaskList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().specialSetPullLoadMoreCompleted(3);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                +e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The published adapter alone also gets refreshNumberListener, so only rows in this list can
     * refresh their reply count.
     */
    private void dealSPublished(SpecialPublishedTaskList specialPublishedTaskList) {
        if (specialPublishedAdapter == null) {
            specialPublishedAdapter = new SpecialTaskAdapter(model.getSPublishedTaskList(),3);
            specialPublishedAdapter.setToSettleDetailListener(priceDetailListener);
            specialPublishedAdapter.setRefreshNumberListener(refreshNumberListener);
            viewRef.get().setSpecialFragmentListAdapter(specialPublishedAdapter,3);
        }

        if (specialPublishedTaskList.getData() != null && specialPublishedTaskList.getData().size() != 0){
            model.addSpecialPublishedTaskList(specialPublishedTaskList.getData());
            specialPublishedAdapter.notifyDataSetChanged();
            specialPublishedPage++;
        }else {
            viewRef.get().setSpecialHasMore(false,3);
        }
    }

    /**
     * The unconfirm special list (index 4) arrives wrapped in BaseHttpResultBean, unlike the other
     * four. Its data is unwrapped before dealSUnconfirm and may be null.
     */
    private void requestSpecialUnconfirmTaskList() {
        model.getSpecialUnconfirmTaskList(viewRef.get().specialParams(specialUnconfirmPage))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<SpecialUnconfirmTaskList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<SpecialUnconfirmTaskList> specialUnconfirmTaskListBaseHttpResultBean) {
                        viewRef.get().specialSetPullLoadMoreCompleted(4);
                        if (specialUnconfirmTaskListBaseHttpResultBean.getStatus() == 0){
                            dealSUnconfirm(specialUnconfirmTaskListBaseHttpResultBean.getData());
                        }else {
                            viewRef.get().showMsgToast("系统错误，" + specialUnconfirmTaskListBaseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().specialSetPullLoadMoreCompleted(4);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                +e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Appends the freeze, last-week and this-week groups to the model and notifies the grouped
     * adapter. The adapter also gets the checkbox listener that drives batch selection.
     */
    private void dealSUnconfirm(SpecialUnconfirmTaskList specialUnconfirmTaskList) {
        if (specialUnconfirmAdapter == null) {
            specialUnconfirmAdapter = new SpecialUnconfirmTaskAdapter(
                    model.getSPecialUnconfirmTaskDataList()
            );
            specialUnconfirmAdapter.setToSettleDetailListener(priceDetailListener);
            specialUnconfirmAdapter.setSelectItemListener(selectItemCheckBoxListener);
            viewRef.get().setSpecialUnconfirmTaskAdapter(specialUnconfirmAdapter,4);
        }

        // A page counts as non-empty when the three group sizes, with null counting as 0, add up
        // to more than zero. Example: freeze 2, last week null, this week 0 gives 2, so all three
        // groups are appended and the page advances. A null payload turns has-more off.
        if (specialUnconfirmTaskList != null &&
                size(specialUnconfirmTaskList.getFreeze_data())
                        + size(specialUnconfirmTaskList.getLast_week_data())
                        + size(specialUnconfirmTaskList.getThis_week_data()) != 0){
            model.addFreezeData(specialUnconfirmTaskList.getFreeze_data());
            model.addLastWeekData(specialUnconfirmTaskList.getLast_week_data());
            model.addThisWeekData(specialUnconfirmTaskList.getThis_week_data());
            specialUnconfirmAdapter.notifyChange();
            specialUnconfirmPage++;
        }else {
            viewRef.get().setSpecialHasMore(false,4);
        }
    }


    /**
     * Null-safe size used to sum the three unconfirm groups.
     */
    private static int size(@Nullable List<SpecialTaskBean> group) {
        return group == null ? 0 : group.size();
    }

    /**
     * Takes the 1-based special type, from 1 unsubmit to 5 unconfirm. It sets the model list to
     * null and notifies the adapter if one exists, so the fragment empties before the reload
     * arrives.
     */
    private void clearSpecialData(int type) {
        switch (type){
            //未提交
            case 1:{
                model.setSpecialUnsubmitTaskList(null);
                if (specialUnsubmitAdapter != null){
                    specialUnsubmitAdapter.notifyDataSetChanged();
                }
                break;
            }
            //未审核
            case 2:{
                model.setSpecialUnverifyTaskList(null);
                if (specialUnverifyAdapter != null){
                    specialUnverifyAdapter.notifyDataSetChanged();
                }
                break;
            }
            //待发帖
            case 3:{
                model.setSpecialUnpublishTaskList(null);
                if (specialUnpublishAdapter != null){
                    specialUnpublishAdapter.notifyDataSetChanged();
                }
                break;
            }
            //已发帖
            case 4:{
                model.setSpecialPublishedTaskList(null);
                if (specialPublishedAdapter != null){
                    specialPublishedAdapter.notifyDataSetChanged();
                }
                break;
            }
            //待确认
            case 5:{
                // For the unconfirm list the batch selection is cleared as well. The total price
                // is then recalculated, giving 0.0, and the select-all box is unchecked, so no
                // stale selection can be confirmed after the reload.
                model.setFreezeData(null);
                model.setLastWeekData(null);
                model.setThisWeekData(null);
                model.getSelecteList().clear();
                changeTotalPrice();
                viewRef.get().unconfirmSelectAll(false);
                if (specialUnconfirmAdapter != null){
                    specialUnconfirmAdapter.notifyChange();
                }
                break;
            }
        }

    }

    /**
     *=================================获取价格详情
     * @param taskId
     */
    void getTaskPriceDetail(Integer taskId) {
        // The view's in-progress flag allows only one price-detail request at a time. It is set
        // before subscribing and cleared in both onNext and onError, so a failure does not block
        // later taps.
        if (!viewRef.get().isGetPriceDetail()){
            viewRef.get().setGetPriceDetail(true);
            model.getTaskMoneyDetail(GetUserInfoUtlis.GetXSUserId(viewRef.get()), taskId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bind(viewRef.get())
                            .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Observer<BaseHttpResultBean<WriterSpecialTaskPriceDetailBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseHttpResultBean<WriterSpecialTaskPriceDetailBean> httpResult) {
                            viewRef.get().setGetPriceDetail(false);
                            if (httpResult.getStatus() != 0){
                                viewRef.get().showMsgToast("数据获取失败，" + httpResult.getMsg());
                            }else {
                                viewRef.get().showSpecialPriceDetailDialog(httpResult.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            viewRef.get().setGetPriceDetail(false);
                            viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                    + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }
    /*=================================获取价格详情*/

    @Override
    public void setRefreshListener() {
        // Gives each normal tab its listener by view index, plus the guide and shared special
        // listeners.
        viewRef.get().setNormalFragmentListListener(allRefreshListener, 0);
        viewRef.get().setNormalFragmentListListener(unsubmitRefreshListener, 1);
        viewRef.get().setNormalFragmentListListener(unreviewRefreshListener, 2);
        viewRef.get().setNormalFragmentListListener(unconfrimRefreshListener, 3);
        viewRef.get().setGuideFragmentListener(guideRefreshListener);
        viewRef.get().setSpecialFragmentListRefreshListener(specialRefreshListener);
    }

    /**
     * Refreshes the given 0-based special index and then the next one, when that index is at most
     * 4. Moving a task changes two adjacent states. Example: type 2 reloads unpublish (index 2)
     * and published (index 3); type 4 reloads only unconfirm.
     */
    @Override
    public void refreshSpecialTaskFragment(int type) {
        refreshSpecialCurrentFragment(type);
        if (type + 1 <= 4){
            refreshSpecialCurrentFragment(type + 1);
        }
    }


    /*====================================================任务删除=============================================*/
    private void deleteTask(TaskBean item) {
        // Sends the task's user_task_id in the view's base parameter map to the delete request.
        Map baseParams = viewRef.get().baseParams();
        baseParams.put("user_task_id",item.getUser_task_id());
        model.deleteTask(baseParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().dismissDeleteDialog();
                            viewRef.get().showMsgToast("删除成功");
                            // Reloads the first normal list that holds the deleted item, checked
                            // in the order all, unconfirm, unreview, unsubmit. Only one list is
                            // reloaded even when several contain it. If none does, nothing is
                            // reloaded.
                            if (model.getAllTaskList().contains(item)){
                                refreshAllTask();
                            }else if (model.getUnconfirmTaskList().contains(item)){
                                refreshUnconfirm();
                            }else if (model.getUnreviewTaskList().contains(item)){
                                refreshUnreview();
                            }else if (model.getUnsubmitTaskList().contains(item)){
                                refreshUnsubmit();
                            }
                        }else {
                            viewRef.get().showMsgToast("删除失败，" + baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /*====================================================任务删除=============================================*/
    /*====================================================任务确认=============================================*/

    private void toConfirmTask(TaskBean item) {
        // c_type is 1 by default and 2 when the task has is_mentor 2 and its mentor's user id,
        // turned into a string, equals the current user's id string. Example: a mentor user_id of
        // 57 is compared as "57".
        int c_type = 1;
        if (item.getIs_mentor() == 2 && item.getMentor_d() != null && String.valueOf(item.getMentor_d().getUser_id()).equals(GetUserInfoUtlis.GetUserInfo(viewRef.get()).getUserId())) {
            c_type = 2;
        }
        Map baseParams = viewRef.get().baseParams();
        baseParams.put("c_type",c_type);
        baseParams.put("user_task_id",item.getUser_task_id());
        model.confirmTask(baseParams)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // On success, the all list is reloaded if it holds the item; otherwise the
                        // unconfirm list is reloaded.
                        if (baseHttpResultBean.getStatus() == 0) {
                            if (model.getAllTaskList().contains(item)){
                                refreshAllTask();
                            }else {
                                refreshUnconfirm();
                            }
                            viewRef.get().showMsgToast("确认成功");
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
     * Resets the all list: page back to 1, model list set to null, adapter notified if present,
     * has-more back on, then page 1 is requested. The has-more reset must come before loading or
     * an earlier empty page would block load-more.
     */
    private void refreshAllTask() {
        allPage = 1;
        model.setAllTaskList(null);
        if (allAdapter != null) {
            allAdapter.notifyDataSetChanged();
        }
        viewRef.get().setNormalHasMore(true, 0);
        getAllListData();
    }

    /**
     * Same reset sequence for the guide list, using the guide has-more flag.
     */
    private void refreshGuide() {
        guidePage = 1;
        model.setGuideTaskList(null);
        viewRef.get().setGuideHasMore(true);
        if (guideTaskAdapter != null) {
            guideTaskAdapter.notifyDataSetChanged();
        }
        getGuideListData();
    }

    /**
     * Same reset for the unconfirm tab (index 3), used after a confirm or delete.
     */
    private void refreshUnconfirm() {
        unconfirmPage = 1;
        model.setUnconfirmTaskList(null);
        if (unconfirmAdapter != null) {
            unconfirmAdapter.notifyDataSetChanged();
        }
        viewRef.get().setNormalHasMore(true, 3);
        getUnconfirmListData();
    }

    private void refreshUnreview() {
        unreviewPage = 1;
        model.setUnreviewTaskList(null);
        if (unreviewAdapter != null) {
            unreviewAdapter.notifyDataSetChanged();
        }
        viewRef.get().setNormalHasMore(true, 2);
        getUnreviewListData();
    }

    private void refreshUnsubmit() {
        unsubmitPage = 1;
        model.setUnsubmitTaskList(null);
        if (unsubmitAdapter != null) {
            unsubmitAdapter.notifyDataSetChanged();
        }
        viewRef.get().setNormalHasMore(true, 1);
        getUnsubmitListData();
    }

    /**
     * Pull listeners, assigned in initRefreshListener and read by setRefreshListener; they stay
     * null until init has run.
     */
    public PullLoadMoreRecyclerView.PullLoadMoreListener allRefreshListener;

    public PullLoadMoreRecyclerView.PullLoadMoreListener unconfrimRefreshListener;

    public PullLoadMoreRecyclerView.PullLoadMoreListener unreviewRefreshListener;

    public PullLoadMoreRecyclerView.PullLoadMoreListener unsubmitRefreshListener;

    public PullLoadMoreRecyclerView.PullLoadMoreListener guideRefreshListener;

    public PullLoadMoreRecyclerView.PullLoadMoreListener specialRefreshListener;

    /**
     * Item click listeners for the normal, guide and special lists; each reads its row data from
     * the clicked view's tag.
     */
    public RecyclerCommonAdapter.RecyclerClickListener normalClickListener;

    public RecyclerCommonAdapter.RecyclerClickListener guideClickListener;

    public RecyclerCommonAdapter.RecyclerClickListener specialClickListener;

    /**
     * Handles both the select-all box and the per-row checkboxes of the unconfirm special list.
     */
    public View.OnClickListener selectItemCheckBoxListener;

    /**
     * Opens the price detail; the clicked view's tag must be the Integer task id.
     */
    public View.OnClickListener priceDetailListener;

    /**
     * Action button of special rows; the tag must be an Object array of {Integer view index,
     * SpecialTaskBean}.
     */
    public View.OnClickListener plusButtonListener;

    /**
     * Refreshes the reply count of a published special row; the tag must be its SpecialTaskBean.
     */
    private View.OnClickListener refreshNumberListener;

    /**
     * Reloads a normal tab each time the pager selects it.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Builds every click and page listener. Each reads its data from the clicked view's tag and
     * only then touches viewRef, so none of them needs the view at construction time.
     */
    private void initClickListener() {
        refreshNumberListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialTaskBean bean = (SpecialTaskBean) v.getTag();
                refreshReplyNumber(bean);
            }
        };
        plusButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index in the tag picks the action: indexes 0 and 1 open the content editor,
                // 2 and 3 open the URL dialog, and 4 either confirms the single task or, when its
                // post status differs from the expected literal, asks for a new URL.
                Object[] objects = (Object[]) v.getTag();
                int type = (int) objects[0];
                SpecialTaskBean itemData = (SpecialTaskBean) objects[1];
                switch (type) {
                    case 0://未完成
                    case 1://待审核
                        viewRef.get().toWriteTaskContentActivity(type, itemData);
                        break;
                    case 2://待发帖
                    case 3://已发帖
                        viewRef.get().changeTieziUrlDialog(itemData);
                        break;
                    case 4://待确认
                        if (itemData.getTiezi_status().equals("存在")) {
                            List<Integer> ids = new ArrayList<>();
                            ids.add(itemData.getTask_id());
                            confirmTask(ids);
                            // The confirmed task is taken out of the batch selection so it is not
                            // sent again with a later total confirm.
                            if (model.getSelecteList().contains(itemData)){
                                model.getSelecteList().remove(itemData);
                            }
                        } else {
                            viewRef.get().changeTieziUrlDialog(itemData);
                        }
                        break;
                }
            }
        };
        selectItemCheckBoxListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // Select-all rebuilds the selection from scratch: it clears the list and, when
                // checked, adds every last-week and this-week item. Freeze items are never
                // selected. The total price is recalculated in both cases.
                if (v.getId() == R.id.cb_selecte_all){
                    viewRef.get().unconfirmSelectAll(checkBox.isChecked());
                    model.getSelecteList().clear();
                    if (checkBox.isChecked()){
                        model.getSelecteList().addAll(model.getLastWeekData());
                        model.getSelecteList().addAll(model.getThisWeekData());
                    }
                    changeTotalPrice();
                }else {
                    SpecialTaskBean bean = (SpecialTaskBean) checkBox.getTag();
                    if (bean != null){
                        if (checkBox.isChecked()){
                            model.getSelecteList().add(bean);
                        }else {
                            if (model.getSelecteList().contains(bean)){
                                model.getSelecteList().remove(bean);
                            }
                        }
                        // Select-all is shown checked only when the selection size equals the
                        // last-week plus this-week count. Example: 3 last-week and 2 this-week
                        // items with 5 selected checks it; 4 selected unchecks it.
                        if (model.getSelecteList().size() == model.getLastWeekData().size() + model.getThisWeekData().size()){
                            viewRef.get().selectedAll(true);
                        }else {
                            viewRef.get().selectedAll(false);
                        }
                        changeTotalPrice();
                    }

                }
            }
        };

        // Assigned to the inherited onClickListener. It handles the normal-list confirm button,
        // the URL dialog submit and the batch confirm button, chosen by view id.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_confirm:
                        TaskBean taskBean = (TaskBean) v.getTag();
                        // An is_delete value of 2 shows a delete dialog whose confirm runs
                        // deleteTask; any other value confirms the task directly.
                        if (taskBean.getIs_delete() == 2) {//需要删除
                            viewRef.get().showDeleteDialog(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteTask(taskBean);
                                }
                            });
                        } else {
                            toConfirmTask(taskBean);
                        }
                        break;
                    case R.id.bt_submit_url_confirm://提交确认
                        SpecialTaskBean itemData1 = (SpecialTaskBean) v.getTag();
                        Map<String, String> tieziUrlDialogParams = viewRef.get().getTieziUrlDialogParams();
                        // A task with no URL yet gets the post request and moves to the published
                        // list; one that already has a URL gets the modify request. Both read the
                        // URL from the dialog's parameters.
                        if (itemData1.getTiezi_url() == null || TextUtils.isEmpty(itemData1.getTiezi_url())) {
                            postTieziUrl(tieziUrlDialogParams, itemData1);
                        } else {
                            changeTieziUrl(tieziUrlDialogParams, itemData1);
                        }
                        break;
                    case R.id.tv_total_confirm:
                        // Batch confirm is allowed when every last-week item is selected, or when
                        // the selection holds no this-week item. Example: last week {A,B} and this
                        // week {C}: selecting {A,C} is blocked with a toast, {A} is sent, and
                        // {A,B,C} is sent.
                        if (model.getSelecteList().size() != 0){
                            List<Integer> ids = new ArrayList<>();
                            Boolean isAll = true;
                            Boolean hasThis = false;
                            for (SpecialTaskBean bean : model.getSelecteList()){
                                ids.add(bean.getTask_id());
                                if (model.getThisWeekData().contains(bean)){
                                    hasThis = true;
                                }
                            }
                            for (SpecialTaskBean bean : model.getLastWeekData()){
                                if (!model.getSelecteList().contains(bean)){
                                    isAll = false;
                                }
                            }
                            if (isAll || (!isAll && !hasThis)){
                                confirmTask(ids);
                            }else {
                                viewRef.get().showMsgToast("请先处理完所有上周任务。");
                            }

                        }else {
                            viewRef.get().showMsgToast("请选择待确认任务");
                        }
                        break;
                }
            }
        };

        priceDetailListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new price request starts only when no detail dialog exists or the existing one
                // is hidden, which stops repeated taps while it is open.
                if (viewRef.get().getTaskPriceDetailDialog() == null ||
                        !viewRef.get().getTaskPriceDetailDialog().isShowing()) {
                    getTaskPriceDetail((Integer) v.getTag());
                }
            }
        };

        // Opens task detail with the TaskBean carried in the row's tag.
        normalClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                TaskBean taskBean = (TaskBean) view.getTag();
                viewRef.get().toTaskDetailActivity(taskBean);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        };

        guideClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                GuideTaskItemBean taskBean = (GuideTaskItemBean) view.getTag();
                viewRef.get().toGuideTaskToStudent(taskBean);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        };

        // The special row's tag here is the Integer task id, not the bean.
        specialClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                viewRef.get().toSpecialTaskDetailActivity((Integer)view.getTag());
            }

            @Override
            public void onItemLongClick(View view) {

            }
        };

        // Positions 0 to 3 match the normal tab indexes; each page selection reloads that tab from
        // page 1. Other positions are ignored.
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    /**
     * Posts a new URL for an unpublish task. On success it updates the bean locally and moves it
     * between the two model lists instead of reloading either one.
     */
    private void postTieziUrl(Map<String, String> params, SpecialTaskBean itemData1) {
        model.postTieziUrl(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean httpResult) {
                        if (httpResult.getStatus() == 0) {
                            // The bean gets the submitted tiezi_url, a reply count of 0 and
                            // can_modify true, then moves from the unpublish list to the end of
                            // the published list. Both adapters are notified so each fragment
                            // shows the move.
                            itemData1.setTiezi_url(params.get("tiezi_url"));
                            itemData1.setReply_real_num(0);
                            itemData1.setCan_modify(true);
                            model.getSUnpublishTaskList().remove(itemData1);
                            model.getSPublishedTaskList().add(itemData1);
                            specialUnpublishAdapter.notifyDataSetChanged();
                            specialPublishedAdapter.notifyDataSetChanged();
                            viewRef.get().dismissTieziUrlDialog();
                            viewRef.get().clearDialogUrl();
                            viewRef.get().showMsgToast("发帖成功");
                        } else {

                            viewRef.get().showMsgToast("发帖失败，" + httpResult.getMsg());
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
     * Asks the server for a published task's current reply count, keyed by task id and the stored
     * special user id.
     */
    private void refreshReplyNumber(SpecialTaskBean bean) {
        model.refreshReply(GetUserInfoUtlis.GetXSUserId(viewRef.get()), bean.getTask_id())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<WriterRefreshReplyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WriterRefreshReplyBean refreshReplyBean) {
                        if (refreshReplyBean.getStatus() == 0){
                            // The row's bean is updated in place with the native reply count and
                            // the published adapter is notified; no list is reloaded.
                            bean.setReply_real_num(refreshReplyBean.getNative_reply());
                            specialPublishedAdapter.notifyDataSetChanged();
                            viewRef.get().showMsgToast("刷新完成");
                        }else {
                            viewRef.get().showMsgToast("刷新失败，" + refreshReplyBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Confirms one or more special tasks by id in a single request. On success it reloads the
     * unconfirm list, index 4, which also clears the selection and the total price.
     */
    private void confirmTask(List<Integer> ids) {
        model.confirmTaskList(GetUserInfoUtlis.GetXSUserId(viewRef.get()), ids)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus() == 0){
                            viewRef.get().showMsgToast("确认成功");
                            refreshSpecialCurrentFragment(4);
                        }else {
                            viewRef.get().showMsgToast("确认失败，" + baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                +e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds up the selected items' price strings as floats and shows the sum as text. Example:
     * "12.5" and "7.5" give 20.0, shown as "20.0"; an empty selection shows "0.0".
     */
    private void changeTotalPrice() {
        float result = 0f;
        for (SpecialTaskBean bean : model.getSelecteList()){
            result = result + Float.parseFloat(bean.getPrice());
        }
        viewRef.get().setTotalPrice(String.valueOf(result));
    }

    /**
     * Changes the URL of a task that already has one. On success the bean's URL is replaced and
     * its reply count reset to 0 locally.
     */
    private void changeTieziUrl(Map<String, String> params, SpecialTaskBean itemData1) {
        model.modifyTieziUrl(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus() == 0) {
                            itemData1.setTiezi_url(params.get("tiezi_url"));
                            itemData1.setReply_real_num(0);
                            // The item lives either in the published list or in the unconfirm
                            // groups, so only the adapter showing it is notified.
                            if (model.getSPublishedTaskList().contains(itemData1)){
                                specialPublishedAdapter.notifyDataSetChanged();
                            }else {
                                specialUnconfirmAdapter.notifyChange();
                            }
                            viewRef.get().showMsgToast("修改成功");
                            viewRef.get().dismissTieziUrlDialog();
                            viewRef.get().clearDialogUrl();
                        } else {
                            viewRef.get().showMsgToast("修改失败，" + baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error)
                                + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
