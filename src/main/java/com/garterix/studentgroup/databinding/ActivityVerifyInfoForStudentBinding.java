/*
 * Holds typed handles to the student verification form's views, including the binding of its
 * included top bar, with static ways to obtain them. The inflate overloads build the tree from
 * this layout through inflateInternal, and the bind overloads wrap a view already inflated from
 * it; the forms without a component pass DataBindingUtil's default one into the deprecated forms.
 * The fourteen fields are final and set once from the constructor's arguments, which arrive in
 * field-name order rather than screen order.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the activity_verify_info_for_student layout: the included top bar, the rows of the
 * student form and its bottom button.
 */
public abstract class ActivityVerifyInfoForStudentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStudentVerify;

  @NonNull
  public final ConstraintLayout clVerifyStatus;

  /**
   * Entered text stays in the view: no variable or observed field in this binding holds it.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPersonId;

  @NonNull
  public final ImageView ivPhoneNumberArrow;

  @NonNull
  public final ImageView ivSchoolArrow;

  @NonNull
  public final ImageView ivStudentArrow;

  @NonNull
  public final ImageView ivVerifyStatusArrow;

  /**
   * Unlike the other fields this is a binding, not a view; reach the bar's views through it.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final TextView tvBottomButton;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvStudentVerify;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * Several parameters share a type, eight of them TextView or ImageView, so swapping two in a
   * call still compiles but puts the wrong view in a field; a caller must pass each from the slot
   * its id is mapped to.
   */
  protected ActivityVerifyInfoForStudentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clStudentVerify, ConstraintLayout clVerifyStatus,
      EditText etName, EditText etPersonId, ImageView ivPhoneNumberArrow, ImageView ivSchoolArrow,
      ImageView ivStudentArrow, ImageView ivVerifyStatusArrow, LayoutPartTopBarBinding topBar,
      TextView tvBottomButton, TextView tvPhoneNumber, TextView tvSchool, TextView tvStudentVerify,
      TextView tvVerifyStatus) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clStudentVerify = clStudentVerify;
    this.clVerifyStatus = clVerifyStatus;
    this.etName = etName;
    this.etPersonId = etPersonId;
    this.ivPhoneNumberArrow = ivPhoneNumberArrow;
    this.ivSchoolArrow = ivSchoolArrow;
    this.ivStudentArrow = ivStudentArrow;
    this.ivVerifyStatusArrow = ivVerifyStatusArrow;
    this.topBar = topBar;
    this.tvBottomButton = tvBottomButton;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSchool = tvSchool;
    this.tvStudentVerify = tvStudentVerify;
    this.tvVerifyStatus = tvVerifyStatus;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityVerifyInfoForStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component keeps the deprecated overload as the one path into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyInfoForStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyInfoForStudentBinding>inflateInternal(inflater, R.layout.activity_verify_info_for_student, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyInfoForStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_* attributes are not turned into
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyInfoForStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyInfoForStudentBinding>inflateInternal(inflater, R.layout.activity_verify_info_for_student, null, false, component);
  }

  public static ActivityVerifyInfoForStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyInfoForStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_verify_info_for_student layout.
    return (ActivityVerifyInfoForStudentBinding)bind(component, view, R.layout.activity_verify_info_for_student);
  }
}
