/*
 * Offers static shortcuts for a loading dialog and for brief success or error notices. The show
 * overloads pass straight to ProgressDialog with no cancel listener. The first two of them are
 * always cancelable. showSuccess and showError share one Toast kept in a static field. The first
 * call builds that Toast's view from the progress_hud layout, and every later call only swaps the
 * text and icon on the same view before showing it again.
 */
package com.obdetix.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.obdetix.toasttools.R;

public class ProgressHUD {
    /**
     * Created by the first showToast call that gets a non-null context, using its application context, and
     * reused for every later notice; nothing here ever resets it.
     */
    private static Toast hud;

    public static Dialog show(Context context, CharSequence message) {
        return ProgressDialog.show(context, message, true, null);
    }

    public static Dialog show(Context context, CharSequence message, @DrawableRes int resId) {
        return ProgressDialog.show(context, message, true, null, resId);
    }

    public static Dialog show(Context context, CharSequence message, boolean cancelable) {
        return ProgressDialog.show(context, message, cancelable, null);
    }

    public static Toast showSuccess(Context context, CharSequence message, int duration) {
        return showToast(context, message, duration, R.drawable.progress_hud_success);
    }

    public static Toast showError(Context context, CharSequence message, int duration) {
        return showToast(context, message, duration, R.drawable.progress_hud_error);
    }

    private static Toast showToast(Context context, CharSequence message, int duration, int resId) {
        // A null context returns null without touching hud or showing anything, so callers can
        // receive a null Toast.
        if (context == null) {
            return null;
        }
        Toast toast = hud;
        if (toast == null) {
            context = context.getApplicationContext();
            hud = new Toast(context);
            View contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.progress_hud, null);
            ImageView animImageView = (ImageView) contentView.findViewById(R.id.statusImageView);
            animImageView.setImageDrawable(context.getResources().getDrawable(resId));
            // -1 is opaque white, so the icon is tinted white. The filter is set only when the
            // view is first built, and it stays on the ImageView when later calls swap the image.
            animImageView.setColorFilter(-1);
            TextView messageTextView = (TextView) contentView.findViewById(R.id.message);
            messageTextView.setText(message);
            hud.setView(contentView);
        } else {
            TextView messageTextView2 = (TextView) toast.getView().findViewById(R.id.message);
            messageTextView2.setText(message);
            ImageView animImageView2 = (ImageView) hud.getView().findViewById(R.id.statusImageView);
            animImageView2.setImageResource(resId);
        }
        // Duration and centred gravity are applied on every call, so a reused Toast still uses the
        // duration passed in this time.
        hud.setDuration(duration);
        hud.setGravity(17, 0, 0);
        hud.show();
        return hud;
    }
}
