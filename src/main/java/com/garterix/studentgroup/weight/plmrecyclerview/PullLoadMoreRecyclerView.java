package com.garterix.studentgroup.weight.plmrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garterix.studentgroup.databinding.PullLoadmoreLayoutBinding;

/**
 * A list that refreshes when pulled down and loads more when scrolled to its end while more data
 * exists. The listener's request ends with setPullLoadMoreCompleted or pullLoadActionFinished.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    /**
     * The request types of pullLoadActionFinished.
     */
    public static final int ACTION_REFRESH = 201;
    public static final int ACTION_LOAD_MORE = 202;

    private PullLoadmoreLayoutBinding binding;
    private PullLoadMoreListener pullLoadMoreListener;
    private boolean hasMore = true;
    private boolean isLoadingMore = false;

    public PullLoadMoreRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public PullLoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullLoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        binding = PullLoadmoreLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while more is loading waits for that load to end.
                if (isLoadingMore) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                if (pullLoadMoreListener != null) {
                    pullLoadMoreListener.onRefresh();
                } else {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down onto the end of the list asks for the next page once.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        if (!hasMore || isLoadingMore || binding.swipeRefreshLayout.isRefreshing() || pullLoadMoreListener == null) {
            return;
        }
        isLoadingMore = true;
        binding.tvLoadMore.setVisibility(View.VISIBLE);
        pullLoadMoreListener.onLoadMore();
    }

    public void setLinearLayout() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        pullLoadMoreListener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setPullRefreshEnable(boolean enable) {
        binding.swipeRefreshLayout.setEnabled(enable);
    }

    public void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Ends whichever of refresh and load more is running; callers pass their own status codes,
     * which change nothing here.
     */
    public void setPullLoadMoreCompleted(int state) {
        binding.swipeRefreshLayout.setRefreshing(false);
        isLoadingMore = false;
        binding.tvLoadMore.setVisibility(View.GONE);
    }

    /**
     * Ends the refresh (ACTION_REFRESH) or the load more (ACTION_LOAD_MORE) that requestType names;
     * the result code changes nothing here.
     */
    public void pullLoadActionFinished(int requestType, int result) {
        if (requestType == ACTION_REFRESH) {
            binding.swipeRefreshLayout.setRefreshing(false);
        } else if (requestType == ACTION_LOAD_MORE) {
            isLoadingMore = false;
            binding.tvLoadMore.setVisibility(View.GONE);
        }
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
