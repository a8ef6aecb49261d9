/*
 * Declares the binding for the item_train_task_unverifyed layout: five final view fields filled
 * once by the constructor, plus static factories that either inflate the layout or wrap an already
 * inflated view. The inflate and bind overloads without a component argument fetch the default
 * binding component from DataBindingUtil. They then forward to the deprecated overloads, which
 * make the actual inflateInternal or bind call.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.main.search.FlowLayout;

public abstract class ItemTrainTaskUnverifyedBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flKeyword;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already cast, so this constructor only stores them.
   */
  protected ItemTrainTaskUnverifyedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout flKeyword, TextView tvEmpty, TextView tvLabel,
      TextView tvQuestionNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flKeyword = flKeyword;
    this.tvEmpty = tvEmpty;
    this.tvLabel = tvLabel;
    this.tvQuestionNum = tvQuestionNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTrainTaskUnverifyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainTaskUnverifyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrainTaskUnverifyedBinding>inflateInternal(inflater, R.layout.item_train_task_unverifyed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrainTaskUnverifyedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainTaskUnverifyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and gets
    // no layout params from a parent.
    return ViewDataBinding.<ItemTrainTaskUnverifyedBinding>inflateInternal(inflater, R.layout.item_train_task_unverifyed, null, false, component);
  }

  public static ItemTrainTaskUnverifyedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainTaskUnverifyedBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the binding for item_train_task_unverifyed; the
    // result is then cast down to this type.
    return (ItemTrainTaskUnverifyedBinding)bind(component, view, R.layout.item_train_task_unverifyed);
  }
}
