/*
 * Presenter for an article detail screen: it loads the article body and its first comment page in
 * parallel, pages in further comments on demand, and turns taps into like, follow, collect,
 * comment, reply, delete, pin and share actions. Every network call runs on the io scheduler,
 * delivers results on the main thread, and is tied to the view's lifecycle. Results are written
 * into the shared model (the content bean and the comment list), then pushed to the view through
 * setDatas or more specific view methods. Actions that change the comment list, such as posting,
 * replying, deleting or pinning, do not patch local state; they call refresh, which clears the
 * model and reruns init.
 */
package com.garterix.studentgroup.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.AllCommentBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TopicDetailBean;
import com.garterix.studentgroup.contract.ProductDetailContract;
import com.garterix.studentgroup.model.ProductDetailModel;
import com.garterix.studentgroup.share.bean.ShareEntity;
import com.garterix.studentgroup.share.interfaces.OnShareListener;
import com.garterix.studentgroup.share.util.ShareUtil;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.view.ProductDetailActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ProductDetailPresenter extends BasePresenterImp<ProductDetailActivity> implements ProductDetailContract.Presenter {
    /**
     * Next comment page to request. It is reset to 1 by refresh and moved past each page that
     * comes back non-empty, so after init loads page 1 it holds 2.
     */
    int comment_page = 1;
    /**
     * Gates onLoadMore. It is set to false once a comment page comes back null or empty, and set
     * back to true only by refresh.
     */
    boolean hasMoreComment = true;
    /**
     * Holds the loaded article (content bean) and the accumulated comment list that every handler
     * here reads and mutates.
     */
    ProductDetailContract.Model model = new ProductDetailModel();

    /**
     * The constructor only assigns the inherited listener fields. No request is made until init is
     * called.
     */
    public ProductDetailPresenter() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the tapped view's id. Several cases read v.getTag(), so each of
                // those views must carry a tag of the type cast here: an Integer position or id,
                // or a CommentsBean.
                switch (v.getId()) {
                    case R.id.bt_follow:
                        // checkAndShowToLogin returns true only when the action may proceed, so a
                        // false result skips the request.
                        if (ToLoginDialogUtils.checkAndShowToLogin((Activity) viewRef.get())) {
                            followUser();
                        }
                        break;
                    case R.id.cl_collect:
                        // The collect action also waits until the article has loaded. It passes
                        // null so collectTopic takes the topic from the view's own params.
                        if (ToLoginDialogUtils.checkAndShowToLogin((Activity) viewRef.get())&&model.getContentBean()!=null){
                                collectTopic(null);
                        }
                        break;
                    case R.id.cl_comment:
                        // Only scrolls the view to the comments. Nothing is sent.
                        viewRef.get().smoothMoveToComment(1);
                        break;
                    // The EditText itself is the clicked view here, so its current text is the
                    // comment body. Blank text shows a toast and returns before any request.
                    case R.id.et_comment:
                        if (ToLoginDialogUtils.checkAndShowToLogin((Activity) viewRef.get())) {
                            EditText tv= (EditText) v;
                            if (tv.getText()==null||TextUtils.isEmpty(tv.getText().toString())){
                                viewRef.get().showMsgToast("回复不能为空");
                                return;
                            }
                            // The view decides whether the box is in reply mode. Both branches
                            // send getEtCommentId as topic_id, so that id names the comment when
                            // replying and the article otherwise.
                            if (viewRef.get().isReply()){
                                    replyComment(tv.getText().toString());
                            }else {
                                commentArticle(tv.getText().toString());
                            }

                        }
                        break;
                    case R.id.iv_back_arrow:
                        viewRef.get().finish();
                        break;
                    case R.id.iv_delete_comment:
                        if (ToLoginDialogUtils.checkAndShowToLogin((Activity) viewRef.get())){
                            // The tag is an int id, converted to a String for the request. Like
                            // other Integer tags here, a missing tag would fail at the unboxing
                            // cast.
                            toDeleteComment(String.valueOf(((int)v.getTag())));
                        }
                        break;
                    case R.id.iv_like_number:
                    case R.id.tv_comment_like_number:
                    case R.id.tv_like_number:
                        if (ToLoginDialogUtils.checkAndShowToLogin((Activity) viewRef.get())) {
                            // a negative tag means the article itself, otherwise the comment position
                            Integer position = (Integer) v.getTag();
                            if (position < 0) {
                                likeTopic();
                            } else if (position >= 0) {
                                likeCommentTopic(position);
                            }
                        }
                        break;
                    case R.id.iv_share:
                        // Sharing is ignored until the article has loaded, because the share text
                        // is built from it.
                        if (model.getContentBean() == null) {
                            break;
                        }
                        // The share body is the article's HTML content rendered to plain text and
                        // trimmed, so markup tags do not appear in it.
                        ShareEntity shareEntity = new ShareEntity(model.getContentBean().getArticled().getTitle(),
                                Html.fromHtml(model.getContentBean().getArticled().getContent()).toString().trim());
                        ShareUtil.showSharePopupWindow((Context) viewRef.get(),shareEntity,onShareListener);
                        break;
                    case R.id.tv_author_name:
                    case R.id.tv_comment_user_name:
                        // Both the author name and a commenter's name carry that user's integer id
                        // as their tag.
                        int id = (int) v.getTag();
                        toPersonActivity(id);
                        break;
                    case R.id.tv_comment_reply_number:
                        // The tag is the whole comment. Its topic_id becomes the reply target, and
                        // the hint is the reply prefix followed by the commenter's nickname.
                        AllCommentBean.CommentsBean commentsBean= (AllCommentBean.CommentsBean) v.getTag();
                        viewRef.get().setReplyEditText(commentsBean.getTopic_id(),"回复"+commentsBean.getUserd().getNickname());
                        break;
                    case R.id.tv_set_to_top://设置为置顶，或从置顶取消
                        if (ToLoginDialogUtils.checkAndShowToLogin((Activity) viewRef.get())) {

                            // The tag is the whole comment, because toSetToTop needs both its id
                            // and its current is_top state.
                            AllCommentBean.CommentsBean commentBean = (AllCommentBean.CommentsBean) v.getTag();
                            toSetToTop(commentBean);
                        }
                        break;
                    case R.id.tv_to_more_reply:
                        // The tag is the comment's integer id, passed as a String to the comment
                        // detail screen.
                        String commentId= String.valueOf(((int)v.getTag()) );

                        viewRef.get().toCommentDetailActivity(commentId);
                        break;
                }
            }
        };
        // Item clicks are not handled here. Rows use the per-view click listener above.
        recyclerClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onItemLongClick(View view) {

            }
        };
        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // Once a page has come back empty, further pull-ups make no request. The view is
                // still told to finish its load-more state so the indicator stops.
                if (hasMoreComment) {
                    loadMoreComment();
                } else {
                    viewRef.get().setPullLoadMoreCompleted(0);
                }
            }
        };
    }

    private void toPersonActivity(int id) {
        viewRef.get().toMasterDetailActivity(String.valueOf(id));
    }

    /**
     * Toggles the like on the comment at this position in the model's list. The request type
     * depends on the current flag: is_like 0 sends type 1 (like), anything else sends type 2
     * (unlike). The local count and flag change only after the server reports status 0.
     */
    private void likeCommentTopic(int position) {
        AllCommentBean.CommentsBean commentsBean=((AllCommentBean.CommentsBean) model.getDataList().get(position));
        int type;
        Map params=viewRef.get().baseParams();
        String topicId=String.valueOf(commentsBean.getTopic_id());
        if (commentsBean.getIs_like() == 0) {
            type = 1;
        } else {
            type = 2;
        }
        params.put("topic_id",topicId);
        params.put("type",type);
        // The same chain appears in every request here. Subscribe on io, observe on main, and
        // dispose when the view emits DESTROY_VIEW, so results arriving after that are not
        // delivered.
        model.likeCommentArticleTopic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                            // type is effectively final and captured, so the branch follows the
                            // action that was sent, not the flag's current value. For example,
                            // like_num 4 with type 1 becomes 5 and is_like becomes 1.
                            if (type == 1) {
                                commentsBean.setLike_num(commentsBean.getLike_num() + 1);
                                commentsBean.setIs_like(1);
                            } else {
                                commentsBean.setLike_num(commentsBean.getLike_num() - 1);
                                commentsBean.setIs_like(0);
                            }
                            // The row index passed to the view is the list position plus two. For
                            // example, comment 0 refreshes row 2.
                            viewRef.get().setDatas(Integer.valueOf(position + 2), false);
                        } else {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported to Bugly's crash reporting and then shown as the
                        // network error string followed by the exception message.
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same toggle as likeCommentTopic but for the article itself, using the view's topic id. It
     * returns before any request if the article has not loaded yet.
     */
    private void likeTopic() {
        Map params=viewRef.get().baseParams();
        String topicId=viewRef.get().getTopicId();
        int type;
        if (model.getContentBean()==null){
            return;
        }
        // is_like 0 sends type 1; any other value sends type 2. On success like_num moves by one
        // in the matching direction, for example from 10 to 9 when type 2 is sent.
        if (model.getContentBean().getArticled().getIs_like()==0){
            type=1;
        }else {
            type=2;
        }
        params.put("topic_id",topicId);
        params.put("type",type);
        model.likeTopic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                            if (type==1){
                                model.getContentBean().getArticled().setLike_num(model.getContentBean().getArticled().getLike_num()+1);
                                model.getContentBean().getArticled().setIs_like(1);
                            }else {
                                model.getContentBean().getArticled().setLike_num(model.getContentBean().getArticled().getLike_num()-1);
                                model.getContentBean().getArticled().setIs_like(0);
                            }
                            // Row 0 is refreshed with true, the same call the follow toggle uses
                            // after changing the article data.
                            viewRef.get().setDatas(Integer.valueOf(0),true);
                        } else {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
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

    /**
     * Follows or unfollows the article's author, reading the author from the loaded content bean.
     */
    private void followUser() {
        TopicDetailBean.UserdBean userd = model.getContentBean().getUserd();
        Map params = viewRef.get().baseParams();
        params.put("f_user_id", userd.getUser_id());
        // is_focus 0 sends type 1 (follow); any other value sends type 2 (unfollow).
        params.put("type", userd.getIs_focus() == 0 ? 1 : 2);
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
                        if (baseHttpResultBean.getStatus() == 0) {
                            // Reads is_focus before flipping it, so the toast names the action
                            // that just succeeded: follow when it was 0, unfollow otherwise.
                            if (model.getContentBean().getUserd().getIs_focus() == 0) {
                                viewRef.get().showMsgToast("关注成功");
                                model.getContentBean().getUserd().setIs_focus(1);
                            } else {
                                viewRef.get().showMsgToast("取消关注成功");
                                model.getContentBean().getUserd().setIs_focus(0);
                            }
                            viewRef.get().setDatas(Integer.valueOf(0), true);
                        } else {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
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

    /**
     * Sends the text as a reply to the comment whose id the view holds. On status 0 it clears the
     * box, hides the keyboard and calls refresh, so the new reply appears only after a full
     * reload.
     */
    private void replyComment(String content) {
        Map<String, String> params = viewRef.get().baseParams();
        params.put("topic_id", viewRef.get().getEtCommentId());
        params.put("content", content);

        model.replyComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // A non-zero status keeps the typed text in the box and shows the failure
                        // prefix followed by the server's message.
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast("评论成功");
                            viewRef.get().clearEt();
                            viewRef.get().hideKeyBoard();
                            refresh();
                        } else {
                            viewRef.get().showMsgToast("评论失败，" + baseHttpResultBean.getMsg());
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

    /**
     * Same flow as replyComment but posts through commentArticle. Success clears the input and
     * reloads everything through refresh.
     */
    private void commentArticle(String content) {
        Map<String, String> params = viewRef.get().baseParams();
        params.put("topic_id", viewRef.get().getEtCommentId());
        params.put("content", content);

        model.commentArticle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast("评论成功");
                            viewRef.get().clearEt();
                            viewRef.get().hideKeyBoard();
                            refresh();
                        } else {
                            viewRef.get().showMsgToast("评论失败，" + baseHttpResultBean.getMsg());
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

    /**
     * Deletes the comment with id s. On success the list is rebuilt by refresh instead of removing
     * the row locally.
     */
    private void toDeleteComment(String s){
        Map<String, String> params = viewRef.get().baseParams();
        params.put("topic_id", s);

        model.deleteComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast("删除成功");
                            refresh();
                        } else {
                            viewRef.get().showMsgToast("删除失败，" + baseHttpResultBean.getMsg());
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

    /**
     * Pins or unpins a comment. Unlike the like toggles, type is sent as a String, "1" to pin when
     * is_top is 0 and "2" otherwise.
     */
    private void toSetToTop(AllCommentBean.CommentsBean tag) {
        String type;
        if (tag.getIs_top() == 0) {
            type = "1";
        } else {
            type = "2";
        }
        Map params = viewRef.get().baseParams();
        params.put("topic_id", tag.getTopic_id());
        params.put("type", type);
        model.setTopComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // Local is_top is not flipped. refresh reloads the list so the new order
                        // and flag come from the server.
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast("操作成功");
                            refresh();
                        } else {
                            viewRef.get().showMsgToast("操作失败，" + baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast("网络错误，" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Toggles collection of the article. The success handler reads and writes the loaded content
     * bean, which the click path checks for before calling this.
     */
    public void collectTopic(@Nullable String s){

        if (s != null) {
            viewRef.get().baseParams().put("topic_id", s);
        } else {
            viewRef.get().getTopicIdParams();
        }

        model.collectTopic(viewRef.get().getTopicIdParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        String toast="";
                        if (baseHttpResultBean.getStatus()==0){
                            // The flag is flipped first, then the count moves to match. For
                            // example, collection_num 5 with is_collect 0 becomes is_collect 1 and
                            // count 6, while 5 with is_collect 1 becomes 0 and count 4.
                            int i=model.getContentBean().getArticled().getCollection_num();
                            model.getContentBean().getArticled().setIs_collect(model.getContentBean().getArticled().getIs_collect()==0?1:0);
                            if (model.getContentBean().getArticled().getIs_collect()==0){
                                i--;
                            }else {
                                i++;
                            }
                            model.getContentBean().getArticled().setCollection_num(i);
                            viewRef.get().refreshNumber(model.getContentBean());
                            // The toast is chosen after the flip: 0 now means the collection was
                            // removed, 1 means it was added.
                            if (model.getContentBean().getArticled().getIs_collect()==0) {
                                toast = "取消收藏成功";
                            }else {
                                toast = "收藏成功";
                            }
                            viewRef.get().setCollectIcon(model.getContentBean().getArticled().getIs_collect());

                        }else {
                            toast=baseHttpResultBean.getMsg();
                        }
                        // An empty toast means nothing is shown, which happens when the server
                        // message on failure is empty.
                        if (!TextUtils.isEmpty(toast))
                            viewRef.get().showMsgToast(toast);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast("收藏错误:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the comment page numbered comment_page, using the view's topic params plus the page
     * number.
     */
    private void loadMoreComment() {
        Map<String, String> params = viewRef.get().getTopicIdParams();
        // The page number is sent as a String. With comment_page at 2 after init, the first
        // pull-up asks for page 2.
        params.put("page", String.valueOf(comment_page));

        model.getCommentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<AllCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<AllCommentBean> baseHttpResultBean) {
                        // The load-more state is ended before the status is checked, so the
                        // indicator stops even when the server reports a failure.
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (baseHttpResultBean.getStatus() == 0) {
                            // A null or empty page ends paging and tells the view. comment_page is
                            // not advanced in that case, so it still points at the empty page.
                            if (baseHttpResultBean.getData().getComments() == null || baseHttpResultBean.getData().getComments().size() == 0) {
                                hasMoreComment = false;
                                viewRef.get().setHasMore(hasMoreComment);
                            } else {
                                // The page counter moves only on a non-empty page. The new
                                // comments are appended to the model's list, and the whole list is
                                // handed back to the view.
                                comment_page++;
                                model.addDataList(baseHttpResultBean.getData().getComments());
                                viewRef.get().setDatas(model.getDataList());
                            }
                        } else {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        // On error the view receives 1 instead of the 0 used on success. The page
                        // counter is unchanged, so the next pull-up retries the same page.
                        viewRef.get().setPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resets paging and the model, then reloads. The reset must come before init so its results
     * start from page 1 with an empty list.
     */
    public void refresh() {
        // Both model slots are nulled, and the view is given those nulls so it clears what it
        // shows before the new data arrives.
        model.setDataList(null);
        model.setContentBean(null);
        comment_page = 1;
        hasMoreComment = true;
        viewRef.get().setHasMore(hasMoreComment);
        viewRef.get().setDatas(model.getContentBean());
        viewRef.get().setDatas(model.getDataList());
        // init ignores its context argument, so null is passed.
        init(null);
    }

    /**
     * Fires the detail and first-comment-page requests together and handles each response by the
     * type of its data. Either may arrive first, so each branch touches only its own model slot.
     */
    @Override
    public void init(@Nullable Context context) {
        // Both requests use the view's topic params without a page entry. With merge, an error
        // from either source ends the whole stream, and onError runs instead of further onNext
        // calls.
        Observable.merge(
                model.getContentDetail(viewRef.get().getTopicIdParams()),
                model.getCommentList(viewRef.get().getTopicIdParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // Runs once per emission, so it is called once for the detail and once for
                        // the comment page when both succeed.
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (baseHttpResultBean.getStatus() == 0) {
                            // The payload's runtime class decides the branch. AllCommentBean fills
                            // the comment list, and TopicDetailBean fills the article.
                            if (baseHttpResultBean.getData() instanceof AllCommentBean) {
                                model.setDataList(((AllCommentBean) baseHttpResultBean.getData()).getComments());
                                if (((AllCommentBean) baseHttpResultBean.getData()).getComments() != null && ((AllCommentBean) baseHttpResultBean.getData()).getComments().size() > 0) {
                                    // A non-empty first page moves comment_page from 1 to 2 and
                                    // shows the list. The list is stored in the model even when
                                    // null or empty.
                                    comment_page++;
                                    viewRef.get().setDatas(model.getDataList());
                                } else {
                                    // An empty first page stops further paging. Unlike
                                    // loadMoreComment, this branch does not call setHasMore.
                                    hasMoreComment = false;
                                }
                            } else if (baseHttpResultBean.getData() instanceof TopicDetailBean) {
                                model.setContentBean(((TopicDetailBean) baseHttpResultBean.getData()));
                                viewRef.get().setDatas(model.getContentBean());
                            }
                        } else {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        // As in loadMoreComment, errors pass 1 to the view and show the raw
                        // exception message without the network error prefix.
                        viewRef.get().setPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passed to the share popup. The callback has an empty body, so share results do not affect
     * this screen.
     */
    private OnShareListener onShareListener = new OnShareListener() {
        @Override
        public void onShare(int which, int status) {

        }
    };
}
