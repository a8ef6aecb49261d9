/*
 * The payment password menu, opened from the wallet's settings when a password is set: change it
 * (ModificationPayPasswordActivity) or reset it by SMS code (ForgetPayPasswordActivity).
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
import com.garterix.studentgroup.interfaceview.ContentView;
import com.garterix.studentgroup.interfaceview.ViewInject;
import com.garterix.studentgroup.interfaceview.ViewInjectUtils;

/*支付密码管理*/
@ContentView(R.layout.activity_come_to_pay_password)
public class ComeToPayPassword extends BaseAppCompatActivity implements View.OnClickListener {
    @ViewInject(R.id.btn_pay_password_back)
    private ImageView btnBack;
    @ViewInject(R.id.rl_modification_pay_password)
    private RelativeLayout rlModification;
    @ViewInject(R.id.rl_forget_pay_password)
    private RelativeLayout rlForget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three fields are null until injected, and they get their listeners on the next
        // lines.
        ViewInjectUtils.inject(this);
        btnBack.setOnClickListener(this);
        rlModification.setOnClickListener(this);
        rlForget.setOnClickListener(this);
    }

    /**
     * One listener serves all three views, dispatching on the id; a click on any other view is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay_password_back:
                finish();
                break;
            case R.id.rl_modification_pay_password:
                // This screen is not finished, so backing out of either child screen returns here.
                startActivity(new Intent(this, ModificationPayPasswordActivity.class));
                break;
            case R.id.rl_forget_pay_password:
                startActivity(new Intent(this, ForgetPayPasswordActivity.class));
                break;
        }
    }
}
