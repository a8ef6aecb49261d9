/*
 * Concrete binding for the activity_submit_task layout. It walks the inflated view tree once, puts
 * each view into a slot array by index, and hands those slots to the abstract parent's fields. It
 * holds no variables of its own, so its rebind work only forwards to the included topBar binding.
 * One dirty-flag word, guarded by synchronized(this), records pending work: invalidateAll and the
 * field-change callbacks set bits, hasPendingBindings reads them, and executeBindings clears them
 * before running topBar's bindings.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class ActivitySubmitTaskBindingImpl extends ActivitySubmitTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the includes inside the view at slot 0, the root: layout_part_top_bar gets its
        // binding at slot 1 of a 20-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        // Maps view ids to slots 2 through 19. mapBindings stores each view it finds with one of
        // these ids at that slot, and the private constructor reads it back by the same index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_confirm_submit, 2);
        sViewsWithIds.put(R.id.textView17, 3);
        sViewsWithIds.put(R.id.textView22, 4);
        sViewsWithIds.put(R.id.et_article_title, 5);
        sViewsWithIds.put(R.id.textView18, 6);
        sViewsWithIds.put(R.id.et_link, 7);
        sViewsWithIds.put(R.id.textView19, 8);
        sViewsWithIds.put(R.id.et_article_content, 9);
        sViewsWithIds.put(R.id.textView20, 10);
        sViewsWithIds.put(R.id.imageView8, 11);
        sViewsWithIds.put(R.id.textView21, 12);
        sViewsWithIds.put(R.id.gl_add_other_file, 13);
        sViewsWithIds.put(R.id.imageView9, 14);
        sViewsWithIds.put(R.id.textView23, 15);
        sViewsWithIds.put(R.id.gl_add_picture, 16);
        sViewsWithIds.put(R.id.imageView10, 17);
        sViewsWithIds.put(R.id.textView24, 18);
        sViewsWithIds.put(R.id.gl_add_vedio, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySubmitTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root at 0, topBar at 1, and the 18 id-mapped views at 2 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds. For example, R.id.et_article_content maps to
        // 9, so bindings[9] feeds etArticleContent. The 1 reserves one observable slot, local
        // field 0, for topBar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.GridLayout) bindings[13]
            , (android.widget.GridLayout) bindings[16]
            , (android.widget.GridLayout) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for the mapping pass; setRootTag then stores this
        // binding on the root so later lookups find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, which also replaces the all-ones initial flag value
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping below lists as null: a rebind that is not tied
                // to topBar.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own flags, so it must be invalidated separately.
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
        // Pending work can sit only in the child, so the parent reports true in that case as well.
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
                // Local field 0 is the topBar slot reserved by the 1 passed to super.
                return onChangeTopBar((com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garterix.studentgroup.databinding.LayoutPartTopBarBinding TopBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 (topBar) and returns true, which makes the base class
        // schedule a rebind; any other field id returns false and schedules nothing.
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
            // Taking a snapshot and clearing under the lock means that changes made while bindings
            // run set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs topBar's pending bindings inside this pass, because a contained binding does not
        // schedule its own.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
