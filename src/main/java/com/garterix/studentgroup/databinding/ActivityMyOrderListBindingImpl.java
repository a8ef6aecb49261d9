/*
 * Locates the views of activity_my_order_list, wires in the included top bar and keeps pending
 * rebinds in a dirty-flag word. Construction walks the view tree with mapBindings into three
 * slots, passes them to the abstract parent, then calls invalidateAll to schedule the first pass.
 * Changes reported for the top bar set bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * clears the word and runs the top bar's pending bindings, writing to none of its own views. Every
 * access to mDirtyFlags happens under synchronized(this).
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class ActivityMyOrderListBindingImpl extends ActivityMyOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the ConstraintLayout root, slot 1 the included top bar and slot 2 the order
        // list; the include named layout_part_top_bar is declared inside slot 0 and its binding is
        // placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        // The view with id pmrv_order_list is found by id and put in slot 2, where the constructor
        // reads it.
        sViewsWithIds.put(R.id.pmrv_order_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before delegating because the parent constructor needs the views it
        // returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one observed child, topBar, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView) bindings[2]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because it calls into topBar, which the parent constructor has assigned by
        // now; it replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so a pending 0x1 is absorbed into the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so the pass that requestRebind schedules
        // refreshes both.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the word is 0x2, so this returns true until
            // executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar is reported even when this binding's own flags are zero.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and reports true for every variableId.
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
        // Only localFieldId 0, the top bar, is handled; other ids return false without touching
        // the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garterix.studentgroup.databinding.LayoutPartTopBarBinding TopBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1, for example turning 0x2 into 0x3; other field ids return
        // false.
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
            // Reading and zeroing the flags in one locked step keeps a later change as a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The top bar's pending bindings run inside this pass, which is how the contained binding
        // gets refreshed.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
