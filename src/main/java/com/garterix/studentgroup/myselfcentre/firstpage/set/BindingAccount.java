/*
 * Shows the account-binding screen: tapping its row opens BindingAccountNubmer and the back image
 * closes the screen. Every time it resumes it reports code 2 through DataCollectionUtils. It sets
 * result code 4 with an empty Intent for the activity that started it, however it is closed.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.DataCollectionUtils;

/**
 * 绑定账号
 */

public class BindingAccount extends BaseAppCompatActivity {

    private ImageView btnBack;
    private RelativeLayout rlBindingAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_account);
        // 保存返回: set now, so the result goes back however the screen is closed.
        setResult(4,new Intent());
        rlBindingAccount = (RelativeLayout) findViewById(R.id.rl_binding_account);
        //点击绑定账号
        rlBindingAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入绑定数据信息
                Intent intent = new Intent();
                // Explicit intent to the number-binding screen; this screen is not finished, so it
                // stays under that one on the back stack.
                intent.setClass(BindingAccount.this,BindingAccountNubmer.class);
                startActivity(intent);
            }
        });
        //返回建
        btnBack = (ImageView) findViewById(R.id.btn_binding_account_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first display and again on every return from BindingAccountNubmer, so the report
        // is sent once per resume, not once per visit.
        DataCollectionUtils.postDataMsg(2,BindingAccount.this);
    }
}
