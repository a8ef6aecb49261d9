/*
 * Locates the views of activity_my_follow, wires in the included top bar and tracks pending
 * rebinds in one dirty-flag word. Construction first walks the view tree with mapBindings into a
 * three-slot array, hands those slots to the abstract parent, then calls invalidateAll to schedule
 * the first pass. A change reported for the top bar sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears the word and runs the top bar's pending bindings, updating no views of
 * its own. Every access to mDirtyFlags happens inside synchronized(this).
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class ActivityMyFollowBindingImpl extends ActivityMyFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 holds the ConstraintLayout root, 1 the included top bar, 2 the list;
        // setIncludes records that the include named layout_part_top_bar sits inside slot 0 and
        // its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Views located only by id are placed by this map, so the view with id pmrv_list lands in
        // slot 2.
        sViewsWithIds.put(R.id.pmrv_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before delegating, because the parent constructor needs the views
        // it finds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMyFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the one observed child, topBar, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView) bindings[2]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last because it calls into topBar, which the parent constructor has set by now; it
        // replaces the all-ones initial flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is absorbed into the full
                // invalidation.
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
            // Example: right after construction the word is 0x2, so this returns true until
            // executeBindings clears it.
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
        // Stores nothing and reports true for every variableId.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included top bar so both observe against one lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the top bar, is handled; any other id returns false and leaves the
        // flags untouched.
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
            // Reading and zeroing the flags in one locked step means a change reported after this
            // point sets a fresh bit for a later pass instead of being lost.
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
