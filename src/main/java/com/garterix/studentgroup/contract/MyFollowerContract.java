/*
 * Declares a follower list. The Model fetches FollowerListBean pages and keeps FollowerBean items
 * with set, add and get methods, and the View reports whether more remain, ends loading and opens
 * a user by id. It shares its bean types with MyFollowContract but declares no follow-state
 * change.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.FollowerBean;
import com.garterix.studentgroup.bean.FollowerListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyFollowerContract {

    interface View extends BaseViewInterface{
        void hasMore(boolean hasMore);

        void setPullLoadMoreCompleted(int loadMore);

        void toUserDetail(String user_id);
    }

    interface Presenter extends BasePresenterInterface{
    }


    interface Model {
        //获取背粉丝集合，pager传入值
        Observable<BaseHttpResultBean<FollowerListBean>> getFansList(Map<String,String> map);
        //某一个
        void setFollowerList(List<FollowerBean> list);
        void addFollowerList(List<FollowerBean> list);

        List<FollowerBean> getFollowerList();
    }
}
