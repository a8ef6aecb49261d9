/*
 * Holds typed handles to the verify-process screen's views, with static ways to obtain them. The
 * inflate overloads build the tree through inflateInternal, while the bind overloads attach to a
 * view that is already inflated. The overloads without a component pass DataBindingUtil's default
 * one into the deprecated forms, so every path ends in a single library call. The fields are final
 * and set once from the constructor's arguments, which a subclass takes from the views it pulled
 * out of the tree.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the activity_verify_process layout: the included top bar and the button back to the
 * person centre.
 */
public abstract class ActivityVerifyProcessBinding extends ViewDataBinding {
  @NonNull
  public final Button btToPersonCenter;

  /**
   * A binding of the included layout rather than a view; reach the bar's own views through it.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  protected ActivityVerifyProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btToPersonCenter, LayoutPartTopBarBinding topBar) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btToPersonCenter = btToPersonCenter;
    this.topBar = topBar;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityVerifyProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component keeps the deprecated overload as the one path into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyProcessBinding>inflateInternal(inflater, R.layout.activity_verify_process, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_* attributes are not turned into
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyProcessBinding>inflateInternal(inflater, R.layout.activity_verify_process, null, false, component);
  }

  public static ActivityVerifyProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_verify_process layout.
    return (ActivityVerifyProcessBinding)bind(component, view, R.layout.activity_verify_process);
  }
}
