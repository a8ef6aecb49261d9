/*
 * Shows a list of masters on the more-masters screen and routes taps to the back action, a
 * class-master list, or a master's detail. getMasterList fetches with the view's base parameters
 * only, so there is no paging. Each successful response replaces the model's list and hands it to
 * the view. A pull-to-refresh empties the list on screen first and then fetches again, while
 * load-more just ends the loading state.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MoreMasterBean;
import com.garterix.studentgroup.contract.MoreMasterListContract;
import com.garterix.studentgroup.model.MoreMasterListModel;
import com.garterix.studentgroup.view.MoreMasterListActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MoreMasterListPresenterImp extends BasePresenterImp<MoreMasterListActivity> implements MoreMasterListContract.MoreMasterListPresenterInterface {
    private MoreMasterListContract.MoreMasterListModelInterface moreMasterListModel;
    public MoreMasterListPresenterImp() {
        moreMasterListModel = new MoreMasterListModel();
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing uses view ids. Any view other than the back arrow and the two more
                // controls counts as a master row, and its tag is cast to a String id.
                switch (v.getId()) {
                    case R.id.iv_back_arrow:
                        viewRef.get().back();
                        break;
                    case R.id.iv_to_more_icon:
                    case R.id.tv_to_more_class_master:
                        // The tag goes through String.valueOf, so a null tag arrives as the text
                        // "null" instead of throwing.
                        viewRef.get().toClassMasterListActivity(String.valueOf(v.getTag()));
                        break;
                    default:
                        String s_id = (String) v.getTag();
                        viewRef.get().toMasterDetailListActivity(s_id);
                        break;
                }
            }
        };
    }

    /**
     * A shortcut for callers with no Context; the context is never read, so passing null is
     * enough.
     */
    public void init() {
        init(null);
    }

    @Override
    public void init(@Nullable Context context) {
        getMasterList();
    }

    public void getMasterList() {
        moreMasterListModel.getMoreMaster(viewRef.get().baseParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<MoreMasterBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<MoreMasterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<MoreMasterBean> moreMasterBeanBaseHttpResultBean) {
                        // The refresh state ends with 0 on any response, and with 1 on the error
                        // path.
                        viewRef.get().pmrvRefreshCompleted(0);
                        if (moreMasterBeanBaseHttpResultBean.getStatus() == 0) {
                            // The response's whole list replaces the stored one, so repeated
                            // fetches never pile up duplicates.
                            moreMasterListModel.setMasterList(moreMasterBeanBaseHttpResultBean.getData().getData());
                            viewRef.get().setDatas(moreMasterListModel.getMasterList());
                        } else {
                            viewRef.get().showMsgToast(moreMasterBeanBaseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().pmrvRefreshCompleted(1);
                        viewRef.get().showMsgToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A public field set when the instance is built; its callbacks read viewRef only when they
     * run.
     */
    public PullLoadMoreRecyclerView.PullLoadMoreListener pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onRefresh() {
            refreshMasterList();
        }

        @Override
        public void onLoadMore() {
            // There are no further pages, so load-more only ends the loading state.
            viewRef.get().pmrvRefreshCompleted(0);
        }
    };

    private void refreshMasterList() {
        // An empty list goes to the view before the request, so old masters disappear while the
        // new ones load.
        moreMasterListModel.setMasterList(new ArrayList<>());
        viewRef.get().setDatas(moreMasterListModel.getMasterList());
        getMasterList();
    }


}
