/*
 * Makes the tvMonth, tvInMoney, tvOutMoney and vSpacer views of the item_money_page_title layout
 * available as typed fields, built either by inflating that layout or by wrapping an existing view
 * tree from it. Overloads without a component forward with DataBindingUtil.getDefaultComponent()
 * to the deprecated ones. Those give ViewDataBinding the layout id so it creates the matching
 * subclass and passes the views in through the protected constructor.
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
 * Binding for the item_money_page_title layout: a month's heading with its income and spending.
 */
public abstract class ItemMoneyPageTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInMoney;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOutMoney;

  /**
   * A plain View, not a TextView, so it carries no text of its own.
   */
  @NonNull
  public final View vSpacer;

  /**
   * Parameters are in alphabetical field order, not slot order, so the subclass reorders its slots
   * to fit.
   */
  protected ItemMoneyPageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInMoney, TextView tvMonth, TextView tvOutMoney, View vSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInMoney = tvInMoney;
    this.tvMonth = tvMonth;
    this.tvOutMoney = tvOutMoney;
    this.vSpacer = vSpacer;
  }

  @NonNull
  public static ItemMoneyPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoneyPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyPageTitleBinding>inflateInternal(inflater, R.layout.item_money_page_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoneyPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is null and attachToRoot false here, so the view is returned unattached.
   */
  @Deprecated
  @NonNull
  public static ItemMoneyPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyPageTitleBinding>inflateInternal(inflater, R.layout.item_money_page_title, null, false, component);
  }

  public static ItemMoneyPageTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoneyPageTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_money_page_title layout.
    return (ItemMoneyPageTitleBinding)bind(component, view, R.layout.item_money_page_title);
  }
}
