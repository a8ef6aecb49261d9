/*
 * Gives typed access to the my-articles layout's title text and article list. Unlike the layouts
 * with an included top bar, this one has its own title view, so the constructor marks no contained
 * binding and only stores the views. The inflate and bind overloads pass the layout id to
 * ViewDataBinding, which creates the Impl subclass that finds these views and calls the
 * constructor.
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
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

/**
 * Binding for the activity_my_articles layout: its own top bar title and the article list; the
 * back arrow and the add button call back(View) and toAddArticleActivity(View).
 */
public abstract class ActivityMyArticlesBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView plmrMyArticles;

  /**
   * A plain TextView in this layout, not part of an included binding.
   */
  @NonNull
  public final TextView tvTopBarTitle;

  /**
   * The Impl passes a local field count of 0, as this binding observes no objects.
   */
  protected ActivityMyArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView plmrMyArticles, TextView tvTopBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plmrMyArticles = plmrMyArticles;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @NonNull
  public static ActivityMyArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot true and a non-null root the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_my_articles and returns its binding cast to this type.
    return ViewDataBinding.<ActivityMyArticlesBinding>inflateInternal(inflater, R.layout.activity_my_articles, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag match the one-argument overload.
    return ViewDataBinding.<ActivityMyArticlesBinding>inflateInternal(inflater, R.layout.activity_my_articles, null, false, component);
  }

  public static ActivityMyArticlesBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyArticlesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_my_articles layout.
    return (ActivityMyArticlesBinding)bind(component, view, R.layout.activity_my_articles);
  }
}
