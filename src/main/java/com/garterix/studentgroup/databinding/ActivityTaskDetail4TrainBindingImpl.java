/*
 * Concrete binding for activity_task_detail_4_train. It maps the inflated tree into a 17-slot
 * array once and hands each slot to the parent's matching field. It has no variables, so each
 * rebind only runs the included topBar binding. One dirty-flag word, guarded by
 * synchronized(this), links the methods: invalidateAll and onChangeTopBar set bits,
 * hasPendingBindings tests them, and executeBindings clears them before delegating.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class ActivityTaskDetail4TrainBindingImpl extends ActivityTaskDetail4TrainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: the root LinearLayout at 0, the included top bar's binding at 1, and the
        // id-mapped views at 2 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        // mapBindings places each view carrying one of these ids at the listed slot, and the
        // constructor reads it back by the same number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_task_title, 2);
        sViewsWithIds.put(R.id.bt_apply, 3);
        sViewsWithIds.put(R.id.tv_left_time_title, 4);
        sViewsWithIds.put(R.id.tv_t_title, 5);
        sViewsWithIds.put(R.id.tv_current_number, 6);
        sViewsWithIds.put(R.id.tv_total_number, 7);
        sViewsWithIds.put(R.id.tv_t_content, 8);
        sViewsWithIds.put(R.id.tv_select_title, 9);
        sViewsWithIds.put(R.id.rv_select_list, 10);
        sViewsWithIds.put(R.id.ll_loading, 11);
        sViewsWithIds.put(R.id.pb_loading, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
        sViewsWithIds.put(R.id.ll_menu, 14);
        sViewsWithIds.put(R.id.tv_last, 15);
        sViewsWithIds.put(R.id.tv_next, 16);
    }

    public ActivityTaskDetail4TrainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed here must equal the array size given to sIncludes, 17, or the slot
        // indexes would not line up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTaskDetail4TrainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must agree with sViewsWithIds. For example, R.id.tv_total_number maps to 7,
        // so bindings[7] feeds tvTotalNumber, the last argument. Slot 0 becomes llRoot. The 1
        // reserves local field 0 for topBar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // The root slot is llRoot itself, so its mapping tag is cleared through that field.
        // setRootTag then stores this binding on the root view.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending from the start and swaps the all-ones initial flags for
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null bit in the flag mapping below, a rebind not tied to topBar.
                mDirtyFlags = 0x2L;
        }
        // topBar tracks its own dirty state, so it needs its own invalidation.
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
        // Work waiting only in the child still counts as pending for this binding.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the single observable slot, and it holds topBar.
                return onChangeTopBar((com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garterix.studentgroup.databinding.LayoutPartTopBarBinding TopBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which leads the base class to request a
        // rebind; other ids return false and change nothing.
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
            // Clearing inside the lock lets a change that arrives during the pass set new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The contained child does not schedule itself, so its bindings run here.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
