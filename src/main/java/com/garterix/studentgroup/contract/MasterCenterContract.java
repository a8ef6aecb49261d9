/*
 * Declares the main mentor page, which has a banner carousel, mentor cards, and pmrv lists of
 * works, articles and tasks. The Model fetches a MasterCenterBean, hot articles and hot products
 * through Observables, and it keeps each section as its own list. The Presenter adds three click
 * entry points on top of init, and the View fills each section and opens the matching detail
 * screen, in some cases from an id and for tasks from the TaskBean itself.
 */
package com.garterix.studentgroup.contract;

import android.view.View;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.bean.ArticleListBean;
import com.garterix.studentgroup.bean.BannersBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MasterCenterBean;
import com.garterix.studentgroup.bean.MentorsBean;
import com.garterix.studentgroup.bean.ProductBean;
import com.garterix.studentgroup.bean.ProductsListBean;
import com.garterix.studentgroup.bean.TaskBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MasterCenterContract {

    interface ViewInterface extends BaseViewInterface{
        //广告位轮播填充
        void showAdPictures(List<BannersBean> list);
        //导师列表填充
        void showMasterCards(List<MentorsBean> list);
        //作品pmrv填充
        <T> void setWorks(List<ProductBean> list);
        //最新文章pmrv填充
        <T> void setArticles(List<ArticleBean> list);
        //更多大师Activity
        void toMoreMasterListActivity();

        //导师详情
        void toMasterDetailActivity(String mId);
        //无接口
        void toWorkDetailActivity(String wId);
        //无接口
        void toArticleDetailActivity(String aId);
        //无接口
        void toTaskDetailActivity(TaskBean bean);
        //pmrv刷新停止
        void onPullCompleted(Integer integer);

        /**
         * Takes a list position alongside the flag, unlike the single-argument setHasMore used by
         * most other contracts here.
         */
        void setHasMore(int postion,boolean hasMore);

        //最新任务pmrv填充
        <T> void setTasks(List<TaskBean> list);
    }

    interface MainMasterPresenterInterface extends BasePresenterInterface{
        //pmrv条目点击事件Activity网络请求返回后启动,数据填充在Model中调用
        void recyclerItemClick(int position);
        //头部导师点击事件---启动Activity
        void masterItemClick(int position);
        //导师卡片点击事件
        void masterCardClick(View view);//传入不同的View返回Mid

    }

    interface MainMasterModelInterface {
        //获取数据Obs
        Observable<BaseHttpResultBean<MasterCenterBean>> getDatasObservable(Map<String,String> map);

        //实现recyclerItemClick功能---更多任务的Activity利用此数据不使用接口
        List<TaskBean> getTasks();
        void setTasks(List<TaskBean> mList);
        void addTasks(List<TaskBean> mList);

        //获取最近的work数据利用此数据不使用接口
        List<ProductBean> getProducts();
        void setProducts(@Nullable List<ProductBean> list);
        void addProducts(@Nullable List<ProductBean> list);

        //获取最近的article数据利用此数据不使用接口
        List<ArticleBean> getArticles();
        void setArticles(@Nullable List<ArticleBean> list);
        void addArticles(@Nullable List<ArticleBean> list);

        //获取最近的mentor数据利用此数据不使用接口
        List<MentorsBean> getMentors();
        void setMentors(List<MentorsBean> list);
        void addMentors(List<MentorsBean> list);

        //广告
        void setBannersBeans(List<BannersBean> list);
        List<BannersBean> getBannersBeans();
        void addBannersBeans(List<BannersBean> list);

        /**
         * This interface declares no getter for the whole MasterCenterBean, only getters for its
         * separate lists.
         */
        void setMasterCenterBean(MasterCenterBean bean);

        //最热文章
        Observable<BaseHttpResultBean<ArticleListBean>> getHotArticles(Map<String,String> map);
        //最热作品
        Observable<BaseHttpResultBean<ProductsListBean>> getHotProducts(Map<String,String> map);
    }

}
