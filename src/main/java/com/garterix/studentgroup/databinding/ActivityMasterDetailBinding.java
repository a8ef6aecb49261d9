/*
 * Declares typed handles to the views of the activity_master_detail layout, among them an
 * AvatarImageView, a CoordinatorLayout, a ProgressBar, four tab TextViews, a MagicIndicator, a
 * ViewPager and the nested top bar binding. A subclass passes all of them to the protected
 * constructor, which stores them in final fields and links the top bar as a child binding; static
 * factories inflate the layout or wrap an existing root view.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMasterDetailBinding extends ViewDataBinding {
  /**
   * Custom view type from the app's weight package; this class fixes only its type.
   */
  @NonNull
  public final AvatarImageView aivMasterDetail;

  @NonNull
  public final CoordinatorLayout clContentRoot;

  @NonNull
  public final ConstraintLayout clMasterTask;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivMasterTitle;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llTabs;

  /**
   * Indicator from the MagicIndicator library; this class keeps it separate from vpMasterWorks and
   * links neither to the other.
   */
  @NonNull
  public final MagicIndicator masterDetailVpMagicindicator;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  /**
   * Nested binding of the included top bar, not a view; its fields reach the views inside the
   * include.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final TextView tvFocusButton;

  @NonNull
  public final TextView tvFocusNum;

  @NonNull
  public final TextView tvGuideTasksNow;

  @NonNull
  public final TextView tvGuideTasksNowTitle;

  @NonNull
  public final TextView tvGuidedTasksNumber;

  @NonNull
  public final TextView tvGuidedTasksNumberTitle;

  @NonNull
  public final TextView tvMasterDetailIntroduce;

  @NonNull
  public final TextView tvMasterDetailName;

  @NonNull
  public final TextView tvMasterLevel;

  @NonNull
  public final TextView tvPassedTasksPercent;

  @NonNull
  public final TextView tvPassedTasksPercentTitle;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final ViewPager vpMasterWorks;

  /**
   * The reference parameters follow the alphabetical order of the fields; several share a type
   * (the TextViews, two Views, two ImageViews, two LinearLayouts), so a misordered caller still
   * compiles but fills the wrong fields.
   */
  protected ActivityMasterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarImageView aivMasterDetail, CoordinatorLayout clContentRoot,
      ConstraintLayout clMasterTask, View divide1, View divide2, ImageView imageView2,
      ImageView ivMasterTitle, LinearLayout llLike, LinearLayout llTabs,
      MagicIndicator masterDetailVpMagicindicator, ProgressBar pbLoading, RelativeLayout rlLoading,
      LayoutPartTopBarBinding topBar, TextView tvFocusButton, TextView tvFocusNum,
      TextView tvGuideTasksNow, TextView tvGuideTasksNowTitle, TextView tvGuidedTasksNumber,
      TextView tvGuidedTasksNumberTitle, TextView tvMasterDetailIntroduce,
      TextView tvMasterDetailName, TextView tvMasterLevel, TextView tvPassedTasksPercent,
      TextView tvPassedTasksPercentTitle, TextView tvTab1, TextView tvTab2, TextView tvTab3,
      TextView tvTab4, ViewPager vpMasterWorks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aivMasterDetail = aivMasterDetail;
    this.clContentRoot = clContentRoot;
    this.clMasterTask = clMasterTask;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.imageView2 = imageView2;
    this.ivMasterTitle = ivMasterTitle;
    this.llLike = llLike;
    this.llTabs = llTabs;
    this.masterDetailVpMagicindicator = masterDetailVpMagicindicator;
    this.pbLoading = pbLoading;
    this.rlLoading = rlLoading;
    this.topBar = topBar;
    // Registers the top bar as contained in this binding right after the field is set, since the
    // call reads this.topBar; rebind requests from the top bar then go through this binding.
    setContainedBinding(this.topBar);
    this.tvFocusButton = tvFocusButton;
    this.tvFocusNum = tvFocusNum;
    this.tvGuideTasksNow = tvGuideTasksNow;
    this.tvGuideTasksNowTitle = tvGuideTasksNowTitle;
    this.tvGuidedTasksNumber = tvGuidedTasksNumber;
    this.tvGuidedTasksNumberTitle = tvGuidedTasksNumberTitle;
    this.tvMasterDetailIntroduce = tvMasterDetailIntroduce;
    this.tvMasterDetailName = tvMasterDetailName;
    this.tvMasterLevel = tvMasterLevel;
    this.tvPassedTasksPercent = tvPassedTasksPercent;
    this.tvPassedTasksPercentTitle = tvPassedTasksPercentTitle;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.vpMasterWorks = vpMasterWorks;
  }

  @NonNull
  public static ActivityMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; with attachToRoot true the inflated tree is also added to it.
    return ViewDataBinding.<ActivityMasterDetailBinding>inflateInternal(inflater, R.layout.activity_master_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMasterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attachment.
    return ViewDataBinding.<ActivityMasterDetailBinding>inflateInternal(inflater, R.layout.activity_master_detail, null, false, component);
  }

  public static ActivityMasterDetailBinding bind(@NonNull View view) {
    // The view should be the root of an activity_master_detail hierarchy; bind looks up the
    // binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMasterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Overload for callers passing their own component; the cast to ActivityMasterDetailBinding
    // relies on the layout id matching.
    return (ActivityMasterDetailBinding)bind(component, view, R.layout.activity_master_detail);
  }
}
