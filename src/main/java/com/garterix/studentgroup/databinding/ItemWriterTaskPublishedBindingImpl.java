/*
 * Binds a layout made of a ConstraintLayout root and twenty views with ids, none tied to
 * expressions. The static table gives each view id a slot. mapBindings fills a 21-slot array by
 * walking the root, and the private constructor casts each slot and hands it to the superclass in
 * that constructor's parameter order. After that, the object only tracks one dirty flag:
 * invalidateAll sets it and schedules a pass, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Slots: 0 the root, then the views with ids in the order of the layout.
 */
public class ItemWriterTaskPublishedBindingImpl extends ItemWriterTaskPublishedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Adding an id means giving it the next slot (21), raising the size passed to mapBindings
        // to match, and adding its argument to the super call below.
        sViewsWithIds.put(R.id.cb_confirm_status, 1);
        sViewsWithIds.put(R.id.iv_task_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.tv_task_id, 5);
        sViewsWithIds.put(R.id.tv_task_type_name, 6);
        sViewsWithIds.put(R.id.tv_task_status, 7);
        sViewsWithIds.put(R.id.v_divide_1, 8);
        sViewsWithIds.put(R.id.tv_tiezi_status, 9);
        sViewsWithIds.put(R.id.tv_tiezi_address, 10);
        sViewsWithIds.put(R.id.tv_posting_time, 11);
        sViewsWithIds.put(R.id.tv_reply_number, 12);
        sViewsWithIds.put(R.id.iv_refresh, 13);
        sViewsWithIds.put(R.id.tv_reward, 14);
        sViewsWithIds.put(R.id.iv_to_settlement_detail, 15);
        sViewsWithIds.put(R.id.cl_plus_weight, 16);
        sViewsWithIds.put(R.id.tv_note, 17);
        sViewsWithIds.put(R.id.tv_plus_button, 18);
        sViewsWithIds.put(R.id.tv_post, 19);
        sViewsWithIds.put(R.id.v_divide_2, 20);
    }

    /**
     * Starts with every bit set. The initializer runs right after super returns, and invalidateAll
     * in the constructor then narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemWriterTaskPublishedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus the twenty ids at 1 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemWriterTaskPublishedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass parameters. For example, cl_plus_weight was
        // put at slot 16, so bindings[16] goes second as a ConstraintLayout. A cast to the wrong
        // widget type throws ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[20]
        );
        // The root has no entry in the id table; mapBindings places it at slot 0 anyway.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules the first pass.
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
        // True from construction or any invalidateAll until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; nothing is stored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so no rebind is ever requested
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear share the lock used by invalidateAll, so a concurrent
        // invalidation is either consumed by this pass or left for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
