/*
 * Shows the outcome of a withdrawal from the "deal_status" and "msg" extras. Status 1 or 2 shows a
 * waiting state, 3 shows success, and any other value shows the failure icon with the server
 * message or a fallback text. Both buttons and the back key open MyWalletActivity with CLEAR_TOP.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.view.MyWalletActivity;

public class WithdrawResult extends BaseAppCompatActivity {
    private TextView tvStatus;
    private TextView tvZfb;
    private Button btnBack;
    private Button btnOk;
    private ImageView imageStatus;
    private int status;
    private String msg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_result);
        Intent intent = getIntent();
        // A missing extra gives 0, which falls into the default failure branch of the switch.
        status = intent.getIntExtra("deal_status", 0);
        msg = intent.getStringExtra("msg");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataCollectionUtils.postDataMsg(2, this);
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_withdraw_result_back);
        btnOk = findViewById(R.id.btn_withdraw_result_ok);
        imageStatus = findViewById(R.id.image_withdraw_result);
        tvStatus = findViewById(R.id.tv_withdraw_result_status);
        tvZfb = findViewById(R.id.tv_withdraw_result_zfb);

        // Neither button calls finish; this screen is removed by CLEAR_TOP only when
        // MyWalletActivity is already below it in the task.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WithdrawResult.this, MyWalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WithdrawResult.this, MyWalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        switch (status) {
            case 1:
            case 2:
                imageStatus.setImageResource(R.drawable.icon_wait);
                tvStatus.setText("正在处理中");
                // INVISIBLE hides the text but keeps its space in the layout.
                tvZfb.setVisibility(View.INVISIBLE);
                break;
            case 3:
                imageStatus.setImageResource(R.drawable.icon_sucess);
                tvStatus.setText("提现成功");
                break;
            default:
                // Example: status 0 with a null msg shows the fallback "processing, please wait"
                // text next to the failure icon.
                if (msg != null)
                    tvStatus.setText(msg);
                else {
                    tvStatus.setText("正在处理，请等待");
                }
                imageStatus.setImageResource(R.drawable.icon_verify_fail);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.setClass(this, MyWalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
