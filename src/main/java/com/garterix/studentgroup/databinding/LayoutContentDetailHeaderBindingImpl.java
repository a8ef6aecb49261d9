/*
 * Ties the content detail header layout to typed view fields. The public constructor runs
 * mapBindings once to collect the inflated views into a 16-slot array, and the private one casts
 * each slot and hands it to the parent class. With no variables or observable fields bound, the
 * rebind cycle only sets and clears mDirtyFlags.
 */
package com.garterix.studentgroup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterix.studentgroup.R;

public class LayoutContentDetailHeaderBindingImpl extends LayoutContentDetailHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the 15
     * ids take slots 1 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_vv, 1);
        sViewsWithIds.put(R.id.uvv_product, 2);
        sViewsWithIds.put(R.id.media_controller, 3);
        sViewsWithIds.put(R.id.iv_master_level, 4);
        sViewsWithIds.put(R.id.iv_like_number, 5);
        sViewsWithIds.put(R.id.iv_read_number, 6);
        sViewsWithIds.put(R.id.tv_article_title, 7);
        sViewsWithIds.put(R.id.tv_author_name, 8);
        sViewsWithIds.put(R.id.tv_create_time, 9);
        sViewsWithIds.put(R.id.tv_like_number, 10);
        sViewsWithIds.put(R.id.tv_read_number, 11);
        sViewsWithIds.put(R.id.bt_follow, 12);
        sViewsWithIds.put(R.id.wv_content, 13);
        sViewsWithIds.put(R.id.aiv_author, 14);
        sViewsWithIds.put(R.id.tv_author_level, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutContentDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutContentDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: aiv_author is mapped to
        // 14, so bindings[14] is cast to AvatarImageView and passed first, while slot 1 (rl_vv)
        // arrives seventh as the FrameLayout. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.garterix.studentgroup.weight.AvatarImageView) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.universalvideoview.UniversalMediaController) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.universalvideoview.UniversalVideoView) bindings[2]
            , (android.webkit.WebView) bindings[13]
            );
        // The parent class has no field for the root ConstraintLayout, so slot 0 is held here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so a later bind call on that view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variable fields, so the value is dropped for every id while true is still
        // returned.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll; with nothing bound,
        // clearing them is the whole effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
