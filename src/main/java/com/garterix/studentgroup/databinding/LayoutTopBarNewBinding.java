/*
 * Gives typed access to the views of the layout_top_bar_new layout: the bar, its back arrow image
 * and its title text. A subclass passes the views once through the protected constructor. The
 * inflate overloads build a new view tree from the layout, and the bind overloads wrap one that
 * already exists. The versions without a component pass DataBindingUtil.getDefaultComponent().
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

import com.garterix.studentgroup.R;

/**
 * Binding for the layout_top_bar_new layout: a top bar with its back arrow and title.
 */
public abstract class LayoutTopBarNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackArrow;

  /**
   * In LayoutTopBarNewBindingImpl this ConstraintLayout is slot 0 of the mapped views, which is
   * the root view. So it is the same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rlTopBar;

  @NonNull
  public final TextView tvTopBarTitle;

  /**
   * The arguments follow the field order: arrow, then bar, then title. The base class receives the
   * root view and the count of observed fields.
   */
  protected LayoutTopBarNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackArrow, ConstraintLayout rlTopBar, TextView tvTopBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackArrow = ivBackArrow;
    this.rlTopBar = rlTopBar;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  /**
   * Uses the default component. root and attachToRoot mean what they mean for LayoutInflater: the
   * parent for layout parameters, and whether the tree is added to it.
   */
  @NonNull
  public static LayoutTopBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads resolve R.layout.layout_top_bar_new, so every binding made
   * here is for that one layout.
   */
  @Deprecated
  @NonNull
  public static LayoutTopBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopBarNewBinding>inflateInternal(inflater, R.layout.layout_top_bar_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to its own
   * container.
   */
  @NonNull
  public static LayoutTopBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTopBarNewBinding>inflateInternal(inflater, R.layout.layout_top_bar_new, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static LayoutTopBarNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBarNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the layout_top_bar_new layout.
    return (LayoutTopBarNewBinding)bind(component, view, R.layout.layout_top_bar_new);
  }
}
