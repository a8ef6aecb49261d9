/*
 * Maps the inflated class master view tree into four slots and passes the indicator, the pager and
 * the included top bar's binding to the abstract parent. The layout has no variables, so change
 * tracking covers only the top bar: dirty bits in mDirtyFlags, guarded by synchronized(this), are
 * set by invalidateAll and onChangeTopBar, and executeBindings clears them and then runs the top
 * bar's pending bindings. Lifecycle owner and pending-state queries are likewise forwarded to
 * topBar.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.BR;
import com.garterix.studentgroup.R;

public class ActivityClassMasterBindingImpl extends ActivityClassMasterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, the included top bar's binding at 1, and the indicator and pager
        // at 2 and 3. The include is declared inside the slot 0 view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_part_top_bar"},
            new int[] {1},
            new int[] {R.layout.layout_part_top_bar});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.vp_master_class maps to slot 3, which the constructor casts to
        // ViewPager for vpMasterClass.
        sViewsWithIds.put(R.id.master_class_vp_magicindicator, 2);
        sViewsWithIds.put(R.id.vp_master_class, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityClassMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to exist before any field is set, so it is built inside the this(...)
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityClassMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order and the slot order differ; here slot 2 is the indicator,
        // slot 1 the top bar, and slot 3 the pager. The count 1 covers the single observed top
        // bar.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the mapping-time marker on the root so the binding can be stored on it next.
        this.mboundView0.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full rebind, so it replaces whatever bits were set.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include too makes the next pass refresh its views.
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
        // Pending work in the top bar counts as pending work here, even when this binding's own
        // flags are zero.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is observed; any other local field id is ignored and returns false.
            case 0 :
                return onChangeTopBar((com.garterix.studentgroup.databinding.LayoutPartTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.garterix.studentgroup.databinding.LayoutPartTopBarBinding TopBar, int fieldId) {
        // A BR._all notice from the top bar sets bit 0x1 and returns true to trigger a rebind; any
        // other field id leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child runs means a change during the pass re-dirties the binding
            // rather than being wiped afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id reports success with nothing stored.
        return true;
    }

    // dirty flag: 0x1L topBar changed, 0x2L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
