/*
 * Shows mentors in view-pager tabs, one tab per table entry keyed by min_id, and pages each tab on
 * its own. init sends a first request with no min_id, and the first successful reply that carries
 * table data supplies the tabs, builds the pager and fills the first tab. The next page number and
 * a has-more flag for each tab live in two maps here, while the model holds the tab list and each
 * tab's loaded mentors. Refresh resets a tab before fetching again; load-more and tab selection
 * fetch only when more data is wanted. Every callback reaches the activity through viewRef.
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
import com.garterix.studentgroup.bean.ClassMasterBean;
import com.garterix.studentgroup.contract.ClassMasterListContract;
import com.garterix.studentgroup.model.ClassMasterListModel;
import com.garterix.studentgroup.view.ClassMasterListActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ClassMasterListPresenterImp extends BasePresenterImp<ClassMasterListActivity> implements ClassMasterListContract.ClassMasterListPresenterInterface{

    /**
     * Next page to request for each min_id; a missing key means page 1, and each non-empty reply
     * moves it to the page just loaded plus one.
     */
    private Map<Integer, Integer> pagesMap = new HashMap<>();
    /**
     * False once a reply for that tab came back with no mentors; a missing key counts as true, and
     * refresh sets it back to true.
     */
    private Map<Integer, Boolean> hasMoreMap = new HashMap<>();
    private ClassMasterListContract.ClassMasterListModelInterface masterListModel = new ClassMasterListModel();
    public RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener;
    public ViewPager.OnPageChangeListener vpOnPageChangeListener;

    public ClassMasterListPresenterImp() {
        this.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_back_arrow) {
                    viewRef.get().back();
                }
            }
        };

        this.recyclerClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                // The cast needs each item view's tag to be a String, or it throws
                // ClassCastException.
                viewRef.get().toMasterDetailActivity((String) view.getTag());
            }

            @Override
            public void onItemLongClick(View view) {

            }
        };

        this.pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                int currentItem = viewRef.get().getCurrentItem();
                // Before the first reply the tab list is empty, so refresh does nothing.
                if (currentItem < masterListModel.getTableDatasBeanList().size()) {
                    final int min_id = masterListModel.getTableDatasBeanList().get(currentItem).getMin_id();
                    // The emptied list is shown before the fetch, and page 1 is forced, so the
                    // reply replaces the list instead of appending to it.
                    masterListModel.getMentorsList(min_id).clear();
                    pagesMap.put(min_id, 1);
                    hasMoreMap.put(min_id, true);
                    viewRef.get().setHasMore(min_id, true);
                    viewRef.get().setDataForFragment(masterListModel.getMentorsList(min_id), String.valueOf(min_id));
                    getMentorsList(min_id, null);
                }
            }

            @Override
            public void onLoadMore() {
                int currentItem = viewRef.get().getCurrentItem();
                if (currentItem < masterListModel.getTableDatasBeanList().size()) {
                    Integer min_id = masterListModel.getTableDatasBeanList().get(currentItem).getMin_id();
                    // Once a tab has reported no more mentors, load-more sends no further requests
                    // for it.
                    if (getHasMore(min_id)) {
                        getMentorsList(min_id, null);
                    }
                }
            }
        };

        this.vpOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position < masterListModel.getTableDatasBeanList().size()) {
                    Integer min_id = masterListModel.getTableDatasBeanList().get(position).getMin_id();
                    // Only a tab with nothing loaded is fetched, so returning to a filled tab
                    // keeps its data.
                    if (masterListModel.getMentorsList(min_id).isEmpty()) {
                        getMentorsList(min_id, null);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    @Override
    public void init(@Nullable Context context) {
        // With no min_id the request names no tab; its reply supplies the tab list and the mentors
        // for the first tab.
        getMentorsList(null, null);
    }

    /**
     * Also stores the default, so the key exists afterwards; HashMap accepts the null key used by
     * the first load.
     */
    private Integer getPage (Integer min_id) {
        Integer page = 1;
        if (pagesMap.containsKey(min_id)) {
            page = pagesMap.get(min_id);
        }
        pagesMap.put(min_id, page);
        return page;
    }

    private Boolean getHasMore (Integer min_id) {
        boolean b = true;
        if (hasMoreMap.containsKey(min_id)) {
            b = hasMoreMap.get(min_id);
        }
        hasMoreMap.put(min_id, b);
        return b;
    }

    private void getMentorsList(final @Nullable Integer min_id, @Nullable Integer mPage) {
        // min_id is added only when a tab is named; the page comes from pagesMap unless mPage is
        // given.
        Map<String, String> params = viewRef.get().getIdParams();
        if (min_id != null) {
            params.put("min_id", String.valueOf(min_id));
        }
        final Integer finalPage;
        if (mPage == null) {
            finalPage = getPage(min_id);
        } else {
            finalPage = mPage;
        }
        params.put("page", String.valueOf(finalPage));
        // The request runs on the io scheduler, its result arrives on the main thread, and it is
        // disposed when the view is destroyed.
        masterListModel.getDatas(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get())
                        .<BaseHttpResultBean<ClassMasterBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<ClassMasterBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseHttpResultBean<ClassMasterBean> value) {
                        // The pull/load indicator is stopped before the status is checked, so it
                        // stops on failed replies too.
                        viewRef.get().setPullLoadMoreCompleted(String.valueOf(min_id));
                        if (value.getStatus() != 0) {
                            viewRef.get().showMsgToast(value.getMsg());
                        } else {
                            // The tab list is set only once, from the first reply that carries
                            // table data; later replies' table data is ignored.
                            if (masterListModel.getTableDatasBeanList().isEmpty() && !value.getData().getTable_datas().isEmpty()) {
                                masterListModel.setTableDatasBeanList(value.getData().getTable_datas());
                                viewRef.get().initViewPager(masterListModel.getTableDatasBeanList());
                            }
                            if (!masterListModel.getTableDatasBeanList().isEmpty()) {
                                // The first load names no tab: its mentors are the first tab's.
                                Integer key = min_id == null ? masterListModel.getTableDatasBeanList().get(0).getMin_id() : min_id;
                                if (!value.getData().getMentors().isEmpty()) {
                                    // The first page of a tab sets its list and later pages append
                                    // to it.
                                    if (masterListModel.getMentorsList(key).isEmpty()) {
                                        masterListModel.setMentorsList(key, value.getData().getMentors());
                                    } else {
                                        masterListModel.addMentorsList(key, value.getData().getMentors());
                                    }
                                    // Example: the first load asks for page 1 under the null key,
                                    // but a non-empty reply stores 2 under the first tab's min_id,
                                    // so load-more on that tab then asks for page 2.
                                    pagesMap.put(key, finalPage+1);
                                    viewRef.get().setDataForFragment(masterListModel.getMentorsList(key), String.valueOf(key));
                                } else {
                                    // An empty reply leaves the page number as it was and stops
                                    // further load-more for this tab.
                                    viewRef.get().setHasMore(key, false);
                                    hasMoreMap.put(key, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Page numbers and has-more flags are left unchanged on error, so the next
                        // attempt asks for the same page again.
                        viewRef.get().setPullLoadMoreCompleted(String.valueOf(min_id));
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(
                                R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
