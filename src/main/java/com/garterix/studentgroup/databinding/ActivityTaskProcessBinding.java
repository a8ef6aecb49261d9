/*
 * Exposes ten views of the task-process layout as typed public fields and gives the standard entry
 * points to get a binding for it. The inflate overloads build a new tree from this layout, either
 * into a parent or detached, and bind attaches to a tree already inflated. All of them reach
 * ViewDataBinding with this layout's id and a binding component. No included layout's binding is
 * registered in the constructor.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.CircleImageView;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

/**
 * Binding for the activity_task_process layout: the task's status line, the list of its steps and
 * the bottom buttons; the back arrow and the help link call back(View) and
 * toHelpCenterActivity(View).
 */
public abstract class ActivityTaskProcessBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civBall;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llAskMaster;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llCheckContent;

  @NonNull
  public final LinearLayout llGiveUp;

  @NonNull
  public final PullLoadMoreRecyclerView plmrvList;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvReapply;

  @NonNull
  public final TextView tvTaskStatusNow;

  /**
   * Subclasses pass the mapped views in this order, which follows the field names alphabetically
   * rather than their slots.
   */
  protected ActivityTaskProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civBall, LinearLayout llApply, LinearLayout llAskMaster,
      LinearLayout llBottomButton, LinearLayout llCheckContent, LinearLayout llGiveUp,
      PullLoadMoreRecyclerView plmrvList, TextView tvLeftTime, TextView tvReapply,
      TextView tvTaskStatusNow) {
    // The local field count comes from the subclass; this layout's subclass observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.civBall = civBall;
    this.llApply = llApply;
    this.llAskMaster = llAskMaster;
    this.llBottomButton = llBottomButton;
    this.llCheckContent = llCheckContent;
    this.llGiveUp = llGiveUp;
    this.plmrvList = plmrvList;
    this.tvLeftTime = tvLeftTime;
    this.tvReapply = tvReapply;
    this.tvTaskStatusNow = tvTaskStatusNow;
  }

  @NonNull
  public static ActivityTaskProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attaching is asked for, it happens during inflation, so the returned root may already
    // be a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads differ only in taking the component explicitly.
    return ViewDataBinding.<ActivityTaskProcessBinding>inflateInternal(inflater, R.layout.activity_task_process, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attach: the tree is returned on its own, so a caller adds it to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityTaskProcessBinding>inflateInternal(inflater, R.layout.activity_task_process, null, false, component);
  }

  public static ActivityTaskProcessBinding bind(@NonNull View view) {
    // Reuses an inflated tree rather than building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_task_process layout.
    return (ActivityTaskProcessBinding)bind(component, view, R.layout.activity_task_process);
  }
}
