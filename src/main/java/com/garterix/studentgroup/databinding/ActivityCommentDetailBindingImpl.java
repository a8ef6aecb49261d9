/*
 * Maps the inflated comment detail view tree into six slots, then passes the list, bottom bar,
 * comment box, publish text and included top bar to the abstract parent's fields. With no
 * variables in the layout, the only tracked state is the top bar. The bits in mDirtyFlags are
 * guarded by synchronized(this): invalidateAll sets a full-rebind bit, onChangeTopBar sets a
 * top-bar bit, requestRebind schedules a pass, and executeBindings clears the bits before running
 * the top bar's bindings.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.BR;
import com.garterix.studentgroup.R;

public class ActivityCommentDetailBindingImpl extends ActivityCommentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, top bar binding 1, and the four id-bearing views 2 to 5. The include
        // lives inside the slot 0 view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.tv_publish maps to slot 5, which the constructor casts to TextView for
        // tvPublish.
        sViewsWithIds.put(R.id.plmr_view, 2);
        sViewsWithIds.put(R.id.cl_bottom_bar, 3);
        sViewsWithIds.put(R.id.et_comment, 4);
        sViewsWithIds.put(R.id.tv_publish, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are gathered by mapBindings inside the this(...) call, because nothing may run
        // before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 3 is clBottomBar, 4 is etComment, 2
        // is plmrView, 1 is topBar and 5 is tvPublish. The 1 counts the single observed field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView) bindings[2]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared so setRootTag can store the binding on it.
        this.mboundView0.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 requests a full rebind, which covers any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, then schedules a pass for both.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported when either this binding or the top bar still has dirty state.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the top bar so both follow one lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the top bar, the only observed field; other ids return false.
            case 0 :
                return onChangeTopBar((com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garterix.studentgroup.databinding.LayoutPartTopBarBinding TopBar, int fieldId) {
        // Only BR._all marks the top bar as changed (bit 0x1) and returns true; specific field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before running the include, so an update arriving mid-pass sets a bit again
            // and a new pass follows.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set, so every id is accepted and nothing is stored.
        return true;
    }

    // dirty flag: 0x1L topBar changed, 0x2L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
