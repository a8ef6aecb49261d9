/*
 * Gives an activity a single, non-cancelable loading dialog. showProgress builds the dialog on
 * first use or shows the kept one again. dismissProgress closes it and forgets it.
 */
package com.garterix.studentgroup;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.obdetix.tools.ProgressHUD;

public class BaseAppCompatActivity extends AppCompatActivity {

    private Dialog hud;

    public void showProgress(String message) {
        //页面没消毁才显示
        if (message == null) message = "";
        if (!isFinishing()) {
            if (hud == null) {
                hud = ProgressHUD.show(BaseAppCompatActivity.this, message, false);
            } else {
                hud.setTitle(message);
                hud.show();
            }
        }
    }

    public void dismissProgress() {
        if (hud != null) {
            hud.dismiss();
            // Dropping the reference makes the next showProgress build a fresh dialog carrying its
            // own message.
            hud = null;
        }
    }
}
