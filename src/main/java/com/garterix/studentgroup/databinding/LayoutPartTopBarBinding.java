/*
 * Declares the back arrow, bar container and title fields of the top bar layout and the static
 * ways to create a binding for it. Inflate overloads without a component delegate to those with
 * DataBindingUtil's default component, which call inflateInternal with layout_part_top_bar; the
 * bind overloads do the same through the library's bind.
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

public abstract class LayoutPartTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackArrow;

  /**
   * rlTopBar is the layout's own top view, so it doubles as the binding root.
   */
  @NonNull
  public final ConstraintLayout rlTopBar;

  @NonNull
  public final TextView tvTopBarTitle;

  /**
   * Only stores the views passed in; finding and casting them is the subclass's job.
   */
  protected LayoutPartTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackArrow, ConstraintLayout rlTopBar, TextView tvTopBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackArrow = ivBackArrow;
    this.rlTopBar = rlTopBar;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @NonNull
  public static LayoutPartTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPartTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPartTopBarBinding>inflateInternal(inflater, com.garterix.studentgroup.R.layout.layout_part_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPartTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPartTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned view is detached and its layout_ parameters are not
    // applied.
    return ViewDataBinding.<LayoutPartTopBarBinding>inflateInternal(inflater, com.garterix.studentgroup.R.layout.layout_part_top_bar, null, false, component);
  }

  public static LayoutPartTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPartTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the top of layout_part_top_bar.
    return (LayoutPartTopBarBinding)bind(component, view, com.garterix.studentgroup.R.layout.layout_part_top_bar);
  }
}
