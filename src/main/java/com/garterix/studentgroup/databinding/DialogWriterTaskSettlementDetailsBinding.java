/*
 * Gives typed access to the Button and the RecyclerView of the
 * dialog_writer_task_settlement_details layout, along with static ways to create the binding.
 * inflate produces a new view tree and its binding, and bind wraps a tree already inflated from
 * this layout. Short overloads add DataBindingUtil's default component and forward to the long
 * ones, which call ViewDataBinding's inflateInternal or bind with the layout id
 * R.layout.dialog_writer_task_settlement_details.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

/**
 * Binding for the dialog_writer_task_settlement_details layout: the rows of a special task
 * settlement and the button that closes it.
 */
public abstract class DialogWriterTaskSettlementDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final RecyclerView rv;

  /**
   * Called from a subclass with the two views already found by id, the button first and then the
   * list. The local field count is how many observable fields the base class watches.
   */
  protected DialogWriterTaskSettlementDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btConfirm, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.rv = rv;
  }

  @NonNull
  public static DialogWriterTaskSettlementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWriterTaskSettlementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With a root and attachToRoot true, the new tree is added to it. With a
    // root and false, root only provides layout parameters.
    return ViewDataBinding.<DialogWriterTaskSettlementDetailsBinding>inflateInternal(inflater, R.layout.dialog_writer_task_settlement_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWriterTaskSettlementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWriterTaskSettlementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place the returned root into a
    // container.
    return ViewDataBinding.<DialogWriterTaskSettlementDetailsBinding>inflateInternal(inflater, R.layout.dialog_writer_task_settlement_details, null, false, component);
  }

  public static DialogWriterTaskSettlementDetailsBinding bind(@NonNull View view) {
    // Forwards with the default component, which is null if none was ever set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWriterTaskSettlementDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the dialog_writer_task_settlement_details layout.
    return (DialogWriterTaskSettlementDetailsBinding)bind(component, view, R.layout.dialog_writer_task_settlement_details);
  }
}
