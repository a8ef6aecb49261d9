/*
 * Holds the data behind a master's detail page. It passes request parameter maps to two remote
 * service interfaces and keeps the loaded detail bean plus three in-memory lists of articles,
 * products and tasks. Each load method only returns the Observable from its service call. Storing
 * results is a separate step: the caller passes what it received to the set, add or clear methods.
 * The lists are created once and never reassigned, so references returned by the getters stay
 * valid and reflect every later change.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.bean.ArticleListBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MasterDetailBean;
import com.garterix.studentgroup.bean.ProductBean;
import com.garterix.studentgroup.bean.ProductListBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.TaskListBean;
import com.garterix.studentgroup.contract.MasterDetailContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MasterDetailModel implements MasterDetailContract.MasterDetailModelInterface {
    /**
     * Both service objects are built when the model is constructed. Detail and list requests go
     * through service, while follow and like actions go through userActionService.
     */
    NormalServices.MasterDetailService service = ServiceGenerator.createService(NormalServices.MasterDetailService.class);
    NormalServices.UserActionService userActionService = ServiceGenerator.createService(NormalServices.UserActionService.class);

    private MasterDetailBean masterDetailBean;

    private List<ArticleBean> articleBeans = new ArrayList<>();
    private List<ProductBean> productBeans = new ArrayList<>();
    private List<TaskBean> taskBeans = new ArrayList<>();

    /**
     * 获取达人主页
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResultBean<MasterDetailBean>> getDetail(Map map) {
        // The map goes to the service unchanged; this model adds no keys of its own to any
        // request.
        return service.getMasterDetail(map);
    }

    /**
     * 获取达人主页上的商品列表
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResultBean<ProductListBean>> loadProducts(Map map) {
        return service.getMasterProducts(map);
    }

    /**
     * 获取达人主页上的教程列表
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResultBean<TaskListBean>> loadGuideTasks(Map map) {
        return service.getMasterGuideTasks(map);
    }

    /**
     * 获取达人主页上的文章列表
     * @param map
     * @return
     */
    @Override
    public Observable<BaseHttpResultBean<ArticleListBean>> loadArticles(Map map) {
        return service.getMasterArticles(map);
    }

    @Override
    public Observable<BaseHttpResultBean> changeFocusState(Map map) {
        return userActionService.changeFocusState(map);
    }

    @Override
    public List<ArticleBean> getArticleBeans() {
        return articleBeans;
    }

    @Override
    public void setArticleBeans( List<ArticleBean> articleBeans) {
        // Clearing happens before the null check, so passing null empties the list, just as
        // clearArticles() does.
        this.articleBeans.clear();
        if(articleBeans != null){
            this.articleBeans.addAll(articleBeans);
        }

    }

    @Override
    public void addArticleBeans(List<ArticleBean> articleBeans) {
        // Appends after the items already held; for example, a page of 10 added to 20 held items
        // gives 30. Unlike the set method there is no null check, so a null argument makes
        // ArrayList.addAll throw NullPointerException.
        this.articleBeans.addAll(articleBeans);
    }

    @Override
    public List<ProductBean> getProductBeans() {
        return productBeans;
    }

    @Override
    public void setProductBeans(List<ProductBean> productBeans) {
        this.productBeans.clear();
        if(productBeans != null){
            this.productBeans.addAll(productBeans);
        }
    }

    @Override
    public void addProductBeans(List<ProductBean> productBeans) {
        this.productBeans.addAll(productBeans);
    }

    @Override
    public List<TaskBean> getTaskBeans() {
        return taskBeans;
    }

    @Override
    public void setTaskBeans(List<TaskBean> taskBeans) {
        this.taskBeans.clear();
        if(taskBeans != null){
            this.taskBeans.addAll(taskBeans);
        }
    }

    @Override
    public void addTaskBeans(List<TaskBean> taskBeans) {
        this.taskBeans.addAll(taskBeans);
    }

    @Override
    public void setMasterDetailBean(MasterDetailBean bean) {
        // The detail bean is stored by reference and stays null until this is first called.
        this.masterDetailBean = bean;
    }

    @Override
    public MasterDetailBean getMasterDetailBean() {
        return masterDetailBean;
    }

    @Override
    public void clearTasks() {
        // Empties only the task list; the detail bean and the other two lists are untouched.
        taskBeans.clear();
    }

    @Override
    public void clearArticles() {
        articleBeans.clear();
    }

    @Override
    public void clearProduct() {
        productBeans.clear();
    }

    @Override
    public Observable<BaseHttpResultBean> likeUser(Map map) {
        return userActionService.likeUser(map);
    }
}
