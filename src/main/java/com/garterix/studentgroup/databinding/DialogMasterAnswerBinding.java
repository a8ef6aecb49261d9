/*
 * Declares the answer field and the two buttons of dialog_master_answer as final fields, plus the
 * factory methods that produce a binding. The non-deprecated overloads add DataBindingUtil's
 * default component and delegate to their deprecated twins. Those twins call the base class with
 * R.layout.dialog_master_answer, and the base class picks the binding class for that id.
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
 * Binding for the dialog_master_answer layout: the mentor's answer field and its cancel and
 * confirm buttons.
 */
public abstract class DialogMasterAnswerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Each field is set exactly once here; the base class receives only the root and the
   * observable-field count.
   */
  protected DialogMasterAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAnswer, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnswer = etAnswer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogMasterAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller choose the binding component; the other overloads pass
   * the default one.
   */
  @Deprecated
  @NonNull
  public static DialogMasterAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMasterAnswerBinding>inflateInternal(inflater, R.layout.dialog_master_answer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMasterAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a
   * container.
   */
  @Deprecated
  @NonNull
  public static DialogMasterAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMasterAnswerBinding>inflateInternal(inflater, R.layout.dialog_master_answer, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one, using the default
   * component.
   */
  public static DialogMasterAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMasterAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_master_answer layout.
    return (DialogMasterAnswerBinding)bind(component, view, R.layout.dialog_master_answer);
  }
}
