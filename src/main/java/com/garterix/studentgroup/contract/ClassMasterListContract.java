/*
 * Declares a tabbed mentor list. The Model fetches a ClassMasterBean through an Observable, keeps
 * its TableDatasBean tab entries, and stores a separate MentorsBean list for each Integer tab
 * index. The View builds its pager from the tabs, receives a tab's list with an optional message,
 * and reports its current item, which the per-tab setters and setHasMore also take.
 */
package com.garterix.studentgroup.contract;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.ClassMasterBean;
import com.garterix.studentgroup.bean.MentorsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ClassMasterListContract {

    interface ClassMasterListViewInterface extends BaseViewInterface{
        //初始化ViewPager 和EasyIndicator
        void initViewPager(List<ClassMasterBean.TableDatasBean> list);
        //接收图片传入的数据
        void setDataForFragment(List<MentorsBean> list,@Nullable String msg);
        //点击图片响应一个Activity
        void toMasterDetailActivity(String mId);
        //pmrv加载结束
        void setPullLoadMoreCompleted(@Nullable String msg);
        //返回当前页数
        int getCurrentItem();
        //PMRV加载网络传入的参数setHasMore
        void setHasMore(Integer currentItem, boolean hasMore);

        Map<String,String> getIdParams();

        void back();
    }

    interface ClassMasterListPresenterInterface extends BasePresenterInterface{
    }

    interface ClassMasterListModelInterface {
        Observable<BaseHttpResultBean<ClassMasterBean>> getDatas(Map<String, String> params);
        //接收通过网络获取的TableDatasBean集合
        void setTableDatasBeanList(List<ClassMasterBean.TableDatasBean> list);
        //获取网络获取的TableDatasBean集合
        List<ClassMasterBean.TableDatasBean> getTableDatasBeanList();
        //接收不同Tab的MentorsBean集合
        void setMentorsList(Integer currentItem,List mentorsBeanList);

        void addMentorsList(Integer currentItem,List mentorsList);
        //获取Tab的MentorsBean集合
        List<MentorsBean> getMentorsList(Integer currentItem);
    }
}
