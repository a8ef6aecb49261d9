/*
 * Declares a follow list. The Model fetches FollowerListBean pages through an Observable, changes
 * follow state, and keeps FollowerBean items with set, add and get methods. The View reports
 * whether more remain, opens a user's detail by id, and shows a cancel dialog whose action is the
 * supplied click listener.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.FollowerBean;
import com.garterix.studentgroup.bean.FollowerListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyFollowContract {

    interface View extends BaseViewInterface{
        void hasMore(boolean hasMore);

        void setPullLoadMoreCompleted(int loadMore);

        void toUserDetail(String userId);

        void showCancelFocust(android.view.View.OnClickListener onClickListener);//显示弹窗

        void dismissCancelDialog();//手机弹窗
    }

    interface Presenter extends BasePresenterInterface{
    }


    interface Model {
        //获取背粉丝集合，pager传入值
        Observable<BaseHttpResultBean<FollowerListBean>> getFocusList(Map<String,String> map);
        //操作
        Observable<BaseHttpResultBean> changeFocusState(Map map);
        //某一个
        void setFollowedList(List<FollowerBean> list);
        void addFollowedList(List<FollowerBean> list);

        List<FollowerBean> getFollowedList();
    }
}
