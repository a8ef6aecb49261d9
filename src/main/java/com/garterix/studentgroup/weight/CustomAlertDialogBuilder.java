package com.garterix.studentgroup.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garterix.studentgroup.R;

/**
 * Builds a confirmation dialog with a title, a text and two buttons. The dialog is made at once
 * and each setter changes it in place, so a listener set later replaces the earlier one. The
 * buttons do not close the dialog by themselves: their listeners decide.
 */
public class CustomAlertDialogBuilder {

    private final Dialog dialog;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvPositive;
    private final TextView tvNegative;

    public CustomAlertDialogBuilder(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.layout_custom_alert_dialog);
        tvTitle = dialog.findViewById(R.id.tv_custom_alert_title);
        tvContent = dialog.findViewById(R.id.tv_custom_alert_content);
        tvPositive = dialog.findViewById(R.id.tv_custom_alert_positive);
        tvNegative = dialog.findViewById(R.id.tv_custom_alert_negative);
    }

    public CustomAlertDialogBuilder setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CustomAlertDialogBuilder setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public CustomAlertDialogBuilder setPositiveText(String text) {
        tvPositive.setText(text);
        return this;
    }

    public CustomAlertDialogBuilder setNegativeText(String text) {
        tvNegative.setText(text);
        return this;
    }

    public CustomAlertDialogBuilder setPositiveListener(View.OnClickListener listener) {
        tvPositive.setOnClickListener(listener);
        return this;
    }

    public CustomAlertDialogBuilder setNegativeListener(View.OnClickListener listener) {
        tvNegative.setOnClickListener(listener);
        return this;
    }

    public CustomAlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
