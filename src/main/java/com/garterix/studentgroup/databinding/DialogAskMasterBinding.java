/*
 * Gives typed access to the question EditText and the three TextViews of dialog_ask_master, plus
 * the static methods that create the binding. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated variants. Those inflate by
 * layout id through ViewDataBinding.inflateInternal or wrap an existing root view with bind.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Abstract: a subclass locates the four views and hands them to the protected constructor, after
 * which the final fields are fixed.
 */
public abstract class DialogAskMasterBinding extends ViewDataBinding {
  /**
   * The only editable view in this binding; the question text is read from here.
   */
  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is passed straight to the base class, which uses it to size its
   * observed-field tracking.
   */
  protected DialogAskMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQuestion, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuestion = etQuestion;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAskMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAskMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAskMasterBinding>inflateInternal(inflater, R.layout.dialog_ask_master, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAskMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAskMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<DialogAskMasterBinding>inflateInternal(inflater, R.layout.dialog_ask_master, null, false, component);
  }

  public static DialogAskMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAskMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_ask_master; the library's result is cast to this type.
    return (DialogAskMasterBinding)bind(component, view, R.layout.dialog_ask_master);
  }
}
