/*
 * Builds a consent dialog that cannot be cancelled and records acceptance in the PrivatePolicy
 * SharedPreferences. The constructor wires three buttons. One opens the Clause screen with
 * clauseNumber 3, the decline button runs the caller's listener unchanged, and the accept button
 * stores isAgree as true, dismisses and drops the dialog, then runs the caller's accept listener.
 * selectedPrivetDialog reads that flag back so callers can decide whether to show the dialog.
 */
package com.garterix.studentgroup.utilis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.Clause;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.Dialog4QqBinding;

public class ForTencentUtils {
    private Dialog dialog;

    public ForTencentUtils(final Activity activity, View.OnClickListener noClick, final View.OnClickListener yesClick) {
        dialog = new Dialog(activity);
        final Dialog4QqBinding dialog4QqBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_4_qq, null, false);
        dialog.setContentView(dialog4QqBinding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog4QqBinding.tvToGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, Clause.class);
                intent.putExtra("clauseNumber", 3);
                activity.startActivity(intent);
            }
        });
        // Back presses and outside touches cannot close it, so the user must pick one of the
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog4QqBinding.tvNo.setOnClickListener(noClick);
        dialog4QqBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = activity.getSharedPreferences("PrivatePolicy", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isAgree", true);
                // commit writes synchronously, so the flag is already stored when yesClick runs.
                editor.commit();
                if (dialog != null) {
                    dialog.dismiss();
                    // Once the user accepts, the field is null, so later showDilaog and
                    // dismissDialog calls do nothing.
                    dialog = null;
                }
                yesClick.onClick(v);
            }
        });
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 85 percent of the display width; for example, 1080 px gives 918 px.
        lp.width = display.getWidth() * 85 / 100;
        dialog.getWindow().setAttributes(lp);
    }

    public void showDilaog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static boolean selectedPrivetDialog(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("PrivatePolicy", Context.MODE_PRIVATE);
        if (preferences != null) {
            // Stays false until the accept button has been pressed once.
            return preferences.getBoolean("isAgree", false);
        } else {
            return false;
        }

    }
}
