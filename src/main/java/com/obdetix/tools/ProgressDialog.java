/*
 * Shows a small, centred loading dialog with a spinning or frame-animated image and an optional
 * message. Both public show methods first call showBaseDialog. It inflates the progress_hud
 * layout, sizes the image and the window from dimension resources, applies the cancel settings,
 * and already makes the dialog visible. Only after that do the show methods set the image and
 * start its animation. The two public view fields are filled only by showBaseDialog, so they stay
 * null on an instance made through a constructor directly.
 */
package com.obdetix.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.obdetix.toasttools.R;

public class ProgressDialog extends Dialog {
    public ImageView animImageView;
    public TextView messageTextView;

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressDialog show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = showBaseDialog(context, message, cancelable, cancelListener);
        dialog.animImageView.setImageResource(R.drawable.loading);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_around);
        // The 1000 ms set here overrides whatever duration the rotate_around resource declares, so
        // each run of the rotation lasts one second.
        animation.setDuration(1000L);
        dialog.animImageView.startAnimation(animation);
        return dialog;
    }

    public static ProgressDialog show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener, @DrawableRes int resId) {
        ProgressDialog dialog = showBaseDialog(context, message, cancelable, cancelListener);
        dialog.animImageView.setImageResource(resId);
        Drawable drawable = dialog.animImageView.getDrawable();
        // A frame animation keeps running by itself once started. Any other drawable is spun with
        // the same one-second rotation as the default overload.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        } else {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_around);
            animation.setDuration(1000L);
            dialog.animImageView.startAnimation(animation);
        }
        return dialog;
    }

    private static ProgressDialog showBaseDialog(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = new ProgressDialog(context, R.style.ProgressHUD);
        dialog.setTitle("");
        // Inflating with no parent means the root's XML layout size is not applied, and the window
        // size set further down decides how large the HUD is.
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.progress_hud, null);
        dialog.animImageView = (ImageView) view.findViewById(R.id.statusImageView);
        dialog.messageTextView = (TextView) view.findViewById(R.id.message);
        int s_width = context.getResources().getDimensionPixelSize(R.dimen.progress_animation_view_size);
        // Forces the image into a square whose side is progress_animation_view_size pixels,
        // replacing its size from the layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(s_width, s_width);
        dialog.animImageView.setLayoutParams(params);
        dialog.setContentView(view);
        // A null or empty message hides the text view entirely (8 is View.GONE), so it takes no
        // space and only the image shows.
        if (message == null || message.length() == 0) {
            dialog.messageTextView.setVisibility(8);
        } else {
            dialog.messageTextView.setText(message);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        // Gravity 17 is Gravity.CENTER, which places the HUD window in the middle of the screen.
        dialog.getWindow().getAttributes().gravity = 17;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        int s_width2 = context.getResources().getDimensionPixelSize(R.dimen.progress_hud_size);
        // A dim amount of 0.2 darkens what lies behind only lightly, and the window becomes a
        // square whose side is progress_hud_size pixels.
        lp.dimAmount = 0.2f;
        lp.width = s_width2;
        lp.height = s_width2;
        dialog.getWindow().setAttributes(lp);
        // The dialog is shown here, so it is already on screen when the public show methods set
        // its image and start the animation.
        dialog.show();
        return dialog;
    }
}
