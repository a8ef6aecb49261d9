/*
 * Declares paged guide task lists that are kept apart by an Integer pager index. The Model fetches
 * a GuideStudentListBean through an Observable and sets, appends or returns a GuideStudentBean
 * list for each pager. The View receives a list with that same index and is told, per index, when
 * loading ends and whether more remain; it also reports its current position.
 */
package com.garterix.studentgroup.contract;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.GuideStudentBean;
import com.garterix.studentgroup.bean.GuideStudentListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface GuideTaskToStudentContract {

    interface View extends BaseViewInterface{
        //填充数据
        void setDatas(List<GuideStudentBean> list,Integer isRefresh);
        //隐藏顶部TextView
        void setPullLoadCompleted(Integer pager);

        void setHasMore(boolean hasMore,Integer pager);

        Map<String,String> getIdParams();

        int getPosition();

        boolean hasMore(int index);

        void toTaskDetailActivity(GuideStudentBean guideStudentBean);
    }

    interface Presenter extends BasePresenterInterface{
    }

    interface Model {
        Observable<BaseHttpResultBean<GuideStudentListBean>> getInfoList(Map<String, String> map);

        List<GuideStudentBean> getDataList(Integer pager);

        void setDataList(@Nullable List<GuideStudentBean> list, Integer pager);

        void addDataList(@Nullable List<GuideStudentBean> list,Integer pager);
    }
}
