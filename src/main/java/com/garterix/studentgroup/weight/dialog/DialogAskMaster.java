/*
 * A dialog in which a student types a question for the mentor. Cancel dismisses it; confirm copies
 * the current text into the clicked view's tag and passes that view to the listener set with
 * setListener. Confirm does not dismiss or clear anything, so both are up to the caller.
 */
package com.garterix.studentgroup.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.DialogAskMasterBinding;

/**
 * Asks the task's mentor a question. The submit button (tv_confirm) carries the typed question
 * as its String tag when it reaches the listener; cancel only closes the dialog.
 */
public class DialogAskMaster extends Dialog {

    private DialogAskMasterBinding binding;
    private View.OnClickListener listener;

    public DialogAskMaster(@NonNull Context context) {
        super(context, R.style.dialog);
        binding = DialogAskMasterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so the tag holds exactly what is typed then, or
                // an empty string if nothing is.
                v.setTag(binding.etQuestion.getText().toString());
                // Without a listener, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Typed text survives dismiss and show on the same instance; this empties it before the dialog
     * is used again.
     */
    public void clearContent() {
        binding.etQuestion.setText("");
    }
}
