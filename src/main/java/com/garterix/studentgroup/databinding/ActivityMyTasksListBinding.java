/*
 * Gives typed access to the task list screen's two toggle buttons and its NoScrollViewPager, all
 * non-null once the binding is built. An instance comes from inflate, which creates the views from
 * R.layout.activity_my_tasks_list, or from bind, which wraps a tree already inflated from it. Both
 * delegate to ViewDataBinding, and the constructor only stores the views the implementation
 * located. No data is observed here, so after construction the fields are all the class offers.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.NoScrollViewPager;

/**
 * Binding for the activity_my_tasks_list layout: the two task type toggles, which call
 * clickNormalTask(View) and clickGuideTask(View), and the pager they switch; the back arrow calls
 * back(View).
 */
public abstract class ActivityMyTasksListBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton tbGuideTask;

  @NonNull
  public final ToggleButton tbNormalTask;

  @NonNull
  public final NoScrollViewPager vpTwoTypeTask;

  /**
   * The implementation passes 0 observed fields, because this layout has no includes or bound
   * data.
   */
  protected ActivityMyTasksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton tbGuideTask, ToggleButton tbNormalTask, NoScrollViewPager vpTwoTypeTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbGuideTask = tbGuideTask;
    this.tbNormalTask = tbNormalTask;
    this.vpTwoTypeTask = vpTwoTypeTask;
  }

  @NonNull
  public static ActivityMyTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the views stay detached
    // until the caller adds getRoot().
    return ViewDataBinding.<ActivityMyTasksListBinding>inflateInternal(inflater, R.layout.activity_my_tasks_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTasksListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as needed before passing getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTasksListBinding>inflateInternal(inflater, R.layout.activity_my_tasks_list, null, false, component);
  }

  /**
   * Use this when the layout was already inflated elsewhere and only the typed fields are needed.
   */
  public static ActivityMyTasksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTasksListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_my_tasks_list layout.
    return (ActivityMyTasksListBinding)bind(component, view, R.layout.activity_my_tasks_list);
  }
}
