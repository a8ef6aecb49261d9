/*
 * Maps the inflated article and product detail view tree into an array of slots, hands those slots
 * to the abstract parent's fields, and tracks whether anything needs rebinding. The layout
 * declares no variables, so the only bound work belongs to the included top bar. Invalidation,
 * pending checks, the lifecycle owner and execution are each forwarded to topBar. mDirtyFlags is
 * guarded by synchronized(this): invalidateAll and onChangeTopBar set bits and schedule a pass,
 * and executeBindings clears the bits before running the top bar's bindings.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.BR;
import com.garterix.studentgroup.R;

public class ActivityArticleAndProductDetailBindingImpl extends ActivityArticleAndProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 slots are the root at 0, the included top bar at 1, and the ten id-bearing views
        // at 2 to 11. setIncludes records that the include sits inside the slot 0 view and that
        // its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar_thin"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar_thin});
        // Maps each view id to the slot it fills. For example, R.id.plmr_view goes to slot 2,
        // which the constructor later casts to PullLoadMoreRecyclerView for plmrView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plmr_view, 2);
        sViewsWithIds.put(R.id.cl_bottom_bar, 3);
        sViewsWithIds.put(R.id.et_comment, 4);
        sViewsWithIds.put(R.id.cl_comment, 5);
        sViewsWithIds.put(R.id.iv_comment, 6);
        sViewsWithIds.put(R.id.tv_comment_number, 7);
        sViewsWithIds.put(R.id.cl_collect, 8);
        sViewsWithIds.put(R.id.iv_collect, 9);
        sViewsWithIds.put(R.id.tv_collect_number, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityArticleAndProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the filled slot array before the private constructor
        // runs, because Java allows no statements ahead of this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityArticleAndProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order; for example, slot 3
        // becomes clBottomBar and slot 1 becomes topBar. The 1 is the number of locally observed
        // fields, which is the top bar alone.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView) bindings[2]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarThinBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the root carried for mapping, leaving the tag free for the binding
        // itself.
        this.mboundView0.setTag(null);
        
        // Stores this binding on root, so a later lookup from that view returns this same instance
        // instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 requests a full rebind that covers
                // anything already pending.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so the scheduled pass also rebinds the top bar's
        // views.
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
        // The answer is true while either this binding's flags or the top bar's own pending state
        // is non-empty.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included top bar observes the same lifecycle as this binding.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0, the top bar, is the only observed field, matching the count of 1 given to
            // the parent. Any other id returns false, so no rebind is scheduled for it.
            case 0 :
                return onChangeTopBar((com.garterix.studentgroup.databinding.LayoutPartTopBarThinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garterix.studentgroup.databinding.LayoutPartTopBarThinBinding TopBar, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. It sets bit 0x1 and
        // returns true so a rebind follows; finer field ids return false.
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
            // Flags are cleared under the lock before the include runs, so a change arriving
            // during the pass sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    // dirty flag: 0x1L topBar changed, 0x2L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
