/*
 * Concrete binding for activity_location_grade: static tables tell mapBindings which slot each
 * view lands in, the constructors cast those slots into the parent's typed fields, and a
 * dirty-flag word guarded by the instance lock records whether a binding pass is owed. The layout
 * binds no expressions of its own, so each pass only forwards to the included top bar.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLocationGradeBindingImpl extends ActivityLocationGradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root ConstraintLayout, 1 the top bar include, 2 and 3 the lists put
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {com.garterix.studentgroup.R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garterix.studentgroup.R.id.lv_level_1_location, 2);
        sViewsWithIds.put(com.garterix.studentgroup.R.id.lv_level_2_location, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starting at -1 sets every bit, so a new binding reports pending work; 0x1 marks a top bar
     * change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityLocationGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLocationGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the top bar, watched as local field id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables, so it stores nothing and reports true for any id.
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
                return onChangeTopBar((com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garterix.studentgroup.databinding.LayoutPartTopBarBinding TopBar, int fieldId) {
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
            // Read and clear under the lock, so a change arriving mid-pass sets fresh bits instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
}
