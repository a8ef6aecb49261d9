/*
 * Defines the presenter, view and model roles for a task list screen that shows several normal
 * task lists and one guide task list, each with pull-to-load-more paging. The model returns server
 * pages as RxJava observables wrapped in BaseHttpResultBean. It also holds the loaded items for
 * each list through add, get and set methods. The view takes adapters, listeners and has-more
 * flags, and gives back its request params. Normal-list view calls carry a tasklist value so that
 * flags, completion and data-change calls match one list, while the guide calls take no such
 * argument.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.adapter.GuideTaskAdapter;
import com.garterix.studentgroup.adapter.MyTaskItemPMRVAdapter;
import com.garterix.studentgroup.bean.AllTaskListBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.GuideTaskItemBean;
import com.garterix.studentgroup.bean.GuideTaskListBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.UnconfirmTaskListBean;
import com.garterix.studentgroup.bean.UnreviewTaskListBean;
import com.garterix.studentgroup.bean.UnsubmitTaskListBean;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.util.List;
import java.util.Map;

public interface MyTasksListContract {
    interface Presenter extends BasePresenterInterface {
        void setRefreshListener();
    }

    interface View extends BaseViewInterface {
        void setNormalFragmentListAdapter(MyTaskItemPMRVAdapter adapter, int tasklist);

        void setGuideTaskFragmentListAdapter(GuideTaskAdapter adapter);

        /**
         * Returns a boxed Boolean, as guideHasMore does, so an implementation may return null, and
         * a caller that unboxes the result into a boolean would then throw; the value pairs with
         * setNormalHasMore through the same tasklist value.
         */
        Boolean normalHasMore(Integer tasklist);

        Boolean guideHasMore();

        void normalSetPullLoadMoreCompleted(Integer tasklists);

        void guideSetPullLoadMoreCompleted(int refreshtype);

        void setNormalFragmentListListener(PullLoadMoreRecyclerView.PullLoadMoreListener listener, Integer tasklist);

        void setGuideFragmentListener(PullLoadMoreRecyclerView.PullLoadMoreListener listener);

        void setNormalHasMore(boolean hasMore, Integer tasklist);

        void setGuideHasMore(boolean hasMore);

        /**
         * Returns a raw Map, so its keys and values are not type-checked; the model's normal list
         * fetchers take raw maps of the same kind.
         */
        Map normalTaskListParams();

        void normalNotificationDataChange(Integer tasklist);

        void toGuideTaskToStudent(GuideTaskItemBean guideTaskItemBean);

        void toTaskDetailActivity(TaskBean taskBean);

        void showDeleteDialog(android.view.View.OnClickListener listener);

        void dismissDeleteDialog();

        boolean isCheckedNormalTask();
    }

    interface Model {
        Observable<BaseHttpResultBean<UnconfirmTaskListBean>> getUnconfirmNormalTaskList(Map params);
        Observable<BaseHttpResultBean<UnreviewTaskListBean>> getUnreviewNormalTaskList(Map params);
        Observable<BaseHttpResultBean<UnsubmitTaskListBean>> getUnsubmitNormalTaskList(Map params);
        Observable<BaseHttpResultBean<AllTaskListBean>> getAllNormalTaskList(Map params);
        /**
         * confirmTask and deleteTask reply with BaseHttpResultBean without a type argument, so no
         * list data is typed into the result.
         */
        Observable<BaseHttpResultBean> confirmTask(Map params);

        Observable<BaseHttpResultBean> deleteTask(Map params);

        /**
         * Overloaded: this no-argument form returns the held guide items, while the Map form below
         * requests a page as an observable.
         */
        List<GuideTaskItemBean> getGuideTaskList();
        void setGuideTaskList(@Nullable List<GuideTaskItemBean> tasklist);

        Observable<BaseHttpResultBean<GuideTaskListBean>> getGuideTaskList(Map params);
        /**
         * The add methods take one more page for a list; the matching set methods replace the
         * whole list and are marked nullable, so callers may pass null.
         */
        void addUnconfirmTaskList(List<TaskBean> tasklist);
        void addUnreviewTaskList(List<TaskBean> tasklist);
        void addUnsubmitTaskList(List<TaskBean> tasklist);
        void addAllTaskList(List<TaskBean> tasklist);

        void addGuideTaskList(List<GuideTaskItemBean> ins);

        List<TaskBean> getUnconfirmTaskList();
        List<TaskBean> getUnreviewTaskList();
        List<TaskBean> getUnsubmitTaskList();
        List<TaskBean> getAllTaskList();

        void setAllTaskList(@Nullable List<TaskBean> tasklist);

        void setUnconfirmTaskList(@Nullable List<TaskBean> tasklist);

        void setUnreviewTaskList(@Nullable List<TaskBean> tasklist);

        void setUnsubmitTaskList(@Nullable List<TaskBean> tasklist);
    }
}
