/*
 * Concrete binding for activity_verify_student_card: it locates each view once, passes them to the
 * abstract parent, and tracks pending work with a dirty-flag word. mapBindings fills an 11-slot
 * array, using sViewsWithIds for views with ids and sIncludes for the included top bar. The
 * private constructor casts each slot to its field and keeps the id-less root privately. Each pass
 * only clears the flags and runs the top bar binding, and invalidation, pending checks and the
 * lifecycle owner are forwarded to that child.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garterix.studentgroup.R;

public class ActivityVerifyStudentCardBindingImpl extends ActivityVerifyStudentCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 for the root, 1 for the included top bar, and 2 to 10 for the id-mapped
        // views; the same count appears again in the mapBindings call.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        // For example, R.id.iv_student_card maps to slot 6, which the constructor casts to
        // ivStudentCard.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_bottom, 2);
        sViewsWithIds.put(R.id.tv_notice, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cl_front, 5);
        sViewsWithIds.put(R.id.iv_student_card, 6);
        sViewsWithIds.put(R.id.tv_name_1, 7);
        sViewsWithIds.put(R.id.v_spacer_front, 8);
        sViewsWithIds.put(R.id.cl_front_demo, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
    }
    /**
     * The root ConstraintLayout from slot 0; the parent exposes no field for it, so it is kept
     * here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVerifyStudentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyStudentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: tvName reads slot 10 and tvName1 reads
        // slot 7, so changing a slot above needs the matching cast changed here.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[6]
            , (LayoutPartTopBarBinding) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag then stores this binding
        // on root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so that the top bar gets bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which marks a full rebind.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included top bar also counts as pending here.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout's LiveData observation under the same owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; every variableId yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(LayoutPartTopBarBinding TopBar, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps the 0x2 bit if it is already set; returning true asks the base
                    // class for a rebind.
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
            // Read and reset together under the lock, so changes made during the pass set new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executing the top bar's bindings is the only work a pass does.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
