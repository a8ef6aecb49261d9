package com.garterix.studentgroup.utilis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garterix.studentgroup.R;

/**
 * A message with a confirm and a cancel button. The listener hears both; cancel also closes the
 * dialog, while confirm leaves closing to the listener. Title and button texts set before show
 * replace the defaults; without a title none is shown.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private String content;
    private OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;

    public CommomDialog(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        TextView titleTxt = findViewById(R.id.tv_commom_title);
        TextView contentTxt = findViewById(R.id.tv_commom_content);
        TextView submitTxt = findViewById(R.id.tv_commom_submit);
        TextView cancelTxt = findViewById(R.id.tv_commom_cancel);
        contentTxt.setText(content);
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commom_submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else {
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
