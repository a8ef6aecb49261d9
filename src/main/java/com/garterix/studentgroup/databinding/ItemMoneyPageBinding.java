/*
 * Exposes three text views and a divider of the item_money_page layout as typed fields, built
 * either by inflating the layout or by wrapping a view tree already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * Those hand the layout id to ViewDataBinding so it can create the matching subclass and supply
 * the views through the protected constructor.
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
 * Binding for the item_money_page layout: one wallet detail row and its divider.
 */
public abstract class ItemMoneyPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so only general view properties such as visibility are reachable
   * without a cast.
   */
  @NonNull
  public final View vDivide;

  /**
   * Parameters follow alphabetical field order, which the subclass must match when it pulls views
   * from its bindings array by slot.
   */
  protected ItemMoneyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvNumber, TextView tvTime, View vDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.vDivide = vDivide;
  }

  @NonNull
  public static ItemMoneyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoneyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyPageBinding>inflateInternal(inflater, R.layout.item_money_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoneyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoneyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached, without layout parameters
    // from any parent.
    return ViewDataBinding.<ItemMoneyPageBinding>inflateInternal(inflater, R.layout.item_money_page, null, false, component);
  }

  public static ItemMoneyPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoneyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_money_page layout.
    return (ItemMoneyPageBinding)bind(component, view, R.layout.item_money_page);
  }
}
