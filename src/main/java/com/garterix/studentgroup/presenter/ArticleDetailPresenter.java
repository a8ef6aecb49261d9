/*
 * Drives the article detail screen: loads the article and its comment pages, and handles likes,
 * follows, favourites, shares, comments, replies, deletions and pinning. The constructor wires one
 * click listener and one pull-to-refresh/load-more listener, and both route into private request
 * methods. Each request builds a parameter map from the view, runs the model's observable on the
 * IO scheduler, delivers on the main thread, and is disposed when the view reaches DESTROY_VIEW. A
 * successful response (status 0) either updates the article or comment bean cached in the model
 * and redraws one item, or calls refresh, which clears the cache and reloads through init. The
 * page counter, the more-comments flag and the model cache are shared by all handlers, so init or
 * refresh must run before the like, follow, collect and load-more paths have data to work on.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.AllCommentBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TopicDetailBean;
import com.garterix.studentgroup.contract.ArticleDetailContract;
import com.garterix.studentgroup.model.ArticleDetailModel;
import com.garterix.studentgroup.share.bean.ShareEntity;
import com.garterix.studentgroup.share.interfaces.OnShareListener;
import com.garterix.studentgroup.share.util.ShareUtil;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.view.ArticleDetailActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Bound to ArticleDetailActivity through BasePresenterImp, so every handler reaches the screen
 * through viewRef.get() and uses the view's methods directly rather than only the contract
 * interface.
 */
public class ArticleDetailPresenter extends BasePresenterImp<ArticleDetailActivity> implements ArticleDetailContract.Presenter {
    /**
     * Next comment page to request; it starts at 1 and moves up by one for each non-empty page
     * received, and refresh sets it back to 1.
     */
    int comment_page = 1;
    /**
     * Cleared when a comment response comes back empty; while false, load-more just ends the
     * loading state and sends no request.
     */
    boolean hasMoreComment = true;
    /**
     * Holds the cached article detail (content bean) and the comment list that the like, follow,
     * collect and share handlers read and change in place.
     */
    ArticleDetailContract.Model model = new ArticleDetailModel();
    private OnShareListener onShareListener = new OnShareListener() {
        @Override
        public void onShare(int shareType, int shareCount) {

        }
    };

    /**
     * Both listeners are created here, before any view is attached, so their bodies must only read
     * viewRef when an event actually fires.
     */
    public ArticleDetailPresenter() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views are told apart by resource id, and several handlers carry their payload in
                // the view tag (an Integer, an int or a CommentsBean), so each tag must be set by
                // the adapter before it can be clicked.
                switch (v.getId()){
                    case R.id.cl_collect:
                        // checkAndShowToLogin lets the action through only when it returns true;
                        // the action is skipped otherwise.
                        if(ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())){
                            // Favouriting needs the loaded article, because the success handler
                            // flips is_collect and collection_num on the cached content bean.
                            if(model.getContentBean() == null){
                                return;
                            }
                            collectTopic(null);
                        }
                        break;
                    case R.id.cl_comment:
                        // Only scrolls the list to the comment section; nothing is sent to the
                        // server.
                        viewRef.get().smoothMoveToComment(1);
                        break;
                    case R.id.bt_follow:
                        if(ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())){
                            followUser();
                        }
                        break;
                    case R.id.iv_like_number:
                    case R.id.tv_like_number:
                    case R.id.tv_comment_like_number:
                        if(ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())){
                            // a negative tag marks the article itself, otherwise it is the comment position
                            Integer position = (Integer) v.getTag();
                            // The article's own like button carries a negative tag and comment
                            // like buttons carry their index in the model's comment list, so one
                            // handler serves both.
                            if(position < 0){
                                likeTopic();
                            }else {
                                if(position>=0){
                                    likeCommentTopic(position);
                                }
                            }
                        }
                        break;
                    case R.id.iv_back_arrow:
                        viewRef.get().finish();
                        break;
                    case R.id.iv_share:
                        // The share text comes from the cached article, so sharing does nothing
                        // until the detail has loaded.
                        if(model.getContentBean() == null){
                            return;
                        }
                        // The article body is HTML, so Html.fromHtml turns it into plain text and
                        // trim removes the whitespace at the ends before it becomes the share
                        // description.
                        final ShareEntity shareEntity = new ShareEntity(model.getContentBean().getArticled().getTitle(),
                                Html.fromHtml(model.getContentBean().getArticled().getContent()).toString().trim());
                        ShareUtil.showSharePopupWindow(viewRef.get(), shareEntity, onShareListener);
                        break;
                    case R.id.tv_comment_reply_number:
                        // Starts a reply to a comment: the view stores the comment's topic id as
                        // the reply target and shows a prompt made from a fixed prefix plus the
                        // commenter's nickname.
                        AllCommentBean.CommentsBean commentsBean = (AllCommentBean.CommentsBean) v.getTag();
                        viewRef.get().setReplyEditText(commentsBean.getTopic_id(), "回复"+commentsBean.getUserd().getNickname());
                        break;
                    case R.id.et_comment:
                        if(ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())){
                            // The click event for sending comes from the comment EditText itself,
                            // so the view can be cast to read the typed text.
                            EditText editText = (EditText) v;
                            // A null or empty text stops here with a toast, so no empty comment or
                            // reply is ever posted.
                            if(editText.getText()==null||TextUtils.isEmpty(editText.getText().toString())){
                                viewRef.get().showMsgToast("回复不能为空");
                                return;

                            }
                            // The view decides whether the text is a reply or a top-level comment;
                            // both requests take their target id from getEtCommentId.
                            if(viewRef.get().isReply()){
                                replyComment(editText.getText().toString());
                            }else {
                                commentArticle(editText.getText().toString());
                            }
                        }
                        break;
                    case R.id.tv_author_name:
                    case R.id.tv_comment_user_name:
                        // Author and commenter name views both carry the user id as an int tag,
                        // and that id opens the user's detail page as a string.
                        int user_id = (int) v.getTag();
                        toPersonActivity(user_id);

                        break;
                    case R.id.iv_delete_comment:
                        if(ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())){
                            // The delete button's tag is the comment's int id, which is sent as
                            // topic_id.
                            int id = (int) v.getTag();
                            toDeleteComment(String.valueOf(id));
                        }
                        break;
                    case R.id.tv_set_to_top:
                        if(ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())){
                            AllCommentBean.CommentsBean commentsBean1 = (AllCommentBean.CommentsBean) v.getTag();
                            toSetToTop(commentsBean1);
                        }
                        break;
                    case R.id.tv_to_more_reply:
                        // The "more replies" tag is a comment's int id, turned into a string for
                        // the comment detail screen; this needs no login.
                        String topic_id = String.valueOf((int)v.getTag());
                        viewRef.get().toCommentDetailActivity(topic_id);
                        break;
                }
            }
        };
        // Pull-down reloads everything through refresh, and pull-up pages comments through
        // loadMoreComment.
        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();

            }

            @Override
            public void onLoadMore() {
                // Once a page has come back empty, more pulls only end the loading animation, so
                // no requests are repeated past the last page.
                if (hasMoreComment) {
                    loadMoreComment();
                } else {
                    viewRef.get().setPullLoadMoreCompleted(0);
                }

            }

        };
    }

    private void toPersonActivity(int user_id) {
        viewRef.get().toMasterDetailActivity(String.valueOf(user_id));
    }

    /**
     * Posts the reply text to the target id stored in the view; on success it clears the input,
     * hides the keyboard and reloads the whole screen so the new reply shows up.
     */
    private void replyComment(String comment) {
        Map<String,String> map = viewRef.get().baseParams();
        map.put("topic_id",viewRef.get().getEtCommentId());
        map.put("content",comment);
        // Every request follows the same chain: the network call runs on the IO scheduler, results
        // arrive on the main thread, and the subscription is dropped at DESTROY_VIEW so callbacks
        // stop touching the view after that point.
        model.replyComment(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<BaseHttpResultBean>bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean data) {
                        // Status 0 means success; any other status shows the server's message
                        // after a failure prefix.
                        if (data.getStatus() == 0) {
                            viewRef.get().showMsgToast("评论成功");
                            viewRef.get().clearEt();
                            viewRef.get().hideKeyBoard();
                            refresh();
                        } else {
                            viewRef.get().showMsgToast("评论失败，" + data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures show the network_error string followed by the
                        // exception message, and are also reported to Bugly as caught exceptions.
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Toggles the like on one comment and updates only that comment's cached counts, with no full
     * reload.
     */
    private void likeCommentTopic(int position) {
        // The index must be valid for the model's comment list, because the clicked view's tag is
        // used directly as the list index.
        AllCommentBean.CommentsBean bean = (AllCommentBean.CommentsBean) model.getDataList().get(position);
        Map map = viewRef.get().baseParams();
        String topic_id = String.valueOf(bean.getTopic_id());
        int type;
        // type 1 sends a like when the comment is not yet liked, and type 2 removes one; for
        // example is_like 0 gives type 1.
        if (bean.getIs_like() == 0) {
            type = 1;
        } else {
            type = 2;
        }
        map.put("topic_id", topic_id);
        map.put("type", type);
        // The map is raw, so the int type and the string topic_id are placed in it as they are.
        model.likeCommentArticleTopic(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<BaseHttpResultBean>bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean data) {
                        if (data.getStatus() == 0) {
                            viewRef.get().showMsgToast(data.getMsg());
                            // The local counts are changed only after the server accepts, and by
                            // the type that was sent: a like_num of 4 with type 1 becomes 5 and
                            // is_like becomes 1, and with type 2 it becomes 3 and is_like becomes
                            // 0.
                            if (type == 1) {
                                bean.setLike_num(bean.getLike_num() + 1);
                                bean.setIs_like(1);
                            }else {
                                bean.setLike_num(bean.getLike_num() - 1);
                                bean.setIs_like(0);
                            }
                            // The view item index is the list index plus two (comment 0 is redrawn
                            // as item 2), and false marks this as a comment item rather than the
                            // article header.
                            viewRef.get().setDatas(position+2,false);
                        } else {
                            viewRef.get().showMsgToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Toggles the like on the article itself, using the topic id held by the view and the is_like
     * value of the cached article.
     */
    private void likeTopic() {
        Map map = viewRef.get().baseParams();
        String topic_id = viewRef.get().getTopicId();
        int type;
        // This reads the cached content bean, so it only works once the article detail has loaded.
        if (model.getContentBean().getArticled().getIs_like() == 0) {
            type = 1;
        } else {
            type = 2;
        }
        map.put("topic_id", topic_id);
        map.put("type", type);
        model.likeTopic(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<BaseHttpResultBean>bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean data) {
                        if (data.getStatus() == 0) {
                            viewRef.get().showMsgToast(data.getMsg());
                            if (type == 1) {
                                model.getContentBean().getArticled().setLike_num(model.getContentBean().getArticled().getLike_num() + 1);
                                model.getContentBean().getArticled().setIs_like(1);
                            }else {
                                model.getContentBean().getArticled().setLike_num(model.getContentBean().getArticled().getLike_num() - 1);
                                model.getContentBean().getArticled().setIs_like(0);
                            }
                            // Item 0 with true redraws the article header, which shows the new
                            // like count; for example like_num 5 with type 1 becomes 6.
                            viewRef.get().setDatas(0,true);
                        } else {
                            viewRef.get().showMsgToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows or unfollows the article's author; the target is the author in the cached content
     * bean.
     */
    private void followUser() {
        TopicDetailBean.UserdBean userdBean = model.getContentBean().getUserd();
        Map map = viewRef.get().baseParams();
        map.put("f_user_id",userdBean.getUser_id());
        // type 1 follows when is_focus is 0, and type 2 unfollows in any other case.
        map.put("type",userdBean.getIs_focus()==0? 1:2);
        model.changeFocusState(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<BaseHttpResultBean>bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean data) {
                        if (data.getStatus() == 0) {
                            // The toast and the new is_focus value come from the cached state at
                            // response time, not from the type that was sent; each success simply
                            // flips 0 to 1 or any other value to 0.
                            if (model.getContentBean().getUserd().getIs_focus() == 0) {
                                viewRef.get().showMsgToast("关注成功");
                                model.getContentBean().getUserd().setIs_focus(1);
                            } else {
                                viewRef.get().showMsgToast("取消关注成功");
                                model.getContentBean().getUserd().setIs_focus(0);
                            }
                            // The header item is redrawn so the follow button shows the new state.
                            viewRef.get().setDatas(0, true);
                        } else {
                            viewRef.get().showMsgToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts a top-level comment; it differs from replyComment only in the model call used, and the
     * success path is the same: clear, hide keyboard, refresh.
     */
    private void commentArticle(String comment) {
        Map<String,String> map = viewRef.get().baseParams();
        // The target id comes from the view's comment target, not from the article params.
        map.put("topic_id",viewRef.get().getEtCommentId());
        map.put("content",comment);
        model.commentArticle(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<BaseHttpResultBean>bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean data) {
                        if (data.getStatus() == 0) {
                            viewRef.get().showMsgToast("评论成功");
                            viewRef.get().clearEt();
                            viewRef.get().hideKeyBoard();
                            refresh();
                        } else {
                            viewRef.get().showMsgToast("评论失败，" + data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes a comment by id and then reloads the whole screen instead of removing the item
     * locally.
     */
    private void toDeleteComment(String topic_id) {
        Map<String,String> map = viewRef.get().baseParams();
        map.put("topic_id",topic_id);
        model.deleteComment(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<BaseHttpResultBean>bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean data) {
                        if (data.getStatus() == 0) {
                            viewRef.get().showMsgToast("删除成功");
                            refresh();
                        } else {
                            viewRef.get().showMsgToast("删除失败，" + data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pins or unpins a comment based on its current is_top, then reloads the whole screen so the
     * order of comments is rebuilt.
     */
    private void toSetToTop(AllCommentBean.CommentsBean bean) {
        // is_top 0 sends "1" to pin; any other value sends "2" to unpin.
        String type = bean.getIs_top()==0?"1":"2";
        Map map = viewRef.get().baseParams();
        map.put("topic_id",bean.getTopic_id());
        map.put("type",type);
        model.setTopComment(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<BaseHttpResultBean>bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean data) {
                        if (data.getStatus() == 0) {
                            viewRef.get().showMsgToast("操作成功");
                            refresh();
                        } else {
                            viewRef.get().showMsgToast("操作失败，" + data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches the next page of comments using the current comment_page value and appends it to the
     * model's list.
     */
    private void loadMoreComment() {
        Map<String, String> params = viewRef.get().getArticleIdParams();
        // Page 1 is asked for only when init has not yet raised the counter; after a first page
        // with comments, this asks for page 2.
        params.put("page", String.valueOf(comment_page));
        model.getCommentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<BaseHttpResultBean<AllCommentBean>>bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<AllCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<AllCommentBean> landResultBeanDataResultBeanAllTopicBean) {
                        //隐藏正在刷新的Item
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (landResultBeanDataResultBeanAllTopicBean.getStatus() == 0) {
                            // A null or empty comment list marks the end: the flag is cleared and
                            // the view is told there is no more, and the counter stays where it
                            // was.
                            if (landResultBeanDataResultBeanAllTopicBean.getData().getComments() == null || landResultBeanDataResultBeanAllTopicBean.getData().getComments().size() == 0) {
                                hasMoreComment = false;
                                viewRef.get().setHasMore(hasMoreComment);
                            } else {
                                // The counter moves up only when comments arrive, so a failed
                                // status leaves the same page to be asked for again on the next
                                // pull.
                                comment_page += 1;
                                model.addDataList(landResultBeanDataResultBeanAllTopicBean.getData().getComments());
                                viewRef.get().setDatas(model.getDataList());
                            }

                        } else {
                            viewRef.get().showMsgToast(landResultBeanDataResultBeanAllTopicBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state is ended with 1 on error, while any response in onNext
                        // ends it with 0.
                        viewRef.get().setPullLoadMoreCompleted(1);
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fully resets the screen: it drops the cached article and comments, restores paging to page 1
     * with more expected, redraws with the empty content, and reloads through init.
     */
    public void refresh() {
        // The caches must be cleared before init, because init's comment branch replaces the list
        // and the like, follow and collect handlers read the cached bean.
        model.setDataList(null);
        model.setContentBean(null);
        comment_page = 1;
        hasMoreComment = true;
        viewRef.get().setHasMore(hasMoreComment);
        viewRef.get().setDatas(model.getContentBean());
        // The context is not needed for a reload, so null is passed.
        init(null);
    }

    @Override
    public void init(@Nullable Context context) {
        // The detail request and the first comment request are merged, so their results reach
        // onNext separately and in either order, and each is routed by the type of its data; an
        // error from either ends the whole stream.
        Observable.merge(model.getArticleDetail(viewRef.get().getArticleIdParams()),
                model.getCommentList(viewRef.get().getArticleIdParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<BaseHttpResultBean>bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean data) {
                        // The loading state ends as each of the two responses arrives, including
                        // those with an error status.
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (data.getStatus() != 0) {
                            viewRef.get().showMsgToast(data.getMsg());
                            return;
                        }

                        // the merged stream delivers both the article detail and the first comment page
                        if (data.getData() instanceof AllCommentBean) {
                            // An empty first page clears the list and marks that there are no more
                            // comments, so load-more will not ask again.
                            if (((AllCommentBean) data.getData()).getComments() == null||((AllCommentBean) data.getData()).getComments().size()==0) {
                               hasMoreComment = false;
                               viewRef.get().setHasMore(false);
                               model.setDataList(null);
                            } else {
                                // The first page comes from the request without a page parameter,
                                // so the counter moves from 1 to 2 and the next load-more asks for
                                // page 2.
                                comment_page += 1;
                                model.setDataList(((AllCommentBean) data.getData()).getComments());
                            }
                            viewRef.get().setDatas(model.getDataList());
                        } else if (data.getData() instanceof TopicDetailBean) {
                            // The detail bean is cached before redrawing, because the share, like,
                            // follow and collect handlers all read it from the model.
                            model.setContentBean((TopicDetailBean) data.getData());
                            viewRef.get().setDatas(model.getContentBean());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().setPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Toggles the favourite state of an article: a non-null topic_id targets that id with the base
     * params, while null, as the click handler passes, uses the current article's id params.
     */
    private void collectTopic(@Nullable String topic_id) {
       Map<String,String> params;
       if (topic_id != null){
           params =viewRef.get().baseParams();
           params.put("topic_id",topic_id);
       }else {
           params = viewRef.get().getArticleIdParams();
       }
        model.collectTopic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<BaseHttpResultBean>bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean landResultBeanDataResultNullBean) {
                        // The message starts empty, so the check at the end shows a toast only
                        // when there is text.
                        String msg = "";
                        if (landResultBeanDataResultNullBean.getStatus() == 0) {
                            // The flag is flipped first and the count then follows the new flag:
                            // is_collect 0 with count 10 becomes 1 with count 11, and is_collect 1
                            // with count 11 becomes 0 with count 10.
                            int temp = model.getContentBean().getArticled().getCollection_num();
                            model.getContentBean().getArticled().setIs_collect(model.getContentBean().getArticled().getIs_collect() == 0 ? 1 : 0);
                            if(model.getContentBean().getArticled().getIs_collect() == 0){
                                temp --;
                            }else {
                                temp ++;
                            }
                            model.getContentBean().getArticled().setCollection_num(temp);
                            // The numbers and the favourite icon are redrawn through their own
                            // view methods instead of redrawing the whole header.
                            viewRef.get().refreshNumber(model.getContentBean());
                            msg = model.getContentBean().getArticled().getIs_collect() == 0 ? "取消收藏成功" : "收藏成功";
                            viewRef.get().setCollectIcon(model.getContentBean().getArticled().getIs_collect());
                        } else {
                            msg = landResultBeanDataResultNullBean.getMsg();
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            viewRef.get().showMsgToast(msg);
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
                });
    }


}
