/*
 * Exposes typed references to the views of the fragment_bussiness_detail layout and builds them
 * through static factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and each bind overload looks up a binding for a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass supplies
 * the views through the protected constructor, which stores them in final fields.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public abstract class FragmentBussinessDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBussinessLogo;

    @NonNull
    public final ImageView ivToMore;

    /**
     * Holds the layout's root view, filled from slot 0, while the other fields hold its children.
     */
    @NonNull
    public final NestedScrollView nsvFragment;

    @NonNull
    public final RelativeLayout rlRltasks;

    @NonNull
    public final RelativeLayout rlWeb;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView tvAddr;

    @NonNull
    public final TextView tvAddrTitle;

    @NonNull
    public final TextView tvBussinessEnglishName;

    @NonNull
    public final TextView tvBussinessName;

    @NonNull
    public final TextView tvRltasksNumber;

    /**
     * This field and the next two are typed as plain View, so only View methods are reachable
     * without a cast.
     */
    @NonNull
    public final View vDivide2;

    @NonNull
    public final View view3;

    @NonNull
    public final View vrl;

    @NonNull
    public final WebView wvIntroduce;

    /**
     * Views arrive in alphabetical order of their field names, and a subclass must pass them in
     * exactly this order. _localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentBussinessDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBussinessLogo, ImageView ivToMore, NestedScrollView nsvFragment,
        RelativeLayout rlRltasks, RelativeLayout rlWeb, TextView textView14, TextView tvAddr,
        TextView tvAddrTitle, TextView tvBussinessEnglishName, TextView tvBussinessName,
        TextView tvRltasksNumber, View vDivide2, View view3, View vrl, WebView wvIntroduce) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBussinessLogo = ivBussinessLogo;
        this.ivToMore = ivToMore;
        this.nsvFragment = nsvFragment;
        this.rlRltasks = rlRltasks;
        this.rlWeb = rlWeb;
        this.textView14 = textView14;
        this.tvAddr = tvAddr;
        this.tvAddrTitle = tvAddrTitle;
        this.tvBussinessEnglishName = tvBussinessEnglishName;
        this.tvBussinessName = tvBussinessName;
        this.tvRltasksNumber = tvRltasksNumber;
        this.vDivide2 = vDivide2;
        this.view3 = view3;
        this.vrl = vrl;
        this.wvIntroduce = wvIntroduce;
    }

    @NonNull
    public static FragmentBussinessDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a binding component set through DataBindingUtil
        // applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBussinessDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root. With
        // false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentBussinessDetailBinding>inflateInternal(inflater, R.layout.fragment_bussiness_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBussinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBussinessDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentBussinessDetailBinding>inflateInternal(inflater, R.layout.fragment_bussiness_detail, null, false, component);
    }

    public static FragmentBussinessDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBussinessDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the lookup which binding class to create for the view.
        return (FragmentBussinessDetailBinding)bind(component, view, R.layout.fragment_bussiness_detail);
    }
}
