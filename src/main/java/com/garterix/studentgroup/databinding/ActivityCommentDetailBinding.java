/*
 * Gives typed access to the views of the activity_comment_detail layout: a pull-to-load list, the
 * included standard top bar, and a bottom bar with a comment box and a publish text view. Inflate
 * and bind hand this layout's id to ViewDataBinding, which builds the concrete binding and feeds
 * the found views into the protected constructor. The top bar stays a nested binding, so it
 * rebinds in the same passes as this one.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

@SuppressWarnings("unused")
public abstract class ActivityCommentDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottomBar;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final PullLoadMoreRecyclerView plmrView;
    /**
     * The included top bar's own binding; its views are reached through it rather than through
     * fields here.
     */
    @NonNull
    public final LayoutPartTopBarBinding topBar;
    @NonNull
    public final TextView tvPublish;

    /**
     * Each argument lands in one final field; _localFieldCount is handed to the superclass to size
     * its observed-field table.
     */
    protected ActivityCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout clBottomBar, EditText etComment,
                                           PullLoadMoreRecyclerView plmrView, LayoutPartTopBarBinding topBar,
                                           TextView tvPublish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottomBar = clBottomBar;
        this.etComment = etComment;
        this.plmrView = plmrView;
        this.topBar = topBar;
        // Marks the top bar as contained, so its rebind requests are scheduled through this
        // binding.
        setContainedBinding(this.topBar);
        this.tvPublish = tvPublish;
    }

    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommentDetailBinding> inflateInternal(inflater, R.layout.activity_comment_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommentDetailBinding> inflateInternal(inflater, R.layout.activity_comment_detail, null, false, component);
    }

    /**
     * Works only on a root view inflated from this layout, since the layout id selects the binding
     * that gets built.
     */
    public static ActivityCommentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCommentDetailBinding)bind(component, view, R.layout.activity_comment_detail);
    }
}
