/*
 * Gives typed access to the collected-items screen's views, so callers can use fields instead of
 * findViewById. An instance comes from inflate, which builds the views from
 * R.layout.activity_my_collect, or from bind, which wraps a view tree already inflated from that
 * layout. Both paths go through ViewDataBinding, which picks the implementation class for the
 * layout. The constructor only stores the views that the implementation located. It also registers
 * the top bar's nested binding as contained, so the top bar is rebound along with this one.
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
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the activity_my_collect layout: the included top bar, the tabs and pager of
 * collected items and the bottom bar used while managing them; the manage text calls
 * manageItem(View).
 */
public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final Button btDeleteSelectItem;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final MagicIndicator miMyCollect;

  @NonNull
  public final ToggleButton tbSelectAll;

  /**
   * This is the included top bar's own binding, not a plain view, so its views are reached as
   * topBar.<field> and it keeps its own pending-binding state.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final ViewPager vpCollect;

  /**
   * The views arrive already cast by the implementation class. _localFieldCount is the number of
   * observed fields the base class tracks; the implementation passes 1, for the top bar.
   */
  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDeleteSelectItem, ConstraintLayout clBottom, MagicIndicator miMyCollect,
      ToggleButton tbSelectAll, LayoutPartTopBarBinding topBar, ViewPager vpCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeleteSelectItem = btDeleteSelectItem;
    this.clBottom = clBottom;
    this.miMyCollect = miMyCollect;
    this.tbSelectAll = tbSelectAll;
    this.topBar = topBar;
    this.vpCollect = vpCollect;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which DataBindingUtil keeps as null until one is
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the binding's root
    // stays the layout's own top view. With true, the views are added to the parent as inflation
    // finishes.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the new views are detached. The caller must hand getRoot() to
    // setContentView or add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
  }

  /**
   * Meant for views that were inflated elsewhere, for example by the activity itself, which still
   * need this typed handle.
   */
  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_my_collect layout.
    return (ActivityMyCollectBinding)bind(component, view, R.layout.activity_my_collect);
  }
}
