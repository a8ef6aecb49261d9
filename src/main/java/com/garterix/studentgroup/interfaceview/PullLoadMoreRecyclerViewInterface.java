/*
 * Contract for a pull-to-load list holder. It takes an adapter and returns the fragment showing
 * it, refreshes the data, shows a completion state by code, accepts a load-more listener and keeps
 * a "has more" flag.
 */
package com.garterix.studentgroup.interfaceview;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

/**
 * 用于设置各种需要用到的东西
 */

public interface PullLoadMoreRecyclerViewInterface {
    //设置adapter并返回对应的fragment
    Fragment setRecyclerViewAdapter(RecyclerView.Adapter adapter);
    //通知adapter更新数据
    void notifyChange();
    //    设置通知状态信息显示
    void setPullLoadMoreCompleted(int CODE);

    /**
     * 设置上拉加载监听
     *
     * @param pullLoadMoreListener
     */
    void setOnPullLoadMoreListener(PullLoadMoreRecyclerView.PullLoadMoreListener pullLoadMoreListener);

    /**
     * Paired with hasMore(), which reads back this flag. Both use a boxed Boolean, so null can
     * pass through.
     */
    void setHasMore(Boolean hasMore);

    Boolean hasMore();

    String getSTag();

}
