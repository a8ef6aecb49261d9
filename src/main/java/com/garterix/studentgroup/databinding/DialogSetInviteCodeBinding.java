/*
 * Gives typed access to the invite code EditText and the cancel and confirm TextViews of the
 * dialog_set_invite_code layout. The inflate overloads create a new tree with its binding, and the
 * bind overloads attach a binding to a tree already inflated from this layout. Each short overload
 * supplies DataBindingUtil's default component and forwards to a long overload, which calls
 * ViewDataBinding's inflateInternal or bind with R.layout.dialog_set_invite_code.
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
 * Binding for the dialog_set_invite_code layout: the invite code field and its cancel and confirm
 * buttons.
 */
public abstract class DialogSetInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The subclass passes the three views in this order after finding them by id. The local field
   * count is the number of observable fields the base class tracks.
   */
  protected DialogSetInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInviteCode, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInviteCode = etInviteCode;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSetInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, root's layout parameters are applied to the new tree. The tree is
    // added to root only if attachToRoot is true.
    return ViewDataBinding.<DialogSetInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_set_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root wait until
    // the caller places it in a container.
    return ViewDataBinding.<DialogSetInviteCodeBinding>inflateInternal(inflater, R.layout.dialog_set_invite_code, null, false, component);
  }

  public static DialogSetInviteCodeBinding bind(@NonNull View view) {
    // Forwards with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_set_invite_code layout.
    return (DialogSetInviteCodeBinding)bind(component, view, R.layout.dialog_set_invite_code);
  }
}
