/*
 * Gives typed access to the eight views of the popupwindow_with_draw layout: a button, an edit
 * text, two images and four text views. A subclass passes them once through the protected
 * constructor, and they stay fixed. The inflate overloads build the view tree from the layout, and
 * the bind overloads wrap an existing root. The versions without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the popupwindow_with_draw layout: the withdrawal form: the account, the amount and
 * the confirm button.
 */
public abstract class PopupwindowWithDrawBinding extends ViewDataBinding {
  @NonNull
  public final Button btBottm;

  /**
   * The amount entry. This class neither reads nor checks its text.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivToArrow;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAlipayCount;

  @NonNull
  public final TextView tvReaminMoney;

  @NonNull
  public final TextView tvWithDrawAll;

  /**
   * The four TextView and two ImageView parameters are told apart only by position, in field order
   * from btBottm to tvWithDrawAll. A swapped pair still compiles and puts a view under the wrong
   * field.
   */
  protected PopupwindowWithDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btBottm, EditText etMoney, ImageView ivClose, ImageView ivToArrow,
      TextView tvAccountTitle, TextView tvAlipayCount, TextView tvReaminMoney,
      TextView tvWithDrawAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBottm = btBottm;
    this.etMoney = etMoney;
    this.ivClose = ivClose;
    this.ivToArrow = ivToArrow;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAlipayCount = tvAlipayCount;
    this.tvReaminMoney = tvReaminMoney;
    this.tvWithDrawAll = tvWithDrawAll;
  }

  /**
   * Uses the default component. root supplies layout parameters, and attachToRoot decides whether
   * the tree is added to root.
   */
  @NonNull
  public static PopupwindowWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal with R.layout.popupwindow_with_draw.
   */
  @Deprecated
  @NonNull
  public static PopupwindowWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowWithDrawBinding>inflateInternal(inflater, R.layout.popupwindow_with_draw, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static PopupwindowWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupwindowWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupwindowWithDrawBinding>inflateInternal(inflater, R.layout.popupwindow_with_draw, null, false, component);
  }

  /**
   * Wraps an existing root view with the default component.
   */
  public static PopupwindowWithDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowWithDrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the popupwindow_with_draw layout.
    return (PopupwindowWithDrawBinding)bind(component, view, R.layout.popupwindow_with_draw);
  }
}
