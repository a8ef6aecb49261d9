/*
 * Declares the binding for the item_writer_task_published layout, exposing twenty views: a
 * CheckBox, a ConstraintLayout, four ImageViews, twelve TextViews and two plain Views. The
 * constructor stores each view once in a final field. The static inflate and bind overloads
 * produce an instance either by inflating the layout or by wrapping a view already inflated from
 * it. Overloads without a component argument fetch DataBindingUtil's default component and forward
 * to the deprecated overloads, which make the actual library call.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public abstract class ItemWriterTaskPublishedBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbConfirmStatus;

  @NonNull
  public final ConstraintLayout clPlusWeight;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final ImageView ivToSettlementDetail;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPlusButton;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPostingTime;

  @NonNull
  public final TextView tvReplyNumber;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTypeName;

  @NonNull
  public final TextView tvTieziAddress;

  @NonNull
  public final TextView tvTieziStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get just the generic View methods, such as visibility, without
   * a cast.
   */
  @NonNull
  public final View vDivide1;

  @NonNull
  public final View vDivide2;

  /**
   * Twelve TextView parameters share one type, so their order must match the field order; a
   * subclass passing two of them swapped still compiles but leaves, for example, tvReward pointing
   * at the view meant for tvTaskId.
   */
  protected ItemWriterTaskPublishedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbConfirmStatus, ConstraintLayout clPlusWeight,
      ImageView ivDelete, ImageView ivRefresh, ImageView ivTaskIcon, ImageView ivToSettlementDetail,
      TextView tvNote, TextView tvPlusButton, TextView tvPost, TextView tvPostingTime,
      TextView tvReplyNumber, TextView tvReward, TextView tvTaskId, TextView tvTaskStatus,
      TextView tvTaskTypeName, TextView tvTieziAddress, TextView tvTieziStatus, TextView tvTitle,
      View vDivide1, View vDivide2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbConfirmStatus = cbConfirmStatus;
    this.clPlusWeight = clPlusWeight;
    this.ivDelete = ivDelete;
    this.ivRefresh = ivRefresh;
    this.ivTaskIcon = ivTaskIcon;
    this.ivToSettlementDetail = ivToSettlementDetail;
    this.tvNote = tvNote;
    this.tvPlusButton = tvPlusButton;
    this.tvPost = tvPost;
    this.tvPostingTime = tvPostingTime;
    this.tvReplyNumber = tvReplyNumber;
    this.tvReward = tvReward;
    this.tvTaskId = tvTaskId;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTypeName = tvTaskTypeName;
    this.tvTieziAddress = tvTieziAddress;
    this.tvTieziStatus = tvTieziStatus;
    this.tvTitle = tvTitle;
    this.vDivide1 = vDivide1;
    this.vDivide2 = vDivide2;
  }

  @NonNull
  public static ItemWriterTaskPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result is the same as the deprecated overload
    // given DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWriterTaskPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root, if non-null,
    // only supplies layout params for the returned tree.
    return ViewDataBinding.<ItemWriterTaskPublishedBinding>inflateInternal(inflater, R.layout.item_writer_task_published, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWriterTaskPublishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWriterTaskPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no layout params from a container are applied to the
    // returned root.
    return ViewDataBinding.<ItemWriterTaskPublishedBinding>inflateInternal(inflater, R.layout.item_writer_task_published, null, false, component);
  }

  public static ItemWriterTaskPublishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWriterTaskPublishedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding for the view, and the result is cast to
    // this type.
    return (ItemWriterTaskPublishedBinding)bind(component, view, R.layout.item_writer_task_published);
  }
}
