/*
 * A dialog that holds one task and an editable address field. setBean picks the task and setUrl or
 * clearUrl fills the field. Confirm forwards the click with the task as the view's tag, and the
 * caller reads the address with getUrl and the id with getTaskId. Cancel dismisses; confirm does
 * not.
 */
package com.garterix.studentgroup.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.garterix.studentgroup.bean.SpecialTaskBean;
import com.garterix.studentgroup.databinding.DialogWriterSubmitUrlBinding;

/**
 * 填写或修改专项任务的帖子地址。The submit button (bt_submit_url_confirm) carries the task's
 * SpecialTaskBean as its tag when it reaches the click listener; cancel only closes the dialog.
 */
public class DialogSubmitUrl extends Dialog {

    private DialogWriterSubmitUrlBinding binding;
    private View.OnClickListener clickListener;
    private SpecialTaskBean bean;

    public DialogSubmitUrl(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        binding = DialogWriterSubmitUrlBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.btSubmitUrlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btSubmitUrlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the bean at click time, or null if setBean was never called; the
                // typed address is not in the tag and has to be read with getUrl.
                v.setTag(bean);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setBean(SpecialTaskBean bean) {
        this.bean = bean;
    }

    public void setUrl(String url) {
        // This replaces whatever is typed, for example to show an address already submitted for
        // editing.
        binding.etUrl.setText(url);
    }

    public void clearUrl() {
        binding.etUrl.setText("");
    }

    public String getUrl() {
        return binding.etUrl.getText().toString();
    }

    public String getTaskId() {
        // Returns null without a bean; otherwise the task id as text, so an id of 42 gives "42".
        return bean == null ? null : String.valueOf(bean.getTask_id());
    }
}
