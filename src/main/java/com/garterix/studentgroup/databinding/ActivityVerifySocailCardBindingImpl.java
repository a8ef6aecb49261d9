/*
 * Concrete binding for activity_verify_socail_card: it finds each view once, passes them to the
 * abstract parent, and keeps a dirty-flag word that decides when a rebind is pending. mapBindings
 * walks the inflated tree and fills a 17-slot array, using sViewsWithIds for views with ids and
 * sIncludes for the included top bar; the private constructor then casts each slot to its field.
 * setVariable stores nothing, so each rebind only clears the flags and runs the top bar binding.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to that child.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garterix.studentgroup.R;

public class ActivityVerifySocailCardBindingImpl extends ActivityVerifySocailCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: index 0 is the root, 1 is the included top bar, and 2 to 16 are the views
        // listed below; this count must match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Declares that the root (slot 0) contains one include of layout_part_top_bar, whose
        // binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        // Maps each view id to its slot in the bindings array; for example, R.id.cl_back goes to
        // slot 11, which the constructor casts to clBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_bottom, 2);
        sViewsWithIds.put(R.id.tv_notice, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cl_front, 5);
        sViewsWithIds.put(R.id.tv_name_1, 6);
        sViewsWithIds.put(R.id.iv_person_card_front, 7);
        sViewsWithIds.put(R.id.v_spacer_front, 8);
        sViewsWithIds.put(R.id.cl_front_demo, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.cl_back, 11);
        sViewsWithIds.put(R.id.tv_name_3, 12);
        sViewsWithIds.put(R.id.iv_person_card_back, 13);
        sViewsWithIds.put(R.id.v_spacer_back, 14);
        sViewsWithIds.put(R.id.cl_back_demo, 15);
        sViewsWithIds.put(R.id.tv_name_4, 16);
    }

    public ActivityVerifySocailCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one Object per slot, so the size 17 and the slot numbers above must
        // agree with the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVerifySocailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // pairs a slot with the field it feeds; the local field count of 1 reserves id 0 for the
        // top bar.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[13]
            , (ImageView) bindings[7]
            , (LayoutPartTopBarBinding) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[14]
            , (View) bindings[8]
            );
        // The root is slot 0; clearing its tag removes the marker used to identify it during
        // mapping, and setRootTag then stores this binding on root so the view can lead back to
        // it.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Queues the first pass so the top bar gets bound without any outside call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any earlier bits are replaced by 0x2 alone, which
                // marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the included layout is also rebound on the next
        // pass.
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
        // A parent with no dirty bits can still be pending through its included top bar.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes LiveData with the same owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the single slot reserved by the local field count of 1, and it holds
        // the top bar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(LayoutPartTopBarBinding TopBar, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 while keeping any other bits; returning true lets the base
                    // class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single field of the top bar does not dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives while the
            // top bar executes sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the included layout's pending bindings is the only work a pass does here.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
