/*
 * Exposes the six text views of the dialog_4_qq layout and the static methods that inflate or bind
 * it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants, which call ViewDataBinding.inflateInternal or bind with the layout id.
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
 * Abstract; instances come from a subclass such as Dialog4QqBindingImpl, which finds the views and
 * passes them to the constructor.
 */
public abstract class Dialog4QqBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToGo;

  @NonNull
  public final TextView tvYes;

  /**
   * There are no included bindings here, and the subclass passes 0 as _localFieldCount.
   */
  protected Dialog4QqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent1, TextView tvContent2, TextView tvNo, TextView tvTitle, TextView tvToGo,
      TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvToGo = tvToGo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static Dialog4QqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the view comes back unattached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Dialog4QqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Dialog4QqBinding>inflateInternal(inflater, R.layout.dialog_4_qq, root, attachToRoot, component);
  }

  @NonNull
  public static Dialog4QqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Dialog4QqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root itself.
    return ViewDataBinding.<Dialog4QqBinding>inflateInternal(inflater, R.layout.dialog_4_qq, null, false, component);
  }

  public static Dialog4QqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Dialog4QqBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_4_qq; the result is cast to this type.
    return (Dialog4QqBinding)bind(component, view, R.layout.dialog_4_qq);
  }
}
