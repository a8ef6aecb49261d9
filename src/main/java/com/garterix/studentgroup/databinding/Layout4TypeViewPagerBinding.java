/*
 * Exposes the two id-bearing views of layout_4_type_view_pager, a MagicIndicator and a ViewPager,
 * as final fields, plus static entry points that inflate or bind the layout. A subclass maps both
 * views and supplies them to the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call ViewDataBinding
 * with R.layout.layout_4_type_view_pager.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the layout_4_type_view_pager layout: the tab indicator and the pager of task lists.
 */
public abstract class Layout4TypeViewPagerBinding extends ViewDataBinding {
  /**
   * Comes from the MagicIndicator library; the subclass fills it from slot 1.
   */
  @NonNull
  public final MagicIndicator mi4Type;

  /**
   * Filled from slot 2. Nothing in this class links it to mi4Type, so any pairing of the two is
   * left to callers.
   */
  @NonNull
  public final ViewPager vpPlmr;

  /**
   * Parameter order is mi4Type then vpPlmr; the subclass must pass its casts in the same order.
   */
  protected Layout4TypeViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator mi4Type, ViewPager vpPlmr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mi4Type = mi4Type;
    this.vpPlmr = vpPlmr;
  }

  @NonNull
  public static Layout4TypeViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Layout4TypeViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout params and the view is not added
    // to it.
    return ViewDataBinding.<Layout4TypeViewPagerBinding>inflateInternal(inflater, R.layout.layout_4_type_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static Layout4TypeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Layout4TypeViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned view is detached.
    return ViewDataBinding.<Layout4TypeViewPagerBinding>inflateInternal(inflater, R.layout.layout_4_type_view_pager, null, false, component);
  }

  public static Layout4TypeViewPagerBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Layout4TypeViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the layout_4_type_view_pager layout.
    return (Layout4TypeViewPagerBinding)bind(component, view, R.layout.layout_4_type_view_pager);
  }
}
