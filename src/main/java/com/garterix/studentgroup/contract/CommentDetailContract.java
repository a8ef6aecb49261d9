/*
 * Declares a comment detail screen with its replies. The Model fetches a CommentDetailBean, posts
 * a reply and likes the comment through Observables, and it keeps the bean and its ReplysBean list
 * with set, add and get methods. The View supplies two request maps and the topic id, clears its
 * input, and is told when loading ends and whether more replies remain.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.CommentDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommentDetailContract {

    interface View extends BaseViewInterface{

        Map getCommentParams();

        Map<String ,String>  getIdParams();

        void setDatas(int action,boolean isPullMore);

        void setPullLoadMoreCompleted(int loadMore);

        void hasMore(boolean hasMore);

        void clearET();//清楚EditText

        String getTopicId();

        void setIsRefresh(boolean isRefresh);//更新页面

    }

    interface Presenter extends BasePresenterInterface{
    }


    interface Model {

        Observable<BaseHttpResultBean<CommentDetailBean>> getTopicCommentDetail(Map<String,String> map);

        Observable<BaseHttpResultBean> applyComment(Map<String ,String> map);

        Observable<BaseHttpResultBean> likeCommentTopic(Map map);//点赞评论

        void setBean(CommentDetailBean bean);//赋值bean
        CommentDetailBean getBean();

        void setReplys(List<CommentDetailBean.ReplysBean> list);
        List<CommentDetailBean.ReplysBean> getReplys();
        void addReplys(List<CommentDetailBean.ReplysBean> list);
    }
}
