/*
 * Binds the task-center list layout's views to typed fields and has no data variables. The public
 * constructor walks the inflated view tree once through mapBindings, which uses the static id
 * table to place each view into a 30-slot array. The private constructor then hands those slots to
 * the superclass in a fixed order. One dirty-flag field, guarded by this object's lock, links
 * invalidateAll, hasPendingBindings and executeBindings: invalidation sets it and execution clears
 * it.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class FragmentTaskCenterListAllBindingImpl extends FragmentTaskCenterListAllBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // mapBindings finds the root and the refresh layout by their view tags instead. Every slot
        // number here must stay below the 30 passed to mapBindings, or the write into the array
        // goes out of range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_more, 2);
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.cl_literature, 5);
        sViewsWithIds.put(R.id.iv_literature_card_top_background, 6);
        sViewsWithIds.put(R.id.iv_icon_literature, 7);
        sViewsWithIds.put(R.id.tv_title_literature, 8);
        sViewsWithIds.put(R.id.rv_tasks_4_literature, 9);
        sViewsWithIds.put(R.id.cl_picture, 10);
        sViewsWithIds.put(R.id.iv_picture_card_top_background, 11);
        sViewsWithIds.put(R.id.iv_icon_picture, 12);
        sViewsWithIds.put(R.id.tv_title_picture, 13);
        sViewsWithIds.put(R.id.rv_tasks_4_picture, 14);
        sViewsWithIds.put(R.id.cl_video, 15);
        sViewsWithIds.put(R.id.iv_video_card_top_background, 16);
        sViewsWithIds.put(R.id.iv_icon_video, 17);
        sViewsWithIds.put(R.id.tv_title_video, 18);
        sViewsWithIds.put(R.id.rv_tasks_4_video, 19);
        sViewsWithIds.put(R.id.ll_list_action, 20);
        sViewsWithIds.put(R.id.ll_type, 21);
        sViewsWithIds.put(R.id.ll_order, 22);
        sViewsWithIds.put(R.id.tv_order_string, 23);
        sViewsWithIds.put(R.id.ll_select, 24);
        sViewsWithIds.put(R.id.rv, 25);
        sViewsWithIds.put(R.id.layout_empty, 26);
        sViewsWithIds.put(R.id.iv, 27);
        sViewsWithIds.put(R.id.tv, 28);
        sViewsWithIds.put(R.id.frameLayout, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public FragmentTaskCenterListAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 is the array length, so indices run from 0 to 29, and frameLayout at 29 is the
        // highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentTaskCenterListAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a slot fixed by the id table. For example, app_bar_layout was put at 4,
        // so bindings[4] becomes the AppBarLayout argument. The argument order must match the
        // superclass constructor's parameters. The 0 means no observable local fields are tracked,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.garterix.studentgroup.weight.refresh.PullableCoordinatorLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[2]
            , (com.garterix.studentgroup.weight.refresh.PullToRefreshLayout) bindings[1]
            , (com.garterix.studentgroup.weight.refresh.PullableListenerEmptyRecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that let mapBindings find these two views, so afterward they
        // behave as untagged views.
        this.rootConstraintLayout.setTag(null);
        this.ptrl.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance instead of building another.
        setRootTag(root);
        // Marks the first pass as pending, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock is used by hasPendingBindings and executeBindings, so a flag write never
        // interleaves with a read-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind instead of calling executeBindings directly from here.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions to apply, the only effect is resetting the flags to 0,
        // after which hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
