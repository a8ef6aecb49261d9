/*
 * Concrete binding for activity_order_detail. The static block fixes nine slots; mapBindings walks
 * the tree once and fills them, and the private constructor casts each slot to the field the
 * parent expects. mDirtyFlags is shared between the change callback, invalidateAll and
 * executeBindings and is touched only under the instance lock; bit 0x1 records a top bar change
 * and 0x2 a full invalidation. Rebinding this layout means running the included top bar's
 * bindings.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.NormalScrollView;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots: 0 the NormalScrollView root, 1 the ConstraintLayout, 2 the top bar include, 3 to
        // 8 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at slot 1, so its binding is stored in slot 2, inflated
        // from layout_part_top_bar.
        sIncludes.setIncludes(1
                , new String[] {"layout_part_top_bar"}, new int[] {2}, new int[] {R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 3);
        sViewsWithIds.put(R.id.iv_goods_image, 4);
        sViewsWithIds.put(R.id.tv_goods_name, 5);
        sViewsWithIds.put(R.id.tv_total_cost, 6);
        sViewsWithIds.put(R.id.tv_total_describe, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }

    private long mDirtyFlags;
    @NonNull
    private final NormalScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: ivGoodsImage comes first
        // but reads slot 4 because iv_goods_image was mapped to 4 above, so changing a slot number
        // means changing the matching cast here.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (RecyclerView) bindings[8]
                , (LayoutPartTopBarBinding) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        // -1 marks every bit dirty until invalidateAll narrows it to 0x2 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (NormalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind on it finds this instance instead
        // of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The top bar keeps its own flags, so it is invalidated separately and rebinds in the same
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
        // Pending work in the included binding counts as pending here too.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(LayoutPartTopBarBinding TopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means the whole top bar object changed; other ids return false
                    // and leave the flags alone.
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
            // Read and reset in one locked step, so a flag set from another thread after this
            // point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
