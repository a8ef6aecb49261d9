package com.garterix.studentgroup.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.DialogMasterRefuseBinding;

/**
 * The mentor's reason for failing submitted content. The confirm button (tv_confirm) carries the
 * typed reason as its String tag when it reaches the listener; cancel only closes the dialog.
 */
public class DialogMasterRefuse extends Dialog {

    private DialogMasterRefuseBinding binding;
    private View.OnClickListener listener;

    public DialogMasterRefuse(@NonNull Context context) {
        super(context, R.style.dialog);
        binding = DialogMasterRefuseBinding.inflate(LayoutInflater.from(context));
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
                v.setTag(binding.etReason.getText().toString());
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void clearContent() {
        binding.etReason.setText("");
    }
}
