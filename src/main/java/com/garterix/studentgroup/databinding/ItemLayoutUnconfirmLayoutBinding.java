/*
 * Gives typed access to the title text view and the RecyclerView of the
 * item_layout_unconfirm_layout layout, either by inflating that layout or by wrapping a view
 * already inflated from it. Each overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(). Those pass the layout id to ViewDataBinding,
 * which builds the concrete subclass, and that subclass fills the final view fields through the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

/**
 * Binding for the item_layout_unconfirm_layout layout: a group title and the list of its
 * unconfirmed tasks.
 */
public abstract class ItemLayoutUnconfirmLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so callers may keep this reference for the
   * life of the binding.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLayoutTitle;

  /**
   * Protected so only subclasses build it; _localFieldCount is how many observable fields
   * ViewDataBinding must track for the subclass.
   */
  protected ItemLayoutUnconfirmLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, TextView tvLayoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvLayoutTitle = tvLayoutTitle;
  }

  @NonNull
  public static ItemLayoutUnconfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true also adds the inflated view to root; false uses root only for the new view's
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemLayoutUnconfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutUnconfirmLayoutBinding>inflateInternal(inflater, R.layout.item_layout_unconfirm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutUnconfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutUnconfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutUnconfirmLayoutBinding>inflateInternal(inflater, R.layout.item_layout_unconfirm_layout, null, false, component);
  }

  public static ItemLayoutUnconfirmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutUnconfirmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_layout_unconfirm_layout layout.
    return (ItemLayoutUnconfirmLayoutBinding)bind(component, view, R.layout.item_layout_unconfirm_layout);
  }
}
