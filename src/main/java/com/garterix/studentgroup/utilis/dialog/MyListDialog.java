package com.garterix.studentgroup.utilis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.welfare.adapter.ListArrayAdapter;
import com.garterix.studentgroup.welfare.data.SnAndPassword;

import java.util.List;

/**
 * 兑换成功后展示兑换码: lists each code with its password (ListArrayAdapter) and closes on its
 * button.
 */
public class MyListDialog extends Dialog {

    private List<SnAndPassword> listSn;

    public MyListDialog(Context context, List<SnAndPassword> listSn) {
        super(context, R.style.dialog);
        this.listSn = listSn;
    }

    public void setShow() {
        setContentView(R.layout.dialog_my_list);
        ListView listView = (ListView) findViewById(R.id.lv_dialog_my_list);
        listView.setAdapter(new ListArrayAdapter(getContext(), listSn));
        findViewById(R.id.tv_dialog_my_list_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }
}
