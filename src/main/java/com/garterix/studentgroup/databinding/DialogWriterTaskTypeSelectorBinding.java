/*
 * Gives typed access to ten views of the dialog_writer_task_type_selector layout: two
 * MaterialSpinner fields, three TextViews, two LinearLayouts, a ConstraintLayout and a cancel and
 * a confirm Button. The fields are set once through the protected constructor and are final
 * afterwards. The static inflate overloads build a new tree together with its binding, and the
 * bind overloads wrap a tree already inflated from this layout. Each shorter overload fills in
 * DataBindingUtil's default component and forwards to a longer one, so every path ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.dialog_writer_task_type_selector.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.spinner.MaterialSpinner;

/**
 * Binding for dialog_writer_task_type_selector: the two-level type picker with its two spinners,
 * their titles and the cancel and confirm buttons.
 */
public abstract class DialogWriterTaskTypeSelectorBinding extends ViewDataBinding {

    @NonNull
    public final Button btCancel;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final LinearLayout llBackgroundSp;
    @NonNull
    public final LinearLayout llBackgroundSpCt;
    @NonNull
    public final MaterialSpinner spContentType;
    @NonNull
    public final MaterialSpinner spType;
    @NonNull
    public final TextView tvItemTitle1;
    @NonNull
    public final TextView tvItemTitle2;
    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass must pass the ten views in exactly this parameter order after finding them by id.
     * Because the parameters share a few types, two Buttons, two LinearLayouts, two spinners and
     * three TextViews could be swapped with no cast failure, so the order is the only guard. The
     * local field count tells the base class how many observable fields it watches.
     */
    protected DialogWriterTaskTypeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btCancel
            , Button btConfirm
            , ConstraintLayout cl
            , LinearLayout llBackgroundSp
            , LinearLayout llBackgroundSpCt
            , MaterialSpinner spContentType
            , MaterialSpinner spType
            , TextView tvItemTitle1
            , TextView tvItemTitle2
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.btConfirm = btConfirm;
        this.cl = cl;
        this.llBackgroundSp = llBackgroundSp;
        this.llBackgroundSpCt = llBackgroundSpCt;
        this.spContentType = spContentType;
        this.spType = spType;
        this.tvItemTitle1 = tvItemTitle1;
        this.tvItemTitle2 = tvItemTitle2;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogWriterTaskTypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWriterTaskTypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the tree is added to root. With a root and
        // false, root only supplies layout parameters, and the binding is returned in both cases.
        return ViewDataBinding.<DialogWriterTaskTypeSelectorBinding>inflateInternal(inflater, R.layout.dialog_writer_task_type_selector, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWriterTaskTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWriterTaskTypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes wait
        // until the caller adds it to a container.
        return ViewDataBinding.<DialogWriterTaskTypeSelectorBinding>inflateInternal(inflater, R.layout.dialog_writer_task_type_selector, null, false, component);
    }

    public static DialogWriterTaskTypeSelectorBinding bind(@NonNull View view) {
        // Uses the default component, which may be null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWriterTaskTypeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must be the root of a tree inflated from
        // dialog_writer_task_type_selector.
        return (DialogWriterTaskTypeSelectorBinding) bind(component, view, R.layout.dialog_writer_task_type_selector);
    }
}
