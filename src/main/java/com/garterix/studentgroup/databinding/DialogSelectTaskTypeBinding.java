/*
 * Exposes the confirm Button and the RecyclerView of the dialog_select_task_type layout, plus
 * static factories. inflate creates a new view tree with its binding, and bind wraps a tree
 * already inflated from this layout. The short overloads fill in DataBindingUtil's default
 * component, which may be null, and forward to the long ones. The long ones call ViewDataBinding's
 * inflateInternal or bind with this layout's id.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

/**
 * Binding for the dialog_select_task_type layout: the list of task types and the confirm button.
 */
public abstract class DialogSelectTaskTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Only a subclass calls this, after finding both views by id. The fields are final, so the
   * references stay fixed for the binding's lifetime.
   */
  protected DialogSelectTaskTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, RecyclerView rvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.rvType = rvType;
  }

  @NonNull
  public static DialogSelectTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added to root. With a root but
    // false, root only supplies layout parameters for the new tree's top view.
    return ViewDataBinding.<DialogSelectTaskTypeBinding>inflateInternal(inflater, R.layout.dialog_select_task_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTaskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTaskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the longer overload with no parent and no attaching.
    return ViewDataBinding.<DialogSelectTaskTypeBinding>inflateInternal(inflater, R.layout.dialog_select_task_type, null, false, component);
  }

  public static DialogSelectTaskTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectTaskTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_select_task_type layout.
    return (DialogSelectTaskTypeBinding)bind(component, view, R.layout.dialog_select_task_type);
  }
}
