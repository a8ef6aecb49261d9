/*
 * Forwards the article detail and comment requests, and the user actions on them, to two service
 * proxies. Each method returns the service's Observable as is, without subscribing, threading or
 * error handling. The model also keeps the comment list and the topic detail bean between calls.
 * setDataList replaces the list's contents and addDataList appends to them, both in place on one
 * list object.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.AllCommentBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TopicDetailBean;
import com.garterix.studentgroup.contract.ArticleDetailContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArticleDetailModel implements ArticleDetailContract.Model {
    /**
     * Both proxies are built once for each model instance, when its fields are initialised.
     * Comment and like actions use this one, while detail and comment-list reads use
     * articleDetailService.
     */
    NormalServices.UserActionService userActionService = ServiceGenerator.createService(NormalServices.UserActionService.class);
    NormalServices.ArticleDetailService articleDetailService = ServiceGenerator.createService(NormalServices.ArticleDetailService.class);

    /**
     * Null until setContentBean is called, so getContentBean can return null.
     */
    TopicDetailBean bean;

    public Observable<BaseHttpResultBean<TopicDetailBean>> getArticleDetail(Map<String, String> map) {
        return articleDetailService.getTopicDetail(map);
    }

    @Override
    public Observable<BaseHttpResultBean<AllCommentBean>> getCommentList(Map<String, String> map) {
        return articleDetailService.getTopicCommentList(map);
    }


    /**
     * The raw Map is passed on unchanged, so its keys and value types are decided entirely by the
     * caller.
     */
    public Observable<BaseHttpResultBean> commentArticle(Map map) {
        return userActionService.commentTopic(map);
    }

    public Observable<BaseHttpResultBean> replyComment(Map map) {
        return userActionService.replyComment(map);
    }

    public Observable<BaseHttpResultBean> collectTopic(Map map) {
        return userActionService.collectTopic(map);
    }

    public Observable<BaseHttpResultBean> setTopComment(Map map) {
        return userActionService.setTopComment(map);
    }

    public Observable<BaseHttpResultBean> deleteComment(Map map) {
        return userActionService.deleteComment(map);
    }

    @Override
    public Observable<BaseHttpResultBean> changeFocusState(Map map) {
        return userActionService.changeFocusState(map);
    }

    @Override
    public Observable<BaseHttpResultBean> likeTopic(Map map) {
        return userActionService.likeTopic(map);
    }

    @Override
    public Observable<BaseHttpResultBean> likeCommentArticleTopic(Map map) {
        return userActionService.likeCommentArticleTopic(map);
    }


    /**
     * This single list object lives as long as the model. Setters change its contents rather than
     * replacing it, so a reference taken from getDataList sees every later set or add.
     */
    List<AllCommentBean.CommentsBean> list = new ArrayList<>();

    public List<AllCommentBean.CommentsBean> getDataList() {
        return list;
    }

    /**
     * A null argument empties the list. For example, setDataList([a, b]) followed by
     * setDataList(null) leaves [].
     */
    public void setDataList(List<AllCommentBean.CommentsBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * Appends after the existing items. Unlike setDataList, there is no null check here, so the
     * argument must be a non-null list.
     */
    @Override
    public void addDataList(List<AllCommentBean.CommentsBean> list) {
        this.list.addAll(list);
    }

    public TopicDetailBean getContentBean() {
        return bean;
    }

    public void setContentBean(TopicDetailBean bean) {
        this.bean = bean;
    }
}
