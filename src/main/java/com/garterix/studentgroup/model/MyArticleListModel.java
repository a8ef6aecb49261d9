/*
 * Loads the user's own articles through one service and deletes articles through a second. The
 * loaded ArticleBean items live in one list that set replaces and add extends.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MyArticleListBean;
import com.garterix.studentgroup.contract.MyArticleListContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyArticleListModel implements MyArticleListContract.Model {

    NormalServices.MyArticleService service = ServiceGenerator.createService(NormalServices.MyArticleService.class);
    NormalServices.UserActionService userActionService = ServiceGenerator.createService(NormalServices.UserActionService.class);

    private List<ArticleBean> list = new ArrayList<>();

    @Override
    public Observable<BaseHttpResultBean<MyArticleListBean>> getArticleDatas(Map<String, String> map) {
        return service.getArticleList(map);
    }

    @Override
    public Observable<BaseHttpResultBean> deleteArticle(Map map, String id) {
        // Writes the id into the caller's map under topic_id before sending it. That map keeps the
        // entry afterwards, and any earlier topic_id value is overwritten.
        map.put("topic_id", id);
        return userActionService.deleteMyArticle(map);
    }

    @Override
    public List<ArticleBean> getArticleList() {
        return list;
    }

    @Override
    public void setArticleList(List<ArticleBean> datas) {
        // There is no null check: set with null clears the list and then addAll throws
        // NullPointerException.
        list.clear();
        list.addAll(datas);
    }

    @Override
    public void addArticleList(List<ArticleBean> datas) {
        list.addAll(datas);
    }
}
