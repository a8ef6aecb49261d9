/*
 * Fetches a comment's reply page and sends reply and like requests. It returns each service
 * Observable without subscribing to it. The model also keeps the comment detail bean and one reply
 * list, which setReplys refills and addReplys extends in place.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.CommentDetailBean;
import com.garterix.studentgroup.contract.CommentDetailContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentDetailModel implements CommentDetailContract.Model {
    /**
     * Reply reads and applyComment go through this proxy, while likes go through
     * userActionService.
     */
    NormalServices.CommentDetailService service = ServiceGenerator.createService(NormalServices.CommentDetailService.class);
    NormalServices.UserActionService userActionService = ServiceGenerator.createService(NormalServices.UserActionService.class);
    /**
     * Null until setBean is called.
     */
    CommentDetailBean bean;

    public CommentDetailBean getBean() {
        return bean;
    }

    public void setBean(CommentDetailBean bean) {
        this.bean = bean;
    }

    public Observable<BaseHttpResultBean<CommentDetailBean>> getTopicCommentDetail(Map<String, String> stringMap) {
        return service.getCommentReply(stringMap);
    }


    public Observable<BaseHttpResultBean> applyComment(Map<String, String> stringMap) {
        return service.applyComment(stringMap);
    }

    public Observable<BaseHttpResultBean> likeCommentTopic(Map map) {
        return userActionService.likeCommentTopic(map);
    }

    /**
     * One list object for the model's lifetime; getReplys always returns it, so callers see later
     * set and add changes.
     */
    List<CommentDetailBean.ReplysBean> list = new ArrayList<>();

    /**
     * Clears, then copies in the new replies. There is no null check, so the argument must be
     * non-null.
     */
    public void setReplys(List<CommentDetailBean.ReplysBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    /**
     * Appends after the existing replies. For example, [r1] plus [r2, r3] gives [r1, r2, r3].
     */
    public void addReplys(List<CommentDetailBean.ReplysBean> list) {
        this.list.addAll(list);
    }

    public List<CommentDetailBean.ReplysBean> getReplys() {
        return list;
    }

}
