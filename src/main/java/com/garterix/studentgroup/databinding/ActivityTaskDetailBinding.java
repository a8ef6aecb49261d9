/*
 * Holds typed view references for R.layout.activity_task_detail, with static inflate and bind
 * entry points that resolve through ViewDataBinding.inflateInternal or ViewDataBinding.bind using
 * that layout id. Unlike the other bindings in this document that have a topBar, here topBar is a
 * plain ConstraintLayout view. That means there is no nested binding, and the constructor
 * registers no contained binding. The pager field uses the app's NoScrollViewPager type, and the
 * ToggleButtons are exposed directly, so callers read their checked state from the views
 * themselves.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.NoScrollViewPager;

/**
 * Every field is final and assigned once in the constructor, so showing a fresh set of views means
 * inflating a new binding rather than reassigning fields.
 */
public abstract class ActivityTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btApplyImmediately;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivCheckProcess;

  @NonNull
  public final ImageView ivGiveUp;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llAfterApplyBttom;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llCheckProcess;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llGiveUp;

  @NonNull
  public final LinearLayout llTopSelect;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlLoading;

  /**
   * A ToggleButton keeps its own checked state; nothing in this binding ties tbCompanyDetail to
   * tbTaskDetail.
   */
  @NonNull
  public final ToggleButton tbCompanyDetail;

  @NonNull
  public final ToggleButton tbTaskDetail;

  @NonNull
  public final ImageView toShare;

  /**
   * A ConstraintLayout rather than a nested binding, so it has no fields of its own and no pending
   * bindings to forward.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvCheckProcess;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvReapply;

  /**
   * Declared with the app's own pager type, so callers can use its methods without a cast.
   */
  @NonNull
  public final NoScrollViewPager vpTaskDetail;

  /**
   * Parameters follow alphabetical field order, and a subclass must keep that order exactly. Many
   * neighbours share a type (ImageView, LinearLayout, TextView), so a swapped pair would still
   * compile and bind the wrong views.
   */
  protected ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btApplyImmediately, FrameLayout flBottom, ImageView ivBackArrow,
      ImageView ivCheckProcess, ImageView ivGiveUp, ImageView ivHeart, ImageView ivLike,
      LinearLayout llAfterApplyBttom, LinearLayout llApply, LinearLayout llBottomButton,
      LinearLayout llCheckProcess, LinearLayout llCollect, LinearLayout llGiveUp,
      LinearLayout llTopSelect, ProgressBar pbLoading, RelativeLayout rlCollect,
      RelativeLayout rlLoading, ToggleButton tbCompanyDetail, ToggleButton tbTaskDetail,
      ImageView toShare, ConstraintLayout topBar, TextView tvCheckProcess, TextView tvCollect,
      TextView tvGiveUp, TextView tvLeftTime, TextView tvLike, TextView tvLoading,
      TextView tvReapply, NoScrollViewPager vpTaskDetail) {
    // The base class stores the root and the number of observable slots the subclass asks for.
    super(_bindingComponent, _root, _localFieldCount);
    this.btApplyImmediately = btApplyImmediately;
    this.flBottom = flBottom;
    this.ivBackArrow = ivBackArrow;
    this.ivCheckProcess = ivCheckProcess;
    this.ivGiveUp = ivGiveUp;
    this.ivHeart = ivHeart;
    this.ivLike = ivLike;
    this.llAfterApplyBttom = llAfterApplyBttom;
    this.llApply = llApply;
    this.llBottomButton = llBottomButton;
    this.llCheckProcess = llCheckProcess;
    this.llCollect = llCollect;
    this.llGiveUp = llGiveUp;
    this.llTopSelect = llTopSelect;
    this.pbLoading = pbLoading;
    this.rlCollect = rlCollect;
    this.rlLoading = rlLoading;
    this.tbCompanyDetail = tbCompanyDetail;
    this.tbTaskDetail = tbTaskDetail;
    this.toShare = toShare;
    // No setContainedBinding call follows, because topBar is a view, not a binding.
    this.topBar = topBar;
    this.tvCheckProcess = tvCheckProcess;
    this.tvCollect = tvCollect;
    this.tvGiveUp = tvGiveUp;
    this.tvLeftTime = tvLeftTime;
    this.tvLike = tvLike;
    this.tvLoading = tvLoading;
    this.tvReapply = tvReapply;
    this.vpTaskDetail = vpTaskDetail;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params, and a null root supplies none.
    return (ActivityTaskDetailBinding)ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added to a
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload called with a null root and false.
    return (ActivityTaskDetailBinding)ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, null, false, bindingComponent);
  }

  public static ActivityTaskDetailBinding bind(@NonNull View view) {
    // Uses the default component when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTaskDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view is expected to be the root inflated from R.layout.activity_task_detail; the library
    // selects the concrete binding class by that layout id.
    return (ActivityTaskDetailBinding)bind(bindingComponent, view, R.layout.activity_task_detail);
  }
}
