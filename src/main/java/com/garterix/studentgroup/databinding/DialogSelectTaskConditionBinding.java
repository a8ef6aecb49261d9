/*
 * Declares the typed views of dialog_select_task_condition: a confirm Button, a ConstraintLayout
 * and five ToggleButtons. It also declares the static inflate and bind methods for that layout.
 * Overloads without a component add DataBindingUtil's default and call the deprecated overloads.
 * The deprecated ones pass R.layout.dialog_select_task_condition to the base class, which resolves
 * the binding class. The constructor just keeps the seven views it receives.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the dialog_select_task_condition layout: the condition toggles, each tagged with the
 * parameter it stands for, and the confirm button.
 */
public abstract class DialogSelectTaskConditionBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  /**
   * A ConstraintLayout held as a field; the tree's outermost view is a different view, kept by the
   * subclass.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ToggleButton tbOffline;

  @NonNull
  public final ToggleButton tbOnline;

  @NonNull
  public final ToggleButton tbSelectAll;

  @NonNull
  public final ToggleButton tbWithMaster;

  @NonNull
  public final ToggleButton tbWithoutMaster;

  /**
   * Views arrive in the alphabetical order of the field names, so the subclass must follow that
   * order. Mixing up two ToggleButtons here compiles yet binds each field to the wrong toggle.
   */
  protected DialogSelectTaskConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btConfirm, ConstraintLayout clRoot, ToggleButton tbOffline,
      ToggleButton tbOnline, ToggleButton tbSelectAll, ToggleButton tbWithMaster,
      ToggleButton tbWithoutMaster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.clRoot = clRoot;
    this.tbOffline = tbOffline;
    this.tbOnline = tbOnline;
    this.tbSelectAll = tbSelectAll;
    this.tbWithMaster = tbWithMaster;
    this.tbWithoutMaster = tbWithoutMaster;
  }

  /**
   * When attachToRoot is true the tree is added to root, and the binding still returns the
   * inflated layout's own root.
   */
  @NonNull
  public static DialogSelectTaskConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component.
   */
  @Deprecated
  @NonNull
  public static DialogSelectTaskConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectTaskConditionBinding>inflateInternal(inflater, R.layout.dialog_select_task_condition, root, attachToRoot, component);
  }

  /**
   * Inflates detached with the default component; the caller adds getRoot() to a container.
   */
  @NonNull
  public static DialogSelectTaskConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTaskConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectTaskConditionBinding>inflateInternal(inflater, R.layout.dialog_select_task_condition, null, false, component);
  }

  /**
   * Builds the binding around an existing view of this layout instead of inflating a new one.
   */
  public static DialogSelectTaskConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes through the generic bind with this layout's id and casts the result.
   */
  @Deprecated
  public static DialogSelectTaskConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_select_task_condition layout.
    return (DialogSelectTaskConditionBinding)bind(component, view, R.layout.dialog_select_task_condition);
  }
}
