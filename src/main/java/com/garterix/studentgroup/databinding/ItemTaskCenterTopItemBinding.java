/*
 * Offers static entry points that return an ItemTaskCenterTopItemBinding, either by inflating
 * R.layout.item_task_center_top_item or by binding a view that is already inflated. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart,
 * and those counterparts call ViewDataBinding with this layout id.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the item_task_center_top_item layout: it binds no views, only its root.
 */
public abstract class ItemTaskCenterTopItemBinding extends ViewDataBinding {
  /**
   * Subclasses only. The field count is passed unchanged to ViewDataBinding.
   */
  protected ItemTaskCenterTopItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTaskCenterTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskCenterTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater uses the root only for layout
    // params and does not add the view.
    return ViewDataBinding.<ItemTaskCenterTopItemBinding>inflateInternal(inflater, R.layout.item_task_center_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskCenterTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskCenterTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is detached and has no parent layout params.
    return ViewDataBinding.<ItemTaskCenterTopItemBinding>inflateInternal(inflater, R.layout.item_task_center_top_item, null, false, component);
  }

  public static ItemTaskCenterTopItemBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the overload below gives the root
    // requirement.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskCenterTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_task_center_top_item layout.
    return (ItemTaskCenterTopItemBinding)bind(component, view, R.layout.item_task_center_top_item);
  }
}
