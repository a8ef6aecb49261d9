/*
 * Shows and hides the soft keyboard through InputMethodManager, and decides whether a touch lies
 * outside an EditText.
 */
package com.garterix.studentgroup.utilis;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * @Intro 键盘弹出工具类
 */

public class KeybordS
{
    /**
     * 打开软键盘
     * @param editText
     * @param mContext
     */
    public static void openKeybord(EditText editText, Context mContext)
    {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both a direct show request and a forced toggle are issued.
        imm.showSoftInput(editText, InputMethodManager.RESULT_SHOWN);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    public static Boolean hideInputMethod(Context context , View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Returns the manager's result, and false when no manager is available.
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
        }
        return false;
    }


    /**
     * 判断软键盘是否显示
     * @param activity
     * @return
     */
    public static boolean isSoftInputShow(Activity activity) {
        // 虚拟键盘隐藏 判断view是否为空
        if (activity.getWindow().peekDecorView() != null) {
            // Reports true when the input method is active and the window has a focused view,
            // rather than checking whether the keyboard is drawn on screen.
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean inputActive =imm.isActive();
            View view = activity.getWindow().getCurrentFocus();
            return (inputActive && view != null);
        }
        return false;
    }

    /**
     * 判断点击事件是否应该隐藏键盘
     * @param v
     * @param event
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText is tested; any other view, or null, gives false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Compares the event's x and y with the view's bounds in window coordinates, so the
            // event must carry window-relative positions. With an EditText at (20,100) sized
            // 300x50, a touch at (200,120) is inside and gives false, while one at (200,300) gives
            // true. A touch exactly on an edge counts as outside.
            return !((event.getX() > left) && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
