/*
 * Holds typed view references for R.layout.activity_task_detail_4_train, plus static inflate and
 * bind entry points. Every one of these entry points resolves to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The layout's root LinearLayout is exposed as
 * llRoot. topBar is a nested binding for an included layout and is registered as a child right
 * after it is assigned.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

/**
 * Fields are final and set once from constructor arguments, so a binding never changes which views
 * it refers to.
 */
public abstract class ActivityTaskDetail4TrainBinding extends ViewDataBinding {
  @NonNull
  public final Button btApply;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * This is also the binding's root: the subclass passes the same view here and as the root, so
   * this field and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Exposed as a plain RecyclerView; the caller has to set its adapter and layout manager, since
   * nothing here configures them.
   */
  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final TextView tvCurrentNumber;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLeftTimeTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTContent;

  @NonNull
  public final TextView tvTTitle;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTotalNumber;

  /**
   * Arguments arrive in alphabetical field order, and a subclass must pass each view in the
   * matching position; swapping two neighbouring TextViews would still compile.
   */
  protected ActivityTaskDetail4TrainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btApply, LinearLayout llBottom, LinearLayout llLoading,
      LinearLayout llMenu, LinearLayout llRoot, ProgressBar pbLoading, RecyclerView rvSelectList,
      LayoutPartTopBarBinding topBar, TextView tvCurrentNumber, TextView tvLast,
      TextView tvLeftTimeTitle, TextView tvNext, TextView tvSelectTitle, TextView tvTContent,
      TextView tvTTitle, TextView tvTaskTitle, TextView tvTotalNumber) {
    // The base class keeps the root and the observable slot count; the subclass passes 1, for
    // topBar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btApply = btApply;
    this.llBottom = llBottom;
    this.llLoading = llLoading;
    this.llMenu = llMenu;
    this.llRoot = llRoot;
    this.pbLoading = pbLoading;
    this.rvSelectList = rvSelectList;
    this.topBar = topBar;
    // This call needs topBar already assigned. It makes topBar's rebind requests go through this
    // binding, so they run in this binding's pass.
    setContainedBinding(this.topBar);
    this.tvCurrentNumber = tvCurrentNumber;
    this.tvLast = tvLast;
    this.tvLeftTimeTitle = tvLeftTimeTitle;
    this.tvNext = tvNext;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTContent = tvTContent;
    this.tvTTitle = tvTTitle;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTotalNumber = tvTotalNumber;
  }

  @NonNull
  public static ActivityTaskDetail4TrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTaskDetail4TrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return (ActivityTaskDetail4TrainBinding)ViewDataBinding.<ActivityTaskDetail4TrainBinding>inflateInternal(inflater, R.layout.activity_task_detail_4_train, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTaskDetail4TrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets container layout params only once it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTaskDetail4TrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument overload called with a null root and false.
    return (ActivityTaskDetail4TrainBinding)ViewDataBinding.<ActivityTaskDetail4TrainBinding>inflateInternal(inflater, R.layout.activity_task_detail_4_train, null, false, bindingComponent);
  }

  public static ActivityTaskDetail4TrainBinding bind(@NonNull View view) {
    // Uses the default component when the caller gives none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTaskDetail4TrainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view should be the root inflated from R.layout.activity_task_detail_4_train; the library
    // chooses the concrete binding by that id.
    return (ActivityTaskDetail4TrainBinding)bind(bindingComponent, view, R.layout.activity_task_detail_4_train);
  }
}
