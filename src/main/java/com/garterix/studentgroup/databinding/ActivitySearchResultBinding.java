/*
 * Exposes the FlowLayout of the activity_search_result layout as a final field and offers static
 * factories that inflate the layout or wrap an existing root. Overloads without a component use
 * DataBindingUtil's default one and forward to deprecated variants, which pass the layout id to
 * inflateInternal or bind.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.main.search.FlowLayout;

/**
 * Binding for the activity_search_result layout: the flow of search history tags.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout tagflowlayoutRecord;

  /**
   * The subclass passes 0 for _localFieldCount, together with the FlowLayout cast from slot 1 of
   * its mapped array.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout tagflowlayoutRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagflowlayoutRecord = tagflowlayoutRecord;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned detached for the caller to
    // place.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_search_result layout.
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
