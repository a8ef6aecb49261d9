/*
 * Fills the business-detail binding. A static table gives each view id a slot in a 15-entry array
 * that mapBindings fills from the root, and the private constructor casts each slot into the
 * superclass fields. The root itself is a NestedScrollView passed on as nsvFragment, so no
 * separate root field is kept. No variables or observable fields exist, so a rebind only clears
 * the dirty flag.
 */
package com.garterix.studentgroup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterix.studentgroup.R;

public class FragmentBussinessDetailBindingImpl extends FragmentBussinessDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 14 because slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bussiness_logo, 1);
        sViewsWithIds.put(R.id.rl_web, 2);
        sViewsWithIds.put(R.id.wv_introduce, 3);
        sViewsWithIds.put(R.id.rl_rltasks, 4);
        sViewsWithIds.put(R.id.iv_to_more, 5);
        sViewsWithIds.put(R.id.tv_rltasks_number, 6);
        sViewsWithIds.put(R.id.tv_bussiness_name, 7);
        sViewsWithIds.put(R.id.tv_bussiness_english_name, 8);
        sViewsWithIds.put(R.id.tv_addr_title, 9);
        sViewsWithIds.put(R.id.tv_addr, 10);
        sViewsWithIds.put(R.id.textView14, 11);
        sViewsWithIds.put(R.id.v_divide_2, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.vrl, 14);
    }

    public FragmentBussinessDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentBussinessDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field-name order, not slot order. nsvFragment takes slot 0 in third
        // place, and the WebView from slot 3 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.webkit.WebView) bindings[3]
            );
        // The root's tag is cleared through nsvFragment, since it is the same view as slot 0,
        // before setRootTag stores this binding on it.
        this.nsvFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This starts true because the field is initialized to all ones; only executeBindings
            // brings it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted without storing the value.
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
        synchronized(this) {
            // The flags are read and zeroed under the lock, so an invalidateAll that runs
            // afterwards leaves its bit set. There is nothing to push to views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
