/*
 * Builds the binding for the master detail layout and keeps it in step with its included top bar.
 * mapBindings walks the root view once and fills a 30-slot array, which the private constructor
 * casts into the fields of ActivityMasterDetailBinding. mDirtyFlags records pending work: 0x1 when
 * the top bar reports a change, 0x2 when invalidateAll forces a pass. executeBindings clears the
 * flags and then runs the top bar's pending bindings, since this layout binds nothing itself.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garterix.studentgroup.R;

/**
 * Slots: 0 the root, 1 the included top bar, then the views with ids in the order of the layout.
 */
public class ActivityMasterDetailBindingImpl extends ActivityMasterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 30 slots: the root, the top bar and the 28 views with ids in slots 2 to 29.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Slot 0, the root, holds the one include, the top bar layout, placed in slot 1.
        sIncludes.setIncludes(0
                , new String[] {"layout_part_top_bar"}, new int[] {1}, new int[] {R.layout.layout_part_top_bar});
        // Each id maps to the slot the private constructor casts from; a slot number changed here
        // must also change there, or the cast fails or the wrong view is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content_root, 2);
        sViewsWithIds.put(R.id.cl_master_task, 3);
        sViewsWithIds.put(R.id.image_view_2, 4);
        sViewsWithIds.put(R.id.aiv_master_detail, 5);
        sViewsWithIds.put(R.id.tv_master_detail_name, 6);
        sViewsWithIds.put(R.id.iv_master_title, 7);
        sViewsWithIds.put(R.id.tv_master_level, 8);
        sViewsWithIds.put(R.id.tv_master_detail_introduce, 9);
        sViewsWithIds.put(R.id.ll_tabs, 10);
        sViewsWithIds.put(R.id.tv_tab_1, 11);
        sViewsWithIds.put(R.id.tv_tab_2, 12);
        sViewsWithIds.put(R.id.tv_tab_3, 13);
        sViewsWithIds.put(R.id.tv_tab_4, 14);
        sViewsWithIds.put(R.id.ll_like, 15);
        sViewsWithIds.put(R.id.tv_focus_num, 16);
        sViewsWithIds.put(R.id.tv_focus_button, 17);
        sViewsWithIds.put(R.id.divide_1, 18);
        sViewsWithIds.put(R.id.tv_guided_tasks_number, 19);
        sViewsWithIds.put(R.id.tv_guided_tasks_number_title, 20);
        sViewsWithIds.put(R.id.tv_guide_tasks_now, 21);
        sViewsWithIds.put(R.id.tv_guide_tasks_now_title, 22);
        sViewsWithIds.put(R.id.tv_passed_tasks_percent, 23);
        sViewsWithIds.put(R.id.tv_passed_tasks_percent_title, 24);
        sViewsWithIds.put(R.id.divide_2, 25);
        sViewsWithIds.put(R.id.master_detail_vp_magicindicator, 26);
        sViewsWithIds.put(R.id.vp_master_works, 27);
        sViewsWithIds.put(R.id.rl_loading, 28);
        sViewsWithIds.put(R.id.pb_loading, 29);
    }

    /**
     * All bits start set so the binding counts as pending before invalidateAll narrows them to
     * 0x2; 0x1 means the top bar changed, 0x2 a forced full pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMasterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor because the views are needed as
        // arguments to the super call, which Java requires first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityMasterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the top bar being field 0. The view
        // arguments follow the super constructor's parameter order, not slot order: slot 5 comes
        // first and slot 2 second. Many slots hold TextViews, so swapping two of them, say 11 and
        // 12, still casts without error but binds each tab field to the other tab's view.
        super(bindingComponent, root, 1
                , (com.garterix.studentgroup.weight.AvatarImageView) bindings[5]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[25]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[10]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[26]
                , (android.widget.ProgressBar) bindings[29]
                , (android.widget.RelativeLayout) bindings[28]
                , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (androidx.viewpager.widget.ViewPager) bindings[27]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The string tag that mapBindings used to find the root is cleared before setRootTag links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pass, so the top bar's bindings run once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any earlier bits and leaves only the forced-pass flag.
                mDirtyFlags = 0x2L;
        }
        // The top bar keeps its own flags, so it must be invalidated separately to redo its whole
        // pass.
        topBar.invalidateAll();
        // Schedules executeBindings for the next pass rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any flag set or the top bar still has work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar gets the same owner, so it observes the same lifecycle as this binding.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the top bar, is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LayoutPartTopBarBinding TopBar, int fieldId) {
        // Field id 0 means the whole top bar changed rather than one property; only that sets 0x1
        // and returns true, which schedules a rebind.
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
        // Flags are read and zeroed under the lock, so a change arriving during the pass sets
        // fresh bits for the next one; the read value is not used further.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings, which is the whole pass for this layout.
        executeBindingsOn(topBar);
    }
}
