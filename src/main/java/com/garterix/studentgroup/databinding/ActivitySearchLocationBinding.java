/*
 * Exposes the activity_search_location views as final typed fields: two image views, an edit text,
 * a text view, a linear layout and an EmptyViewRecyclerView. It also offers static factories that
 * inflate the layout or wrap an existing root. Overloads without a component take
 * DataBindingUtil's default one and delegate to the deprecated variants, which call
 * inflateInternal or bind with the layout id. Values are set only through the protected
 * constructor, which the concrete subclass calls with views cast from its mapped array.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.plmrecyclerview.EmptyViewRecyclerView;

/**
 * Binding for the activity_search_location layout: the search bar and the list of matching cities
 * with its empty view.
 */
public abstract class ActivitySearchLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSearchTaskClear;

  @NonNull
  public final EditText etLocationKeyword;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final EmptyViewRecyclerView rv;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters arrive in field name order, not view order; the subclass casts each one from its
   * own slot, so a slot change there needs no change here.
   */
  protected ActivitySearchLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSearchTaskClear, EditText etLocationKeyword,
      ImageView ivBackArrow, LinearLayout layoutEmpty, EmptyViewRecyclerView rv,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchTaskClear = btnSearchTaskClear;
    this.etLocationKeyword = etLocationKeyword;
    this.ivBackArrow = ivBackArrow;
    this.layoutEmpty = layoutEmpty;
    this.rv = rv;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout parameters.
    return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, null, false, component);
  }

  public static ActivitySearchLocationBinding bind(@NonNull View view) {
    // Falls back to the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_search_location layout.
    return (ActivitySearchLocationBinding)bind(component, view, R.layout.activity_search_location);
  }
}
