/*
 * Binds an item layout rooted at a ConstraintLayout to ten child views located by ID and hands
 * them to the parent binding's constructor. The layout declares no variables or expressions, so
 * the only state is a dirty-flag long. Construction ends in invalidateAll, which marks the flag
 * and requests a rebind, and executeBindings later clears it without touching any view.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class ItemTaskItemNewBindingImpl extends ItemTaskItemNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root, which is why ten IDs give the
        // array size 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_task_name, 1);
        sViewsWithIds.put(R.id.tv_task_award, 2);
        sViewsWithIds.put(R.id.tv_task_award_unit, 3);
        sViewsWithIds.put(R.id.ll_address, 4);
        sViewsWithIds.put(R.id.tv_task_distance, 5);
        sViewsWithIds.put(R.id.divide_7, 6);
        sViewsWithIds.put(R.id.tv_task_location, 7);
        sViewsWithIds.put(R.id.tv_master_status, 8);
        sViewsWithIds.put(R.id.tv_task_period, 9);
        sViewsWithIds.put(R.id.tv_task_account_line, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTaskItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTaskItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, divide_7
        // sits in slot 6, so bindings[6] goes first as an ImageView; a wrong index would hand a
        // different view to a field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared and replaced through setRootTag, and invalidateAll runs last
        // so the first rebind is requested only after every field is assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
