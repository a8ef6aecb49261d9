/*
 * Declares the interfaces for a paged task pool with type filters. The Model fetches
 * WriterTaskPoolBean pages by self id and page number, loads WriterTypeBean lists either for a
 * self id alone or narrowed by a type id, and applies for a task. It keeps the pool item list
 * through set, add and get. The View exposes the detail and user ids, installs the refresh,
 * spinner and dialog listeners and the adapter it is given, and holds a has-more flag for paging.
 */
package com.garterix.studentgroup.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.WriterTaskPoolBean;
import com.garterix.studentgroup.bean.WriterTypeBean;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.garterix.studentgroup.weight.spinner.MaterialSpinner;

import io.reactivex.Observable;

import java.util.List;

public interface TaskPoolContract {
    interface View extends BaseViewInterface {
        Integer getDetailId();

        Integer getXSUserId();

        void setRefreshLoadListener(PullLoadMoreRecyclerView.PullLoadMoreListener listener);

        void setDialogConfirmClickListener(android.view.View.OnClickListener onClickListener);

        /**
         * Takes a raw RecyclerView.Adapter, so any adapter type is accepted.
         */
        void setTaskPoolAdapter(RecyclerView.Adapter taskPoolAdapter);

        void setTaskTypeDetail(List<WriterTypeBean> writerTypeBeanList);

        void setPostTimeTitle(String postTimeTitle);

        void setFirstOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener<WriterTypeBean> onItemSelectedListener);

        void setFirstOnNothingSelectedListener(MaterialSpinner.OnNothingSelectedListener onNothingSelectedListener);

        void showTaskTypeDialog(List<WriterTypeBean> writerTypeBeanList);

        void dismissTaskTypeDialog();

        /**
         * Takes the status of the load that just completed.
         */
        void loadCompleted(int status);

        /**
         * The has-more flag is read and written on the View, not the Model.
         */
        boolean hasMore();

        void setHasMore(boolean more);

        void setConfirmData(WriterTaskPoolBean.WriterTaskPoolItemBean writerTaskPoolItemBean);
    }

    interface Model {
        /**
         * Unlike the other calls here, the page result is not wrapped in BaseHttpResultBean.
         */
        Observable<WriterTaskPoolBean> getTaskPool(Integer selfId, Integer page);

        /**
         * Both type lookups return a list; this one narrows by typeId as well as selfId.
         */
        Observable<BaseHttpResultBean<List<WriterTypeBean>>> getTaskTypeDetail(Integer selfId, Integer typeId);

        Observable<BaseHttpResultBean<List<WriterTypeBean>>> getTaskType(Integer selfId);

        List<WriterTaskPoolBean.WriterTaskPoolItemBean> getTaskPoolDataList();

        void setTaskPoolDataList(List<WriterTaskPoolBean.WriterTaskPoolItemBean> dataList);

        void addTaskPoolDataList(List<WriterTaskPoolBean.WriterTaskPoolItemBean> dataList);

        /**
         * All four ids are boxed Integers, so a null can be passed for any of them.
         */
        Observable<BaseHttpResultBean> applyTask(Integer selfId, Integer gameId, Integer taskId, Integer detailId);
    }

    interface Presenter extends BasePresenterInterface {

    }
}
