/*
 * Binds the layout declared by its superclass: a LinearLayout root and twelve views with ids,
 * without expressions. A static id-to-slot table lets mapBindings collect the views into a 13-slot
 * array. The private constructor casts those slots and passes them to the superclass in its
 * parameter order, then keeps the root. After that, one dirty flag is all the state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, all
 * under this object's lock.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class ItemWriterTaskUnpublishBindingImpl extends ItemWriterTaskUnpublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a slot from 1 upward. Slot 0 is kept for the root, which has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_task_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_task_status, 3);
        sViewsWithIds.put(R.id.tv_task_id, 4);
        sViewsWithIds.put(R.id.tv_task_type_name, 5);
        sViewsWithIds.put(R.id.tv_reward, 6);
        sViewsWithIds.put(R.id.iv_to_settlement_detail, 7);
        // Slot 8 is later cast to LinearLayout, matching the superclass field llPlusWeight.
        sViewsWithIds.put(R.id.ll_plus_weight, 8);
        sViewsWithIds.put(R.id.tv_note, 9);
        sViewsWithIds.put(R.id.tv_delivery_time, 10);
        sViewsWithIds.put(R.id.tv_posting_time, 11);
        sViewsWithIds.put(R.id.tv_post, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWriterTaskUnpublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids at 1 through 12. Adding an id means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemWriterTaskUnpublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order. For example, slot 10
        // (tv_delivery_time) goes fourth and slot 2 (tv_title) goes last, and a widget of the
        // wrong type under any id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept privately as a LinearLayout; this cast fails if the layout's root is of
        // another type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag this layout has, replacing the all-ones start value.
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
            // Nothing is stored; any id yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Zero observed fields were registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps this pass atomic with
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // The layout has no expressions, so clearing the flags is the whole pass.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
