/*
 * Presents the key and password text views and their two copy buttons from the
 * item_order_detail_cdkey layout as typed fields, built by inflating the layout or by wrapping a
 * view tree already inflated from it. The overloads with no component forward with
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those hand the layout id to
 * ViewDataBinding so it creates the matching subclass and passes the views to the protected
 * constructor.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the item_order_detail_cdkey layout: one card key with its password and their copy
 * buttons.
 */
public abstract class ItemOrderDetailCdkeyBinding extends ViewDataBinding {
  /**
   * Buttons are exposed bare; click handlers have to be attached by the caller, since the binding
   * itself sets none.
   */
  @NonNull
  public final Button btCopyCdkey;

  @NonNull
  public final Button btCopyPwd;

  @NonNull
  public final TextView tvCdkey;

  @NonNull
  public final TextView tvPwd;

  /**
   * Parameters follow alphabetical field order, so the two Buttons come before the two TextViews
   * regardless of their slot numbers.
   */
  protected ItemOrderDetailCdkeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCopyCdkey, Button btCopyPwd, TextView tvCdkey, TextView tvPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCopyCdkey = btCopyCdkey;
    this.btCopyPwd = btCopyPwd;
    this.tvCdkey = tvCdkey;
    this.tvPwd = tvPwd;
  }

  @NonNull
  public static ItemOrderDetailCdkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderDetailCdkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailCdkeyBinding>inflateInternal(inflater, R.layout.item_order_detail_cdkey, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDetailCdkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderDetailCdkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned row is unattached and its root has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemOrderDetailCdkeyBinding>inflateInternal(inflater, R.layout.item_order_detail_cdkey, null, false, component);
  }

  public static ItemOrderDetailCdkeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailCdkeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_order_detail_cdkey layout.
    return (ItemOrderDetailCdkeyBinding)bind(component, view, R.layout.item_order_detail_cdkey);
  }
}
