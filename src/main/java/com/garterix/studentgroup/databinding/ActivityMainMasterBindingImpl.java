/*
 * Concrete binding for activity_main_master: a static table assigns each listed view a slot,
 * mapBindings fills a twelve-slot array from the root, and the private constructor casts slots
 * into the parent's fields. Dirty bits guarded by the instance lock record pending work; since the
 * layout binds no expressions of its own, invalidation, the lifecycle owner and binding passes are
 * all forwarded to the included top bar.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainMasterBindingImpl extends ActivityMainMasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root ConstraintLayout, 1 the top bar include, and 2 through 11
        // the ids put in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {com.garterix.studentgroup.R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot; slot numbers must stay below the 12 used to size
        // the array that mapBindings fills.
        sViewsWithIds.put(com.garterix.studentgroup.R.id.recycler_pic_fl, 2);
        sViewsWithIds.put(com.garterix.studentgroup.R.id.viewpager_ad, 3);
        sViewsWithIds.put(com.garterix.studentgroup.R.id.lineLayout_dot, 4);
        sViewsWithIds.put(com.garterix.studentgroup.R.id.iv_master_short_list_title, 5);
        sViewsWithIds.put(com.garterix.studentgroup.R.id.iv_to_more_master, 6);
        sViewsWithIds.put(com.garterix.studentgroup.R.id.tv_master_short_list_title, 7);
        sViewsWithIds.put(com.garterix.studentgroup.R.id.tv_to_more_master, 8);
        sViewsWithIds.put(com.garterix.studentgroup.R.id.rv_cards, 9);
        sViewsWithIds.put(com.garterix.studentgroup.R.id.master_hot_vp_magicindicator, 10);
        sViewsWithIds.put(com.garterix.studentgroup.R.id.master_hot_viewpager, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityMainMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's field order, so slots are read out of order: the first
        // argument, ivMasterShortListTitle, comes from slot 5 and the last, viewpagerAd, from slot
        // 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full invalidation, distinct from 0x1, which is set when the
                // top bar changes.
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
        // Pending work in the top bar counts as pending here, since executeBindings forwards to
        // it.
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
        // Passes the same owner to the top bar so the two bindings share it.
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
        // Field id 0 from the top bar sets bit 0x1 and returns true, so a rebind is requested; any
        // other id is ignored.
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
        // Runs the top bar's pending bindings; this layout has nothing else to bind.
        executeBindingsOn(topBar);
    }
}
