/*
 * Exposes eight views of the tasks-center layout as typed public fields and provides the standard
 * ways to obtain a binding: inflating a new tree into a parent, inflating it detached, or binding
 * to a tree already inflated. Every path reaches ViewDataBinding with this layout's id and a
 * binding component, the default one when none is given.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

/**
 * Binding for the activity_tasks_center layout: the title bar with the city and my-task links, the
 * type/order/filter row whose items call showTypePW, showOrderPW and showFilterPW, the task list
 * and the gray cover shown under an open popup.
 */
public abstract class ActivityTasksCenterBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View layoutGray;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final PullLoadMoreRecyclerView pmrvTasksList;

  @NonNull
  public final RelativeLayout rlToLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOrderString;

  @NonNull
  public final TextView tvToMyTask;

  @NonNull
  public final TextView tvTopBarTitle;

  /**
   * Views arrive in field-name order. A subclass must keep that order, since several parameters
   * share a type and a swap would still compile.
   */
  protected ActivityTasksCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutGray, LinearLayout llType, PullLoadMoreRecyclerView pmrvTasksList,
      RelativeLayout rlToLocation, TextView tvLocation, TextView tvOrderString, TextView tvToMyTask,
      TextView tvTopBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGray = layoutGray;
    this.llType = llType;
    this.pmrvTasksList = pmrvTasksList;
    this.rlToLocation = rlToLocation;
    this.tvLocation = tvLocation;
    this.tvOrderString = tvOrderString;
    this.tvToMyTask = tvToMyTask;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @NonNull
  public static ActivityTasksCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root during inflation; when false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTasksCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads only add an explicit component argument.
    return ViewDataBinding.<ActivityTasksCenterBinding>inflateInternal(inflater, R.layout.activity_tasks_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTasksCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTasksCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no layout parameters from one and stays detached.
    return ViewDataBinding.<ActivityTasksCenterBinding>inflateInternal(inflater, R.layout.activity_tasks_center, null, false, component);
  }

  public static ActivityTasksCenterBinding bind(@NonNull View view) {
    // Binds to an existing tree rather than building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTasksCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_tasks_center layout.
    return (ActivityTasksCenterBinding)bind(component, view, R.layout.activity_tasks_center);
  }
}
