/*
 * Abstract type for the activity_exchange_detail layout. Its static inflate and bind overloads
 * pass the layout id to ViewDataBinding, which builds the binding object and casts it to this
 * type. The overloads without a component use DataBindingUtil's default component, while the
 * deprecated ones accept one explicitly. Callers get instances only through these methods, because
 * the constructor is protected.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the activity_exchange_detail layout: it binds no views, only its root, which shows
 * the static title.
 */
public abstract class ActivityExchangeDetailBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. _localFieldCount is the number of observed fields, and the subclass
   * passes 0.
   */
  protected ActivityExchangeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the result typed as this class. The
    // component is passed through untyped.
    return ViewDataBinding.<ActivityExchangeDetailBinding>inflateInternal(inflater, R.layout.activity_exchange_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeDetailBinding>inflateInternal(inflater, R.layout.activity_exchange_detail, null, false, component);
  }

  /**
   * Uses the default component; the view must be the layout's root.
   */
  public static ActivityExchangeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_exchange_detail layout.
    return (ActivityExchangeDetailBinding)bind(component, view, R.layout.activity_exchange_detail);
  }
}
