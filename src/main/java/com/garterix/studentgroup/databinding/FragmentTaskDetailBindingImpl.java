/*
 * Binds the task detail layout to typed view references. A static table gives each view id a slot
 * index. The constructor has the data binding library walk the inflated tree into an array of 48
 * slots, then passes each slot, cast to its view type, to the superclass constructor. No variables
 * or observable fields are bound, so the rebind cycle comes down to one dirty flag: invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings clears it, each
 * under the instance lock.
 */
package com.garterix.studentgroup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

public class FragmentTaskDetailBindingImpl extends FragmentTaskDetailBinding  {

    /**
     * Null because no included layouts are mapped, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to the slot it takes in the array built by mapBindings; slot 0 is
     * kept for the root, so the ids fill slots 1 through 47.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_task_title, 1);
        sViewsWithIds.put(R.id.tv_reward_unit, 2);
        sViewsWithIds.put(R.id.tv_reward_number, 3);
        sViewsWithIds.put(R.id.tv_reward_grade, 4);
        sViewsWithIds.put(R.id.tv_reward_ex, 5);
        sViewsWithIds.put(R.id.tv_tab_task_deadline, 6);
        sViewsWithIds.put(R.id.tv_tab_date, 7);
        sViewsWithIds.put(R.id.tv_tab_line, 8);
        sViewsWithIds.put(R.id.tv_left_times, 9);
        sViewsWithIds.put(R.id.cl_about_location, 10);
        sViewsWithIds.put(R.id.tv_location_address, 11);
        sViewsWithIds.put(R.id.tv_go_to_location, 12);
        sViewsWithIds.put(R.id.iv_go_to_location, 13);
        sViewsWithIds.put(R.id.v_divide_1, 14);
        sViewsWithIds.put(R.id.tv_location_distance, 15);
        sViewsWithIds.put(R.id.tv_task_status, 16);
        sViewsWithIds.put(R.id.v_divide_2, 17);
        sViewsWithIds.put(R.id.divide_6, 18);
        sViewsWithIds.put(R.id.textView16, 19);
        sViewsWithIds.put(R.id.tv_task_id_title, 20);
        sViewsWithIds.put(R.id.tv_task_id, 21);
        sViewsWithIds.put(R.id.tv_judge_time_title, 22);
        sViewsWithIds.put(R.id.tv_judge_time, 23);
        sViewsWithIds.put(R.id.tv_repeat_title, 24);
        sViewsWithIds.put(R.id.tv_repeat, 25);
        sViewsWithIds.put(R.id.tv_task_type_title, 26);
        sViewsWithIds.put(R.id.tv_task_type, 27);
        sViewsWithIds.put(R.id.tv_task_shape_title, 28);
        sViewsWithIds.put(R.id.tv_task_shape, 29);
        sViewsWithIds.put(R.id.v_divide_3, 30);
        sViewsWithIds.put(R.id.divide_4, 31);
        sViewsWithIds.put(R.id.textView12, 32);
        sViewsWithIds.put(R.id.rl_video, 33);
        sViewsWithIds.put(R.id.video_view, 34);
        sViewsWithIds.put(R.id.media_controller, 35);
        sViewsWithIds.put(R.id.rl_web, 36);
        sViewsWithIds.put(R.id.wv_task_detail, 37);
        sViewsWithIds.put(R.id.v_divide_4, 38);
        sViewsWithIds.put(R.id.divide_5, 39);
        sViewsWithIds.put(R.id.textView13, 40);
        sViewsWithIds.put(R.id.wv_task_step, 41);
        sViewsWithIds.put(R.id.bt_want_be_master, 42);
        sViewsWithIds.put(R.id.aiv_task_master, 43);
        sViewsWithIds.put(R.id.tv_task_master_title, 44);
        sViewsWithIds.put(R.id.bt_to_miniprogram, 45);
        sViewsWithIds.put(R.id.tv_to_miniprogram, 46);
        sViewsWithIds.put(R.id.tv_detail_master_name, 47);
    }

    /**
     * The 48 passed to mapBindings is the slot count: 47 id'd views plus the root at slot 0.
     * Raising a slot index in the static table without raising this count would put that view
     * outside the array.
     */
    public FragmentTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not slot order. For example,
     * the first view argument is bindings[43], which the static table assigns to
     * R.id.aiv_task_master, and the NestedScrollView argument is bindings[0], the root. The 0
     * after root is the observable field count, which is why onFieldChange has nothing to handle.
     */
    private FragmentTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garterix.studentgroup.weight.AvatarImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (com.universalvideoview.UniversalMediaController) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[38]
            , (com.universalvideoview.UniversalVideoView) bindings[34]
            , (android.webkit.WebView) bindings[37]
            , (android.webkit.WebView) bindings[41]
            );
        // Clears the tag the inflated root carried before setRootTag records this binding on the
        // root view, so a later lookup on that view finds this instance.
        this.nsvFragment.setTag(null);
        setRootTag(root);
        // Runs after the dirty-flag field initializer has set every bit, and narrows the flag to
        // bit 0 while scheduling the first binding pass.
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag in the mapping below, under the lock, then calls requestRebind
     * outside the lock so executeBindings can run later and take the lock itself.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until executeBindings has cleared the flag. With no included
     * layouts, no child bindings need to be asked as well.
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
     * Stores nothing for any variable id and reports success on every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observable fields registered, no change calls for a rebind, so this always returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Copies and zeroes the dirty flag in one locked step, so an invalidateAll that races with it
     * either lands before the copy or leaves the flag set for the next pass. No views are written
     * here.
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
