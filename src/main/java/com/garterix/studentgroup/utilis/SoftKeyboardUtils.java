package com.garterix.studentgroup.utilis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for a screen or a dialog.
 */
public class SoftKeyboardUtils {

    /**
     * Hides the keyboard of the activity's focused view, if any.
     */
    public static void hideSoftKeyboardAppCompatActivity(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            KeybordS.hideInputMethod(activity, view);
        }
    }

    /**
     * Hides the keyboard that editText of the dialog opened.
     */
    public static void hideSoftKeyboardDialog4EditText(EditText editText, Dialog dialog) {
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void openKeybord(EditText editText, Context context) {
        KeybordS.openKeybord(editText, context);
    }
}
