/*
 * Gives typed access to the activity_pullable_list_with_magic_indicator layout: a MagicIndicator
 * tab indicator, a PullLoadMoreRecyclerView and the included top bar's binding, all final and set
 * in the constructor. The inflate overloads build views and binding together, and bind wraps a
 * root that already exists. Each reaches ViewDataBinding with this layout's resource id and casts
 * what it returns, with the concrete subclass supplying the fields.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the activity_pullable_list_with_magic_indicator layout: the included top bar, the
 * tab indicator and a pull-to-load-more list.
 */
public abstract class ActivityPullableListWithMagicIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final PullLoadMoreRecyclerView pmrv;

  /**
   * The included bar's binding, not a view; reach the bar's views through it.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  /**
   * Argument order is indicator, list, top bar; the subclass passes slots 2, 3 and 1 in that
   * order.
   */
  protected ActivityPullableListWithMagicIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator mi, PullLoadMoreRecyclerView pmrv,
      LayoutPartTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mi = mi;
    this.pmrv = pmrv;
    this.topBar = topBar;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityPullableListWithMagicIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is DataBindingUtil's process-wide one and is null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPullableListWithMagicIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it also supplies layout parameters for the new root even if attachToRoot
    // is false.
    return ViewDataBinding.<ActivityPullableListWithMagicIndicatorBinding>inflateInternal(inflater, R.layout.activity_pullable_list_with_magic_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPullableListWithMagicIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPullableListWithMagicIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPullableListWithMagicIndicatorBinding>inflateInternal(inflater, R.layout.activity_pullable_list_with_magic_indicator, null, false, component);
  }

  public static ActivityPullableListWithMagicIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPullableListWithMagicIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_pullable_list_with_magic_indicator layout.
    return (ActivityPullableListWithMagicIndicatorBinding)bind(component, view, R.layout.activity_pullable_list_with_magic_indicator);
  }
}
