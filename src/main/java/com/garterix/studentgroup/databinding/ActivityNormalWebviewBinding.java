/*
 * Wraps the activity_normal_webview layout as a typed holder for its WebView and an included top
 * bar binding, so callers reach those views through fields instead of lookups. The static inflate
 * and bind methods resolve the layout through ViewDataBinding and return a concrete subclass,
 * whose constructor hands the found views to this one to store.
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

public abstract class ActivityNormalWebviewBinding extends ViewDataBinding {

    @NonNull
    public final LayoutPartTopBarBinding topBar;
    @NonNull
    public final WebView wvNormal;


    protected ActivityNormalWebviewBinding(Object _bindingComponent, View _root, int localFieldCount
            , LayoutPartTopBarBinding topBar
            , WebView wvNormal
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.topBar = topBar;
        // Links the included binding as a child, so its rebind requests run through this binding
        // instead of on their own.
        setContainedBinding(this.topBar);
        this.wvNormal = wvNormal;
    }

    @NonNull
    public static ActivityNormalWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil, which is null unless one
        // was set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNormalWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNormalWebviewBinding) ViewDataBinding.<ActivityNormalWebviewBinding>inflateInternal(inflater, R.layout.activity_normal_webview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNormalWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNormalWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNormalWebviewBinding>inflateInternal(inflater, R.layout.activity_normal_webview, null, false, component);
    }

    public static ActivityNormalWebviewBinding bind(@NonNull View view) {
        // The view must be the root of an already inflated activity_normal_webview layout.
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static ActivityNormalWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNormalWebviewBinding) bind(component, view, R.layout.activity_normal_webview);
    }
}
