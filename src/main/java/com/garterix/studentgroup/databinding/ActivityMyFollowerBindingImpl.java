/*
 * Locates the views of activity_my_follower, connects the included top bar and records pending
 * rebinds in a dirty-flag word. The public constructor maps the view tree into three slots with
 * mapBindings, passes them to the abstract parent, then calls invalidateAll to schedule the first
 * pass. Top-bar changes set bit 0x1 and invalidateAll sets bit 0x2. executeBindings zeroes the
 * word and runs the top bar's pending bindings without updating any view of its own. All reads and
 * writes of mDirtyFlags are done under synchronized(this).
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class ActivityMyFollowerBindingImpl extends ActivityMyFollowerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the ConstraintLayout root, slot 1 the included top bar, slot 2 the list; the
        // include named layout_part_top_bar is declared inside slot 0 and its binding is stored in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        // The view with id pmrv_list has no include or tag of its own here, so this map puts it in
        // slot 2.
        sViewsWithIds.put(R.id.pmrv_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyFollowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array is built first because the parent constructor takes the views found in
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMyFollowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed top bar, which arrives in onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView) bindings[2]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Called after the parent has assigned topBar, which invalidateAll uses; it turns the
        // all-ones starting flags into 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so an earlier 0x1 is replaced by the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well lets the pass scheduled by requestRebind
        // refresh both bindings.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the word is 0x2, so this is true until executeBindings
            // resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The top bar's pending work is reported here even when this binding's own word is zero.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and returns true for every variableId.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included top bar the same owner so both bindings observe against one
        // lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the top bar, is recognised; other ids return false with the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garterix.studentgroup.databinding.LayoutPartTopBarBinding TopBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1, so 0x2 becomes 0x3; any other field id returns false.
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
            // Reading and clearing in one locked step leaves any later change as a new bit for the
            // next pass.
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
