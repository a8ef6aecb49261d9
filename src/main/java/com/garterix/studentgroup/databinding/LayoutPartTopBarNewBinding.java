/*
 * Declares the view fields of the newer top bar layout, a back arrow, a ConstraintLayout bar and a
 * title, together with factory methods that create or find its binding. Every inflate path reaches
 * inflateInternal with layout_part_top_bar_new and every bind path the library's bind with that
 * id; overloads without a component supply DataBindingUtil's default.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPartTopBarNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackArrow;

  /**
   * The bar is the layout's top view and is used as the binding root.
   */
  @NonNull
  public final ConstraintLayout rlTopBar;

  @NonNull
  public final TextView tvTopBarTitle;

  /**
   * Views arrive already cast by the subclass; the local field count is passed up to
   * ViewDataBinding.
   */
  protected LayoutPartTopBarNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackArrow, ConstraintLayout rlTopBar, TextView tvTopBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackArrow = ivBackArrow;
    this.rlTopBar = rlTopBar;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @NonNull
  public static LayoutPartTopBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPartTopBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPartTopBarNewBinding>inflateInternal(inflater, com.garterix.studentgroup.R.layout.layout_part_top_bar_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPartTopBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPartTopBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent nothing is attached, and layout_ parameters on the top view are dropped.
    return ViewDataBinding.<LayoutPartTopBarNewBinding>inflateInternal(inflater, com.garterix.studentgroup.R.layout.layout_part_top_bar_new, null, false, component);
  }

  public static LayoutPartTopBarNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPartTopBarNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_part_top_bar_new.
    return (LayoutPartTopBarNewBinding)bind(component, view, com.garterix.studentgroup.R.layout.layout_part_top_bar_new);
  }
}
