/*
 * Runs the comment detail screen: it loads one comment with pages of its replies, toggles likes on
 * the comment or on a single reply, and posts new replies. The model holds the loaded comment bean
 * and the reply list, and every handler here reads or changes them. A refresh clears the model,
 * sets replyPage back to 1 and isRefresh to true, then calls init. The first successful response
 * after that replaces the bean, and later responses add replies to the end. After a successful
 * like, the local count and state are changed and only that row is redrawn, with no reload.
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
import com.garterix.studentgroup.bean.CommentDetailBean;
import com.garterix.studentgroup.contract.CommentDetailContract;
import com.garterix.studentgroup.model.CommentDetailModel;
import com.garterix.studentgroup.view.CommentDetailActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class CommentDetailPresenter extends BasePresenterImp<CommentDetailActivity> implements CommentDetailContract.Presenter {
    /**
     * Next reply page to request. It starts at 1 and goes up only when a response carries replies.
     * For example, a refresh that returns 10 replies sets it to 2, so the next load-more asks for
     * page 2.
     */
    int replyPage = 1;
    /**
     * When true, the next successful response replaces the model's bean and reply list. When
     * false, it adds to them. It is set to false after the first replacement.
     */
    boolean isRefresh = true;

    /**
     * Holds the comment bean and the reply list that the like, refresh and load handlers all read
     * and change.
     */
    CommentDetailContract.Model model = new CommentDetailModel();

    public CommentDetailPresenter() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back_arrow:
                        viewRef.get().finish();
                        break;
                    case R.id.tv_comment_like_number:
                    case R.id.iv_like_number:
                        // The view's tag must hold an Integer row position. Row 0 is the comment
                        // itself, and rows from 1 up are replies, which likeTopic maps to reply
                        // index position - 1.
                        int position = (int) v.getTag();
                        if (position == 0) {
                            likeCommentArticleTopic();
                        } else {
                            likeTopic(position);
                        }
                        break;
                    case R.id.tv_publish:
                        applyComment();
                        break;
                }
            }
        };
        // Pull-to-refresh goes through refresh, which resets the page and the flag. Load-more
        // calls init directly, so it uses the current replyPage.
        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        };
    }

    /**
     * 为  评论文章  进行 点赞取消  功能
     */
    private void likeCommentArticleTopic() {
        String commentId = viewRef.get().getTopicId();
        // This reads the bean loaded by init(). Right after refresh() the bean is null until the
        // reload arrives, so a tap in that gap is rejected.
        if (model.getBean() == null) {
            viewRef.get().showMsgToast("数据错误，请重试");
            return;
        }
        // is_like 0 means not yet liked, and any positive value counts as liked. Negative values
        // are rejected as bad data.
        int isLike = model.getBean().getComment().getIs_like();
        if (isLike < 0 || commentId == null) {
            viewRef.get().showMsgToast("数据错误，请重试");
            return;
        }
        // 此条为点赞功能  1-点赞 2-取消
        int type = isLike == 0 ? 1 : 2;
        Map params = viewRef.get().baseParams();
        params.put("topic_id", commentId);
        params.put("type", type);
        // The request runs on the io scheduler, its result is handled on the main thread, and it
        // is disposed when the view is destroyed.
        model.likeCommentTopic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean resultBean) {
                        // The server message is shown whatever the status.
                        viewRef.get().showMsgToast(resultBean.getMsg());
                        // Only status 0 changes the local bean. For example, like_num 5 with type
                        // 1 becomes 6 and is_like becomes 1, while type 2 gives 4 and is_like 0.
                        if (resultBean.getStatus() == 0) {
                            // 维护本地数据，状态表，点赞数
                            if (type == 1) {
                                model.getBean().getComment().setLike_num(model.getBean().getComment().getLike_num() + 1);
                                model.getBean().getComment().setIs_like(1);
                            } else {
                                model.getBean().getComment().setLike_num(model.getBean().getComment().getLike_num() - 1);
                                model.getBean().getComment().setIs_like(0);
                            }
                            // 刷新显示
                            viewRef.get().setDatas(0, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only reported to the crash reporter, and the user
                        // sees no toast.
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 为评论回复进行点赞功能
     *
     * @param position 回复在列表中的位置（从 1 开始）
     */
    private void likeTopic(int position) {
        // Maps the list row to the reply index, so row 1 reads reply 0.
        CommentDetailBean.ReplysBean bean = (CommentDetailBean.ReplysBean) model.getReplys().get(position - 1);
        int isLike = bean.getIs_like();
        String commentId = String.valueOf(bean.getTopic_id());
        if (isLike < 0 || commentId == null) {
            viewRef.get().showMsgToast("数据错误，请重试");
            return;
        }
        // 1-点赞 2-取消
        int type = isLike == 0 ? 1 : 2;
        Map params = viewRef.get().baseParams();
        params.put("topic_id", commentId);
        params.put("type", type);
        model.likeCommentTopic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean resultBean) {
                        viewRef.get().showMsgToast(resultBean.getMsg());
                        if (resultBean.getStatus() == 0) {
                            // 维护本地数据，状态表，点赞数
                            CommentDetailBean.ReplysBean bean = (CommentDetailBean.ReplysBean) model.getReplys().get(position - 1);
                            if (type == 1) {
                                bean.setLike_num(bean.getLike_num() + 1);
                                bean.setIs_like(1);
                            } else {
                                bean.setLike_num(bean.getLike_num() - 1);
                                bean.setIs_like(0);
                            }
                            // 刷新显示
                            viewRef.get().setDatas(position, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void applyComment() {
        // The view returns null when there is no reply text to send. In that case a toast is shown
        // and no request is made.
        Map params = viewRef.get().getCommentParams();
        if (params == null) {
            viewRef.get().showMsgToast("回复内容不能为空");
            return;
        }
        model.applyComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean resultBean) {
                        if (resultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast("回复成功");
                            // On success, refresh reloads the comment and its first reply page, so
                            // the new reply appears, and it also clears the input box.
                            refresh();
                        } else {
                            viewRef.get().showMsgToast("回复失败," + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show the network error string followed by the exception
                        // message.
                        viewRef.get().showMsgToast(viewRef.get().getResources().
                                getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * After the first load isRefresh is false, so this requests the current replyPage and adds its
     * replies to the end.
     */
    private void loadMore() {
        init(null);
    }

    private void refresh() {
        // The model is cleared and the counters are reset before init runs. With isRefresh true,
        // the next response then replaces the data instead of adding to it.
        model.setReplys(new ArrayList<>());
        model.setBean(null);
        viewRef.get().hasMore(true);
        replyPage = 1;
        isRefresh = true;
        viewRef.get().clearET();
        // Sends the empty list and the null bean to the view, so the screen is blank until the
        // reload arrives.
        viewRef.get().setDatas(model.getReplys());
        viewRef.get().setDatas(model.getBean());
        viewRef.get().setIsRefresh(true);
        // Called last, so the request uses the page value of 1 set above.
        init(null);
    }

    @Override
    public void init(@Nullable Context params) {
        // The id parameters come from the view, with the page number added. Both the refresh and
        // load-more paths build their request here.
        Map<String, String> map = viewRef.get().getIdParams();
        map.put("page", String.valueOf(replyPage));
        model.getTopicCommentDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<CommentDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<CommentDetailBean> commentDetailBean) {
                        // The pull indicator is stopped for every response, even one with a
                        // failure status. The error path passes 1 instead of 0.
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (commentDetailBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(commentDetailBean.getMsg());
                        } else {
                            CommentDetailBean bean = commentDetailBean.getData();
                            if (isRefresh) {
                                if (bean.getReplys() != null && bean.getReplys().size() != 0) {//Replys 长度为0 时 不增加
                                    replyPage++;
                                }
                                // A null reply list is stored as an empty list. Placing the
                                // model's list back into the bean makes both hold the same list.
                                model.setReplys(bean.getReplys() == null ? new ArrayList<>() : bean.getReplys());
                                bean.setReplys(model.getReplys());
                                model.setBean(bean);
                                isRefresh = false;

                                // Hands the whole bean to the view, both the comment and its first
                                // page of replies.
                                viewRef.get().setDatas(bean);
                            } else {
                                // As in the refresh branch, a missing reply list is treated as
                                // empty. An empty page marks the end of the list.
                                if (bean.getReplys() != null && bean.getReplys().size() != 0) {
                                    // Replies are added and shown before replyPage moves on, so
                                    // the next load-more asks for the following page.
                                    model.addReplys(bean.getReplys());
                                    viewRef.get().setDatas(model.getReplys());
                                    replyPage++;
                                } else {
                                    viewRef.get().hasMore(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error leaves replyPage and isRefresh unchanged, so the next attempt
                        // asks for the same page again.
                        viewRef.get().setPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().
                                getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
