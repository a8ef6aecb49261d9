/*
 * Declares the typed views of dialog_modify_user_info: an AvatarImageView, two EditTexts and five
 * TextViews. It also provides the static inflate and bind methods that build a binding for that
 * layout. Every overload without a component argument supplies DataBindingUtil's default and
 * forwards to a deprecated overload. The deprecated overload hands
 * R.layout.dialog_modify_user_info to the base class. The constructor only stores the eight views
 * it is given.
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
import com.garterix.studentgroup.weight.AvatarImageView;

/**
 * Binding for the dialog_modify_user_info layout: the avatar, the nickname and introduction fields
 * with their counters, and the cancel and save buttons.
 */
public abstract class DialogModifyUserInfoBinding extends ViewDataBinding {
  /**
   * An app-specific view class from the weight package, not a plain ImageView.
   */
  @NonNull
  public final AvatarImageView aivUser;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLeftIntroduceWords;

  @NonNull
  public final TextView tvLeftNameWords;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters follow the alphabetical order of the field names, from aivUser to tvSave, not the
   * order of views on screen. A subclass must pass views in this order, and two TextViews swapped
   * here compile without error.
   */
  protected DialogModifyUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarImageView aivUser, EditText etIntroduce, EditText etNickname, TextView tvAvatar,
      TextView tvCancel, TextView tvLeftIntroduceWords, TextView tvLeftNameWords, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivUser = aivUser;
    this.etIntroduce = etIntroduce;
    this.etNickname = etNickname;
    this.tvAvatar = tvAvatar;
    this.tvCancel = tvCancel;
    this.tvLeftIntroduceWords = tvLeftIntroduceWords;
    this.tvLeftNameWords = tvLeftNameWords;
    this.tvSave = tvSave;
  }

  /**
   * With attachToRoot false and a non-null root, the root view gets that parent's layout
   * parameters but stays detached.
   */
  @NonNull
  public static DialogModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModifyUserInfoBinding>inflateInternal(inflater, R.layout.dialog_modify_user_info, root, attachToRoot, component);
  }

  /**
   * Shortcut for a parentless, detached binding with the default component.
   */
  @NonNull
  public static DialogModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller choose the component; it inflates without a parent.
   */
  @Deprecated
  @NonNull
  public static DialogModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogModifyUserInfoBinding>inflateInternal(inflater, R.layout.dialog_modify_user_info, null, false, component);
  }

  /**
   * Wraps an already inflated view, such as a dialog's content view, using the default component.
   */
  public static DialogModifyUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic bind is keyed on this layout's id, and the result is cast to this binding type.
   */
  @Deprecated
  public static DialogModifyUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_modify_user_info layout.
    return (DialogModifyUserInfoBinding)bind(component, view, R.layout.dialog_modify_user_info);
  }
}
