/*
 * Declares the roles of an article detail screen. The View shows the article, its comments and the
 * collect and like counts. The Model turns parameter maps into RxJava Observables of
 * BaseHttpResultBean results, and it keeps the fetched TopicDetailBean and the comment list with
 * set, add and get methods. The View supplies request inputs such as the topic id and the
 * parameter map.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.AllCommentBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TopicDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ArticleDetailContract {

    interface View extends BaseViewInterface {

        //数据填充
        void setDatas(Integer position,boolean refreshHeader);
        //更新收藏图标
        void setCollectIcon(int id);
        //更新收藏，点赞数
        void refreshNumber(TopicDetailBean topicDetailBean);

        /**
         * The comment id says which comment is being replied to, and the hint is shown in the input
         * box while replying.
         */
        void setReplyEditText(Integer commentId,String hint);

        void clearEt();

        void toCommentDetailActivity(String commentId);

        boolean isReply();//查看目前是否为回复某人状态

        String getTopicId();

        Map<String,String> getArticleIdParams();//获取请求参数

        void setPullLoadMoreCompleted(int loadState);//适配器刷新

        void setHasMore(boolean hasMore);//是否还有更多内容

        /**
         * Paired with setReplyEditText: that setter takes the reply target as an Integer, while
         * this getter returns a String.
         */
        String getEtCommentId();

        void toMasterDetailActivity(String mId);
    }

    interface Presenter extends BasePresenterInterface{
    }

    /**
     * Of the network methods, only getArticleDetail and getCommentList carry a typed payload; all
     * the others return the untyped BaseHttpResultBean.
     */
    interface Model {
        //获取帖子详情
        Observable<BaseHttpResultBean<TopicDetailBean>> getArticleDetail(Map<String,String> map);
        //评论/回复 帖子
        Observable<BaseHttpResultBean> commentArticle(Map map);
        //回复评论
        Observable<BaseHttpResultBean> replyComment(Map map);
        //删除评论
        Observable<BaseHttpResultBean> deleteComment(Map map);
        //收藏
        Observable<BaseHttpResultBean> collectTopic(Map map);

        //点赞或取消点赞--帖子
        Observable<BaseHttpResultBean> likeTopic(Map map);
        //点赞或取消点赞---帖子评论
        Observable<BaseHttpResultBean> likeCommentArticleTopic(Map map);
        //置顶评论
        Observable<BaseHttpResultBean> setTopComment(Map map);
        //关注或取消关注
        Observable<BaseHttpResultBean> changeFocusState(Map map);

        //基础数据填充
        TopicDetailBean getContentBean();
        /**
         * Stores the same TopicDetailBean type that getArticleDetail delivers and refreshNumber
         * receives.
         */
        void setContentBean(TopicDetailBean bean);
        //获取评论列表
        Observable<BaseHttpResultBean<AllCommentBean>> getCommentList(Map<String,String> params);
        //评论列表数据填充
        List<AllCommentBean.CommentsBean> getDataList();//获取评论列表
        /**
         * Items are AllCommentBean.CommentsBean, the nested element type of the AllCommentBean
         * payload from getCommentList.
         */
        void setDataList(List<AllCommentBean.CommentsBean> dataList);//设置评论列表
        void addDataList(List<AllCommentBean.CommentsBean> dataList);//增加评论列表
    }
}
