/*
 * Declares a mentor overview list. The Model fetches a MoreMasterBean through an Observable and
 * keeps its DataBean items as one list with set and get only. The View ends pmrv refreshes and
 * opens either a class list by cateId or a detail screen by mId.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MoreMasterBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MoreMasterListContract {

    interface MoreMasterListViewInterface extends BaseViewInterface{
        void toClassMasterListActivity(String cateId);

        void toMasterDetailListActivity(String mId);

        void pmrvRefreshCompleted(int load);//自动刷新

        void back();
    }

    interface MoreMasterListPresenterInterface extends BasePresenterInterface{
    }

    interface MoreMasterListModelInterface {

        Observable<BaseHttpResultBean<MoreMasterBean>> getMoreMaster(Map<String ,String> map);
        //更具名称设置集合与获取
        List<MoreMasterBean.DataBean> getMasterList();
        void setMasterList(List<MoreMasterBean.DataBean> list);
    }
}
