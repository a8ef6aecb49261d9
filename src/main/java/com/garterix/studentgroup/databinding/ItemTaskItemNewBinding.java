/*
 * Holds typed references to ten views of the item_task_item_new layout, plus the static inflate
 * and bind entry points that produce them. A subclass receives the views from ViewDataBinding's
 * mapping and passes them to the protected constructor, which stores each one in a final field.
 * Callers then read those fields directly instead of calling findViewById. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for item_task_item_new, one task row: name, award, place and distance, mentor status,
 * period and account line.
 */
public abstract class ItemTaskItemNewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView divide7;
    /**
     * This is the one LinearLayout among the fields; the rest are one ImageView and eight
     * TextViews.
     */
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final TextView tvMasterStatus;
    @NonNull
    public final TextView tvTaskAccountLine;
    @NonNull
    public final TextView tvTaskAward;
    @NonNull
    public final TextView tvTaskAwardUnit;
    @NonNull
    public final TextView tvTaskDistance;
    @NonNull
    public final TextView tvTaskLocation;
    @NonNull
    public final TextView tvTaskName;
    @NonNull
    public final TextView tvTaskPeriod;

    /**
     * Parameters follow the fields' alphabetical order, not the layout's order. Eight of them are
     * TextView, so a subclass that swaps two still compiles but binds the wrong views.
     */
    protected ItemTaskItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView divide7
            , LinearLayout llAddress
            , TextView tvMasterStatus
            , TextView tvTaskAccountLine
            , TextView tvTaskAward
            , TextView tvTaskAwardUnit
            , TextView tvTaskDistance
            , TextView tvTaskLocation
            , TextView tvTaskName
            , TextView tvTaskPeriod
    ) {
        // ViewDataBinding must be set up with the root and component before the final view fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.divide7 = divide7;
        this.llAddress = llAddress;
        this.tvMasterStatus = tvMasterStatus;
        this.tvTaskAccountLine = tvTaskAccountLine;
        this.tvTaskAward = tvTaskAward;
        this.tvTaskAwardUnit = tvTaskAwardUnit;
        this.tvTaskDistance = tvTaskDistance;
        this.tvTaskLocation = tvTaskLocation;
        this.tvTaskName = tvTaskName;
        this.tvTaskPeriod = tvTaskPeriod;
    }

    @NonNull
    public static ItemTaskItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // LayoutInflater rules apply: with attachToRoot false, a non-null root only provides
        // layout params.
        return ViewDataBinding.<ItemTaskItemNewBinding>inflateInternal(inflater, R.layout.item_task_item_new, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTaskItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false give a detached view, which the caller must add itself.
        return ViewDataBinding.<ItemTaskItemNewBinding>inflateInternal(inflater, R.layout.item_task_item_new, null, false, component);
    }

    public static ItemTaskItemNewBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskItemNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_task_item_new, because the binding is looked up by
        // that layout id before the cast.
        return (ItemTaskItemNewBinding) bind(component, view, R.layout.item_task_item_new);
    }
}
