/*
 * Exposes the views of the task-pool layout as typed fields and offers the usual ways to get a
 * binding: inflate a new tree, with or without a parent, or bind to one already inflated. Each
 * overload funnels into ViewDataBinding.inflateInternal or bind, passing this layout's id and a
 * binding component, the default one unless one is given.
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
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

/**
 * Binding for the activity_task_pool layout: the included top bar, the post time line and the task
 * pool list.
 */
public abstract class ActivityTaskPoolBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView plmrv;

  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final TextView tvPostTime;

  /**
   * Subclasses pass the mapped views in this order; the local field count says how many observed
   * objects the subclass tracks.
   */
  protected ActivityTaskPoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView plmrv, LayoutPartTopBarBinding topBar, TextView tvPostTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plmrv = plmrv;
    this.topBar = topBar;
    this.tvPostTime = tvPostTime;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityTaskPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned tree
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskPoolBinding>inflateInternal(inflater, R.layout.activity_task_pool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root view is returned unattached, without layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityTaskPoolBinding>inflateInternal(inflater, R.layout.activity_task_pool, null, false, component);
  }

  public static ActivityTaskPoolBinding bind(@NonNull View view) {
    // Binds an already inflated tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskPoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_task_pool layout.
    return (ActivityTaskPoolBinding)bind(component, view, R.layout.activity_task_pool);
  }
}
