/*
 * Builds a two-button dialog: Builder stores title, message, button texts and listeners, and
 * create inflates the layout, fills it and wires each button. A button without a listener just
 * dismisses; with a listener the dialog stays open unless that listener closes it.
 */
package com.garterix.studentgroup.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garterix.studentgroup.R;

/**
 * A dialog with a title, a message and two buttons: the positive one on the left, the negative
 * one on the right. An empty title is not shown.
 */
public class DoubleButtonDialog extends Dialog {

    public DoubleButtonDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Values are only stored until create, so setter order does not matter and each create call
     * builds a fresh dialog from the same values.
     */
    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The dialog; cancelable says whether Back or a touch outside closes it.
         */
        public DoubleButtonDialog create(boolean cancelable) {
            final DoubleButtonDialog dialog = new DoubleButtonDialog(context);
            dialog.setContentView(R.layout.layout_double_button_dialog);
            // With false, neither Back nor a touch outside closes the dialog; only the buttons or
            // code can.
            dialog.setCancelable(cancelable);
            TextView tvTitle = dialog.findViewById(R.id.tv_double_button_title);
            tvTitle.setText(title);
            // A null or empty title hides the title view with GONE, which takes no space in the
            // layout.
            tvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.tv_double_button_message)).setText(message);
            // which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, inherited through
            // Dialog, so one listener can serve both buttons and tell them apart.
            bindButton(dialog, (Button) dialog.findViewById(R.id.bt_double_button_positive), positiveText, positiveListener, BUTTON_POSITIVE);
            bindButton(dialog, (Button) dialog.findViewById(R.id.bt_double_button_negative), negativeText, negativeListener, BUTTON_NEGATIVE);
            return dialog;
        }

        private void bindButton(final DoubleButtonDialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the dialog itself as the DialogInterface and has to
                    // dismiss it if the dialog should close.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
