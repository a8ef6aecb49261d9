/*
 * Typed holder for the activity_order_detail layout: it exposes the goods image and its
 * RelativeLayout container, a RecyclerView, three TextViews and an included top bar binding as
 * final fields. The static inflate and bind methods build the view tree or map an existing one
 * through ViewDataBinding. A subclass then passes the found views to the constructor, which only
 * stores them and links the top bar.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGoodsImage;
    @NonNull
    public final RelativeLayout rlImage;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final LayoutPartTopBarBinding topBar;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvTotalCost;
    @NonNull
    public final TextView tvTotalDescribe;


    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int localFieldCount
            , ImageView ivGoodsImage
            , RelativeLayout rlImage
            , RecyclerView rv
            , LayoutPartTopBarBinding topBar
            , TextView tvGoodsName
            , TextView tvTotalCost
            , TextView tvTotalDescribe
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.ivGoodsImage = ivGoodsImage;
        this.rlImage = rlImage;
        this.rv = rv;
        this.topBar = topBar;
        // Links the top bar as a child binding, so its rebind requests go through this one.
        setContainedBinding(this.topBar);
        this.tvGoodsName = tvGoodsName;
        this.tvTotalCost = tvTotalCost;
        this.tvTotalDescribe = tvTotalDescribe;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false a non-null root only supplies layout params; with true the
        // inflated tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityOrderDetailBinding) ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attach mean the returned root has no parent yet and the caller
        // must add it somewhere.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }

    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for a view already inflated from activity_order_detail, keyed by that
        // layout id.
        return (ActivityOrderDetailBinding) bind(component, view, R.layout.activity_order_detail);
    }
}
