/*
 * Holds typed references to the views of R.layout.activity_submit_task, so callers reach them
 * without looking them up by id, and offers static inflate and bind entry points. Each inflate
 * path ends in ViewDataBinding.inflateInternal with this layout id. Each bind path ends in
 * ViewDataBinding.bind with the same id, so the object returned is whichever concrete subclass the
 * library maps to that layout. The topBar field is itself a binding for an included layout, and it
 * is registered as a child so that its pending work runs together with this binding's.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Every field is final and set once in the constructor, so one binding points at the same view
 * instances for its whole life; showing a fresh set of views means inflating a new binding.
 */
public abstract class ActivitySubmitTaskBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirmSubmit;

  @NonNull
  public final EditText etArticleContent;

  @NonNull
  public final EditText etArticleTitle;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final GridLayout glAddOtherFile;

  @NonNull
  public final GridLayout glAddPicture;

  @NonNull
  public final GridLayout glAddVedio;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  /**
   * This field is a binding, not a view; the views of the included top bar are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  protected ActivitySubmitTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirmSubmit, EditText etArticleContent, EditText etArticleTitle, EditText etLink,
      GridLayout glAddOtherFile, GridLayout glAddPicture, GridLayout glAddVedio,
      ImageView imageView10, ImageView imageView8, ImageView imageView9, TextView textView17,
      TextView textView18, TextView textView19, TextView textView20, TextView textView21,
      TextView textView22, TextView textView23, TextView textView24,
      LayoutPartTopBarBinding topBar) {
    // The base class keeps the root view and the number of observable slots; the subclass passes 1
    // so that slot 0 can watch topBar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirmSubmit = btConfirmSubmit;
    this.etArticleContent = etArticleContent;
    this.etArticleTitle = etArticleTitle;
    this.etLink = etLink;
    this.glAddOtherFile = glAddOtherFile;
    this.glAddPicture = glAddPicture;
    this.glAddVedio = glAddVedio;
    this.imageView10 = imageView10;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.topBar = topBar;
    // This call must come after topBar is assigned. It marks topBar as contained in this binding,
    // so the library routes topBar's rebind requests through this binding instead of scheduling
    // them separately.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivitySubmitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySubmitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params, and a null root gives none.
    return (ActivitySubmitTaskBinding)ViewDataBinding.<ActivitySubmitTaskBinding>inflateInternal(inflater, R.layout.activity_submit_task, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySubmitTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params until it is
    // added to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySubmitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null root and false here is the same as calling the four-argument overload with
    // those values.
    return (ActivitySubmitTaskBinding)ViewDataBinding.<ActivitySubmitTaskBinding>inflateInternal(inflater, R.layout.activity_submit_task, null, false, bindingComponent);
  }

  public static ActivitySubmitTaskBinding bind(@NonNull View view) {
    // Like inflate, this falls back to the default component when the caller does not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySubmitTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view is expected to be the root inflated from R.layout.activity_submit_task; the library
    // picks the concrete binding class from the layout id passed here.
    return (ActivitySubmitTaskBinding)bind(bindingComponent, view, R.layout.activity_submit_task);
  }
}
