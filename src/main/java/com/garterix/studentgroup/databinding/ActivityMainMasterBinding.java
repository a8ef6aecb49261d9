/*
 * Holds typed references to the views of the activity_main_master layout, including two
 * ViewPagers, a RecyclerView, a MagicIndicator and the nested top bar binding, and offers static
 * factories that inflate the layout or bind an existing root. A subclass supplies the views
 * through the protected constructor, after which every field is final and set once.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMainMasterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMasterShortListTitle;

  @NonNull
  public final ImageView ivToMoreMaster;

  @NonNull
  public final LinearLayout lineLayoutDot;

  @NonNull
  public final ViewPager masterHotViewpager;

  /**
   * Indicator view from the MagicIndicator library, held as a plain view; nothing here links it to
   * masterHotViewpager.
   */
  @NonNull
  public final MagicIndicator masterHotVpMagicindicator;

  @NonNull
  public final FrameLayout recyclerPicFl;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final TextView tvMasterShortListTitle;

  @NonNull
  public final TextView tvToMoreMaster;

  @NonNull
  public final ViewPager viewpagerAd;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of views in the layout;
   * a subclass must pass them in exactly this order, since several share a type and a swap would
   * still compile.
   */
  protected ActivityMainMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMasterShortListTitle, ImageView ivToMoreMaster, LinearLayout lineLayoutDot,
      ViewPager masterHotViewpager, MagicIndicator masterHotVpMagicindicator,
      FrameLayout recyclerPicFl, RecyclerView rvCards, LayoutPartTopBarBinding topBar,
      TextView tvMasterShortListTitle, TextView tvToMoreMaster, ViewPager viewpagerAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMasterShortListTitle = ivMasterShortListTitle;
    this.ivToMoreMaster = ivToMoreMaster;
    this.lineLayoutDot = lineLayoutDot;
    this.masterHotViewpager = masterHotViewpager;
    this.masterHotVpMagicindicator = masterHotVpMagicindicator;
    this.recyclerPicFl = recyclerPicFl;
    this.rvCards = rvCards;
    this.topBar = topBar;
    // Makes this binding the container of the top bar so the top bar's rebind requests go through
    // it; it needs topBar already assigned.
    setContainedBinding(this.topBar);
    this.tvMasterShortListTitle = tvMasterShortListTitle;
    this.tvToMoreMaster = tvToMoreMaster;
    this.viewpagerAd = viewpagerAd;
  }

  @NonNull
  public static ActivityMainMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainMasterBinding>inflateInternal(inflater, R.layout.activity_main_master, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and no
    // parent layout parameters.
    return ViewDataBinding.<ActivityMainMasterBinding>inflateInternal(inflater, R.layout.activity_main_master, null, false, component);
  }

  public static ActivityMainMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's hierarchy came from activity_main_master.
    return (ActivityMainMasterBinding)bind(component, view, R.layout.activity_main_master);
  }
}
