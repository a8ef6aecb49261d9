/*
 * Locates the views of activity_my_invitor_union, wires in the included top bar and tracks pending
 * rebinds in a dirty-flag word. The public constructor maps the view tree into nine slots with
 * mapBindings, hands each slot to the matching parent parameter, then calls invalidateAll to
 * schedule the first pass. A top-bar change sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears the word and runs only the top bar's pending bindings, so the image and
 * text views are not written by this class. Every access to mDirtyFlags is inside
 * synchronized(this).
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class ActivityMyInvitorUnionBindingImpl extends ActivityMyInvitorUnionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the ConstraintLayout root, 1 the included top bar and 2 to 8 the views
        // listed below; the include named layout_part_top_bar sits inside slot 0 and its binding
        // goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot, for example iv_bg to 2 and tv_finished_num to 8, and the
        // constructor reads the slots by these numbers.
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_invide_code, 4);
        sViewsWithIds.put(R.id.tv_copy_invite_code, 5);
        sViewsWithIds.put(R.id.iv_divide, 6);
        sViewsWithIds.put(R.id.tv_invited_num, 7);
        sViewsWithIds.put(R.id.tv_finished_num, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyInvitorUnionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the parent constructor runs, since that constructor takes
        // the views found in it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyInvitorUnionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: bindings[2] becomes
        // ivBg, bindings[6] ivDivide, bindings[1] topBar, bindings[5] tvCopyInviteCode,
        // bindings[8] tvFinishedNum, bindings[4] tvInvideCode, bindings[7] tvInvitedNum and
        // bindings[3] tvTitle; a local field count of 1 covers topBar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root must be a ConstraintLayout, or this cast throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Comes last because it calls into topBar, which the parent constructor has set by now; it
        // replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, so a pending 0x1 is absorbed into the full
                // invalidation.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so the pass scheduled by requestRebind
        // refreshes both.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: straight after construction the word is 0x2, so this is true until
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts here even when this binding's own flags are zero.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included top bar so both observe against one lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the top bar, is handled; other ids return false and leave the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garterix.studentgroup.databinding.LayoutPartTopBarBinding TopBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1, turning 0x2 into 0x3; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change reported afterwards sets a
            // fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
