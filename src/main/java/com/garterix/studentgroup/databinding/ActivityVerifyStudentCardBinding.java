/*
 * Holds typed references to the views of activity_verify_student_card and to the binding of its
 * included top bar, and offers static factory methods. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and call the deprecated variants. Those either inflate by
 * layout id through ViewDataBinding.inflateInternal or wrap an existing view with bind. A subclass
 * locates the views and passes them to the protected constructor once, and the fields stay fixed
 * after that.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Instances come from a subclass such as ActivityVerifyStudentCardBindingImpl, and callers work
 * through this abstract type.
 */
public abstract class ActivityVerifyStudentCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btBottom;

  @NonNull
  public final ConstraintLayout clFront;

  @NonNull
  public final ConstraintLayout clFrontDemo;

  @NonNull
  public final ImageView ivStudentCard;

  /**
   * This is a nested binding for the included top bar, not a view.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSpacerFront;

  /**
   * The subclass passes 1 as _localFieldCount, which is the slot used to observe topBar.
   */
  protected ActivityVerifyStudentCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btBottom, ConstraintLayout clFront, ConstraintLayout clFrontDemo,
      ImageView ivStudentCard, LayoutPartTopBarBinding topBar, TextView tvName, TextView tvName1,
      TextView tvNotice, TextView tvTitle, View vSpacerFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBottom = btBottom;
    this.clFront = clFront;
    this.clFrontDemo = clFrontDemo;
    this.ivStudentCard = ivStudentCard;
    this.topBar = topBar;
    // Must come after the field is set, because it registers that object as a child of this
    // binding; earlier it would still be null.
    setContainedBinding(this.topBar);
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
    this.vSpacerFront = vSpacerFront;
  }

  @NonNull
  public static ActivityVerifyStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the view comes back unattached regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyStudentCardBinding>inflateInternal(inflater, R.layout.activity_verify_student_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyStudentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyStudentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityVerifyStudentCardBinding>inflateInternal(inflater, R.layout.activity_verify_student_card, null, false, component);
  }

  public static ActivityVerifyStudentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyStudentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of activity_verify_student_card; the result is cast to this
    // type.
    return (ActivityVerifyStudentCardBinding)bind(component, view, R.layout.activity_verify_student_card);
  }
}
