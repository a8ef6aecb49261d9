/*
 * Shows a prompt, 85% of the screen wide, that leads the user to student verification. The close
 * icon only dismisses it. The submit button starts VerifyInfoForStudentActivity for a result, with
 * type 3 and request code 110, and then dismisses the prompt. The result is delivered to the
 * activity passed in, so that activity handles request code 110 in onActivityResult to react to
 * the verification.
 */
package com.garterix.studentgroup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.DialogAuthSpecialCollectBinding;
import com.garterix.studentgroup.view.TaskDetailActivity;
import com.garterix.studentgroup.view.VerifyInfoForStudentActivity;

/**
 * 去认证特殊采集Dialog
 *
 */
public class ToAuthSpecialCollectDialog extends Dialog implements View.OnClickListener {
    /**
     * Every constructor casts the given context to Activity, so a non-Activity context throws
     * ClassCastException at construction.
     */
    Activity activity;
    DialogAuthSpecialCollectBinding binding;

    public ToAuthSpecialCollectDialog(@NonNull Context context) {
        super(context);
        this.activity = (Activity) context;
    }

    public ToAuthSpecialCollectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.activity = (Activity) context;
    }

    protected ToAuthSpecialCollectDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_auth_special_collect, null, false);
        setContentView(binding.getRoot());
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth() * 85 / 100;
        getWindow().setAttributes(params);
        binding.submit.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.submit:
                Intent intent = new Intent(activity, VerifyInfoForStudentActivity.class);
                //表示认证为3
                intent.putExtra("type", 3);
                // Launched from the host activity rather than from the dialog, because only an
                // Activity receives the result for request code 110.
                activity.startActivityForResult(intent, TaskDetailActivity.REQUEST_AUTH_STUDENT);
                // The prompt closes right after the launch, so the outcome arrives only through
                // the host activity.
                dismiss();
                break;
        }
    }
}
