/*
 * Exposes two views of the train-task-detail-checked layout, the bottom bar and the list, as typed
 * public fields, and gives the standard inflate and bind entry points for it. Each path reaches
 * ViewDataBinding with this layout's id and a binding component, the default one when none is
 * passed.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

/**
 * Binding for the activity_train_task_detail_checked layout: the list of training tasks and its
 * bottom bar.
 */
public abstract class ActivityTrainTaskDetailCheckedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass supplies clBottom then rv, the fields' name order, along with its own count of
   * observed objects.
   */
  protected ActivityTrainTaskDetailCheckedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.rv = rv;
  }

  @NonNull
  public static ActivityTrainTaskDetailCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root as it is inflated; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainTaskDetailCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads only add an explicit component.
    return ViewDataBinding.<ActivityTrainTaskDetailCheckedBinding>inflateInternal(inflater, R.layout.activity_train_task_detail_checked, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainTaskDetailCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainTaskDetailCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the tree comes back detached and without a parent's layout parameters.
    return ViewDataBinding.<ActivityTrainTaskDetailCheckedBinding>inflateInternal(inflater, R.layout.activity_train_task_detail_checked, null, false, component);
  }

  public static ActivityTrainTaskDetailCheckedBinding bind(@NonNull View view) {
    // Binds an already inflated tree instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainTaskDetailCheckedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_train_task_detail_checked layout.
    return (ActivityTrainTaskDetailCheckedBinding)bind(component, view, R.layout.activity_train_task_detail_checked);
  }
}
