/*
 * Gives typed access to the activity_publish_article layout: the included top bar's own binding
 * and the WebView, both fixed at construction. The static inflate methods create the views and the
 * binding together, while bind attaches to a root that already exists. Each form ends in a
 * ViewDataBinding call with this layout's resource id, and the concrete subclass supplies the
 * field values.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Binding for the activity_publish_article layout: the included top bar and the web page on which
 * an article is written.
 */
public abstract class ActivityPublishArticleBinding extends ViewDataBinding {
  /**
   * A binding for the included top bar layout, not a view; reach the bar's views through it.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final WebView wvPublish;

  /**
   * Receives views the subclass has already located; the local field count sizes the base class's
   * table of observed fields.
   */
  protected ActivityPublishArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutPartTopBarBinding topBar, WebView wvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.wvPublish = wvPublish;
    // The included top bar runs its bindings as part of this one.
    setContainedBinding(this.topBar);
  }

  /**
   * Passes the process-wide default component from DataBindingUtil, which is null unless one was
   * set.
   */
  @NonNull
  public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishArticleBinding>inflateInternal(inflater, R.layout.activity_publish_article, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishArticleBinding>inflateInternal(inflater, R.layout.activity_publish_article, null, false, component);
  }

  public static ActivityPublishArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_publish_article layout.
    return (ActivityPublishArticleBinding)bind(component, view, R.layout.activity_publish_article);
  }
}
