/*
 * Gives typed access to the five text views of the popupwindow_share layout: four share targets
 * and a cancel entry. A subclass passes them once through the protected constructor, and they stay
 * fixed. The inflate overloads build the tree from the layout, the bind overloads wrap an existing
 * root, and the versions without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for the popupwindow_share layout: the share targets and the cancel button.
 */
public abstract class PopupwindowShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareQzone;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvShareWechatMoments;

  /**
   * The five TextView parameters are told apart only by position, in field order: tvCancel,
   * tvShareQq, tvShareQzone, tvShareWechat, tvShareWechatMoments. A swap still compiles and puts a
   * view under the wrong field.
   */
  protected PopupwindowShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvShareQq, TextView tvShareQzone, TextView tvShareWechat,
      TextView tvShareWechatMoments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvShareQq = tvShareQq;
    this.tvShareQzone = tvShareQzone;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWechatMoments = tvShareWechatMoments;
  }

  /**
   * Uses the default component. root supplies layout parameters, and attachToRoot decides whether
   * the tree is added to root.
   */
  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal with R.layout.popupwindow_share.
   */
  @Deprecated
  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowShareBinding>inflateInternal(inflater, R.layout.popupwindow_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot().
   */
  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupwindowShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupwindowShareBinding>inflateInternal(inflater, R.layout.popupwindow_share, null, false, component);
  }

  /**
   * Wraps an existing view with the default component.
   */
  public static PopupwindowShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the popupwindow_share layout.
    return (PopupwindowShareBinding)bind(component, view, R.layout.popupwindow_share);
  }
}
