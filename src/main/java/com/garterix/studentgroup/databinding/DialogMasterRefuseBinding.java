/*
 * Declares the reason field and the two buttons of dialog_master_refuse, and the static methods
 * that create or attach a binding for that layout. The bind and inflate calls without a component
 * argument forward to the deprecated versions with DataBindingUtil's default component. Those
 * reach the base class with R.layout.dialog_master_refuse, which decides the concrete class.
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
 * Binding for the dialog_master_refuse layout: the mentor's refusal reason field and its cancel
 * and confirm buttons.
 */
public abstract class DialogMasterRefuseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Called by the subclass with views already cast; each field is final and never reassigned.
   */
  protected DialogMasterRefuseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etReason, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etReason = etReason;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * root may be null; with attachToRoot true the inflated tree is added under it, otherwise root
   * only lends layout parameters.
   */
  @NonNull
  public static DialogMasterRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMasterRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMasterRefuseBinding>inflateInternal(inflater, R.layout.dialog_master_refuse, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMasterRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated detached form that lets the caller supply the component.
   */
  @Deprecated
  @NonNull
  public static DialogMasterRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMasterRefuseBinding>inflateInternal(inflater, R.layout.dialog_master_refuse, null, false, component);
  }

  /**
   * Attaches a binding to an existing view rather than inflating one; the view passes through
   * unchanged to the component overload.
   */
  public static DialogMasterRefuseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id sets which binding the generic call produces, and the cast holds it to this
   * type.
   */
  @Deprecated
  public static DialogMasterRefuseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_master_refuse layout.
    return (DialogMasterRefuseBinding)bind(component, view, R.layout.dialog_master_refuse);
  }
}
