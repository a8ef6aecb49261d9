/*
 * Backs a collection screen with three kinds of collected items. Tasks come from one endpoint,
 * while products and articles both come from getCollectProductList with different filter values.
 * Each kind has its own list with set, add and get methods, and the getters return the live lists.
 * Removing a collected item goes through the user action service, which receives the collection
 * type and id as separate arguments.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MyCollectProductListBean;
import com.garterix.studentgroup.bean.MyCollectTaskListBean;
import com.garterix.studentgroup.contract.MyCollectContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCollectModel implements MyCollectContract.Model {
    NormalServices.MyCollectService service = ServiceGenerator.createService(NormalServices.MyCollectService.class);
    NormalServices.UserActionService userActionService = ServiceGenerator.createService(NormalServices.UserActionService.class);

    List<MyCollectTaskListBean.CollectTaskBean> taskBeanList = new ArrayList<>();
    /**
     * These two lists are raw types, so the compiler does not check what is added. The getters
     * hand them out as List of CollDataBean through an unchecked conversion.
     */
    List productBeanList = new ArrayList<>();
    List articleBeanList = new ArrayList<>();

    @Override
    public Observable<BaseHttpResultBean<MyCollectTaskListBean>> getTasks(Map<String, String> map) {
        return service.getCollectTaskList(map);
    }

    @Override
    public Observable<BaseHttpResultBean<MyCollectProductListBean>> getProducts(Map<String, String> map) {
        // Product and article requests share getCollectProductList and type 2; only status
        // differs, 2 here and 1 in getArticles. The entries are written into the caller's map, so
        // reusing one map for both requests overwrites status each time.
        map.put("type", "2");
        map.put("status", "2");
        return service.getCollectProductList(map);
    }

    @Override
    public Observable<BaseHttpResultBean<MyCollectProductListBean>> getArticles(Map<String, String> map) {
        map.put("type", "2");
        map.put("status", "1");
        return service.getCollectProductList(map);
    }

    @Override
    public Observable<BaseHttpResultBean> deleteCollection(Map map, int collectType, String id) {
        return userActionService.collectDelete(map, collectType, id);
    }

    @Override
    public void setTasksList(List<MyCollectTaskListBean.CollectTaskBean> datas) {
        // Clearing first means a null datas leaves the list empty instead of throwing; the add
        // methods have no such check.
        taskBeanList.clear();
        if (datas != null) {
            taskBeanList.addAll(datas);
        }
    }

    @Override
    public void addTasksList(List<MyCollectTaskListBean.CollectTaskBean> taskBeanList) {
        this.taskBeanList.addAll(taskBeanList);
    }

    @Override
    public List<MyCollectTaskListBean.CollectTaskBean> getTasksList() {
        return taskBeanList;
    }

    @Override
    public void setProductList(List<MyCollectProductListBean.CollDataBean> datas) {
        productBeanList.clear();
        if (datas != null) {
            productBeanList.addAll(datas);
        }
    }

    @Override
    public void addProductList(List<MyCollectProductListBean.CollDataBean> collBeans) {
        productBeanList.addAll(collBeans);
    }

    @Override
    public List<MyCollectProductListBean.CollDataBean> getProductList() {
        return productBeanList;
    }

    @Override
    public void addArticleList(List<MyCollectProductListBean.CollDataBean> collBeans) {
        articleBeanList.addAll(collBeans);
    }

    @Override
    public List<MyCollectProductListBean.CollDataBean> getArticleList() {
        return articleBeanList;
    }

    @Override
    public void setArticleList(List<MyCollectProductListBean.CollDataBean> datas) {
        articleBeanList.clear();
        if (datas != null) {
            articleBeanList.addAll(datas);
        }
    }


}
