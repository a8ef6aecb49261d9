/*
 * Exposes typed references to the 29 views of the fragment_task_center_list_all layout and builds
 * them through static factories. The inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads wrap a view already inflated from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The views come in through the protected
 * constructor and are held in final fields, so each reference stays fixed for the binding's
 * lifetime.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.weight.refresh.PullableCoordinatorLayout;
import com.garterix.studentgroup.weight.refresh.PullableListenerEmptyRecyclerView;

public abstract class FragmentTaskCenterListAllBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout clLiterature;

    @NonNull
    public final ConstraintLayout clPicture;

    @NonNull
    public final ConstraintLayout clVideo;

    /**
     * Typed as the app's PullableCoordinatorLayout, so its own methods are reachable without a
     * cast.
     */
    @NonNull
    public final PullableCoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivIconLiterature;

    @NonNull
    public final ImageView ivIconPicture;

    @NonNull
    public final ImageView ivIconVideo;

    @NonNull
    public final ImageView ivLiteratureCardTopBackground;

    @NonNull
    public final ImageView ivPictureCardTopBackground;

    @NonNull
    public final ImageView ivVideoCardTopBackground;

    /**
     * Typed as NestedScrollView; the field only stores the reference, and showing or hiding it is
     * left to the caller.
     */
    @NonNull
    public final NestedScrollView layoutEmpty;

    @NonNull
    public final LinearLayout llListAction;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final LinearLayout llType;

    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View loadMore;

    /**
     * Typed as the app's PullToRefreshLayout, and the next field as
     * PullableListenerEmptyRecyclerView, so their own methods need no cast.
     */
    @NonNull
    public final PullToRefreshLayout ptrl;

    @NonNull
    public final PullableListenerEmptyRecyclerView rv;

    /**
     * This field and the next two share the plain RecyclerView type, unlike rv.
     */
    @NonNull
    public final RecyclerView rvTasks4Literature;

    @NonNull
    public final RecyclerView rvTasks4Picture;

    @NonNull
    public final RecyclerView rvTasks4Video;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvOrderString;

    @NonNull
    public final TextView tvTitleLiterature;

    @NonNull
    public final TextView tvTitlePicture;

    @NonNull
    public final TextView tvTitleVideo;

    /**
     * The 29 views arrive in alphabetical order of their field names, and a subclass must pass
     * them in exactly this order. Swapping two same-typed views, such as two of the three
     * RecyclerView or the ImageView parameters, would still compile. _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected FragmentTaskCenterListAllBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout clLiterature,
        ConstraintLayout clPicture, ConstraintLayout clVideo,
        PullableCoordinatorLayout coordinatorLayout, FrameLayout frameLayout, ImageView iv,
        ImageView ivIconLiterature, ImageView ivIconPicture, ImageView ivIconVideo,
        ImageView ivLiteratureCardTopBackground, ImageView ivPictureCardTopBackground,
        ImageView ivVideoCardTopBackground, NestedScrollView layoutEmpty,
        LinearLayout llListAction, LinearLayout llOrder, LinearLayout llSelect,
        LinearLayout llType, View loadMore, PullToRefreshLayout ptrl,
        PullableListenerEmptyRecyclerView rv, RecyclerView rvTasks4Literature,
        RecyclerView rvTasks4Picture, RecyclerView rvTasks4Video, TextView tv,
        TextView tvOrderString, TextView tvTitleLiterature, TextView tvTitlePicture,
        TextView tvTitleVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.clLiterature = clLiterature;
        this.clPicture = clPicture;
        this.clVideo = clVideo;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.iv = iv;
        this.ivIconLiterature = ivIconLiterature;
        this.ivIconPicture = ivIconPicture;
        this.ivIconVideo = ivIconVideo;
        this.ivLiteratureCardTopBackground = ivLiteratureCardTopBackground;
        this.ivPictureCardTopBackground = ivPictureCardTopBackground;
        this.ivVideoCardTopBackground = ivVideoCardTopBackground;
        this.layoutEmpty = layoutEmpty;
        this.llListAction = llListAction;
        this.llOrder = llOrder;
        this.llSelect = llSelect;
        this.llType = llType;
        this.loadMore = loadMore;
        this.ptrl = ptrl;
        this.rv = rv;
        this.rvTasks4Literature = rvTasks4Literature;
        this.rvTasks4Picture = rvTasks4Picture;
        this.rvTasks4Video = rvTasks4Video;
        this.tv = tv;
        this.tvOrderString = tvOrderString;
        this.tvTitleLiterature = tvTitleLiterature;
        this.tvTitlePicture = tvTitlePicture;
        this.tvTitleVideo = tvTitleVideo;
    }

    @NonNull
    public static FragmentTaskCenterListAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTaskCenterListAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root.
        // Otherwise root, if given, only supplies layout parameters.
        return ViewDataBinding.<FragmentTaskCenterListAllBinding>inflateInternal(inflater, R.layout.fragment_task_center_list_all, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTaskCenterListAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTaskCenterListAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentTaskCenterListAllBinding>inflateInternal(inflater, R.layout.fragment_task_center_list_all, null, false, component);
    }

    public static FragmentTaskCenterListAllBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTaskCenterListAllBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the lookup which binding class to create, and the result is cast to
        // this type.
        return (FragmentTaskCenterListAllBinding)bind(component, view, R.layout.fragment_task_center_list_all);
    }
}
