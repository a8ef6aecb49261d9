/*
 * Gives typed access to the activity_pull_more_list layout: a PullLoadMoreRecyclerView and the
 * included top bar's binding, both final and set in the constructor. Inflate variants build the
 * view tree and binding together; bind instead attaches to a root already in place. Every path
 * hands this layout's resource id to ViewDataBinding and casts the result, while the concrete
 * subclass supplies the fields.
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
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

/**
 * Binding for the activity_pull_more_list layout: the included top bar and a pull-to-load-more
 * list.
 */
public abstract class ActivityPullMoreListBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView pmrvList;

  /**
   * Binding of the included bar, not a view; the bar's views hang off it.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  /**
   * Argument order is list then top bar, so the subclass passes slot 2 before slot 1 to match.
   */
  protected ActivityPullMoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView pmrvList, LayoutPartTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pmrvList = pmrvList;
    this.topBar = topBar;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityPullMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPullMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPullMoreListBinding>inflateInternal(inflater, R.layout.activity_pull_more_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPullMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPullMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPullMoreListBinding>inflateInternal(inflater, R.layout.activity_pull_more_list, null, false, component);
  }

  public static ActivityPullMoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPullMoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_pull_more_list layout.
    return (ActivityPullMoreListBinding)bind(component, view, R.layout.activity_pull_more_list);
  }
}
