/*
 * Exposes typed references to the views of the fragment_special_unconfirm layout and builds them
 * through static factories. The views include a select-all CheckBox, a PullLoadMoreRecyclerView
 * list and several total text views. Inflate overloads reach ViewDataBinding.inflateInternal with
 * that layout id, and bind overloads wrap an already inflated view. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

public abstract class FragmentSpecialUnconfirmBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbSelecteAll;

    @NonNull
    public final ConstraintLayout clBottomBar;

    @NonNull
    public final LinearLayout llSelectAll;

    /**
     * Typed as the app's PullLoadMoreRecyclerView, so its own methods are reachable without a
     * cast.
     */
    @NonNull
    public final PullLoadMoreRecyclerView specialPlmrv;

    @NonNull
    public final TextView tvTotalConfirm;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvTotalTitle;

    @NonNull
    public final TextView tvTotalUnit;

    /**
     * The eight views arrive in alphabetical order of field name, and a subclass must pass them in
     * this order. _localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentSpecialUnconfirmBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox cbSelecteAll, ConstraintLayout clBottomBar,
        LinearLayout llSelectAll, PullLoadMoreRecyclerView specialPlmrv,
        TextView tvTotalConfirm, TextView tvTotalPrice, TextView tvTotalTitle,
        TextView tvTotalUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelecteAll = cbSelecteAll;
        this.clBottomBar = clBottomBar;
        this.llSelectAll = llSelectAll;
        this.specialPlmrv = specialPlmrv;
        this.tvTotalConfirm = tvTotalConfirm;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalTitle = tvTotalTitle;
        this.tvTotalUnit = tvTotalUnit;
    }

    @NonNull
    public static FragmentSpecialUnconfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpecialUnconfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. When root is non-null,
        // it also supplies layout parameters.
        return ViewDataBinding.<FragmentSpecialUnconfirmBinding>inflateInternal(inflater, R.layout.fragment_special_unconfirm, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSpecialUnconfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpecialUnconfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and no attach, the view is returned detached.
        return ViewDataBinding.<FragmentSpecialUnconfirmBinding>inflateInternal(inflater, R.layout.fragment_special_unconfirm, null, false, component);
    }

    public static FragmentSpecialUnconfirmBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSpecialUnconfirmBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding class is created for the view.
        return (FragmentSpecialUnconfirmBinding)bind(component, view, R.layout.fragment_special_unconfirm);
    }
}
