/*
 * Defines the roles for a topic detail screen with a paged comment list, replies, likes,
 * collecting, a focus state change and top comments. The model holds the topic as a
 * TopicDetailBean and the comments as a list it can set or add to, and fetches both as
 * observables. The view shows the reply box, collect icon and counts, and reports paging state.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.AllCommentBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TopicDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ProductDetailContract {

    interface Presenter extends BasePresenterInterface{}

    interface View extends BaseViewInterface{
        void toCommentDetailActivity(String commentId);
        void setCollectIcon(int collectStatus);
        /**
         * The comment id identifies the comment being answered; isReply then tells the
         * presenter to reply rather than post a new comment.
         */
        void setReplyEditText(Integer comment_id, String hint);
        boolean isReply();
        Map<String, String> getTopicIdParams();
        /**
         * refreshHeader is true when the header changed, so the header binds again when the item at
         * position is redrawn.
         */
        void setDatas(Integer position, boolean refreshHeader);
        void setHasMore(boolean hasMore);
        void setPullLoadMoreCompleted(int status);
        void clearEt();

        void refreshNumber(TopicDetailBean contentBean);

        void toMasterDetailActivity(String userId);
    }

    interface Model{

        Observable<BaseHttpResultBean> replyComment(Map params);

        Observable<BaseHttpResultBean<TopicDetailBean>> getContentDetail(Map<String,String> params);
        Observable<BaseHttpResultBean<AllCommentBean>> getCommentList(Map<String,String> params);
        Observable<BaseHttpResultBean> likeCommentArticleTopic(Map params);
        List<AllCommentBean.CommentsBean> getDataList();
        void setDataList(List<AllCommentBean.CommentsBean> dataList);
        void addDataList(List<AllCommentBean.CommentsBean> comments);
        Observable<BaseHttpResultBean> deleteComment(Map params);
        Observable<BaseHttpResultBean> collectTopic(Map params);
        /**
         * The topic bean held here is of the same type that refreshNumber takes on the view.
         */
        TopicDetailBean getContentBean();
        void setContentBean(TopicDetailBean contentBean);
        Observable<BaseHttpResultBean> likeTopic(Map params);

        Observable<BaseHttpResultBean> changeFocusState(Map param);

        Observable<BaseHttpResultBean> commentArticle(Map params);

        Observable<BaseHttpResultBean> setTopComment(Map params);
    }
}
