/*
 * Declares typed references to every id'd view in the task detail layout for the master flow, plus
 * static entry points that inflate or bind that layout. The inflate overloads all resolve to
 * ViewDataBinding.inflateInternal with R.layout.fragment_task_detail_to_master, and the bind
 * overloads resolve to ViewDataBinding.bind with the same layout id. Those overloads without a
 * component argument fill one in from DataBindingUtil.getDefaultComponent. The library returns the
 * concrete subclass, and its constructor fills the final fields once through the protected
 * constructor. After that, each reference is fixed for the binding's life.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

/**
 * Abstract because the library supplies the concrete subclass for the layout. Callers hold this
 * type and read the public final view fields directly.
 */
public abstract class FragmentTaskDetailToMasterBinding extends ViewDataBinding {
  /**
   * Typed as the app's own AvatarImageView rather than a plain ImageView, so callers can use that
   * class's members without a cast.
   */
  @NonNull
  public final AvatarImageView aivTaskMaster;

  @NonNull
  public final Button btCheckContent;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btConversation;

  @NonNull
  public final ImageView btWantBeMaster;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clAboutLocation;

  @NonNull
  public final View divide4;

  @NonNull
  public final View divide5;

  @NonNull
  public final View divide6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final ImageView ivGoToLocation;

  /**
   * Typed as the universalvideoview library's media controller, as is videoView below, so callers
   * get that library's playback API directly.
   */
  @NonNull
  public final UniversalMediaController mediaController;

  @NonNull
  public final ConstraintLayout nsvCommunication;

  /**
   * Holds the root of the layout; the concrete subclass passes it from slot 0 of the mapped
   * bindings array.
   */
  @NonNull
  public final NestedScrollView nsvFragment;

  @NonNull
  public final FrameLayout rlVideo;

  @NonNull
  public final RelativeLayout rlWeb;

  /**
   * Holds a RecyclerView; no adapter is set in this type, so it shows nothing until one is
   * attached.
   */
  @NonNull
  public final RecyclerView rvChangeInfo;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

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
  public final TextView tvTaskStatusIcon;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTaskTypeTitle;

  @NonNull
  public final View vDivide1;

  @NonNull
  public final View vDivide2;

  @NonNull
  public final View vDivide3;

  @NonNull
  public final View vDivide4;

  @NonNull
  public final UniversalVideoView videoView;

  /**
   * The two WebViews keep separate state. Loading content into one does not affect the other.
   */
  @NonNull
  public final WebView wvTaskDetail;

  @NonNull
  public final WebView wvTaskStep;

  /**
   * Takes one argument per field, in alphabetical field order, and assigns each to its field.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track. The
   * concrete subclass must pass the views in exactly this order, because adjacent parameters of
   * the same type, such as the run of TextViews, cannot be told apart by the compiler if swapped.
   */
  protected FragmentTaskDetailToMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarImageView aivTaskMaster, Button btCheckContent,
      Button btConfirm, Button btConversation, ImageView btWantBeMaster, ConstraintLayout cl1,
      ConstraintLayout clAboutLocation, View divide4, View divide5, View divide6,
      ImageView imageView7, ImageView ivBgTitle, ImageView ivGoToLocation,
      UniversalMediaController mediaController, ConstraintLayout nsvCommunication,
      NestedScrollView nsvFragment, FrameLayout rlVideo, RelativeLayout rlWeb,
      RecyclerView rvChangeInfo, TextView textView12, TextView textView13, TextView textView16,
      TextView textView17, TextView tvDetailMasterName, TextView tvGoToLocation,
      TextView tvJudgeTime, TextView tvJudgeTimeTitle, TextView tvLeftTimes,
      TextView tvLocationAddress, TextView tvLocationDistance, TextView tvRepeat,
      TextView tvRepeatTitle, TextView tvRewardEx, TextView tvRewardGrade,
      TextView tvRewardNumber, TextView tvRewardUnit, TextView tvTabDate, TextView tvTabLine,
      TextView tvTabTaskDeadline, TextView tvTaskId, TextView tvTaskIdTitle,
      TextView tvTaskMasterTitle, TextView tvTaskShape, TextView tvTaskShapeTitle,
      TextView tvTaskStatus, TextView tvTaskStatusIcon, TextView tvTaskTitle, TextView tvTaskType,
      TextView tvTaskTypeTitle, View vDivide1, View vDivide2, View vDivide3, View vDivide4,
      UniversalVideoView videoView, WebView wvTaskDetail, WebView wvTaskStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivTaskMaster = aivTaskMaster;
    this.btCheckContent = btCheckContent;
    this.btConfirm = btConfirm;
    this.btConversation = btConversation;
    this.btWantBeMaster = btWantBeMaster;
    this.cl1 = cl1;
    this.clAboutLocation = clAboutLocation;
    this.divide4 = divide4;
    this.divide5 = divide5;
    this.divide6 = divide6;
    this.imageView7 = imageView7;
    this.ivBgTitle = ivBgTitle;
    this.ivGoToLocation = ivGoToLocation;
    this.mediaController = mediaController;
    this.nsvCommunication = nsvCommunication;
    this.nsvFragment = nsvFragment;
    this.rlVideo = rlVideo;
    this.rlWeb = rlWeb;
    this.rvChangeInfo = rvChangeInfo;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.textView17 = textView17;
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
    this.tvTaskStatusIcon = tvTaskStatusIcon;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTaskType = tvTaskType;
    this.tvTaskTypeTitle = tvTaskTypeTitle;
    this.vDivide1 = vDivide1;
    this.vDivide2 = vDivide2;
    this.vDivide3 = vDivide3;
    this.vDivide4 = vDivide4;
    this.videoView = videoView;
    this.wvTaskDetail = wvTaskDetail;
    this.wvTaskStep = wvTaskStep;
  }

  /**
   * Inflates without a parent and without attaching, using the default component. The caller must
   * add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentTaskDetailToMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with root null, no parent layout
   * params are applied to the inflated views.
   */
  @NonNull
  public static FragmentTaskDetailToMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with this layout's id, so the returned binding always matches
   * fragment_task_detail_to_master.
   */
  @Deprecated
  @NonNull
  public static FragmentTaskDetailToMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskDetailToMasterBinding>inflateInternal(inflater, R.layout.fragment_task_detail_to_master, root, attachToRoot, component);
  }

  /**
   * Same as the overload above but with no parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentTaskDetailToMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskDetailToMasterBinding>inflateInternal(inflater, R.layout.fragment_task_detail_to_master, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component. The view must be the root
   * of this layout for the cast in the overload below to hold.
   */
  public static FragmentTaskDetailToMasterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the library builds the binding for this layout; the result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentTaskDetailToMasterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTaskDetailToMasterBinding)bind(component, view, R.layout.fragment_task_detail_to_master);
  }
}
