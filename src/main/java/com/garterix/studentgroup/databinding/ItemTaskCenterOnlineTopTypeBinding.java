/*
 * Wraps the root of the item_task_center_online_top_type layout with no view fields, so callers
 * reach its content only through the root view that ViewDataBinding holds. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones. Those give
 * ViewDataBinding the layout id to create the matching subclass and bind it to the inflated or
 * existing view.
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
 * Binding for the item_task_center_online_top_type layout: it binds no views, only its root.
 */
public abstract class ItemTaskCenterOnlineTopTypeBinding extends ViewDataBinding {
  /**
   * Takes only the component, the root and the observable field count, as there are no views to
   * pass.
   */
  protected ItemTaskCenterOnlineTopTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTaskCenterOnlineTopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskCenterOnlineTopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only to compute layout
    // parameters.
    return ViewDataBinding.<ItemTaskCenterOnlineTopTypeBinding>inflateInternal(inflater, R.layout.item_task_center_online_top_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskCenterOnlineTopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskCenterOnlineTopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskCenterOnlineTopTypeBinding>inflateInternal(inflater, R.layout.item_task_center_online_top_type, null, false, component);
  }

  public static ItemTaskCenterOnlineTopTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind(Object, View, int) returns the base ViewDataBinding type, hence the cast.
   */
  @Deprecated
  public static ItemTaskCenterOnlineTopTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_task_center_online_top_type layout.
    return (ItemTaskCenterOnlineTopTypeBinding)bind(component, view, R.layout.item_task_center_online_top_type);
  }
}
