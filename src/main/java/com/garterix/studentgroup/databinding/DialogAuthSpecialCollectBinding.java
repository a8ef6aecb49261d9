/*
 * Declares the typed views of the dialog_auth_special_collect layout and the static ways to get a
 * binding for it. Each inflate overload and bind(View) fills in DataBindingUtil's default
 * component. They then reach ViewDataBinding.inflateInternal or bind with this layout's id, and
 * the library chooses the concrete class from that id. The constructor only stores the views it is
 * handed.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the dialog_auth_special_collect layout: its close icon and submit button.
 */
public abstract class DialogAuthSpecialCollectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button submit;

  /**
   * Called by the subclass; _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected DialogAuthSpecialCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.submit = submit;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static DialogAuthSpecialCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthSpecialCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAuthSpecialCollectBinding>inflateInternal(inflater, R.layout.dialog_auth_special_collect, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's own layout parameters are not applied until it is
   * added somewhere.
   */
  @NonNull
  public static DialogAuthSpecialCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthSpecialCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAuthSpecialCollectBinding>inflateInternal(inflater, R.layout.dialog_auth_special_collect, null, false, component);
  }

  public static DialogAuthSpecialCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic result is cast to this type, so the layout id passed here decides what comes back.
   */
  @Deprecated
  public static DialogAuthSpecialCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_auth_special_collect layout.
    return (DialogAuthSpecialCollectBinding)bind(component, view, R.layout.dialog_auth_special_collect);
  }
}
