/*
 * Drives a ViewPager of four task lists, one per tab, each filled by paged requests. Tab i asks
 * the server for status i + 1, and pages keeps each tab's next page number. Selecting a tab or
 * pulling to refresh calls refresh, which resets that tab's page and list, shows it empty and
 * requests page 1. Load-more goes through loadDatas only while the view still reports more items
 * for the current tab. A non-empty response adds its tasks to that tab's list in the model and
 * moves the page on, and an empty one marks the tab as finished.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.GuideStudentBean;
import com.garterix.studentgroup.bean.GuideStudentListBean;
import com.garterix.studentgroup.contract.GuideTaskToStudentContract;
import com.garterix.studentgroup.model.GuideTaskToStudentModel;
import com.garterix.studentgroup.view.GuideTaskToStudentActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuideTaskToStudentPresenter extends BasePresenterImp<GuideTaskToStudentActivity> implements GuideTaskToStudentContract.Presenter {
    GuideTaskToStudentContract.Model model = new GuideTaskToStudentModel();
    /**
     * Next page number for each tab, indexed by tab position. Its four entries cover tabs 0 to 3,
     * and any other index makes pages.get throw IndexOutOfBoundsException.
     */
    private List<Integer> pages = new ArrayList<>();

    {
        // This instance initializer runs before the constructor body, so every tab starts at page
        // 1.
        pages.add(1);
        pages.add(1);
        pages.add(1);
        pages.add(1);
    }

    public GuideTaskToStudentPresenter() {
        recyclerClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View v) {
                // The item view's tag must hold the GuideStudentBean for that row, which is passed
                // to the task detail screen.
                GuideStudentBean bean = (GuideStudentBean) v.getTag();
                viewRef.get().toTaskDetailActivity(bean);
            }

            @Override
            public void onItemLongClick(View v) {

            }
        };

        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refreshes only the tab that is showing now.
                refresh(viewRef.get().getPosition());
            }

            @Override
            public void onLoadMore() {
                // Load-more sends no request once the view reports that the current tab has no
                // more items.
                if (viewRef.get().hasMore(viewRef.get().getPosition())) {
                    loadDatas(viewRef.get().getPosition());
                }
            }
        };

        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page is reloaded once when it is selected, which resets the tab and starts a
                // new request.
                refresh(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    private void refresh(int position) {
        // Resets the page and the more flag and shows an empty list before the request goes out.
        // Its result then fills the tab from page 1.
        pages.set(position, 1);
        viewRef.get().setHasMore(true, position);
        model.setDataList(null, position);
        viewRef.get().setDatas(model.getDataList(position), position);
        loadDatas(position);
    }

    @Override
    public void init(@Nullable Context params) {
        // Only tab 0 loads at start. Other tabs load when onPageSelected refreshes them.
        loadDatas(0);
    }

    public ViewPager.OnPageChangeListener onPageChangeListener;

    private void loadDatas(Integer i) {
        Map<String, String> map = viewRef.get().getIdParams();
        // For example, tab 2 on its second load sends page 2 and status 3.
        map.put("page", String.valueOf(pages.get(i)));
        map.put("status", String.valueOf(i + 1));
        model.getInfoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<GuideStudentListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseHttpResultBean<GuideStudentListBean> guideStudentListBean) {
                        // Stops the pull indicator for tab i on every response, whatever its
                        // status.
                        viewRef.get().setPullLoadCompleted(i);
                        if (guideStudentListBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(guideStudentListBean.getMsg());
                        } else {
                            // Null data or an empty task list marks tab i as finished and leaves
                            // its page number unchanged.
                            if (guideStudentListBean.getData() == null || guideStudentListBean.getData().getTasks().size() == 0) {
                                viewRef.get().setHasMore(false, i);
                            } else {
                                // The page number moves on before the tasks are added. For
                                // example, page 1 returning tasks means the next load asks for
                                // page 2.
                                pages.set(i, pages.get(i) + 1);
                                model.addDataList(guideStudentListBean.getData().getTasks(), i);
                                viewRef.get().setDatas(model.getDataList(i), i);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page number is not changed on error, so a retry asks for the same
                        // page.
                        CrashReport.postCatchedException(e);
                        viewRef.get().setPullLoadCompleted(i);
                        viewRef.get().showMsgToast(viewRef.get().getResources().
                                getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
