/*
 * Declares the user's article list. The Model fetches MyArticleListBean pages, keeps ArticleBean
 * items with set, add and get methods, and deletes an article. The View shows or dismisses a
 * delete dialog whose action is a supplied click listener.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MyArticleListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyArticleListContract {

    interface View extends BaseViewInterface{

        void setPullLoadMoreCompleted(int val);

        void hasMore(boolean hasMore);

        void showDeleteDialog(android.view.View.OnClickListener onClickListener);

        void dismissDeleteDialog();

        void toArticleDetailActivity(String articleId);
    }

    interface Presenter extends BasePresenterInterface{
    }


    interface Model {

        Observable<BaseHttpResultBean<MyArticleListBean>> getArticleDatas(Map<String,String> map);

        void setArticleList(List<ArticleBean> list);//设置数据集合
        void addArticleList(List<ArticleBean> list);//增加数据集合
        List<ArticleBean> getArticleList();//获取数据集合

        /**
         * Takes the item position as a String in addition to the request map.
         */
        Observable<BaseHttpResultBean> deleteArticle(Map map,String pos);

    }
}
