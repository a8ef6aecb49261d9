/*
 * Wires the views of a dialog layout into the typed fields of its superclass. A static table gives
 * each view id a slot in the array that mapBindings fills by walking the root view, and the
 * private constructor casts those slots and passes them on. No variables or observable fields are
 * kept, so the dirty flag only records that a rebind is pending, and executeBindings just clears
 * it.
 */
package com.garterix.studentgroup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterix.studentgroup.R;

public class DialogWriterTaskTypeSelectorBindingImpl extends DialogWriterTaskTypeSelectorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids take slots 1 to 10 and the array size handed to
        // mapBindings is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_cancel, 1);
        sViewsWithIds.put(R.id.bt_confirm, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl, 4);
        sViewsWithIds.put(R.id.ll_background_sp, 5);
        sViewsWithIds.put(R.id.sp_type, 6);
        sViewsWithIds.put(R.id.ll_background_sp_ct, 7);
        sViewsWithIds.put(R.id.sp_content_type, 8);
        sViewsWithIds.put(R.id.tv_item_title_2, 9);
        sViewsWithIds.put(R.id.tv_item_title_1, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogWriterTaskTypeSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogWriterTaskTypeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the view ids in alphabetical order rather than slot order, so
        // sp_content_type in slot 8 comes before sp_type in slot 6. The 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garterix.studentgroup.weight.spinner.MaterialSpinner) bindings[8]
            , (com.garterix.studentgroup.weight.spinner.MaterialSpinner) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // The root ConstraintLayout fills slot 0 and is kept in a private field, since the
        // superclass takes no argument for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // The field starts at all ones, so a rebind counts as pending from construction. After
            // executeBindings resets it to 0, this returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id is not checked and the value is not stored, so any call returns true.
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
