/*
 * Declares a mentor detail screen: a header with the profile, follow state and like count, plus
 * three paged lists of articles, guide tasks and products. The Model fetches the header and each
 * list through its own Observable, sends like and follow changes, and keeps the MasterDetailBean
 * and one list per kind with set, add, get and clear methods. The View renders each part, and it
 * tags its has-more and load-completed calls with an int flag.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.bean.ArticleListBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MasterDetailBean;
import com.garterix.studentgroup.bean.ProductBean;
import com.garterix.studentgroup.bean.ProductListBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.TaskListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MasterDetailContract {

    interface MasterDetailViewInterface extends BaseViewInterface{
        //调用view显示数据--导师简介---包括追随和关注;
        void showDetail(MasterDetailBean bean);
        //更新追随状态:传入的状态    true 为已追随  false 为取消追随
        void resetFocus(boolean focus);
        //更新点赞数量
        void refreshLikeNumber(int number);
        //显示文章列表，初始化
        void showArticles(List<ArticleBean> list);
        //控制pmrv下啦刷新是否加载更多
        void setHasMore(boolean hasMore,int flag);//flag的值 1 任务列表，2文章列表，3 发起的组队活动列表
        //显示活动列表
        void showProducts(List<ProductBean> list);
        //显示帖子列表
        void showGuideTasks(List<TaskBean> list);
        //加载状态
        void setPullLoadMoreCompleted(int flag);
        //获取id参数
        Map<String,String> getIdParams();
        String getMId();

        //页面跳转，文章详情
        void toArticleDetailActivity(String aId);
        //页面跳转，任务详情
        void toTaskDetailActivity(TaskBean bean);

        void toProductDetailActivity(String wId);
    }

    interface MasterDetailPresentInterface extends BasePresenterInterface{
    }

    interface MasterDetailModelInterface {
        //初始化数据---在PresenterInterface中的init()方法中进行
        //加载Title MasterDetaiBean 数据
        Observable<BaseHttpResultBean<MasterDetailBean>> getDetail(Map<String,String> map);
        //获取detail 返回的数据
        MasterDetailBean getMasterDetailBean();
        void setMasterDetailBean(MasterDetailBean bean);
        //点赞或者取消点赞
        Observable<BaseHttpResultBean> likeUser(Map map);
        //加载文章列表
        Observable<BaseHttpResultBean<ArticleListBean>> loadArticles(Map<String,String> map);
        //请求任务列表
        Observable<BaseHttpResultBean<TaskListBean>> loadGuideTasks(Map<String,String> map);
        //请求活动列表
        Observable<BaseHttpResultBean<ProductListBean>> loadProducts(Map<String,String> map);
        //关注或取消关注
        Observable<BaseHttpResultBean> changeFocusState(Map<String,String> map);

        List<ArticleBean> getArticleBeans();
        void addArticleBeans(List<ArticleBean> list);
        void setArticleBeans(List<ArticleBean> list);
        void clearArticles();

        List<TaskBean> getTaskBeans();
        void addTaskBeans(List<TaskBean> list);
        void setTaskBeans(List<TaskBean> list);

        List<ProductBean> getProductBeans();
        void addProductBeans(List<ProductBean> list);
        void setProductBeans(List<ProductBean> list);
        void clearProduct();
        void clearTasks();

    }


}
