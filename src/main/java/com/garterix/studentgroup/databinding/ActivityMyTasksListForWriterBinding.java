/*
 * Gives typed access to the writer's task list screen: a back arrow image, a task pool text view,
 * three task-type toggles and a NoScrollViewPager. An instance comes from inflate, which creates
 * the views from R.layout.activity_my_tasks_list_for_writer, or from bind, which wraps a tree
 * already inflated from it. Both go through ViewDataBinding, which picks the implementation for
 * the layout. The constructor just stores the six views it is given, and no data is observed, so
 * the fields are all there is to use.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.NoScrollViewPager;

/**
 * Binding for the activity_my_tasks_list_for_writer layout: the back arrow, the link to the task
 * pool, the three task type toggles, which call clickSpecialTask(View), clickNormalTask(View) and
 * clickGuideTask(View), and the pager they switch.
 */
public abstract class ActivityMyTasksListForWriterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ToggleButton tbGuideTask;

  @NonNull
  public final ToggleButton tbNormalTask;

  @NonNull
  public final ToggleButton tbSpecialTask;

  @NonNull
  public final TextView tvToTaskPool;

  @NonNull
  public final NoScrollViewPager vpType;

  /**
   * The views arrive already cast by the implementation. Their parameter order is alphabetical by
   * field, not the order in the layout, so the implementation reorders its slots to match.
   */
  protected ActivityMyTasksListForWriterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackArrow, ToggleButton tbGuideTask,
      ToggleButton tbNormalTask, ToggleButton tbSpecialTask, TextView tvToTaskPool,
      NoScrollViewPager vpType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackArrow = ivBackArrow;
    this.tbGuideTask = tbGuideTask;
    this.tbNormalTask = tbNormalTask;
    this.tbSpecialTask = tbSpecialTask;
    this.tvToTaskPool = tvToTaskPool;
    this.vpType = vpType;
  }

  @NonNull
  public static ActivityMyTasksListForWriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTasksListForWriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout params. The returned root is the
    // layout's top view, detached.
    return ViewDataBinding.<ActivityMyTasksListForWriterBinding>inflateInternal(inflater, R.layout.activity_my_tasks_list_for_writer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTasksListForWriterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the form used before setContentView(getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTasksListForWriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes the views detached. The layout params come from the layout file
    // alone.
    return ViewDataBinding.<ActivityMyTasksListForWriterBinding>inflateInternal(inflater, R.layout.activity_my_tasks_list_for_writer, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated, for example by setContentView with the layout id.
   */
  public static ActivityMyTasksListForWriterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTasksListForWriterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_my_tasks_list_for_writer layout.
    return (ActivityMyTasksListForWriterBinding)bind(component, view, R.layout.activity_my_tasks_list_for_writer);
  }
}
