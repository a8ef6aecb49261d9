/*
 * Exposes the single RecyclerView of the popupwindow_list layout as a typed field, which a
 * subclass supplies once through the protected constructor. The inflate overloads create the tree
 * from the layout, and the bind overloads wrap an existing root. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for the popupwindow_list layout: a list of choices.
 */
public abstract class PopupwindowListBinding extends ViewDataBinding {
  /**
   * The list view itself. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  protected PopupwindowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, also receives the new tree.
   */
  @NonNull
  public static PopupwindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end in inflateInternal with R.layout.popupwindow_list.
   */
  @Deprecated
  @NonNull
  public static PopupwindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowListBinding>inflateInternal(inflater, R.layout.popupwindow_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static PopupwindowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupwindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupwindowListBinding>inflateInternal(inflater, R.layout.popupwindow_list, null, false, component);
  }

  /**
   * Wraps an existing root view with the default component.
   */
  public static PopupwindowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the popupwindow_list layout.
    return (PopupwindowListBinding)bind(component, view, R.layout.popupwindow_list);
  }
}
