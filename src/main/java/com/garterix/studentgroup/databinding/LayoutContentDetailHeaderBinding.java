/*
 * Holds direct references to the views of the layout_content_detail_header layout, so callers
 * reach them without looking each one up. A subclass fills the fifteen view fields once through
 * the protected constructor, and they never change after that. The static inflate overloads build
 * a new view tree and its binding from the layout. The bind overloads wrap a view tree that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and end in the same ViewDataBinding helpers as the others.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

/**
 * Binding for layout_content_detail_header, the head of an article or work: title, author with
 * avatar, level and follow button, counts, and the content as a web page or a video.
 */
public abstract class LayoutContentDetailHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AvatarImageView aivAuthor;
    @NonNull
    public final Button btFollow;
    @NonNull
    public final ImageView ivLikeNumber;
    @NonNull
    public final ImageView ivMasterLevel;
    @NonNull
    public final ImageView ivReadNumber;
    @NonNull
    public final UniversalMediaController mediaController;
    @NonNull
    public final FrameLayout rlVv;
    @NonNull
    public final TextView tvArticleTitle;
    @NonNull
    public final TextView tvAuthorLevel;
    @NonNull
    public final TextView tvAuthorName;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvLikeNumber;
    @NonNull
    public final TextView tvReadNumber;
    @NonNull
    public final UniversalVideoView uvvProduct;
    @NonNull
    public final WebView wvContent;

    /**
     * Passes the binding component, the root view and the count of observed fields to
     * ViewDataBinding, then stores each view. The views arrive in field order, so a subclass must
     * pass them in exactly that order. Four TextViews in a row, or three ImageViews, would still
     * compile if two were swapped, and the wrong view would end up under a field.
     */
    protected LayoutContentDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AvatarImageView aivAuthor
            , Button btFollow
            , ImageView ivLikeNumber
            , ImageView ivMasterLevel
            , ImageView ivReadNumber
            , UniversalMediaController mediaController
            , FrameLayout rlVv
            , TextView tvArticleTitle
            , TextView tvAuthorLevel
            , TextView tvAuthorName
            , TextView tvCreateTime
            , TextView tvLikeNumber
            , TextView tvReadNumber
            , UniversalVideoView uvvProduct
            , WebView wvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aivAuthor = aivAuthor;
        this.btFollow = btFollow;
        this.ivLikeNumber = ivLikeNumber;
        this.ivMasterLevel = ivMasterLevel;
        this.ivReadNumber = ivReadNumber;
        this.mediaController = mediaController;
        this.rlVv = rlVv;
        this.tvArticleTitle = tvArticleTitle;
        this.tvAuthorLevel = tvAuthorLevel;
        this.tvAuthorName = tvAuthorName;
        this.tvCreateTime = tvCreateTime;
        this.tvLikeNumber = tvLikeNumber;
        this.tvReadNumber = tvReadNumber;
        this.uvvProduct = uvvProduct;
        this.wvContent = wvContent;
    }

    /**
     * Delegates with the default component. As with LayoutInflater, root supplies layout
     * parameters for the top view of the new tree, and attachToRoot decides whether the tree is
     * also added to root.
     */
    @NonNull
    public static LayoutContentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the two-argument form below. Both name
     * R.layout.layout_content_detail_header, so a binding made this way always belongs to that
     * layout.
     */
    @NonNull
    @Deprecated
    public static LayoutContentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutContentDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_content_detail_header, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new tree gets no layout parameters from one and is not
     * attached. The caller must add getRoot() to a container itself.
     */
    @NonNull
    public static LayoutContentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutContentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutContentDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_content_detail_header, null, false, component);
    }

    /**
     * Wraps an already inflated view with the default component. The view must be the root of
     * layout_content_detail_header.
     */
    public static LayoutContentDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the binding up by the layout id and casts the resulting ViewDataBinding to this type.
     */
    @Deprecated
    public static LayoutContentDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutContentDetailHeaderBinding) bind(component, view, R.layout.layout_content_detail_header);
    }
}
