/*
 * Shows an invite-code input dialog near the top of the screen, 85% of the display wide. The host
 * sets a click listener with setOnClickListener. On confirm, the dialog stores the typed code as
 * the clicked view's tag and hands that view to the listener; cancel closes the dialog. Every
 * close hides the soft keyboard first. clearInviteCode and getEditText let the host reset or reach
 * the input field once the dialog has been created.
 */
package com.garterix.studentgroup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.DialogSetInviteCodeBinding;
import com.garterix.studentgroup.utilis.SoftKeyboardUtils;

public class SetInviteCodeDialog extends Dialog implements View.OnClickListener {
    Context context;
    View.OnClickListener onClickListener;
    private OnDismissListener onDismissListener;
    DialogSetInviteCodeBinding binding;
    public SetInviteCodeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SetInviteCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SetInviteCodeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_set_invite_code, null, false);
        setContentView(binding.getRoot());
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth() * 85 / 100;
        // With the TOP gravity set below, y becomes an offset of 300 pixels down from the top edge
        // instead of an offset from the centre.
        params.y=300;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.TOP);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                if(onClickListener!=null){
                    // The code travels as the view's tag, so the listener reads it with
                    // v.getTag(); the tag is set only when a listener exists.
                    v.setTag(binding.etInviteCode.getText().toString());
                    onClickListener.onClick(v);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }

    }

    @Override
    public void dismiss() {
        // Hides the keyboard before the window goes away, so that it does not stay open over the
        // host screen; this covers both the cancel button and any other dismiss call.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SoftKeyboardUtils.hideSoftKeyboardDialog4EditText(binding.etInviteCode,this);
        super.dismiss();
    }

    public void clearInviteCode(){
        // Does nothing until onCreate has built the binding.
        if(binding!=null){
            binding.etInviteCode.setText("");
        }
    }
    public EditText getEditText(){
        return binding.etInviteCode;
    }

}
