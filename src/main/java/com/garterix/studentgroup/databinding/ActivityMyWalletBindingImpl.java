/*
 * Concrete binding for the wallet layout. A static table gives thirteen view ids their slots after
 * the root, and mapBindings fills a 14-entry array in one walk of the tree. The private
 * constructor casts each slot to its view type and passes it to the superclass in that class's
 * parameter order. The layout declares no variables or expressions, so invalidation only sets a
 * flag and schedules a pass, and the pass just clears the flag.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the views in the layout, from the back image at 1 to
        // layout_empty at 13. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_to_set, 2);
        sViewsWithIds.put(R.id.cl_normal_part, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.tv_get_my_money, 5);
        sViewsWithIds.put(R.id.tv_divide_line_dash, 6);
        sViewsWithIds.put(R.id.cl_writer_part, 7);
        sViewsWithIds.put(R.id.tv_writer_money, 8);
        sViewsWithIds.put(R.id.tv_get_my_writer_money, 9);
        sViewsWithIds.put(R.id.tv_writer_attention, 10);
        sViewsWithIds.put(R.id.ptrl, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.layout_empty, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The slot indices look shuffled because each argument lands on the
        // superclass parameter of the same view. For example, bindings[11] becomes ptrl and
        // bindings[12] becomes rv.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garterix.studentgroup.weight.refresh.PullToRefreshLayout) bindings[11]
            , (com.garterix.studentgroup.weight.refresh.PullableListenerEmptyRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag so the tree is not mapped twice. setRootTag then records this
        // binding on the root for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so one pass is scheduled as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single mapped flag. Any nonzero value makes hasPendingBindings true.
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
        // The layout declares no variables, so nothing is stored and every id counts as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a concurrent invalidateAll
            // is either seen here or schedules its own pass.
            dirtyFlags = mDirtyFlags;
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
