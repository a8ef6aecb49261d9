/*
 * Declares the typed view fields for the indicator-and-pager layout and the static entry points
 * that create a binding for it. Each inflate overload ends in inflateInternal with
 * layout_indicator_view_pager, and each bind overload in the library's bind for the same layout
 * id; the non-deprecated forms only fill in DataBindingUtil's default component.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutIndicatorViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator miPageTag;

  @NonNull
  public final com.garterix.studentgroup.weight.NoScrollViewPager vpPlmr;

  /**
   * Receives views already found and cast by the subclass; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected LayoutIndicatorViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator miPageTag,
      com.garterix.studentgroup.weight.NoScrollViewPager vpPlmr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.miPageTag = miPageTag;
    this.vpPlmr = vpPlmr;
  }

  @NonNull
  public static LayoutIndicatorViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the inflated top view,
    // but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIndicatorViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutIndicatorViewPagerBinding>inflateInternal(inflater, com.garterix.studentgroup.R.layout.layout_indicator_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIndicatorViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIndicatorViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so layout parameters written on the layout's top view
    // are not applied.
    return ViewDataBinding.<LayoutIndicatorViewPagerBinding>inflateInternal(inflater, com.garterix.studentgroup.R.layout.layout_indicator_view_pager, null, false, component);
  }

  public static LayoutIndicatorViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIndicatorViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_indicator_view_pager.
    return (LayoutIndicatorViewPagerBinding)bind(component, view, com.garterix.studentgroup.R.layout.layout_indicator_view_pager);
  }
}
