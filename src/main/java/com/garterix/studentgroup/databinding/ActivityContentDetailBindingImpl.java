/*
 * Binds the content detail layout. The static block maps each view id to a slot in the bindings
 * array, and the constructor casts those slots into the base class's view fields. The layout has
 * no variables, so the only live part is the included top bar. A change to the top bar sets flag
 * 0x1, invalidateAll sets 0x2 and also invalidates the top bar, and executeBindings clears the
 * flags and then runs the top bar's own pending bindings.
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
public class ActivityContentDetailBindingImpl extends ActivityContentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 slots: the root, the include, and 13 views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root, slot 0, includes layout_part_top_bar into slot 1.
        sIncludes.setIncludes(0
                , new String[] {"layout_part_top_bar"}, new int[] {1}, new int[] {R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.tv_title_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_url_title, 5);
        sViewsWithIds.put(R.id.tv_url, 6);
        sViewsWithIds.put(R.id.tv_cover_title, 7);
        sViewsWithIds.put(R.id.iv_cover, 8);
        sViewsWithIds.put(R.id.tv_other_title, 9);
        sViewsWithIds.put(R.id.tv_other, 10);
        sViewsWithIds.put(R.id.tv_content_title, 11);
        sViewsWithIds.put(R.id.wv_content, 12);
        sViewsWithIds.put(R.id.tv_fail, 13);
        sViewsWithIds.put(R.id.tv_pass, 14);
    }

    /**
     * All bits start set. The constructor's invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityContentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 15-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityContentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, with the top bar as local field 0. The view
        // arguments follow the base constructor's order, not slot order; for example, slot 8
        // (iv_cover) comes first.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[8]
                , (com.garterix.studentgroup.weight.NormalScrollView) bindings[2]
                , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.webkit.WebView) bindings[12]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so that a later bind of the same view finds it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which replaces any pending top bar flag 0x1.
                mDirtyFlags = 0x2L;
        }
        // The include is a separate binding with its own flags, so it has to be invalidated too or
        // it would not refresh.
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
        // Pending work in the include counts as pending here, even when this layout's own flags
        // are clear.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the call returns true for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the include observes with the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the top bar; any other id reports no change.
            case 0 :
                return onChangeTopBar((LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopBar(LayoutPartTopBarBinding TopBar, int fieldId) {
        // fieldId 0 means the whole object changed. Other field ids report no change.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this layout's flags have been cleared.
        executeBindingsOn(topBar);
    }
}
