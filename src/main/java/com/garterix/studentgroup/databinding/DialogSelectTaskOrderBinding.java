/*
 * Gives typed access to the RecyclerView of the dialog_select_task_order layout and offers static
 * ways to obtain it. The inflate overloads build a new view tree together with its binding, and
 * the bind overloads wrap a tree that already exists. Each shorter overload supplies the default
 * binding component and forwards to a longer one, so every path ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

/**
 * Binding for the dialog_select_task_order layout: the list of sort orders.
 */
public abstract class DialogSelectTaskOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Only a subclass constructor reaches this, after it has found the RecyclerView by id. The local
   * field count tells the base class how many observable fields it must watch.
   */
  protected DialogSelectTaskOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static DialogSelectTaskOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTaskOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectTaskOrderBinding>inflateInternal(inflater, R.layout.dialog_select_task_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTaskOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false. The returned root is therefore detached, and its
   * layout_ attributes are not resolved against any parent until the caller adds it to one.
   */
  @Deprecated
  @NonNull
  public static DialogSelectTaskOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectTaskOrderBinding>inflateInternal(inflater, R.layout.dialog_select_task_order, null, false, component);
  }

  /**
   * Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last stored
   * and may be null.
   */
  public static DialogSelectTaskOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectTaskOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_select_task_order layout.
    return (DialogSelectTaskOrderBinding)bind(component, view, R.layout.dialog_select_task_order);
  }
}
