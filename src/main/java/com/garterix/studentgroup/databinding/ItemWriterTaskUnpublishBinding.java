/*
 * Declares typed references to twelve views of the item_writer_task_unpublish layout, plus static
 * entry points that inflate or bind it. The protected constructor takes the views that a subclass
 * has already mapped and stores each in a final field for callers to read. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * call ViewDataBinding with R.layout.item_writer_task_unpublish.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the item_writer_task_unpublish layout: one of the writer's unpublished special
 * tasks.
 */
public abstract class ItemWriterTaskUnpublishBinding extends ViewDataBinding {
  /**
   * The subclass fills this from bindings slot 1, the id iv_task_icon. Each field below is fed the
   * same way from its own slot.
   */
  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final ImageView ivToSettlementDetail;

  /**
   * Typed as LinearLayout, so the view with id ll_plus_weight must be a LinearLayout in the
   * layout, or the subclass's cast fails.
   */
  @NonNull
  public final LinearLayout llPlusWeight;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPostingTime;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTypeName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in alphabetical field order, and nine of them are TextView, so the subclass
   * must pass slots in exactly this order. For example, slot 10 (tv_delivery_time) comes fourth,
   * and slot 2 (tv_title) comes last.
   */
  protected ItemWriterTaskUnpublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTaskIcon, ImageView ivToSettlementDetail,
      LinearLayout llPlusWeight, TextView tvDeliveryTime, TextView tvNote, TextView tvPost,
      TextView tvPostingTime, TextView tvReward, TextView tvTaskId, TextView tvTaskStatus,
      TextView tvTaskTypeName, TextView tvTitle) {
    // The base is set up first; the final view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTaskIcon = ivTaskIcon;
    this.ivToSettlementDetail = ivToSettlementDetail;
    this.llPlusWeight = llPlusWeight;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvNote = tvNote;
    this.tvPost = tvPost;
    this.tvPostingTime = tvPostingTime;
    this.tvReward = tvReward;
    this.tvTaskId = tvTaskId;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTypeName = tvTaskTypeName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemWriterTaskUnpublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWriterTaskUnpublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses a non-null root only for layout params and does
    // not add the view to it.
    return ViewDataBinding.<ItemWriterTaskUnpublishBinding>inflateInternal(inflater, R.layout.item_writer_task_unpublish, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWriterTaskUnpublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWriterTaskUnpublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached, with no parent layout params.
    return ViewDataBinding.<ItemWriterTaskUnpublishBinding>inflateInternal(inflater, R.layout.item_writer_task_unpublish, null, false, component);
  }

  public static ItemWriterTaskUnpublishBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWriterTaskUnpublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the item_writer_task_unpublish layout.
    return (ItemWriterTaskUnpublishBinding)bind(component, view, R.layout.item_writer_task_unpublish);
  }
}
