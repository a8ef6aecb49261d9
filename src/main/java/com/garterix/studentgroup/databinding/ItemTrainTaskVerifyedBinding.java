/*
 * Declares the binding for the item_train_task_verifyed layout, exposing two FlowLayout fields and
 * five TextView fields that the constructor sets once. Static inflate overloads create the view
 * tree from that layout, and bind overloads wrap a view already inflated from it. The overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated ones.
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

public abstract class ItemTrainTaskVerifyedBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flKeyword;

  @NonNull
  public final FlowLayout flVerifyedKeyword;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyedLabel;

  /**
   * Both FlowLayout parameters and all five TextView ones share a type, so a subclass that swaps
   * two of them still compiles but binds the wrong views to these fields.
   */
  protected ItemTrainTaskVerifyedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout flKeyword, FlowLayout flVerifyedKeyword, TextView tvEmpty,
      TextView tvLabel, TextView tvQuestionNum, TextView tvTitle, TextView tvVerifyedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flKeyword = flKeyword;
    this.flVerifyedKeyword = flVerifyedKeyword;
    this.tvEmpty = tvEmpty;
    this.tvLabel = tvLabel;
    this.tvQuestionNum = tvQuestionNum;
    this.tvTitle = tvTitle;
    this.tvVerifyedLabel = tvVerifyedLabel;
  }

  @NonNull
  public static ItemTrainTaskVerifyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainTaskVerifyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is applied by the inflater: when true the new tree is added to root, and when
    // false root only supplies layout params.
    return ViewDataBinding.<ItemTrainTaskVerifyedBinding>inflateInternal(inflater, R.layout.item_train_task_verifyed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrainTaskVerifyedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrainTaskVerifyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrainTaskVerifyedBinding>inflateInternal(inflater, R.layout.item_train_task_verifyed, null, false, component);
  }

  /**
   * Uses the default component, so it behaves like the deprecated overload given
   * DataBindingUtil.getDefaultComponent().
   */
  public static ItemTrainTaskVerifyedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrainTaskVerifyedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrainTaskVerifyedBinding)bind(component, view, R.layout.item_train_task_verifyed);
  }
}
