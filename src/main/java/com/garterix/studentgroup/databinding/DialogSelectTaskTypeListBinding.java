/*
 * Holds references to the confirm Button and the RecyclerView of the dialog_select_task_type_list
 * layout. It also supplies the static inflate and bind entry points. inflate builds a fresh view
 * tree and its binding, and bind wraps an existing one. The shorter overloads add
 * DataBindingUtil's default component and delegate to the longer ones, so all of them end in
 * ViewDataBinding's inflateInternal or bind with the layout id
 * R.layout.dialog_select_task_type_list.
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
 * Binding for the dialog_select_task_type_list layout: the list of task types and the confirm
 * button.
 */
public abstract class DialogSelectTaskTypeListBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Called by the subclass with views it has already located by id. A local field count of 0 means
   * the base class watches no observable fields.
   */
  protected DialogSelectTaskTypeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btConfirm, RecyclerView rvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.rvType = rvType;
  }

  @NonNull
  public static DialogSelectTaskTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTaskTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case attachToRoot has no effect, and the tree comes back
    // unattached.
    return ViewDataBinding.<DialogSelectTaskTypeListBinding>inflateInternal(inflater, R.layout.dialog_select_task_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTaskTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTaskTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<DialogSelectTaskTypeListBinding>inflateInternal(inflater, R.layout.dialog_select_task_type_list, null, false, component);
  }

  public static DialogSelectTaskTypeListBinding bind(@NonNull View view) {
    // Binds using the default component, which may be null if none was ever set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectTaskTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_select_task_type_list layout.
    return (DialogSelectTaskTypeListBinding)bind(component, view, R.layout.dialog_select_task_type_list);
  }
}
