/*
 * Gives typed access to the views of the activity_content_detail layout: a cover image, a
 * NormalScrollView, a WebView, the included standard top bar, and a set of text views for title,
 * url, cover, content, other, pass and fail. The static inflate and bind methods pass this
 * layout's id to ViewDataBinding, which creates the concrete binding and supplies the found views
 * to the protected constructor. Callers then use the final fields. The top bar is a nested binding
 * updated with this one.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.NormalScrollView;

@SuppressWarnings("unused")
public abstract class ActivityContentDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    /**
     * nsv is a NormalScrollView from the app's weight package, not the platform ScrollView.
     */
    @NonNull
    public final NormalScrollView nsv;
    /**
     * Binding of the included standard top bar; its views are reached through this object.
     */
    @NonNull
    public final LayoutPartTopBarBinding topBar;
    @NonNull
    public final TextView tvContentTitle;
    @NonNull
    public final TextView tvCoverTitle;
    @NonNull
    public final TextView tvFail;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvOtherTitle;
    @NonNull
    public final TextView tvPass;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleTitle;
    @NonNull
    public final TextView tvUrl;
    @NonNull
    public final TextView tvUrlTitle;
    /**
     * wvContent is a platform WebView; this binding only exposes it and loads nothing itself.
     */
    @NonNull
    public final WebView wvContent;

    /**
     * Arguments arrive in the same order as the fields they fill. _localFieldCount is passed up to
     * size the superclass's observed-field table.
     */
    protected ActivityContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView ivCover, NormalScrollView nsv, LayoutPartTopBarBinding topBar,
                                           TextView tvContentTitle, TextView tvCoverTitle, TextView tvFail,
                                           TextView tvOther, TextView tvOtherTitle, TextView tvPass, TextView tvTitle,
                                           TextView tvTitleTitle, TextView tvUrl, TextView tvUrlTitle,
                                           WebView wvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.nsv = nsv;
        this.topBar = topBar;
        // Making the top bar a contained binding routes its rebind requests through this binding,
        // so both refresh together.
        setContainedBinding(this.topBar);
        this.tvContentTitle = tvContentTitle;
        this.tvCoverTitle = tvCoverTitle;
        this.tvFail = tvFail;
        this.tvOther = tvOther;
        this.tvOtherTitle = tvOtherTitle;
        this.tvPass = tvPass;
        this.tvTitle = tvTitle;
        this.tvTitleTitle = tvTitleTitle;
        this.tvUrl = tvUrl;
        this.tvUrlTitle = tvUrlTitle;
        this.wvContent = wvContent;
    }

    @NonNull
    public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityContentDetailBinding> inflateInternal(inflater, R.layout.activity_content_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityContentDetailBinding> inflateInternal(inflater, R.layout.activity_content_detail, null, false, component);
    }

    /**
     * The view must be the root of an inflation of activity_content_detail, because that layout id
     * selects the binding that is built.
     */
    public static ActivityContentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContentDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityContentDetailBinding)bind(component, view, R.layout.activity_content_detail);
    }
}
