/*
 * Declares typed view handles for the online task-center list layout, plus static ways to obtain
 * them: inflating that layout, or attaching to a view already inflated from it. Each inflate or
 * bind overload without a component argument fills in DataBindingUtil's default component and
 * delegates to the matching component-taking form, which names the layout resource. A concrete
 * subclass supplies the views through the protected constructor, and every field is final for the
 * binding's life.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.weight.refresh.PullableCoordinatorLayout;
import com.garterix.studentgroup.weight.refresh.PullableListenerEmptyRecyclerView;

public abstract class FragmentTaskCenterListOnlineBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PullableCoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final NestedScrollView layoutEmpty;

  @NonNull
  public final LinearLayout llListAction;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final View loadMore;

  @NonNull
  public final PullToRefreshLayout ptrl;

  @NonNull
  public final PullableListenerEmptyRecyclerView rv;

  @NonNull
  public final RecyclerView rvTopItem;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvOrderString;

  /**
   * Only subclasses call this constructor, and they pass the views already resolved and cast.
   * _localFieldCount sizes the superclass's table of observed fields.
   */
  protected FragmentTaskCenterListOnlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, PullableCoordinatorLayout coordinatorLayout,
      FrameLayout frameLayout, ImageView iv, NestedScrollView layoutEmpty, LinearLayout llListAction,
      LinearLayout llOrder, LinearLayout llSelect, LinearLayout llType, View loadMore,
      PullToRefreshLayout ptrl, PullableListenerEmptyRecyclerView rv, RecyclerView rvTopItem,
      TextView tv, TextView tvOrderString) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.iv = iv;
    this.layoutEmpty = layoutEmpty;
    this.llListAction = llListAction;
    this.llOrder = llOrder;
    this.llSelect = llSelect;
    this.llType = llType;
    this.loadMore = loadMore;
    this.ptrl = ptrl;
    this.rv = rv;
    this.rvTopItem = rvTopItem;
    this.tv = tv;
    this.tvOrderString = tvOrderString;
  }

  @NonNull
  public static FragmentTaskCenterListOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and the attach choice through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskCenterListOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and bind. The type argument only
    // sets the return type.
    return ViewDataBinding.<FragmentTaskCenterListOnlineBinding>inflateInternal(inflater, R.layout.fragment_task_center_list_online, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskCenterListOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskCenterListOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentTaskCenterListOnlineBinding>inflateInternal(inflater, R.layout.fragment_task_center_list_online, null, false, component);
  }

  public static FragmentTaskCenterListOnlineBinding bind(@NonNull View view) {
    // Uses the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskCenterListOnlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's tree was inflated from fragment_task_center_list_online.
    return (FragmentTaskCenterListOnlineBinding)bind(component, view, R.layout.fragment_task_center_list_online);
  }
}
