/*
 * Drives the screen listing users the current user follows: pages of that list are fetched into
 * the model, and the accumulated list is pushed to the activity. The constructor fills three
 * inherited listener fields. Pull-to-refresh and load-more both end in init, which requests the
 * page held in followerPage. Row taps open a user's detail, and the cancel button unfollows after
 * a confirmation. followerPage and hasMore are shared by the listeners and the reply callbacks.
 * Requests run on the IO scheduler, deliver on the main thread, and are disposed when the bound
 * view is destroyed.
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
import com.garterix.studentgroup.bean.FollowerBean;
import com.garterix.studentgroup.bean.FollowerListBean;
import com.garterix.studentgroup.contract.MyFollowContract;
import com.garterix.studentgroup.model.MyFollowModel;
import com.garterix.studentgroup.view.MyFollowActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyFollowPresenter extends BasePresenterImp<MyFollowActivity>
        implements MyFollowContract.Presenter {
    private MyFollowContract.Model model;
    /**
     * Next page to request, starting at 1. It only advances after a non-empty successful reply, so
     * a failed request is retried with the same number on the next load-more.
     */
    private int followerPage = 1;
    /**
     * Cleared when a successful reply holds no rows, and set back to true only by refresh.
     */
    private boolean hasMore = true;

    public MyFollowPresenter() {
        model = new MyFollowModel();
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    // The cancel button's tag holds its row's FollowerBean. The unfollow request
                    // is sent only when the confirmation's own listener fires, using the user id
                    // captured from that bean.
                    case R.id.tv_cancel_follow:
                        FollowerBean bean = (FollowerBean) v.getTag();
                        viewRef.get().showCancelFocust(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelFocus(bean.getF_user_id());
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };

        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // Example: pages 1 and 2 return rows, so followerPage is 3. Page 3 comes back
                // empty, hasMore turns false, and any later pull-up only stops the indicator in
                // the else branch.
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
                // Row tags here are FollowerBean objects, so the detail screen gets the followed
                // user's f_user_id.
                FollowerBean bean = (FollowerBean) view.getTag();
                viewRef.get().toUserDetail(bean.getF_user_id());

            }

            @Override
            public void onItemLongClick(View view) {

            }
        };
    }


    /**
     * Sends the unfollow request for one user, built on the view's base parameters; the type value
     * 2 is passed as it stands.
     */
    private void cancelFocus(final String f_user_id) {
        Map<String, String> params = viewRef.get().baseParams();
        params.put("f_user_id", f_user_id);
        params.put("type", "2");
        model.changeFocusState(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // A non-zero status means the server refused: its message is toasted and
                        // the confirmation dialog stays open.
                        if (baseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        }else {
                            viewRef.get().dismissCancelDialog();
                            viewRef.get().showMsgToast("取消关注成功");
                            // After a successful unfollow the whole list is reloaded from page 1,
                            // so the removed user drops out.
                            refresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures show the network_error resource followed by the
                        // exception message, without dismissing the dialog.
                        String errorStrFormat = viewRef.get().getResources().getString(R.string.network_error);
                        viewRef.get().showMsgToast(errorStrFormat+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * Load-more sends no page of its own: init reads followerPage, which the last successful reply
     * already advanced.
     */
    private void loadMore() {
        init(null);
    }

    /**
     * Paging state is reset before init so the request asks for page 1. The cleared model list is
     * pushed to the view first, so old rows disappear before the reply arrives.
     */
    private void refresh() {
        followerPage = 1;
        hasMore = true;
        model.setFollowedList(null);
        viewRef.get().setDatas(model.getFollowedList());
        init(null);
    }

    @Override
    public void init(@Nullable Context ctx) {
        // ctx is not read. The request is the view's base parameters plus the current page number.
        Map<String, String> params = viewRef.get().baseParams();
        params.put("page", String.valueOf(followerPage));
        model.getFocusList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<FollowerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<FollowerListBean> followerListBeanBaseHttpResultBean) {
                        // The loading indicator is stopped on every server reply, success or not.
                        // onError stops it as well.
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (followerListBeanBaseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(followerListBeanBaseHttpResultBean.getMsg());
                        } else {
                            // An empty page marks the end of the list and leaves the rows already
                            // shown in place.
                            if (followerListBeanBaseHttpResultBean.getData().getData().size() == 0) {
                                hasMore = false;
                                viewRef.get().hasMore(hasMore);
                            } else {
                                // New rows are appended to the model's list, and the whole
                                // accumulated list, not just this page, is handed to the view.
                                model.addFollowedList(followerListBeanBaseHttpResultBean.getData().getData());
                                followerPage++;
                                viewRef.get().setDatas(model.getFollowedList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
