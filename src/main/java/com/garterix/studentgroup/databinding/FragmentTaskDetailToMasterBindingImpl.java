/*
 * Binds the master-flow task detail layout to typed view references. A static table gives each
 * view id a slot index. The constructor has the data binding library walk the inflated tree into
 * an array of 56 slots, then passes the slots to the superclass constructor in that class's
 * alphabetical parameter order. No variables or observable fields are bound, so only one dirty
 * flag is tracked: invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under the instance lock.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class FragmentTaskDetailToMasterBindingImpl extends FragmentTaskDetailToMasterBinding  {

    /**
     * Null because no included layouts are mapped here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the mapped array; slot 0 is kept for the root, so the
     * ids fill slots 1 through 55.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_1, 1);
        sViewsWithIds.put(R.id.iv_bg_title, 2);
        sViewsWithIds.put(R.id.textView16, 3);
        sViewsWithIds.put(R.id.tv_task_status_icon, 4);
        sViewsWithIds.put(R.id.tv_task_status, 5);
        sViewsWithIds.put(R.id.imageView7, 6);
        sViewsWithIds.put(R.id.bt_conversation, 7);
        sViewsWithIds.put(R.id.bt_check_content, 8);
        sViewsWithIds.put(R.id.bt_confirm, 9);
        sViewsWithIds.put(R.id.nsv_communication, 10);
        sViewsWithIds.put(R.id.rv_change_info, 11);
        sViewsWithIds.put(R.id.tv_task_title, 12);
        sViewsWithIds.put(R.id.tv_reward_unit, 13);
        sViewsWithIds.put(R.id.tv_reward_number, 14);
        sViewsWithIds.put(R.id.tv_reward_grade, 15);
        sViewsWithIds.put(R.id.tv_reward_ex, 16);
        sViewsWithIds.put(R.id.tv_tab_task_deadline, 17);
        sViewsWithIds.put(R.id.tv_tab_date, 18);
        sViewsWithIds.put(R.id.tv_tab_line, 19);
        sViewsWithIds.put(R.id.tv_left_times, 20);
        sViewsWithIds.put(R.id.cl_about_location, 21);
        sViewsWithIds.put(R.id.tv_location_address, 22);
        sViewsWithIds.put(R.id.tv_go_to_location, 23);
        sViewsWithIds.put(R.id.iv_go_to_location, 24);
        sViewsWithIds.put(R.id.v_divide_1, 25);
        sViewsWithIds.put(R.id.tv_location_distance, 26);
        sViewsWithIds.put(R.id.v_divide_2, 27);
        sViewsWithIds.put(R.id.divide_6, 28);
        sViewsWithIds.put(R.id.textView17, 29);
        sViewsWithIds.put(R.id.tv_task_id_title, 30);
        sViewsWithIds.put(R.id.tv_task_id, 31);
        sViewsWithIds.put(R.id.tv_judge_time_title, 32);
        sViewsWithIds.put(R.id.tv_judge_time, 33);
        sViewsWithIds.put(R.id.tv_repeat_title, 34);
        sViewsWithIds.put(R.id.tv_repeat, 35);
        sViewsWithIds.put(R.id.tv_task_type_title, 36);
        sViewsWithIds.put(R.id.tv_task_type, 37);
        sViewsWithIds.put(R.id.tv_task_shape_title, 38);
        sViewsWithIds.put(R.id.tv_task_shape, 39);
        sViewsWithIds.put(R.id.v_divide_3, 40);
        sViewsWithIds.put(R.id.divide_4, 41);
        sViewsWithIds.put(R.id.textView12, 42);
        sViewsWithIds.put(R.id.rl_video, 43);
        sViewsWithIds.put(R.id.video_view, 44);
        sViewsWithIds.put(R.id.media_controller, 45);
        sViewsWithIds.put(R.id.rl_web, 46);
        sViewsWithIds.put(R.id.wv_task_detail, 47);
        sViewsWithIds.put(R.id.v_divide_4, 48);
        sViewsWithIds.put(R.id.divide_5, 49);
        sViewsWithIds.put(R.id.textView13, 50);
        sViewsWithIds.put(R.id.wv_task_step, 51);
        sViewsWithIds.put(R.id.bt_want_be_master, 52);
        sViewsWithIds.put(R.id.aiv_task_master, 53);
        sViewsWithIds.put(R.id.tv_task_master_title, 54);
        sViewsWithIds.put(R.id.tv_detail_master_name, 55);
    }

    /**
     * The 56 given to mapBindings is 55 id'd views plus the root at slot 0; a slot index in the
     * table at or above this count would fall outside the array.
     */
    public FragmentTaskDetailToMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass parameters, not slot numbers. For example,
     * aivTaskMaster comes first and is bindings[53], which the table assigns to
     * R.id.aiv_task_master. btCheckContent is bindings[8], from R.id.bt_check_content. The
     * NestedScrollView argument is bindings[0], the root. The leading 0 is the observable field
     * count passed to ViewDataBinding.
     */
    private FragmentTaskDetailToMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garterix.studentgroup.weight.AvatarImageView) bindings[53]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (com.universalvideoview.UniversalMediaController) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[48]
            , (com.universalvideoview.UniversalVideoView) bindings[44]
            , (android.webkit.WebView) bindings[47]
            , (android.webkit.WebView) bindings[51]
            );
        // Clears the tag the inflated root carried before setRootTag records this binding on the
        // root, so a later lookup on that view finds this instance.
        this.nsvFragment.setTag(null);
        setRootTag(root);
        // Runs after the dirty-flag initializer has set all 64 bits, narrowing the flag to bit 0
        // and scheduling the first binding pass.
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock and then calls requestRebind outside it, since the later
     * executeBindings call takes the same lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from invalidateAll until executeBindings zeroes the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps no variable for any id and returns true for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, because the constructor passed a count of 0, so no
     * field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Reads and zeroes the flag in one locked step; after it returns, hasPendingBindings is false
     * until invalidateAll runs again. No view values are set in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
