package com.garterix.studentgroup.utilis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.welcome.LoginActivity;

/**
 * Checks for a signed-in user the way GetUserInfoUtlis.BaseParams does, and offers sign-in when
 * there is none.
 */
public class ToLoginDialogUtils {

    public static boolean checkLogin(Context context) {
        return GetUserInfoUtlis.isLogin() && GetUserInfoUtlis.GetUserInfo(context) != null;
    }

    /**
     * True when a user is signed in. Otherwise a dialog offers sign-in, which returns to this
     * screen afterwards, and the answer is false.
     */
    public static boolean checkAndShowToLogin(final Activity activity) {
        if (checkLogin(activity)) {
            return true;
        }
        new CommomDialog(activity, R.style.dialog, "您还未登录，请先登录", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("LoginActivity", 1);
                    activity.startActivity(intent);
                }
            }
        }).setTitle("提示").setPositiveButton("登录").show();
        return false;
    }
}
