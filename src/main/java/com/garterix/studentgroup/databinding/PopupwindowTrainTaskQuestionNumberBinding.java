/*
 * Gives typed access to the popupwindow_train_task_question_number layout: two LinearLayouts and
 * the RecyclerView for question numbers. A subclass passes the three views once through the
 * protected constructor. The inflate overloads build the tree from the layout, and the bind
 * overloads wrap an existing root. The versions without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

/**
 * Binding for the popupwindow_train_task_question_number layout: the dimmed cover, the panel on it
 * and the grid of question numbers.
 */
public abstract class PopupwindowTrainTaskQuestionNumberBinding extends ViewDataBinding {
  /**
   * A LinearLayout with its own id, ll_pp_root, inside the tree. In the subclass, llRoot is
   * instead the layout's root view.
   */
  @NonNull
  public final LinearLayout llPpRoot;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvQNumber;

  /**
   * Both LinearLayout parameters share a type, so only their order keeps them apart: llPpRoot,
   * then llRoot, then rvQNumber.
   */
  protected PopupwindowTrainTaskQuestionNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPpRoot, LinearLayout llRoot, RecyclerView rvQNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPpRoot = llPpRoot;
    this.llRoot = llRoot;
    this.rvQNumber = rvQNumber;
  }

  /**
   * Uses the default component. root supplies layout parameters, and attachToRoot decides whether
   * the tree is added to root.
   */
  @NonNull
  public static PopupwindowTrainTaskQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads reach inflateInternal with
   * R.layout.popupwindow_train_task_question_number.
   */
  @Deprecated
  @NonNull
  public static PopupwindowTrainTaskQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowTrainTaskQuestionNumberBinding>inflateInternal(inflater, R.layout.popupwindow_train_task_question_number, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() itself.
   */
  @NonNull
  public static PopupwindowTrainTaskQuestionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupwindowTrainTaskQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupwindowTrainTaskQuestionNumberBinding>inflateInternal(inflater, R.layout.popupwindow_train_task_question_number, null, false, component);
  }

  /**
   * Wraps an existing root view with the default component.
   */
  public static PopupwindowTrainTaskQuestionNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowTrainTaskQuestionNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the popupwindow_train_task_question_number layout.
    return (PopupwindowTrainTaskQuestionNumberBinding)bind(component, view, R.layout.popupwindow_train_task_question_number);
  }
}
