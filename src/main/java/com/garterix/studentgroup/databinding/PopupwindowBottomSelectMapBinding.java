/*
 * Gives typed access to the four text views of the popupwindow_bottom_select_map layout: three map
 * choices and a cancel entry. A subclass passes the views once through the protected constructor,
 * and they stay fixed. The inflate overloads build the view tree from the layout, and the bind
 * overloads wrap an existing root. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the popupwindow_bottom_select_map layout: the map apps to navigate with and the
 * cancel button.
 */
public abstract class PopupwindowBottomSelectMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBaiduMap;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGaodeMap;

  @NonNull
  public final TextView tvTencentMap;

  /**
   * All four parameters are TextViews, so only their order ties each view to its field:
   * tvBaiduMap, tvCancel, tvGaodeMap, tvTencentMap. A swapped argument still compiles and puts the
   * wrong view under a field.
   */
  protected PopupwindowBottomSelectMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBaiduMap, TextView tvCancel, TextView tvGaodeMap,
      TextView tvTencentMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBaiduMap = tvBaiduMap;
    this.tvCancel = tvCancel;
    this.tvGaodeMap = tvGaodeMap;
    this.tvTencentMap = tvTencentMap;
  }

  /**
   * Uses the default component. root supplies layout parameters, and attachToRoot decides whether
   * the tree is added to root.
   */
  @NonNull
  public static PopupwindowBottomSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads reach this one or the two-argument form below. Both name
   * R.layout.popupwindow_bottom_select_map.
   */
  @Deprecated
  @NonNull
  public static PopupwindowBottomSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowBottomSelectMapBinding>inflateInternal(inflater, R.layout.popupwindow_bottom_select_map, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the tree is neither attached nor given layout parameters from a parent,
   * so the caller places getRoot() itself.
   */
  @NonNull
  public static PopupwindowBottomSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupwindowBottomSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupwindowBottomSelectMapBinding>inflateInternal(inflater, R.layout.popupwindow_bottom_select_map, null, false, component);
  }

  /**
   * Wraps an existing view with the default component.
   */
  public static PopupwindowBottomSelectMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowBottomSelectMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the popupwindow_bottom_select_map layout.
    return (PopupwindowBottomSelectMapBinding)bind(component, view, R.layout.popupwindow_bottom_select_map);
  }
}
