/*
 * Extends the task list contract for a writer's screen with special task lists: published,
 * unpublished, unsubmitted and unverified, plus a nested unconfirmed list and separate this week,
 * freeze and last week data. The view inherits every normal and guide method. It adds special
 * adapters, has-more flags, a price detail dialog, select-all and a dialog for a tiezi url. The
 * model inherits the normal list storage and adds fetch, add, get and set methods for the special
 * lists, batch confirmation, the tiezi url calls, a reply refresh and the user id lookup.
 */
package com.garterix.studentgroup.contract;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.adapter.SpecialTaskAdapter;
import com.garterix.studentgroup.adapter.SpecialUnconfirmTaskAdapter;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.SpecialPublishedTaskList;
import com.garterix.studentgroup.bean.SpecialTaskBean;
import com.garterix.studentgroup.bean.SpecialUnconfirmTaskList;
import com.garterix.studentgroup.bean.SpecialUnpublishTaskList;
import com.garterix.studentgroup.bean.SpecialUnsubmitTaskList;
import com.garterix.studentgroup.bean.SpecialUnverifyTaskList;
import com.garterix.studentgroup.bean.UserIDBean;
import com.garterix.studentgroup.bean.WriterRefreshReplyBean;
import com.garterix.studentgroup.bean.WriterSpecialTaskPriceDetailBean;
import com.garterix.studentgroup.weight.dialog.DialogSpecialTaskPriceDetail;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyTasksListForWriterContract {
    interface Presenter extends BasePresenterInterface {

        void setRefreshListener();

        /**
         * Takes a primitive int, whereas the view's special methods take Integer tasklist values,
         * so passing a null Integer here would throw on unboxing.
         */
        void refreshSpecialTaskFragment(int tasklist);
    }
    /**
     * 写手页面的V层接口扩展MyTasksListContract的V
     */
    interface View extends MyTasksListContract.View {
        void changeTieziUrlDialog(SpecialTaskBean task);
        /**
         * Unconfirmed special tasks get their own adapter type, separate from the
         * SpecialTaskAdapter that setSpecialFragmentListAdapter takes.
         */
        void setSpecialUnconfirmTaskAdapter(SpecialUnconfirmTaskAdapter adapter, int tasklist);
        void setSpecialFragmentListAdapter(SpecialTaskAdapter adapter, int tasklist);
        void specialSetPullLoadMoreCompleted(Integer tasklists);
        void unconfirmSelectAll(boolean select_all);
        Boolean specialHasMore(Integer tasklist);
        void setSpecialHasMore(boolean hasMore, Integer tasklists);
        /**
         * Unlike the normal lists, a single refresh listener is set for the special lists, with no
         * tasklist argument.
         */
        void setSpecialFragmentListRefreshListener(PullLoadMoreRecyclerView.PullLoadMoreListener refreshListener);
        void toSpecialTaskDetailActivity(Integer task);
        /**
         * 获取帖子urlParams
         */
        Map getTieziUrlDialogParams();
        Map getCurrentSpecialParams();
        /**
         * setGetPriceDetail and isGetPriceDetail form a flag pair, so the presenter can set the
         * flag and read it back later.
         */
        void setGetPriceDetail(boolean flag);
        boolean isGetPriceDetail();
        DialogSpecialTaskPriceDetail getTaskPriceDetailDialog();
        void toWriteTaskContentActivity(int position, SpecialTaskBean task);

        void showSpecialPriceDetailDialog(WriterSpecialTaskPriceDetailBean bean);

        void setTotalPrice(String totalPrice);
        /**
         * Returns raw Map params for the given list; it is the special counterpart of
         * normalTaskListParams, which takes no tasklist.
         */
        Map specialParams(Integer tasklist);
        void specialNotificationDataChange(Integer tasklist);
        void dismissTieziUrlDialog();
        void selectedAll(boolean selected);
        void clearDialogUrl();

        void setListener();
    }

    interface Model extends MyTasksListContract.Model{
        Observable<BaseHttpResultBean<SpecialUnconfirmTaskList>> getSpecialUnconfirmTaskList(Map params);
        /**
         * Overloads the inherited map-based confirmTask and takes one self id with the task ids
         * to confirm together.
         */
        Observable<BaseHttpResultBean> confirmTask(Integer self_id, List<Integer> task_ids);
        void addSpecialPublishedTaskList(List<SpecialTaskBean> ins);
        void addSpecialUnpublishTaskList(List<SpecialTaskBean> ins);
        void addSpecialUnsubmitTaskList(List<SpecialTaskBean> ins);
        void addSpecialUnverifyTaskList(List<SpecialTaskBean> ins);
        void addThisWeekData(List<SpecialTaskBean> ins);
        void addFreezeData(List<SpecialTaskBean> ins);
        void addLastWeekData(List<SpecialTaskBean> ins);
        /**
         * Returns a list of lists rather than a flat list, unlike every other getter declared in
         * this interface.
         */
        List<List<SpecialTaskBean>> getSPecialUnconfirmTaskDataList();
        /**
         * These four fetchers emit the list bean directly, not wrapped in BaseHttpResultBean as
         * getSpecialUnconfirmTaskList is.
         */
        Observable<SpecialPublishedTaskList> getSpecialPublishedTaskList(Map params);
        Observable<SpecialUnpublishTaskList> getSpecialUnpublishTaskList(Map params);
        Observable<SpecialUnsubmitTaskList> getSpecialUnsubmitTaskList(Map params);
        Observable<SpecialUnverifyTaskList> getSpecialUnverifyTaskList(Map params);
        /**
         * Takes primitive int ids, so null cannot be passed, unlike the Integer ids of
         * refreshReply and confirmTaskList.
         */
        Observable<BaseHttpResultBean<WriterSpecialTaskPriceDetailBean>> getTaskMoneyDetail(int self_id, int task_id);
        List<SpecialTaskBean> getSPublishedTaskList();
        List<SpecialTaskBean> getSUnpublishTaskList();
        List<SpecialTaskBean> getSUnsubmitTaskList();
        List<SpecialTaskBean> getSUnverifyTaskList();
        List<SpecialTaskBean> getLastWeekData();
        List<SpecialTaskBean> getFreezeData();
        List<SpecialTaskBean> getThisWeekData();
        /**
         * Has the same parameter types as the confirmTask overload above: one self id and a list
         * of task ids.
         */
        Observable<BaseHttpResultBean> confirmTaskList(Integer selfId, List<Integer> taskIds);
        void setSpecialPublishedTaskList(@Nullable List<SpecialTaskBean> tasklist);
        void setSpecialUnpublishTaskList(@Nullable List<SpecialTaskBean> tasklist);
        void setSpecialUnsubmitTaskList(@Nullable List<SpecialTaskBean> tasklist);

        void setSpecialUnverifyTaskList(@Nullable List<SpecialTaskBean> tasklist);

        void setThisWeekData(@Nullable List<SpecialTaskBean> tasklist);

        void setFreezeData(@Nullable List<SpecialTaskBean> tasklist);

        void setLastWeekData(@Nullable List<SpecialTaskBean> tasklist);

        List<SpecialTaskBean> getSelecteList();

        /**
         * modifyTieziUrl and postTieziUrl take typed Map<String, String> params, unlike the raw
         * maps used by the list fetchers.
         */
        Observable<BaseHttpResultBean> modifyTieziUrl(Map<String, String> params);

        Observable<BaseHttpResultBean> postTieziUrl(Map<String, String> params);

        /**
         * Emits WriterRefreshReplyBean directly, without the BaseHttpResultBean wrapper.
         */
        Observable<WriterRefreshReplyBean> refreshReply(Integer selfId, Integer taskId);

        /**
         * Looks up a user id from a phone number.
         */
        Observable<UserIDBean> getXSUserId(String phone);
    }
}
