/*
 * Offers static entry points that build an ItemTaskCenterTopCardBinding, either by inflating
 * R.layout.item_task_center_top_card or by wrapping a view that is already inflated. Each overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which does the work through ViewDataBinding.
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
 * Binding for the item_task_center_top_card layout: it binds no views, only its root.
 */
public abstract class ItemTaskCenterTopCardBinding extends ViewDataBinding {
  /**
   * Only subclasses construct this. _localFieldCount goes straight to ViewDataBinding as the
   * number of observed fields.
   */
  protected ItemTaskCenterTopCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTaskCenterTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskCenterTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: with attachToRoot false and a non-null root, the root only
    // supplies layout params and the new view is not added to it.
    return ViewDataBinding.<ItemTaskCenterTopCardBinding>inflateInternal(inflater, R.layout.item_task_center_top_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskCenterTopCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskCenterTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false give a view with no parent and no parent layout params, so the caller must
    // add it somewhere.
    return ViewDataBinding.<ItemTaskCenterTopCardBinding>inflateInternal(inflater, R.layout.item_task_center_top_card, null, false, component);
  }

  public static ItemTaskCenterTopCardBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component; the overload below states what the view
    // must be.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskCenterTopCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_task_center_top_card layout.
    return (ItemTaskCenterTopCardBinding)bind(component, view, R.layout.item_task_center_top_card);
  }
}
