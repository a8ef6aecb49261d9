package com.garterix.studentgroup.share.util;

import android.content.Context;
import android.widget.Toast;

import com.garterix.studentgroup.R;

/**
 * Short messages at the bottom of the screen. utilis.ToastUtils.ToastShow does the same job and
 * hands on to showToast.
 */
public class ToastUtil {

    public static void showToast(Context context, String message) {
        showToast(context, message, false);
    }

    /**
     * isLong shows the message for the long duration.
     */
    public static void showToast(Context context, String message, boolean isLong) {
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * The message for a request that got no answer or an unreadable one.
     */
    public static void requestFail(Context context) {
        showToast(context, context.getString(R.string.network_error));
    }
}
