/*
 * Binds the task-detail layout, which has no included layouts and no expressions, so the class
 * only maps views and keeps the bookkeeping a binding must have. The public constructor walks the
 * inflated tree once with the id table, the private one casts the 30 slots into the base class's
 * fields, and invalidateAll schedules a pass. Each pass just clears the dirty flags; nothing is
 * observed and no variable is kept.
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
 * Slots: 0 the root, then the views with ids in the order of the layout; the top bar here is a
 * plain view of this layout.
 */
public class ActivityTaskDetailBindingImpl extends ActivityTaskDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags here, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its slot. The numbers run 1 to 29 with no gaps, matching the array
        // size passed in the constructor.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_back_arrow, 2);
        sViewsWithIds.put(R.id.ll_top_select, 3);
        sViewsWithIds.put(R.id.tb_task_detail, 4);
        sViewsWithIds.put(R.id.tb_company_detail, 5);
        sViewsWithIds.put(R.id.to_share, 6);
        sViewsWithIds.put(R.id.vp_task_detail, 7);
        sViewsWithIds.put(R.id.fl_bottom, 8);
        sViewsWithIds.put(R.id.bt_apply_immediately, 9);
        sViewsWithIds.put(R.id.ll_bottom_button, 10);
        sViewsWithIds.put(R.id.ll_collect, 11);
        sViewsWithIds.put(R.id.rl_collect, 12);
        sViewsWithIds.put(R.id.iv_heart, 13);
        sViewsWithIds.put(R.id.tv_collect, 14);
        sViewsWithIds.put(R.id.iv_like, 15);
        sViewsWithIds.put(R.id.tv_like, 16);
        sViewsWithIds.put(R.id.ll_after_apply_bttom, 17);
        sViewsWithIds.put(R.id.ll_give_up, 18);
        sViewsWithIds.put(R.id.iv_give_up, 19);
        sViewsWithIds.put(R.id.tv_give_up, 20);
        sViewsWithIds.put(R.id.ll_check_process, 21);
        sViewsWithIds.put(R.id.iv_check_process, 22);
        sViewsWithIds.put(R.id.tv_check_process, 23);
        sViewsWithIds.put(R.id.ll_apply, 24);
        sViewsWithIds.put(R.id.tv_left_time, 25);
        sViewsWithIds.put(R.id.tv_reapply, 26);
        sViewsWithIds.put(R.id.rl_loading, 27);
        sViewsWithIds.put(R.id.pb_loading, 28);
        sViewsWithIds.put(R.id.tv_loading, 29);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the word to bit 0; any
     * non-zero value means a pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root in slot 0 plus the 29 id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed. Each cast must match the view's type
        // in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[28]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.ToggleButton) bindings[5]
                , (android.widget.ToggleButton) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (com.garterix.studentgroup.weight.NoScrollViewPager) bindings[7]
        );
        // The root comes from slot 0; its tag is cleared, and setRootTag records this binding on
        // the root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass once every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as there are no expressions to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a flag set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any variable id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change callback can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
