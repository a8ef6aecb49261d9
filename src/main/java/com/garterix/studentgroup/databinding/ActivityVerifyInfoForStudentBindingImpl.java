/*
 * Fills the student verification binding from an inflated tree and keeps it in step with the
 * included top bar. mapBindings uses the static tables to place the root in slot 0, the top bar's
 * binding in slot 1 and the thirteen id'd views in slots 2 to 14, and the constructor casts each
 * slot into its field. Two dirty bits are kept under the instance lock: bit 1 for a full
 * invalidation and bit 0 for a change reported by the top bar. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are also handed on to the top bar.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class ActivityVerifyInfoForStudentBindingImpl extends ActivityVerifyInfoForStudentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 15: root, top bar and thirteen ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The top bar is included directly under the root, slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Table order sets the slots: tv_phone_number and its arrow take 2 and 3, tv_school and
        // its arrow 4 and 5, the two EditTexts 6 and 7, the cl_verify_status group 8 to 10, the
        // cl_student_verify group 11 to 13 and tv_bottom_button 14.
        sViewsWithIds.put(R.id.tv_phone_number, 2);
        sViewsWithIds.put(R.id.iv_phone_number_arrow, 3);
        sViewsWithIds.put(R.id.tv_school, 4);
        sViewsWithIds.put(R.id.iv_school_arrow, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.et_person_id, 7);
        sViewsWithIds.put(R.id.cl_verify_status, 8);
        sViewsWithIds.put(R.id.tv_verify_status, 9);
        sViewsWithIds.put(R.id.iv_verify_status_arrow, 10);
        sViewsWithIds.put(R.id.cl_student_verify, 11);
        sViewsWithIds.put(R.id.tv_student_verify, 12);
        sViewsWithIds.put(R.id.iv_student_arrow, 13);
        sViewsWithIds.put(R.id.tv_bottom_button, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVerifyInfoForStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyInfoForStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, for the top bar. Arguments follow field-name order, not slot order, so
        // clStudentVerify comes first from slot 11 and tvVerifyStatus last from slot 9.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending top bar bit with the full-invalidation bit 1.
                mDirtyFlags = 0x2L;
        }
        // Done before requestRebind so the top bar's pass is pending when executeBindingsOn runs
        // it.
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
        // Pending work in the top bar keeps this binding pending too.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the top bar's observers on the same lifecycle as this binding.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garterix.studentgroup.databinding.LayoutPartTopBarBinding TopBar, int fieldId) {
        // Only field id 0 sets bit 0 and returns true; other ids change nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no expressions: the only work is the included top bar's pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
