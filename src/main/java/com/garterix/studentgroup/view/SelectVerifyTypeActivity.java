/*
 * Lets the user choose between student and adult identity verification. Each choice opens the
 * matching verification activity with "has_verify" set to false and leaves this screen on the back
 * stack, so leaving the form comes back here; the top bar's back arrow finishes. baseParams
 * supplies the shared user request parameters from GetUserInfoUtlis, and messages are shown
 * through ToastUtils.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.contract.SelectVerifyTypeContract;
import com.garterix.studentgroup.databinding.ActivitySelectVerifyTypeBinding;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.util.Map;

public class SelectVerifyTypeActivity extends BaseAppCompatActivity implements SelectVerifyTypeContract.View, View.OnClickListener {
    ActivitySelectVerifyTypeBinding binding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_select_verify_type);
        // The back arrow shares this listener, so onClick tells the three views apart by id.
        binding.ivToStudent.setOnClickListener(this);
        binding.ivToAdults.setOnClickListener(this);
        binding.topBar.tvTopBarTitle.setText("完善个人信息");
        binding.topBar.ivBackArrow.setOnClickListener(this);
        getIntent();
    }

    @Override
    public <T> void setDatas(T data) {

    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        ToastUtils.ToastShow(this,msg);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view match no case and are ignored.
        switch (view.getId()){
            case R.id.iv_to_student:
                //跳转学生认证
                Intent intentStudent = new Intent(this, VerifyInfoForStudentActivity.class);
                intentStudent.putExtra("has_verify", false);
                startActivity(intentStudent);
                break;
            case R.id.iv_to_adults:
                //跳转成人认证
                Intent intentAdult = new Intent(this,VerifyInfoForAdultActivity.class);
                intentAdult.putExtra("has_verify",false);
                startActivity(intentAdult);
                break;
            case R.id.iv_back_arrow:
                finish();
                break;
        }
    }
}
