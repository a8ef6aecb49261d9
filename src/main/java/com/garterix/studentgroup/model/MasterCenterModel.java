/*
 * Feeds the master center screen data. One call loads banners, tasks and gold mentors, and
 * separate calls load hot articles and hot products, all through one service proxy. Each of the
 * five categories lives in its own list object, which is created once. Set methods clear and
 * refill that object in place, and add methods append to it. Banners, tasks and mentors require
 * non-null input, while articles and products treat null as empty or as nothing to add.
 */
package com.garterix.studentgroup.model;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.bean.ArticleListBean;
import com.garterix.studentgroup.bean.BannersBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MasterCenterBean;
import com.garterix.studentgroup.bean.MentorsBean;
import com.garterix.studentgroup.bean.ProductBean;
import com.garterix.studentgroup.bean.ProductsListBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.contract.MasterCenterContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MasterCenterModel implements MasterCenterContract.MainMasterModelInterface {
    NormalServices.MasterCenterService service = ServiceGenerator.createService(NormalServices.MasterCenterService.class);

    /**
     * These five lists are never reassigned, so the references that the getters return stay valid
     * across refreshes.
     */
    private List<BannersBean> bannersBeans = new ArrayList<>();
    private List<TaskBean> tasksBeans = new ArrayList<>();
    private List<MentorsBean> goldMentorsBeans = new ArrayList<>();
    private List<ArticleBean> articles = new ArrayList<>();
    private List<ProductBean> products = new ArrayList<>();

    /**
     * Replaces banners, then tasks, then gold mentors from one response, leaving articles and
     * products untouched. The bean and each of its three lists must be non-null, because the
     * setters call clear and addAll without checks.
     */
    public void setMasterCenterBean(MasterCenterBean masterCenterBean) {
        setBannersBeans(masterCenterBean.getBanners());
        setTasks(masterCenterBean.getTasks());
        setMentors(masterCenterBean.getGold_mentors());
    }

    public List<BannersBean> getBannersBeans() {
        return bannersBeans;
    }

    /**
     * There is no null check here, unlike setArticles and setProducts.
     */
    public void setBannersBeans(List<BannersBean> bannersBeans) {
        this.bannersBeans.clear();
        this.bannersBeans.addAll(bannersBeans);
    }

    @Override
    public void addBannersBeans(List<BannersBean> bannersBeans) {
        this.bannersBeans.addAll(bannersBeans);
    }

    public List<TaskBean> getTasks() {
        return tasksBeans;
    }

    public void setTasks(List<TaskBean> tasksBeans) {
        this.tasksBeans.clear();
        this.tasksBeans.addAll(tasksBeans);
    }

    @Override
    public void addTasks(List<TaskBean> tasksBeans) {
        this.tasksBeans.addAll(tasksBeans);
    }

    public List<MentorsBean> getMentors() {
        return goldMentorsBeans;
    }

    public void setMentors(List<MentorsBean> goldMentorsBeans) {
        this.goldMentorsBeans.clear();
        this.goldMentorsBeans.addAll(goldMentorsBeans);
    }

    @Override
    public void addMentors(List<MentorsBean> goldMentorsBeans) {
        this.goldMentorsBeans.addAll(goldMentorsBeans);
    }

    /**
     * Returns the request whose result is meant for setMasterCenterBean; nothing is subscribed
     * here.
     */
    public Observable<BaseHttpResultBean<MasterCenterBean>> getDatasObservable(Map<String, String> map) {
        return service.getMasterInfo(map);
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    /**
     * A null argument empties the list. For example, [a, b] becomes [] after setArticles(null).
     */
    public void setArticles(@Nullable List<ArticleBean> articleBeans) {
        this.articles.clear();
        if (articleBeans != null)
            this.articles.addAll(articleBeans);
    }

    /**
     * A null argument is ignored. For example, [a, b] stays [a, b] after addArticles(null), and
     * becomes [a, b, c] after addArticles([c]).
     */
    public void addArticles(@Nullable List<ArticleBean> articleBeans) {
        if (articleBeans != null)
            this.articles.addAll(articleBeans);
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    /**
     * Same rule as setArticles: null clears the list, and anything else replaces its contents.
     */
    public void setProducts(@Nullable List<ProductBean> products) {
        this.products.clear();
        if (products != null)
            this.products.addAll(products);
    }

    /**
     * Same rule as addArticles: null adds nothing.
     */
    public void addProducts(@Nullable List<ProductBean> products) {
        if (products != null)
            this.products.addAll(products);
    }

    /**
     * Its result is loaded separately from getDatasObservable and goes into setArticles or
     * addArticles.
     */
    public Observable<BaseHttpResultBean<ArticleListBean>> getHotArticles(Map<String, String> map) {
        return service.getArticles(map);
    }

    /**
     * Its result is loaded separately and goes into setProducts or addProducts.
     */
    public Observable<BaseHttpResultBean<ProductsListBean>> getHotProducts(Map<String, String> map) {
        return service.getProduct(map);
    }

}
