/*
 * Declares the binding for the item_train_task_verifyed_label layout, whose only exposed view is
 * one TextView. Callers get an instance either by inflating the layout through the static inflate
 * overloads or by wrapping an existing view with bind. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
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

import com.garterix.studentgroup.R;

public abstract class ItemTrainTaskVerifyedLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Stores the view handed in by the subclass; the field is final, so it cannot be replaced after
   * construction.
   */
  protected ItemTrainTaskVerifyedLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemTrainTaskVerifyedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainTaskVerifyedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainTaskVerifyedLabelBinding>inflateInternal(inflater, R.layout.item_train_task_verifyed_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrainTaskVerifyedLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainTaskVerifyedLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and can be added to a container later.
    return ViewDataBinding.<ItemTrainTaskVerifyedLabelBinding>inflateInternal(inflater, R.layout.item_train_task_verifyed_label, null, false, component);
  }

  public static ItemTrainTaskVerifyedLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainTaskVerifyedLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view before the result is
    // cast down to this type.
    return (ItemTrainTaskVerifyedLabelBinding)bind(component, view, R.layout.item_train_task_verifyed_label);
  }
}
