/*
 * Exposes the three views of the load-more layout as public final fields, filled in by whichever
 * subclass maps the views. Every static inflate and bind variant ends in inflateInternal or bind
 * with R.layout.pull_loadmore_layout. The variants without a component pass DataBindingUtil's
 * default component, so callers normally use only those.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garterix.studentgroup.R;

/**
 * Binding for pull_loadmore_layout, the inside of PullLoadMoreRecyclerView: the list in its
 * pull-to-refresh frame and the line shown while more is loading.
 */
public abstract class PullLoadmoreLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvLoadMore;

    /**
     * The fields take whatever the subclass passes, in the order recyclerView, swipeRefreshLayout,
     * tvLoadMore. Any caller must keep that order.
     */
    protected PullLoadmoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefreshLayout
            , TextView tvLoadMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvLoadMore = tvLoadMore;
    }

    @NonNull
    public static PullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the root still supplies the layout params
        // for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it. The cast is unchecked, so
        // the layout must map to this binding type.
        return ViewDataBinding.<PullLoadmoreLayoutBinding>inflateInternal(inflater, R.layout.pull_loadmore_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false. The layout_ attributes on the layout's
        // root element are then not applied.
        return ViewDataBinding.<PullLoadmoreLayoutBinding>inflateInternal(inflater, R.layout.pull_loadmore_layout, null, false, component);
    }

    /**
     * For a view that is already inflated. It must be the root of pull_loadmore_layout.
     */
    public static PullLoadmoreLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PullLoadmoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (PullLoadmoreLayoutBinding) bind(component, view, R.layout.pull_loadmore_layout);
    }
}
