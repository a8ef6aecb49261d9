/*
 * Shows that the submitted verification is under review. The back arrow closes the page; the button
 * goes back to the personal centre tab of MainActivity and clears the verification screens above it.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.ActivityVerifyProcessBinding;

/*
认证审核中界面
 */
public class VerifyProcessActivity extends BaseAppCompatActivity implements View.OnClickListener {
    ActivityVerifyProcessBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_process);
        // is_fail=true marks a review that came back failed; without the extra the page shows the
        // review in progress.
        boolean isFail = getIntent().getBooleanExtra("is_fail", false);
        binding.topBar.tvTopBarTitle.setText(isFail ? "认证失败" : "认证审核中");
        binding.topBar.ivBackArrow.setOnClickListener(this);
        binding.btToPersonCenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back_arrow) {
            finish();
            return;
        }
        // MainActivity, the launcher, is started by its class name with its "person" tab.
        Intent intent = new Intent();
        intent.setClassName(this, "com.garterix.studentgroup.MainActivity");
        intent.putExtra("MainActivity", "person");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
