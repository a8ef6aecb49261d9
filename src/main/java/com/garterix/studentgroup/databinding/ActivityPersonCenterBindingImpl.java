/*
 * Concrete binding for the person center layout, whose root is a FrameLayout. A static table
 * assigns 56 view ids to slots 1 to 56, and mapBindings walks the inflated tree once to fill a
 * 57-entry array. The private constructor casts every slot to its view type and hands all 56 views
 * to ActivityPersonCenterBinding in that class's parameter order, which differs from slot order.
 * The layout declares no variables, includes or expressions, so the only runtime state is one
 * dirty flag. invalidateAll sets it and schedules a pass, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Slots: 0 the root, then the views with ids in the order of the layout.
 */
public class ActivityPersonCenterBindingImpl extends ActivityPersonCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so every view handle comes from an id in the table below.
        sIncludes = null;
        // Each id maps to the slot the constructor reads. For example, R.id.aiv_master_detail is
        // slot 2, and slot 2 is the first view passed to the superclass. Adding a view with an id
        // in the layout shifts the slots after it, so this table, the array size and the
        // constructor arguments have to change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_2, 1);
        sViewsWithIds.put(R.id.aiv_master_detail, 2);
        sViewsWithIds.put(R.id.tv_to_login, 3);
        sViewsWithIds.put(R.id.tv_master_detail_name, 4);
        sViewsWithIds.put(R.id.tv_user_level, 5);
        sViewsWithIds.put(R.id.iv_master_level, 6);
        sViewsWithIds.put(R.id.iv_royal_grade, 7);
        sViewsWithIds.put(R.id.tv_master_detail_introduce, 8);
        sViewsWithIds.put(R.id.iv_edit_button, 9);
        sViewsWithIds.put(R.id.iv_bell_message, 10);
        sViewsWithIds.put(R.id.tv_message_number, 11);
        sViewsWithIds.put(R.id.ll_tabs_and_divide_1, 12);
        sViewsWithIds.put(R.id.ll_tabs, 13);
        sViewsWithIds.put(R.id.tv_tab_1, 14);
        sViewsWithIds.put(R.id.iv_tab_1, 15);
        sViewsWithIds.put(R.id.tv_tab_2, 16);
        sViewsWithIds.put(R.id.iv_tab_2, 17);
        sViewsWithIds.put(R.id.tv_tab_3, 18);
        sViewsWithIds.put(R.id.iv_tab_3, 19);
        sViewsWithIds.put(R.id.tv_tab_4, 20);
        sViewsWithIds.put(R.id.divide_1, 21);
        sViewsWithIds.put(R.id.ll_person_number, 22);
        sViewsWithIds.put(R.id.tv_collected_number, 23);
        sViewsWithIds.put(R.id.tv_to_collect, 24);
        sViewsWithIds.put(R.id.tv_follow_number, 25);
        sViewsWithIds.put(R.id.tv_to_follow, 26);
        sViewsWithIds.put(R.id.tv_followers_number, 27);
        sViewsWithIds.put(R.id.tv_to_follwers, 28);
        sViewsWithIds.put(R.id.ll_with_draw, 29);
        sViewsWithIds.put(R.id.tv_money_remain, 30);
        sViewsWithIds.put(R.id.tv_to_draw, 31);
        sViewsWithIds.put(R.id.tv_grade_remain, 32);
        sViewsWithIds.put(R.id.tv_to_get_grade, 33);
        sViewsWithIds.put(R.id.divide_2, 34);
        sViewsWithIds.put(R.id.rl_my_task, 35);
        sViewsWithIds.put(R.id.iv_1, 36);
        sViewsWithIds.put(R.id.rl_complete_info, 37);
        sViewsWithIds.put(R.id.iv_2, 38);
        sViewsWithIds.put(R.id.rl_my_article, 39);
        sViewsWithIds.put(R.id.iv_3, 40);
        sViewsWithIds.put(R.id.rl_my_order, 41);
        sViewsWithIds.put(R.id.iv_4, 42);
        sViewsWithIds.put(R.id.rl_my_gift, 43);
        sViewsWithIds.put(R.id.iv_5, 44);
        sViewsWithIds.put(R.id.rl_my_game, 45);
        sViewsWithIds.put(R.id.iv_6, 46);
        sViewsWithIds.put(R.id.rl_to_add_invite, 47);
        sViewsWithIds.put(R.id.iv_s1, 48);
        sViewsWithIds.put(R.id.tv_s_title, 49);
        sViewsWithIds.put(R.id.rl_help_center, 50);
        sViewsWithIds.put(R.id.iv_7, 51);
        sViewsWithIds.put(R.id.rl_setting, 52);
        sViewsWithIds.put(R.id.iv_8, 53);
        sViewsWithIds.put(R.id.rl_loading, 54);
        sViewsWithIds.put(R.id.pb_loading, 55);
        sViewsWithIds.put(R.id.tv_loading, 56);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1, and any
     * nonzero value means a pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root view is held here rather than passed on, because the superclass takes only views
     * with ids.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityPersonCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the slot count: the root at slot 0 plus the 56 ids, the last being R.id.tv_loading
        // at slot 56.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private ActivityPersonCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The argument order follows the superclass parameters, not the slots.
        // The first argument is slot 2, the PersonAvatarImageView. image_view_2 from slot 1 comes
        // fourth, and the last argument is slot 5, tv_user_level. A mismatched index here casts
        // the wrong view and fails at construction time.
        super(bindingComponent, root, 0
                , (com.garterix.studentgroup.weight.PersonAvatarImageView) bindings[2]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[34]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.ProgressBar) bindings[55]
                , (android.widget.RelativeLayout) bindings[37]
                , (android.widget.RelativeLayout) bindings[50]
                , (android.widget.RelativeLayout) bindings[54]
                , (android.widget.RelativeLayout) bindings[39]
                , (android.widget.RelativeLayout) bindings[45]
                , (android.widget.RelativeLayout) bindings[43]
                , (android.widget.RelativeLayout) bindings[41]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[52]
                , (android.widget.RelativeLayout) bindings[47]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the layout tag keeps the root from being mapped again. setRootTag then ties
        // this binding to the root for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first frame after construction runs one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is enough to mark pending work, since hasPendingBindings only tests for
                // nonzero.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class, normally on the next frame, rather
        // than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding has no included bindings, so its own flag is the only pending state to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so no value is stored and the call reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to switch on and every change report returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so an invalidateAll that races
            // with the pass either lands before the copy or sets the flag again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
