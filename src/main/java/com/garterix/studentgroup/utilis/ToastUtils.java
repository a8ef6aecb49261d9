package com.garterix.studentgroup.utilis;

import android.content.Context;

import com.garterix.studentgroup.share.util.ToastUtil;

/**
 * The older name of share.util.ToastUtil, kept for its callers.
 */
public class ToastUtils {

    public static void ToastShow(Context context, String message) {
        ToastUtil.showToast(context, message);
    }
}
