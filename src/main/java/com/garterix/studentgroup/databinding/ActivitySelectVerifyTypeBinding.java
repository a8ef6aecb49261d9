/*
 * Exposes the activity_select_verify_type views (two image views and the included top bar binding)
 * as final typed fields, plus static factories that inflate the layout or wrap an existing root.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which hand the layout id to inflateInternal or bind. The concrete subclass fills the fields
 * through the protected constructor.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the activity_select_verify_type layout: the included top bar and the two
 * verification choices.
 */
public abstract class ActivitySelectVerifyTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToAdults;

  @NonNull
  public final ImageView ivToStudent;

  @NonNull
  public final LayoutPartTopBarBinding topBar;

  /**
   * The subclass passes 1 observed field, the top bar, and casts ivToAdults from slot 3 and
   * ivToStudent from slot 2.
   */
  protected ActivitySelectVerifyTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivToAdults, ImageView ivToStudent,
      LayoutPartTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToAdults = ivToAdults;
    this.ivToStudent = ivToStudent;
    this.topBar = topBar;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivitySelectVerifyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectVerifyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectVerifyTypeBinding>inflateInternal(inflater, R.layout.activity_select_verify_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectVerifyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectVerifyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and must be placed by the caller.
    return ViewDataBinding.<ActivitySelectVerifyTypeBinding>inflateInternal(inflater, R.layout.activity_select_verify_type, null, false, component);
  }

  public static ActivitySelectVerifyTypeBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectVerifyTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_select_verify_type layout.
    return (ActivitySelectVerifyTypeBinding)bind(component, view, R.layout.activity_select_verify_type);
  }
}
