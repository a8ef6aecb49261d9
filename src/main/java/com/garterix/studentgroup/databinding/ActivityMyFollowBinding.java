/*
 * Exposes the views of the activity_my_follow layout as final fields: a PullLoadMoreRecyclerView
 * and the binding of the included top bar. It also provides the static ways to get them. The
 * inflate overloads inflate that layout resource through ViewDataBinding.inflateInternal, while
 * bind attaches to a view already inflated from it. Overloads without a component fall back to
 * DataBindingUtil's default component, and the subclass hands the located views to the protected
 * constructor.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

public abstract class ActivityMyFollowBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView pmrvList;

  @NonNull
  public final LayoutPartTopBarBinding topBar;

  protected ActivityMyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView pmrvList, LayoutPartTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pmrvList = pmrvList;
    this.topBar = topBar;
    // Registers topBar as a binding contained in this one, so rebind requests raised by the
    // included top bar are passed up to this binding instead of being scheduled separately.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is only used to resolve the layout params of the
    // inflated root view; the caller must add the view itself.
    return ViewDataBinding.<ActivityMyFollowBinding>inflateInternal(inflater, R.layout.activity_my_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container and must be
    // added by the caller.
    return ViewDataBinding.<ActivityMyFollowBinding>inflateInternal(inflater, R.layout.activity_my_follow, null, false, component);
  }

  public static ActivityMyFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_my_follow layout, because the cast assumes the
    // binder returns this type for that layout id.
    return (ActivityMyFollowBinding)bind(component, view, R.layout.activity_my_follow);
  }
}
