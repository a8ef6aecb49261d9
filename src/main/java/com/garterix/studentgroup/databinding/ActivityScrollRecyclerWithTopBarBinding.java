/*
 * Exposes the activity_scroll_recycler_with_top_bar views as final typed fields and supplies
 * static factories that either inflate the layout or wrap an already inflated root. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * ones, which pass the layout id to inflateInternal. The concrete subclass fills the fields
 * through the protected constructor.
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
 * Binding for the activity_scroll_recycler_with_top_bar layout: the included top bar and a list
 * inside a scroll view.
 */
public abstract class ActivityScrollRecyclerWithTopBarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LayoutPartTopBarBinding topBar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 1,
   * for the top bar.
   */
  protected ActivityScrollRecyclerWithTopBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, LayoutPartTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.topBar = topBar;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityScrollRecyclerWithTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScrollRecyclerWithTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScrollRecyclerWithTopBarBinding>inflateInternal(inflater, R.layout.activity_scroll_recycler_with_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScrollRecyclerWithTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScrollRecyclerWithTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must place
    // itself.
    return ViewDataBinding.<ActivityScrollRecyclerWithTopBarBinding>inflateInternal(inflater, R.layout.activity_scroll_recycler_with_top_bar, null, false, component);
  }

  public static ActivityScrollRecyclerWithTopBarBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScrollRecyclerWithTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_scroll_recycler_with_top_bar layout.
    return (ActivityScrollRecyclerWithTopBarBinding)bind(component, view, R.layout.activity_scroll_recycler_with_top_bar);
  }
}
