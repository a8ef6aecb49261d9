/*
 * Drives the adult profile-completion screen and implements the presenter's view callbacks for
 * navigation, form checks and request parameters. onCreate builds the binding and presenter,
 * routes every tappable row and the bottom button to the presenter's one listener, then attaches
 * the view and calls init. Each onResume re-reads the cached user info through GetUserInfoUtlis to
 * fill the phone row and to choose the bottom button's label, its tag (0 or 1) and whether the
 * verify row stays tappable.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.UserRealInfoBean;
import com.garterix.studentgroup.contract.VerifyInfoForAdultContract;
import com.garterix.studentgroup.databinding.ActivityVerifyInfoForAdultBinding;
import com.garterix.studentgroup.myselfcentre.firstpage.set.BindingMobile;
import com.garterix.studentgroup.presenter.VerifyInfoForAdultPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.util.Map;

public class VerifyInfoForAdultActivity extends BaseAppCompatActivity implements VerifyInfoForAdultContract.View{

    ActivityVerifyInfoForAdultBinding binding;
    VerifyInfoForAdultPresenter presenter;
    /**
     * Resolved once in onCreate; used as the text colour of filled phone and verified rows.
     */
    @ColorInt
    int gray_65;
    @ColorInt
            int gray;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gray_65 = getResources().getColor(R.color.gray_65);
        gray = getResources().getColor(R.color.gray);

        // The binding must exist before anything below touches a view, since every later step goes
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_info_for_adult);
        binding.topBar.tvTopBarTitle.setText("完善个人信息");
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The presenter is built before initListener because initListener reads
        // presenter.onClickListener; attachView comes before init so that init's callbacks reach
        // this view.
        presenter = new VerifyInfoForAdultPresenter();

        initListener();
        presenter.attachView(VerifyInfoForAdultActivity.this);
        presenter.init(this);
    }

    /**
     * All five targets share the presenter's single listener, so what each tap does is decided by
     * that listener, not here.
     */
    private void initListener() {
        binding.tvPhoneNumber.setOnClickListener(presenter.onClickListener);
        binding.ivPhoneNumberArrow.setOnClickListener(presenter.onClickListener);
        binding.tvVerifyStatus.setOnClickListener(presenter.onClickListener);
        binding.ivVerifyStatusArrow.setOnClickListener(presenter.onClickListener);
        binding.tvBottomButton.setOnClickListener(presenter.onClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached before both references are dropped, so it stops holding this
        // activity.
        presenter.detachView();
        presenter = null;
        binding = null;

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-run on every resume, so returning from BindingMobile or VerifyPersonCardActivity
        // refreshes the rows from the cache.
        initData();
    }

    private void initData() {
        // The phone is copied only while the row still shows the "请绑定" placeholder, so a number
        // shown earlier is not overwritten; the tag gets the raw number because checkRestItemInfo
        // reads the tag, not the text.
        if (binding.tvPhoneNumber.getText().equals("请绑定")){
            if (GetUserInfoUtlis.GetUserInfo(this).getPhone() != null && !TextUtils.isEmpty(GetUserInfoUtlis.GetUserInfo(this).getPhone())) {
                binding.tvPhoneNumber.setText(GetUserInfoUtlis.GetUserInfo(this).getPhone());
                binding.tvPhoneNumber.setTag(GetUserInfoUtlis.GetUserInfo(this).getPhone());
                binding.tvPhoneNumber.setTextColor(gray_65);
            }
        }
        //未认证信息不完善
        if (!GetUserInfoUtlis.getUserInfoBean(this).getUser().isHas_real_name_auth() && !GetUserInfoUtlis.isInfoComplete(VerifyInfoForAdultActivity.this)) {
            binding.clVerifyStatus.setVisibility(View.GONE);
            binding.tvBottomButton.setText("下一步");
            binding.tvBottomButton.setTag(0);
        } else {
            //信息状态不为审核通过
            if (GetUserInfoUtlis.getUserInfoBean(this).getUser().getInfo_status() !=4) {
                binding.tvBottomButton.setText("保存");
                binding.tvBottomButton.setTag(1);
            } else {
                binding.tvBottomButton.setVisibility(View.GONE);
                binding.ivVerifyStatusArrow.setVisibility(View.GONE);
                binding.tvVerifyStatus.setOnClickListener(null);
                binding.ivVerifyStatusArrow.setOnClickListener(null);

                if (GetUserInfoUtlis.getUserInfoRealBean(this) != null) {
                    setRealInfo();
                } else {
                    // With no cached real-info bean, falls back to presenter.init, the same call
                    // onCreate makes.
                    presenter.init(this);
                }
            }
        }

    }

    @Override
    public <T> void setDatas(T datas) {

    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msgToast) {
        ToastUtils.ToastShow(VerifyInfoForAdultActivity.this, msgToast);
    }

    @Override
    public void setRealInfo() {
        // Callers must ensure the cached bean is non-null, as initData checks. Fields are filled
        // only when the bean has an ID number and the field is still empty, and a filled field is
        // disabled, so user input is never replaced.
        UserRealInfoBean userRealInfoBean = GetUserInfoUtlis.getUserInfoRealBean(this);
        if (userRealInfoBean.getIdcard() != null && !TextUtils.isEmpty(userRealInfoBean.getIdcard())) {
            if (TextUtils.isEmpty(binding.etName.getText())) {
                binding.etName.setText(userRealInfoBean.getReal_name());
                binding.etName.setEnabled(false);
            }
            if (TextUtils.isEmpty(binding.etPersonId.getText())) {
                binding.etPersonId.setText(userRealInfoBean.getIdcard());
                binding.etPersonId.setEnabled(false);
            }


            binding.tvVerifyStatus.setText("已认证");
            binding.tvVerifyStatus.setTextColor(gray_65);
        }
    }

    @Override
    public void toBindMobileActivity() {
        startActivity(new Intent(VerifyInfoForAdultActivity.this, BindingMobile.class));
    }

    @Override
    public void toVerifyPersonCardActivity(Integer type) {
        Intent intent = new Intent(VerifyInfoForAdultActivity.this, VerifyPersonCardActivity.class);
        intent.putExtra("type", type);

            // Checks run name first, then ID number. The ID passes when it is 18 characters after
            // removing spaces and either has no '*' or the field has a tag. The value sent is the
            // text when it has no '*', otherwise the tag: an 18-character text containing '*'
            // sends the tag's string. A text that passes with spaces is sent with its spaces.
            if (binding.etName.getText()!=null && !TextUtils.isEmpty(binding.etName.getText().toString())) {
                intent.putExtra("name", binding.etName.getText().toString());

                if (binding.etPersonId.getText()!=null && !TextUtils.isEmpty(binding.etPersonId.getText().toString())
                        && (!binding.etPersonId.getText().toString().contains("*") || (binding.etPersonId.getTag()!=null))
                        && binding.etPersonId.getText().toString().replaceAll(" ", "").length()==18) {
                    intent.putExtra("person_id",binding.etPersonId.getText()!=null && !TextUtils.isEmpty(binding.etPersonId.getText().toString())
                            &&  !binding.etPersonId.getText().toString().contains("*") && binding.etPersonId.getText().toString().replaceAll(" ", "").length()==18?
                            binding.etPersonId.getText().toString():  (String) binding.etPersonId.getTag());

                    startActivity(intent);
                } else {
                    showMsgToast("请正确填写身份证号");
                }
            } else {
                showMsgToast("姓名不能为空");
            }

    }

    @Override
    public void toVerifyStudentCardActivity() {
        Intent intent = new Intent(VerifyInfoForAdultActivity.this, VerifyStudentCardActivity.class);
        startActivityForResult(intent, 11);
    }

    @Override
    public boolean checkRestItemInfo(Integer type) {
        // For type 1 only the phone tag counts: it must be non-empty and not "无".
        // Any other type also needs non-empty name and ID fields.
        if (type==1) {
            return binding.tvPhoneNumber.getTag()!=null && !TextUtils.isEmpty(binding.tvPhoneNumber.getTag().toString())
                    && !((String)binding.tvPhoneNumber.getTag()).equals("无");
        } else {

            Boolean filled = binding.etName.getText()!=null && !TextUtils.isEmpty(binding.etName.getText().toString());
            filled = binding.etPersonId.getText()!=null && !TextUtils.isEmpty(binding.etPersonId.getText().toString()) && filled;
            Boolean allFilled = binding.tvPhoneNumber.getTag()!=null && !TextUtils.isEmpty(binding.tvPhoneNumber.getTag().toString()) && !((String)binding.tvPhoneNumber.getTag()).equals("无") && filled;
            return allFilled;
        }
    }

    @Override
    public Map<String, String> getModifyInfoParams() {
        // Only the shared base parameters; no form field is added here.
        return baseParams();
    }

    @Override
    public String getName() {
        return binding.etName.getText().toString();
    }

    @Override
    public String getPhoneNumber() {
        // Returns the shown text, which is still "请绑定" when no phone was found.
        return binding.tvPhoneNumber.getText().toString();
    }
}
