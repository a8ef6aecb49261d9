/*
 * Declares the user's collections in three tabs: products, articles and tasks. Products and
 * articles share the MyCollectProductListBean response and its CollDataBean items, while tasks use
 * MyCollectTaskListBean and CollectTaskBean. For each tab the Model fetches a page through an
 * Observable and keeps a list with set, add and get methods. The View has a list setter, a
 * has-more flag and a load-completed call for each tab, and it reports its ViewPager position.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MyCollectProductListBean;
import com.garterix.studentgroup.bean.MyCollectTaskListBean;
import com.garterix.studentgroup.bean.TaskBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface MyCollectContract {

    interface View extends BaseViewInterface{
        //更新被删除下标
        Set<Integer> getDeletedItem();

        void notifyRemoveItem(int position);

        void setProductList(List<MyCollectProductListBean.CollDataBean> list);//设置数据集合

        void setArticleList(List<MyCollectProductListBean.CollDataBean> list);//设置数据集合

        void setTasksList(List<MyCollectTaskListBean.CollectTaskBean> list);//设置数据集合

        /**
         * The product and task variants take a boxed Boolean that can be null, while the article
         * variant takes a primitive boolean.
         */
        void setProductHasMore(Boolean isMore);

        void setArticleHasMore(boolean isMore);

        void setTaskHasMore(Boolean isMore);

        void setProductPullLoadCompulted(int val);

        void setArticlePullLoadCompulted(int val);

        void setTaskPullLoadCompulted(int val);

        void showDeleteDialog(android.view.View.OnClickListener onClickListener);

        void dismissDeleteDialog();

        void toProductDetail(String id);

        void toArticleDetail(String id);

        void toTaskDetail(TaskBean taskBean);

        int getViewPagerPosition();
    }

    interface Presenter extends BasePresenterInterface{
    }


    interface Model {

        Observable<BaseHttpResultBean<MyCollectProductListBean>> getProducts(Map<String,String> map);

        Observable<BaseHttpResultBean<MyCollectProductListBean>> getArticles(Map<String,String> map);

        Observable<BaseHttpResultBean<MyCollectTaskListBean>> getTasks(Map<String,String> map);

        void setProductList(List<MyCollectProductListBean.CollDataBean> list);//设置数据集合
        void addProductList(List<MyCollectProductListBean.CollDataBean> list);//设置数据集合
        List<MyCollectProductListBean.CollDataBean> getProductList();//获取数据集合

        void setArticleList(List<MyCollectProductListBean.CollDataBean> list);//设置数据集合
        void addArticleList(List<MyCollectProductListBean.CollDataBean> list);//设置数据集合
        List<MyCollectProductListBean.CollDataBean> getArticleList();//获取数据集合

        void setTasksList(List<MyCollectTaskListBean.CollectTaskBean> list);//设置数据集合
        void addTasksList(List<MyCollectTaskListBean.CollectTaskBean> list);//设置数据集合
        List<MyCollectTaskListBean.CollectTaskBean> getTasksList();//获取数据集合

        /**
         * Unlike the fetch methods, it takes a url string as an argument, together with the
         * position of the item being removed.
         */
        Observable<BaseHttpResultBean> deleteCollection(Map<String,String> map,int position,String url);
    }
}
