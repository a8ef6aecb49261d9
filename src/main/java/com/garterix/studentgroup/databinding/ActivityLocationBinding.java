/*
 * Gives typed access to the views of the location layout. Callers get an instance from inflate,
 * which builds a new view tree, or from bind, which wraps a tree already inflated; both go through
 * ViewDataBinding to the Impl subclass for this layout id. That subclass locates each view once
 * and passes it to the protected constructor, which stores it in a final field for direct use.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.indexbar.IndexBar;

/**
 * Binding for the activity_location layout: the included top bar, the search row, the city list
 * with its letter index bar and the hint of the pressed letter.
 */
public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final LinearLayout llSearchEd;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the included top bar's binding rather than a View; its views are reached through that
   * binding.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final TextView tvSideBarHint;

  /**
   * The local field count is how many objects the base class observes; the Impl passes 1, the top
   * bar.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchBar, IndexBar indexBar, LinearLayout llSearchEd, RecyclerView rv,
      LayoutPartTopBarBinding topBar, TextView tvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchBar = etSearchBar;
    this.indexBar = indexBar;
    this.llSearchEd = llSearchEd;
    this.rv = rv;
    this.topBar = topBar;
    this.tvSideBarHint = tvSideBarHint;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; if root is null nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_location and returns its binding cast to this type.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag match the one-argument overload above.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_location layout.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
