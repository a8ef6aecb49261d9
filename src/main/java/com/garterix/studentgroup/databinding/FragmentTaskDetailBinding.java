/*
 * Holds typed handles to the task detail layout's views and offers static entry points that
 * inflate that layout or wrap an existing view from it. The fields mix plain TextViews and divider
 * Views with two WebViews, a video view alongside a media controller, and an avatar image view. A
 * subclass's constructor hands all of them in once. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default one and route to the forms that name
 * R.layout.fragment_task_detail.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public abstract class FragmentTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final AvatarImageView aivTaskMaster;

  @NonNull
  public final ImageView btToMiniprogram;

  @NonNull
  public final ImageView btWantBeMaster;

  @NonNull
  public final ConstraintLayout clAboutLocation;

  @NonNull
  public final View divide4;

  @NonNull
  public final View divide5;

  @NonNull
  public final View divide6;

  @NonNull
  public final ImageView ivGoToLocation;

  /**
   * Nothing in this class connects mediaController to videoView, so any pairing between them is
   * left to the code that uses this binding.
   */
  @NonNull
  public final UniversalMediaController mediaController;

  @NonNull
  public final NestedScrollView nsvFragment;

  @NonNull
  public final FrameLayout rlVideo;

  @NonNull
  public final RelativeLayout rlWeb;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvDetailMasterName;

  @NonNull
  public final TextView tvGoToLocation;

  @NonNull
  public final TextView tvJudgeTime;

  @NonNull
  public final TextView tvJudgeTimeTitle;

  @NonNull
  public final TextView tvLeftTimes;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationDistance;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeatTitle;

  @NonNull
  public final TextView tvRewardEx;

  @NonNull
  public final TextView tvRewardGrade;

  @NonNull
  public final TextView tvRewardNumber;

  @NonNull
  public final TextView tvRewardUnit;

  @NonNull
  public final TextView tvTabDate;

  @NonNull
  public final TextView tvTabLine;

  @NonNull
  public final TextView tvTabTaskDeadline;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTaskIdTitle;

  @NonNull
  public final TextView tvTaskMasterTitle;

  @NonNull
  public final TextView tvTaskShape;

  @NonNull
  public final TextView tvTaskShapeTitle;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTaskTypeTitle;

  @NonNull
  public final TextView tvToMiniprogram;

  @NonNull
  public final View vDivide1;

  @NonNull
  public final View vDivide2;

  @NonNull
  public final View vDivide3;

  @NonNull
  public final View vDivide4;

  /**
   * Typed as UniversalVideoView, so playback calls go straight to that library's API without a
   * cast.
   */
  @NonNull
  public final UniversalVideoView videoView;

  /**
   * wvTaskDetail and wvTaskStep are two separate WebView instances, so settings or content loaded
   * into one do not carry over to the other.
   */
  @NonNull
  public final WebView wvTaskDetail;

  @NonNull
  public final WebView wvTaskStep;

  /**
   * Parameters are ordered by field name, not by position in the layout. A subclass must therefore
   * match each view to its name. Swapping two TextView arguments still compiles but sends text to
   * the wrong view at runtime.
   */
  protected FragmentTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarImageView aivTaskMaster, ImageView btToMiniprogram, ImageView btWantBeMaster,
      ConstraintLayout clAboutLocation, View divide4, View divide5, View divide6,
      ImageView ivGoToLocation, UniversalMediaController mediaController,
      NestedScrollView nsvFragment, FrameLayout rlVideo, RelativeLayout rlWeb, TextView textView12,
      TextView textView13, TextView textView16, TextView tvDetailMasterName, TextView tvGoToLocation,
      TextView tvJudgeTime, TextView tvJudgeTimeTitle, TextView tvLeftTimes,
      TextView tvLocationAddress, TextView tvLocationDistance, TextView tvRepeat,
      TextView tvRepeatTitle, TextView tvRewardEx, TextView tvRewardGrade, TextView tvRewardNumber,
      TextView tvRewardUnit, TextView tvTabDate, TextView tvTabLine, TextView tvTabTaskDeadline,
      TextView tvTaskId, TextView tvTaskIdTitle, TextView tvTaskMasterTitle, TextView tvTaskShape,
      TextView tvTaskShapeTitle, TextView tvTaskStatus, TextView tvTaskTitle, TextView tvTaskType,
      TextView tvTaskTypeTitle, TextView tvToMiniprogram, View vDivide1, View vDivide2,
      View vDivide3, View vDivide4, UniversalVideoView videoView, WebView wvTaskDetail,
      WebView wvTaskStep) {
    // _localFieldCount goes to the superclass. The view fields below are then each assigned
    // exactly once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.aivTaskMaster = aivTaskMaster;
    this.btToMiniprogram = btToMiniprogram;
    this.btWantBeMaster = btWantBeMaster;
    this.clAboutLocation = clAboutLocation;
    this.divide4 = divide4;
    this.divide5 = divide5;
    this.divide6 = divide6;
    this.ivGoToLocation = ivGoToLocation;
    this.mediaController = mediaController;
    this.nsvFragment = nsvFragment;
    this.rlVideo = rlVideo;
    this.rlWeb = rlWeb;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.tvDetailMasterName = tvDetailMasterName;
    this.tvGoToLocation = tvGoToLocation;
    this.tvJudgeTime = tvJudgeTime;
    this.tvJudgeTimeTitle = tvJudgeTimeTitle;
    this.tvLeftTimes = tvLeftTimes;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationDistance = tvLocationDistance;
    this.tvRepeat = tvRepeat;
    this.tvRepeatTitle = tvRepeatTitle;
    this.tvRewardEx = tvRewardEx;
    this.tvRewardGrade = tvRewardGrade;
    this.tvRewardNumber = tvRewardNumber;
    this.tvRewardUnit = tvRewardUnit;
    this.tvTabDate = tvTabDate;
    this.tvTabLine = tvTabLine;
    this.tvTabTaskDeadline = tvTabTaskDeadline;
    this.tvTaskId = tvTaskId;
    this.tvTaskIdTitle = tvTaskIdTitle;
    this.tvTaskMasterTitle = tvTaskMasterTitle;
    this.tvTaskShape = tvTaskShape;
    this.tvTaskShapeTitle = tvTaskShapeTitle;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskType = tvTaskType;
    this.tvTaskTypeTitle = tvTaskTypeTitle;
    this.tvToMiniprogram = tvToMiniprogram;
    this.vDivide1 = vDivide1;
    this.vDivide2 = vDivide2;
    this.vDivide3 = vDivide3;
    this.vDivide4 = vDivide4;
    this.videoView = videoView;
    this.wvTaskDetail = wvTaskDetail;
    this.wvTaskStep = wvTaskStep;
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_task_detail selects the layout that inflateInternal inflates and binds.
    // The cast to FragmentTaskDetailBinding is only as sound as that layout id.
    return ViewDataBinding.<FragmentTaskDetailBinding>inflateInternal(inflater, R.layout.fragment_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent, delegating to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give a detached tree, which the caller must add to a
    // container itself.
    return ViewDataBinding.<FragmentTaskDetailBinding>inflateInternal(inflater, R.layout.fragment_task_detail, null, false, component);
  }

  public static FragmentTaskDetailBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component like the inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_task_detail.
    return (FragmentTaskDetailBinding)bind(component, view, R.layout.fragment_task_detail);
  }
}
