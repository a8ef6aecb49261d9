/*
 * Gives typed access to the views of the guide-task layout, so callers never look them up by id.
 * The static inflate and bind methods hand the work to ViewDataBinding, which creates the Impl
 * subclass registered for this layout id. That subclass finds each view once and passes it to the
 * protected constructor, which keeps it in a final field. The overloads without a component fill
 * in DataBindingUtil's default component.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the activity_guide_task_to_student layout: the included top bar, the status tabs and
 * the pager of student lists under them.
 */
public abstract class ActivityGuideTaskToStudentBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magictIndicator;

  /**
   * Holds the included layout's binding, not a View: the top bar's own views are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final ViewPager vp;

  /**
   * The local field count tells the base class how many objects it observes; the Impl passes 1,
   * for the top bar.
   */
  protected ActivityGuideTaskToStudentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magictIndicator, LayoutPartTopBarBinding topBar,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magictIndicator = magictIndicator;
    this.topBar = topBar;
    this.vp = vp;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityGuideTaskToStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root view is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideTaskToStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityGuideTaskToStudentBinding>inflateInternal(inflater, R.layout.activity_guide_task_to_student, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideTaskToStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place the returned root
    // itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideTaskToStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideTaskToStudentBinding>inflateInternal(inflater, R.layout.activity_guide_task_to_student, null, false, component);
  }

  public static ActivityGuideTaskToStudentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideTaskToStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_guide_task_to_student layout.
    return (ActivityGuideTaskToStudentBinding)bind(component, view, R.layout.activity_guide_task_to_student);
  }
}
