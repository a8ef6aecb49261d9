/*
 * Hosts a PullLoadMoreRecyclerView in a Fragment and passes its refresh and load-more pulls on to
 * a listener set from outside. The static factories, initHasMore and canRefresh set layout,
 * divider and paging options before the view exists, and onCreateView reads them once to inflate
 * and configure the list. The adapter may be supplied before or after the view is built. The
 * pull-state setters reach the list only while it exists. onDestroy drops the view, the list and
 * the adapter.
 */
package com.garterix.studentgroup.weight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.interfaceview.PullLoadMoreRecyclerViewInterface;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

public class LoadMoreScrollViewFragment extends Fragment implements PullLoadMoreRecyclerViewInterface {

    public View mView;
    public RecyclerView.Adapter mAdapter;
    public PullLoadMoreRecyclerView loadMoreRecyclerView;

    /**
     * Stays null unless a non-empty tag was passed to newInstance(boolean, String). getSTag
     * returns it.
     */
    private String sTag;



    /**
     * create fragment new instance
     *
     * @param decoration
     */
    public static LoadMoreScrollViewFragment newInstance(NormalRecyclerDecoration decoration) {
        LoadMoreScrollViewFragment fragment = new LoadMoreScrollViewFragment();
        fragment.withDecoration = true;
        fragment.decoration = decoration;

        return fragment;
    }

    /**
     * 创建布局参数为MATCH_PARENT的fragment
     *
     * @param decoration
     */
    public static LoadMoreScrollViewFragment newMatchParentInstance(NormalRecyclerDecoration decoration) {
        LoadMoreScrollViewFragment fragment = new LoadMoreScrollViewFragment();
        fragment.isLayoutMatchParent = true;
        fragment.withDecoration = true;
        fragment.decoration = decoration;

        return fragment;
    }

    public static LoadMoreScrollViewFragment newInstance(boolean withDecoration) {
        LoadMoreScrollViewFragment fragment = new LoadMoreScrollViewFragment();
        fragment.withDecoration = withDecoration;

        return fragment;
    }

    public static LoadMoreScrollViewFragment newInstance(boolean withDecoration, String sTag) {
        LoadMoreScrollViewFragment fragment = newInstance(withDecoration);
        if(sTag != null && !sTag.isEmpty()){
            fragment.sTag = sTag;
        }
        return fragment;
    }

    /**
     * 创建布局参数MATCH_PARENT的fragment
     *
     * @param withDecoration
     */
    public static LoadMoreScrollViewFragment newMatchParentInstance(boolean withDecoration) {
        LoadMoreScrollViewFragment fragment = new LoadMoreScrollViewFragment();
        fragment.isLayoutMatchParent = true;
        fragment.withDecoration = withDecoration;

        return fragment;
    }

    @Override
    public String getSTag() {
        return sTag;
    }

    @Override
    public void notifyChange() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * the listener  for the loadMoreRecyclerView ,include refresh and loadMore
     */
    private PullLoadMoreRecyclerView.PullLoadMoreListener recyclerViewListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onRefresh() {
            if (thisListener!=null){
                thisListener.onRefresh();

            }
            else {
                setPullLoadMoreCompleted(0);
            }
        }

        @Override
        public void onLoadMore() {
            if (thisListener!=null){
                thisListener.onLoadMore();
            }
            else {
                setPullLoadMoreCompleted(0);
            }
        }


    };

    /**
     * Read at each pull rather than captured, so a listener set or replaced later applies from the
     * next pull on.
     */
    private PullLoadMoreRecyclerView.PullLoadMoreListener thisListener;



    /**
     * These options are read only while onCreateView builds the view for the first time. Changing
     * them after that leaves the existing list as it is.
     */
    private boolean withDecoration = true;
    private boolean isLayoutMatchParent = false;
    private boolean hasMore=true;
    private boolean canRefresh=true;

    /**
     * Built at field initialisation from the application context, so that context must be
     * available whenever this fragment is constructed. The factories that take a decoration
     * replace it.
     */
    private NormalRecyclerDecoration decoration =new NormalRecyclerDecoration(MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee),MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2));

    /**
     * Sets only the starting value used when the view is built. Once the list exists, use
     * setHasMore instead.
     */
    public LoadMoreScrollViewFragment initHasMore(boolean hasMore){
        this.hasMore=hasMore;

        return this;
    }
    public LoadMoreScrollViewFragment canRefresh(boolean canRefresh){
        this.canRefresh=canRefresh;

        return this;
    }
    public LoadMoreScrollViewFragment() {


        // Required empty public constructor
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (mView == null) {
            // The inflated view is cached in mView and returned again on later calls, so the list
            // is configured and the divider is added only once per instance.
            if (!isLayoutMatchParent) {
                mView = inflater.inflate(R.layout.fragment_scrollview_recycer, container, false);
            } else {
                mView = inflater.inflate(R.layout.fragment_scrollview_recycer_match_parent, container, false);
            }
            loadMoreRecyclerView = (PullLoadMoreRecyclerView) mView.findViewById(R.id.fragment_recyclerview);
            loadMoreRecyclerView.setLinearLayout();
            loadMoreRecyclerView.setHasMore(hasMore);
            loadMoreRecyclerView.setPullRefreshEnable(canRefresh);
            loadMoreRecyclerView.setOnPullLoadMoreListener(recyclerViewListener);
            // A placeholder adapter with zero items gives the list an adapter even before
            // setRecyclerViewAdapter is called. Its item count is zero, so it never has to create
            // a holder. If an adapter was stored earlier, it replaces this one right away.
            loadMoreRecyclerView.setAdapter(new RecyclerView.Adapter() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return null;
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

                }

                @Override
                public int getItemCount() {
                    return 0;
                }
            });
            if (mAdapter != null) {
                loadMoreRecyclerView.setAdapter(mAdapter);
            }


            if (withDecoration) {
                loadMoreRecyclerView.getRecyclerView().addItemDecoration(decoration);
            }

        }



        return mView;
    }


    /**
     * set the adapter for fragment
     *
     * @param recyclerViewAdapter
     */
    @Override
    public LoadMoreScrollViewFragment setRecyclerViewAdapter(RecyclerView.Adapter recyclerViewAdapter) {
        this.mAdapter = recyclerViewAdapter;
        // If no view exists yet, the adapter is only stored, and onCreateView applies it in place
        // of the placeholder.
        if(loadMoreRecyclerView != null) {
            loadMoreRecyclerView.setAdapter(mAdapter);
            // The refresh makes the list show the new adapter's current data right away.
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, setPullLoadMoreCompleted and setHasMore do nothing, and a later onCreateView
        // inflates a fresh view.
        mView = null;
        loadMoreRecyclerView = null;
        mAdapter = null;

    }

    @Override
    public void setOnPullLoadMoreListener(PullLoadMoreRecyclerView.PullLoadMoreListener listener) {
        thisListener=listener;
    }

    @Override
    public void setPullLoadMoreCompleted(int state) {
        // Does nothing before onCreateView has built the list or after onDestroy has cleared it.
        if(loadMoreRecyclerView != null) {
            loadMoreRecyclerView.setPullLoadMoreCompleted(state);
        }
    }



    @Override
    public void setHasMore(Boolean hasMore) {
        // A value passed before the view exists is dropped, not stored. Use initHasMore for the
        // starting value.
        if(loadMoreRecyclerView != null) {
            loadMoreRecyclerView.setHasMore(hasMore);
        }
    }

    @Override
    public Boolean hasMore() {
        // Unlike the setters, this reads the list without a null check, so call it only between
        // onCreateView and onDestroy.
        return loadMoreRecyclerView.isHasMore();
    }


}
