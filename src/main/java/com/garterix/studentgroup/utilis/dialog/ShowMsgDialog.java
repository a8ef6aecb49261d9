package com.garterix.studentgroup.utilis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garterix.studentgroup.R;

/**
 * 说明弹窗: a title (leftTitle), a message and one button (rightTitle). The button tells the
 * listener doCancel; closing is left to the listener.
 */
public class ShowMsgDialog extends Dialog {

    private String content;
    private String leftTitle;
    private String rightTitle;
    private ClickListenerInterface clickListenerInterface;

    public ShowMsgDialog(Context context, String content, String leftTitle, String rightTitle) {
        super(context, R.style.dialog);
        this.content = content;
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
    }

    public interface ClickListenerInterface {

        void doConfirm();

        void doCancel();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_msg);
        ((TextView) findViewById(R.id.tv_show_msg_title)).setText(leftTitle);
        ((TextView) findViewById(R.id.tv_show_msg_content)).setText(content);
        TextView button = (TextView) findViewById(R.id.tv_show_msg_button);
        button.setText(rightTitle);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCancel();
                }
            }
        });
    }
}
