/*
 * Gives typed access to the merchant task layout's list and its included top bar. The inflate
 * overloads build a new view tree and the bind overloads wrap one already inflated; each hands the
 * layout id to ViewDataBinding, which creates the Impl subclass for it. That subclass finds the
 * two views once and passes them to the protected constructor, which stores them in final fields.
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
 * Binding for the activity_merchant_task layout: the included top bar and the merchant's task
 * list.
 */
public abstract class ActivityMerchantTaskBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView plmrv;

  /**
   * A binding for the included layout, not a View; the top bar's views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  /**
   * The local field count tells the base class how many objects it watches; the Impl passes 1, for
   * the top bar.
   */
  protected ActivityMerchantTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView plmrv, LayoutPartTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plmrv = plmrv;
    this.topBar = topBar;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityMerchantTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot true the new root is added to root, and
    // with a null root nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMerchantTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_merchant_task and returns its binding cast to this type.
    return ViewDataBinding.<ActivityMerchantTaskBinding>inflateInternal(inflater, R.layout.activity_merchant_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchantTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMerchantTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMerchantTaskBinding>inflateInternal(inflater, R.layout.activity_merchant_task, null, false, component);
  }

  public static ActivityMerchantTaskBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated rather than building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_merchant_task layout.
    return (ActivityMerchantTaskBinding)bind(component, view, R.layout.activity_merchant_task);
  }
}
