/*
 * Holds the cancel and confirm Buttons and the URL EditText of the dialog_writer_submit_url
 * layout, together with static factories for the binding. inflate builds a new tree and its
 * binding, and bind wraps a tree that already exists. The shorter overloads supply
 * DataBindingUtil's default component and delegate onward, so every path reaches ViewDataBinding's
 * inflateInternal or bind with R.layout.dialog_writer_submit_url.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the dialog_writer_submit_url layout: the post's URL field and its cancel and confirm
 * buttons.
 */
public abstract class DialogWriterSubmitUrlBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmitUrlCancel;

  @NonNull
  public final Button btSubmitUrlConfirm;

  @NonNull
  public final EditText etUrl;

  /**
   * A subclass passes the views in parameter order, not layout order: both buttons first, then the
   * EditText. The local field count gives the number of observed fields.
   */
  protected DialogWriterSubmitUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmitUrlCancel, Button btSubmitUrlConfirm, EditText etUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmitUrlCancel = btSubmitUrlCancel;
    this.btSubmitUrlConfirm = btSubmitUrlConfirm;
    this.etUrl = etUrl;
  }

  @NonNull
  public static DialogWriterSubmitUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWriterSubmitUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root and root is what
    // LayoutInflater returns. inflateInternal still yields the binding, not root.
    return ViewDataBinding.<DialogWriterSubmitUrlBinding>inflateInternal(inflater, R.layout.dialog_writer_submit_url, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWriterSubmitUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWriterSubmitUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container before its layout_ attributes take effect.
    return ViewDataBinding.<DialogWriterSubmitUrlBinding>inflateInternal(inflater, R.layout.dialog_writer_submit_url, null, false, component);
  }

  public static DialogWriterSubmitUrlBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWriterSubmitUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_writer_submit_url layout.
    return (DialogWriterSubmitUrlBinding)bind(component, view, R.layout.dialog_writer_submit_url);
  }
}
