/*
 * Backs a topic detail screen by forwarding reads and user actions to two clients and caching the
 * topic and its comments in memory. The topic and comment-list reads go to service. Every other
 * request goes to userActionService, each passing the caller's map unchanged. Fetch results are
 * not stored here; the caller puts them in with setContentBean, setDataList and addDataList.
 */
package com.garterix.studentgroup.model;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.AllCommentBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TopicDetailBean;
import com.garterix.studentgroup.contract.ProductDetailContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductDetailModel  implements ProductDetailContract.Model {
    NormalServices.ProductDetailService service = ServiceGenerator.createService(NormalServices.ProductDetailService.class);
    NormalServices.UserActionService userActionService=ServiceGenerator.createService(NormalServices.UserActionService.class);
    /**
     * Comment rows for the topic. This list is created once and refilled in place, so the
     * reference from getDataList stays current.
     */
    List<AllCommentBean.CommentsBean>list=new ArrayList<>();
    /**
     * Stays null until setContentBean is called, so getContentBean can return null before the
     * first load.
     */
    TopicDetailBean bean;

    @Override
    public Observable<BaseHttpResultBean<TopicDetailBean>> getContentDetail(Map<String, String> map) {
        return service.getTopicDetail(map);
    }

    @Override
    public Observable<BaseHttpResultBean<AllCommentBean>> getCommentList(Map<String, String> map) {
        return service.getTopicCommentList(map);
    }

    @Override
    public Observable<BaseHttpResultBean> commentArticle(Map data) {
        return userActionService.commentTopic(data);
    }

    @Override
    public Observable<BaseHttpResultBean> replyComment(Map data) {
        return userActionService.replyComment(data);
    }


    @Override
    public List<AllCommentBean.CommentsBean> getDataList() {
        return list;
    }

    @Override
    public void setDataList(@Nullable List<AllCommentBean.CommentsBean> dataList) {
        // Clears and then copies, so page one replaces earlier rows and null leaves the list
        // empty.
        this.list.clear();
        if (dataList != null)
            this.list.addAll(dataList);
    }

    @Override
    public void addDataList(List<AllCommentBean.CommentsBean> dataList) {
        // Appends a later page. dataList must be non-null, or ArrayList.addAll throws
        // NullPointerException.
        this.list.addAll(dataList);
    }

    @Override
    public TopicDetailBean getContentBean() {
        return bean;
    }

    @Override
    public void setContentBean(TopicDetailBean bean) {
        // Stores the reference as given, so later changes to that bean show through
        // getContentBean; null is accepted.
        this.bean=bean;
    }

    @Override
    public Observable<BaseHttpResultBean> changeFocusState(Map data) {
        return userActionService.changeFocusState(data);
    }

    @Override
    public Observable<BaseHttpResultBean> collectTopic(Map data) {
        return userActionService.collectTopic(data);
    }

    @Override
    public Observable<BaseHttpResultBean> setTopComment(Map data) {
        return userActionService.setTopComment(data);
    }

    @Override
    public Observable<BaseHttpResultBean> deleteComment(Map data) {
        return userActionService.deleteComment(data);
    }

    @Override
    public Observable<BaseHttpResultBean> likeTopic(Map data) {
        return userActionService.likeTopic(data);
    }

    @Override
    public Observable<BaseHttpResultBean> likeCommentArticleTopic(Map data) {
        return userActionService.likeCommentArticleTopic(data);
    }


}
