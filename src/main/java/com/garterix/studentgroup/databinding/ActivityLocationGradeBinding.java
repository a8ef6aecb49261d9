/*
 * Exposes the views of the activity_location_grade layout as final typed fields and offers static
 * factories that either inflate that layout or wrap an already inflated root. A subclass fills the
 * fields through the protected constructor, after which callers reach the ListView, the
 * RecyclerView and the included top bar's binding directly.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

public abstract class ActivityLocationGradeBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvLevel1Location;

  @NonNull
  public final RecyclerView lvLevel2Location;

  /**
   * Nested binding for the included top bar rather than a view; the views inside that include are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  protected ActivityLocationGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvLevel1Location, RecyclerView lvLevel2Location, LayoutPartTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvLevel1Location = lvLevel1Location;
    this.lvLevel2Location = lvLevel2Location;
    this.topBar = topBar;
    // Makes this binding the container of the top bar so its rebind requests go through this
    // binding; it reads this.topBar, so it must follow the assignment.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityLocationGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationGradeBinding>inflateInternal(inflater, R.layout.activity_location_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationGradeBinding>inflateInternal(inflater, R.layout.activity_location_grade, null, false, component);
  }

  public static ActivityLocationGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationGradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationGradeBinding)bind(component, view, R.layout.activity_location_grade);
  }
}
