/*
 * Exposes the activity_set_university views as final typed fields: an edit text, an image view, a
 * linear layout, an EmptyViewRecyclerView and the included top bar binding. It also offers static
 * factories that inflate the layout or wrap an existing root. Overloads without a component use
 * DataBindingUtil's default component and forward to deprecated versions, which pass the layout id
 * to inflateInternal or bind.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.plmrecyclerview.EmptyViewRecyclerView;

/**
 * Binding for the activity_set_university layout: the included top bar, the school search row and
 * the list of schools with its empty view.
 */
public abstract class ActivitySetUniversityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyWord;

  @NonNull
  public final ImageView ivSearchButton;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final EmptyViewRecyclerView rv;

  @NonNull
  public final LayoutPartTopBarBinding topBar;

  /**
   * Arguments are stored as given and follow field name order rather than position in the layout.
   */
  protected ActivitySetUniversityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etKeyWord, ImageView ivSearchButton, LinearLayout layoutEmpty,
      EmptyViewRecyclerView rv, LayoutPartTopBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyWord = etKeyWord;
    this.ivSearchButton = ivSearchButton;
    this.layoutEmpty = layoutEmpty;
    this.rv = rv;
    this.topBar = topBar;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivitySetUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload lets callers supply their own component in place of the default.
    return ViewDataBinding.<ActivitySetUniversityBinding>inflateInternal(inflater, R.layout.activity_set_university, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetUniversityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached tree for the caller to add.
    return ViewDataBinding.<ActivitySetUniversityBinding>inflateInternal(inflater, R.layout.activity_set_university, null, false, component);
  }

  public static ActivitySetUniversityBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetUniversityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_set_university layout.
    return (ActivitySetUniversityBinding)bind(component, view, R.layout.activity_set_university);
  }
}
