/*
 * Concrete binding for the online list layout. In one pass it finds fifteen views by id or tag,
 * hands them to the abstract parent's fields, and tracks a single dirty flag. No variables or
 * observables are bound, so a rebind only resets that flag to zero.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class FragmentTaskCenterListOnlineBindingImpl extends FragmentTaskCenterListOnlineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 15 come from view ids. Slot 0 (the root) and slot 1 (ptrl) are located
        // through their view tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_more, 2);
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.rv_top_item, 5);
        sViewsWithIds.put(R.id.ll_list_action, 6);
        sViewsWithIds.put(R.id.ll_type, 7);
        sViewsWithIds.put(R.id.ll_order, 8);
        sViewsWithIds.put(R.id.tv_order_string, 9);
        sViewsWithIds.put(R.id.ll_select, 10);
        sViewsWithIds.put(R.id.rv, 11);
        sViewsWithIds.put(R.id.layout_empty, 12);
        sViewsWithIds.put(R.id.iv, 13);
        sViewsWithIds.put(R.id.tv, 14);
        sViewsWithIds.put(R.id.frameLayout, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public FragmentTaskCenterListOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, and frameLayout at 15 is the largest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTaskCenterListOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // frameLayout's slot 15 is passed third, right after coordinatorLayout from slot 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.garterix.studentgroup.weight.refresh.PullableCoordinatorLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (com.garterix.studentgroup.weight.refresh.PullToRefreshLayout) bindings[1]
            , (com.garterix.studentgroup.weight.refresh.PullableListenerEmptyRecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        // Removes the lookup tag from the refresh layout, just as the line above does for the
        // root.
        this.ptrl.setTag(null);
        setRootTag(root);
        // Leaves one pending pass, so the first frame after construction runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit any method here sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass was requested but has not run yet.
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
        long dirtyFlags = 0;
        // The read and the reset happen under the same lock that invalidateAll uses for its write,
        // so a concurrent invalidation is not lost between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
