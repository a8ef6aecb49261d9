/*
 * Gives typed handles to the eight views of the item_my_guide_task layout, one ImageView and seven
 * TextViews, either by inflating the layout or by wrapping a view tree already inflated from it.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones. Those pass the layout id to ViewDataBinding, which constructs the matching subclass and
 * supplies all eight views through the protected constructor in one call.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the item_my_guide_task layout: one guide task row.
 */
public abstract class ItemMyGuideTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final TextView tvLineStatus;

  @NonNull
  public final TextView tvMsgNumber;

  @NonNull
  public final TextView tvTaskAward;

  @NonNull
  public final TextView tvTaskCompletedNumber;

  @NonNull
  public final TextView tvTaskDeadline;

  @NonNull
  public final TextView tvTaskDoingNumber;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Eight view parameters in alphabetical field order; since seven share the TextView type, a
   * swapped argument in a subclass still compiles but puts the wrong view in a field.
   */
  protected ItemMyGuideTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTaskIcon, TextView tvLineStatus, TextView tvMsgNumber, TextView tvTaskAward,
      TextView tvTaskCompletedNumber, TextView tvTaskDeadline, TextView tvTaskDoingNumber,
      TextView tvTaskName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTaskIcon = ivTaskIcon;
    this.tvLineStatus = tvLineStatus;
    this.tvMsgNumber = tvMsgNumber;
    this.tvTaskAward = tvTaskAward;
    this.tvTaskCompletedNumber = tvTaskCompletedNumber;
    this.tvTaskDeadline = tvTaskDeadline;
    this.tvTaskDoingNumber = tvTaskDoingNumber;
    this.tvTaskName = tvTaskName;
  }

  @NonNull
  public static ItemMyGuideTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyGuideTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root right away; false only borrows root for layout
    // parameters.
    return ViewDataBinding.<ItemMyGuideTaskBinding>inflateInternal(inflater, R.layout.item_my_guide_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyGuideTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyGuideTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyGuideTaskBinding>inflateInternal(inflater, R.layout.item_my_guide_task, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  public static ItemMyGuideTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind(Object, View, int) is typed as the base ViewDataBinding, hence the cast.
   */
  @Deprecated
  public static ItemMyGuideTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_my_guide_task layout.
    return (ItemMyGuideTaskBinding)bind(component, view, R.layout.item_my_guide_task);
  }
}
