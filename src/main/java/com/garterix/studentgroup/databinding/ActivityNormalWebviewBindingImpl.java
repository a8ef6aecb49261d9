/*
 * Concrete binding for activity_normal_webview. A static slot table gives each view an index,
 * mapBindings fills an array in that order, and the private constructor casts the slots into the
 * parent's fields. mDirtyFlags is shared by the change callback, invalidateAll and
 * executeBindings, always under the instance lock; bit 0x1 marks a top bar change and 0x2 a full
 * invalidation. A rebind here only runs the included top bar's own bindings.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garterix.studentgroup.R;

public class ActivityNormalWebviewBindingImpl extends ActivityNormalWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 the root LinearLayout, 1 the included top bar, 2 the WebView; the include
        // is found under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[] {"layout_part_top_bar"}, new int[] {1}, new int[] {R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_normal, 2);
    }

    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNormalWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNormalWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the top bar at local id 0, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 1
                , (LayoutPartTopBarBinding) bindings[1]
                , (WebView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on that view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Field id 0 means the whole top bar changed; any other id is ignored and returns false.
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
        // Read and reset happen in one locked step, so a flag set from another thread afterwards
        // is kept for the next pass.
        synchronized(this) {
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
