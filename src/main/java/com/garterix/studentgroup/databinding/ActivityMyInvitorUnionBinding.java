/*
 * Exposes the views of the activity_my_invitor_union layout as final fields: two ImageViews, five
 * TextViews and the binding of the included top bar. It also offers the static entry points that
 * build them. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and bind wraps a view already inflated from it. Overloads without a component fall back to
 * DataBindingUtil's default component. The subclass passes the located views into the protected
 * constructor in the order of its parameters.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public abstract class ActivityMyInvitorUnionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDivide;

  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final TextView tvCopyInviteCode;

  @NonNull
  public final TextView tvFinishedNum;

  @NonNull
  public final TextView tvInvideCode;

  @NonNull
  public final TextView tvInvitedNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the field order above, not the order of the views in the layout, so the
   * subclass must line up each argument with the right slot.
   */
  protected ActivityMyInvitorUnionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivDivide, LayoutPartTopBarBinding topBar,
      TextView tvCopyInviteCode, TextView tvFinishedNum, TextView tvInvideCode,
      TextView tvInvitedNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivDivide = ivDivide;
    this.topBar = topBar;
    // Registers topBar as contained in this binding, so rebind requests from the included top bar
    // are passed up here instead of being scheduled separately.
    setContainedBinding(this.topBar);
    this.tvCopyInviteCode = tvCopyInviteCode;
    this.tvFinishedNum = tvFinishedNum;
    this.tvInvideCode = tvInvideCode;
    this.tvInvitedNum = tvInvitedNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMyInvitorUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInvitorUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is used only for the layout params of the inflated
    // root; the caller must attach it.
    return ViewDataBinding.<ActivityMyInvitorUnionBinding>inflateInternal(inflater, R.layout.activity_my_invitor_union, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInvitorUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInvitorUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container until the caller adds it.
    return ViewDataBinding.<ActivityMyInvitorUnionBinding>inflateInternal(inflater, R.layout.activity_my_invitor_union, null, false, component);
  }

  public static ActivityMyInvitorUnionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInvitorUnionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_my_invitor_union layout, because the cast assumes
    // the binder returns this type for that layout id.
    return (ActivityMyInvitorUnionBinding)bind(component, view, R.layout.activity_my_invitor_union);
  }
}
