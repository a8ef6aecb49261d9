/*
 * Locates the seven child views of the item_train_task_verifyed layout by ID, casts them, and
 * gives them to the parent binding in its field order, keeping the ConstraintLayout root
 * privately. No variables or expressions exist, so the class tracks only a dirty-flag long.
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it, all under the
 * same lock.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.main.search.FlowLayout;

public class ItemTrainTaskVerifyedBindingImpl extends ItemTrainTaskVerifyedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven IDs in slots 1 to 7 plus the root in slot 0 make the array size 8 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_empty, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_question_num, 3);
        sViewsWithIds.put(R.id.tv_label, 4);
        sViewsWithIds.put(R.id.fl_keyword, 5);
        sViewsWithIds.put(R.id.tv_verifyed_label, 6);
        sViewsWithIds.put(R.id.fl_verifyed_keyword, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTrainTaskVerifyedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTrainTaskVerifyedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two FlowLayouts come from slots 5 and 7, matching fl_keyword and
        // fl_verifyed_keyword; swapping those indices would still compile and silently exchange
        // the two keyword views.
        super(bindingComponent, root, 0
            , (FlowLayout) bindings[5]
            , (FlowLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taking the lock keeps this write from interleaving with executeBindings reading and
        // zeroing the flag.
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
        // Copying and zeroing in one locked step means a later invalidateAll is seen as a new
        // pending rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
