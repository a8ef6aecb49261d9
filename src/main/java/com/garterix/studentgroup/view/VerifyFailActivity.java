/*
 * Shows the verification-failed screen, where both the back arrow and the button lead to the
 * personal center screen.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.ActivityVerifyFailBinding;

/*
认证失败界面
 */
public class VerifyFailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    ActivityVerifyFailBinding binding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_fail);
        binding.topBar.ivBackArrow.setOnClickListener(this);
        binding.topBar.tvTopBarTitle.setText("认证失败");
        binding.btToPersonCenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Using FLAG_ACTIVITY_CLEAR_TOP means that if PersonCenterActivity is already in the task,
        // the activities above it, including this one, are finished.
        Intent intent=new Intent(this,PersonCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
