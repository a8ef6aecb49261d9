/*
 * Gives typed access to the views of the activity_article_and_product_detail layout: a
 * pull-to-load list, the included thin top bar, and a bottom bar holding a comment box, comment,
 * collect and share icons, and two counters. The static inflate and bind methods pass this
 * layout's id down to ViewDataBinding, which builds the concrete binding and hands the views it
 * found to the protected constructor. Callers then read the final fields. The top bar is held as a
 * nested binding, so its updates run as part of this binding's passes.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

@SuppressWarnings("unused")
public abstract class ActivityArticleAndProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottomBar;
    @NonNull
    public final ConstraintLayout clCollect;
    @NonNull
    public final ConstraintLayout clComment;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final PullLoadMoreRecyclerView plmrView;
    /**
     * Holds the binding of the included thin top bar, not a plain view, so the top bar's own views
     * are reached through this object.
     */
    @NonNull
    public final LayoutPartTopBarThinBinding topBar;
    @NonNull
    public final TextView tvCollectNumber;
    @NonNull
    public final TextView tvCommentNumber;

    /**
     * Each view argument is stored once in its matching final field. _localFieldCount goes to the
     * superclass, which uses it to size its table of observed fields.
     */
    protected ActivityArticleAndProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ConstraintLayout clBottomBar, ConstraintLayout clCollect, ConstraintLayout clComment,
                                                     EditText etComment, ImageView ivCollect, ImageView ivComment, ImageView ivShare,
                                                     PullLoadMoreRecyclerView plmrView, LayoutPartTopBarThinBinding topBar,
                                                     TextView tvCollectNumber, TextView tvCommentNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottomBar = clBottomBar;
        this.clCollect = clCollect;
        this.clComment = clComment;
        this.etComment = etComment;
        this.ivCollect = ivCollect;
        this.ivComment = ivComment;
        this.ivShare = ivShare;
        this.plmrView = plmrView;
        this.topBar = topBar;
        // Registering topBar as a contained binding makes a rebind requested by the top bar go
        // through this binding's scheduling, so both update in the same pass.
        setContainedBinding(this.topBar);
        this.tvCollectNumber = tvCollectNumber;
        this.tvCommentNumber = tvCommentNumber;
    }

    @NonNull
    public static ActivityArticleAndProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityArticleAndProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityArticleAndProductDetailBinding> inflateInternal(inflater, R.layout.activity_article_and_product_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityArticleAndProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityArticleAndProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityArticleAndProductDetailBinding> inflateInternal(inflater, R.layout.activity_article_and_product_detail, null, false, component);
    }

    /**
     * The view must be the root of an inflation of this layout, because the layout id passed down
     * decides which binding is built for it.
     */
    public static ActivityArticleAndProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityArticleAndProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityArticleAndProductDetailBinding)bind(component, view, R.layout.activity_article_and_product_detail);
    }
}
