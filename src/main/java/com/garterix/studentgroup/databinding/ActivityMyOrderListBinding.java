/*
 * Exposes the views of the activity_my_order_list layout, a PullLoadMoreRecyclerView and the
 * binding of the included top bar, as final fields. It also provides the static ways to obtain
 * them. The inflate overloads inflate that layout resource through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Overloads
 * without a component fall back to DataBindingUtil's default component, and the concrete subclass
 * supplies the located views through the protected constructor.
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

public abstract class ActivityMyOrderListBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView pmrvOrderList;

  @NonNull
  public final LayoutPartTopBarBinding topBar;

  protected ActivityMyOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView pmrvOrderList, LayoutPartTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pmrvOrderList = pmrvOrderList;
    this.topBar = topBar;
    // Registers topBar as contained in this binding, so rebind requests raised by the included top
    // bar are handed up to this binding rather than scheduled on their own.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only resolves layout params for the inflated root
    // view; the caller must attach the view.
    return ViewDataBinding.<ActivityMyOrderListBinding>inflateInternal(inflater, R.layout.activity_my_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must place the returned root into a
    // container itself.
    return ViewDataBinding.<ActivityMyOrderListBinding>inflateInternal(inflater, R.layout.activity_my_order_list, null, false, component);
  }

  public static ActivityMyOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_my_order_list layout, since the cast assumes the
    // binder returns this type for that layout id.
    return (ActivityMyOrderListBinding)bind(component, view, R.layout.activity_my_order_list);
  }
}
