/*
 * Declares the view fields of the thin top bar layout and the static factories for its binding.
 * The component-free inflate and bind overloads each pass DataBindingUtil's default component to a
 * deprecated counterpart, which calls inflateInternal or the library's bind with
 * layout_part_top_bar_thin and casts the result to this type.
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

public abstract class LayoutPartTopBarThinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ConstraintLayout rlTopBar;

  @NonNull
  public final TextView tvTopBarTitle;

  /**
   * Stores views the subclass found and cast; nothing is looked up here.
   */
  protected LayoutPartTopBarThinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackArrow, ConstraintLayout rlTopBar, TextView tvTopBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackArrow = ivBackArrow;
    this.rlTopBar = rlTopBar;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @NonNull
  public static LayoutPartTopBarThinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false still lets root size the top view through its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPartTopBarThinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPartTopBarThinBinding>inflateInternal(inflater, com.garterix.studentgroup.R.layout.layout_part_top_bar_thin, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPartTopBarThinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPartTopBarThinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view stays detached and its layout_ attributes are not
    // applied.
    return ViewDataBinding.<LayoutPartTopBarThinBinding>inflateInternal(inflater, com.garterix.studentgroup.R.layout.layout_part_top_bar_thin, null, false, component);
  }

  public static LayoutPartTopBarThinBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPartTopBarThinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_part_top_bar_thin.
    return (LayoutPartTopBarThinBinding)bind(component, view, com.garterix.studentgroup.R.layout.layout_part_top_bar_thin);
  }
}
