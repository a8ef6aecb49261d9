/*
 * Drives the student profile-completion screen, adding school selection and student-card rows to
 * the same phone, name and ID-number flow as the adult screen. onCreate reads the "type" extra and
 * passes it to the presenter, routes nine clickable views to the presenter's one listener, then
 * attaches the view and calls init. onResume re-reads cached user info to set the bottom button
 * and lock rows. The school row keeps its ids in a Map tag that is set from cached data or from
 * SetUniversityActivity's result, then merged into request parameters and read for the person-card
 * screen.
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
import com.garterix.studentgroup.contract.VerifyInfoForStudentContract;
import com.garterix.studentgroup.databinding.ActivityVerifyInfoForStudentBinding;
import com.garterix.studentgroup.myselfcentre.firstpage.set.BindingMobile;
import com.garterix.studentgroup.presenter.VerifyInfoForStudentPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class VerifyInfoForStudentActivity extends BaseAppCompatActivity implements VerifyInfoForStudentContract.View{

    ActivityVerifyInfoForStudentBinding binding;
    VerifyInfoForStudentPresenter presenter;
    /**
     * Text colour for filled or verified rows; gray marks a student card still to verify.
     */
    @ColorInt
    int gray_65;
    @ColorInt int gray;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gray_65 = getResources().getColor(R.color.gray_65);
        gray = getResources().getColor(R.color.gray);

        // The binding must exist before initView and initListener touch its views.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_verify_info_for_student);
        binding.topBar.tvTopBarTitle.setText("完善个人信息");
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // initView runs after the presenter exists because it calls setVerifyType; initListener
        // likewise reads presenter.onClickListener.
        presenter = new VerifyInfoForStudentPresenter();
        initView();
        initListener();
        presenter.attachView(VerifyInfoForStudentActivity.this);
        presenter.init(this);
    }

    private void initView() {
        // A missing extra gives 0. Type 3 hides the verify-status and student-card rows and labels
        // the button "完成".
        int type = getIntent().getIntExtra("type", 0);
        presenter.setVerifyType(type);
        if (type == 3) {
            binding.clVerifyStatus.setVisibility(View.GONE);
            binding.clStudentVerify.setVisibility(View.GONE);
            binding.tvBottomButton.setText("完成");
        }
    }

    private void initListener() {
        binding.tvPhoneNumber.setOnClickListener(presenter.onClickListener);
        binding.ivPhoneNumberArrow.setOnClickListener(presenter.onClickListener);
        binding.tvVerifyStatus.setOnClickListener(presenter.onClickListener);
        binding.ivVerifyStatusArrow.setOnClickListener(presenter.onClickListener);
        binding.tvSchool.setOnClickListener(presenter.onClickListener);
        binding.ivSchoolArrow.setOnClickListener(presenter.onClickListener);
        binding.tvStudentVerify.setOnClickListener(presenter.onClickListener);
        binding.ivStudentArrow.setOnClickListener(presenter.onClickListener);
        binding.tvBottomButton.setOnClickListener(presenter.onClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-run on every resume so results from BindingMobile and the verify screens show up.
        initData();
    }

    private void initData() {
        // Copies the cached phone only while the placeholder "请绑定" is shown; the tag holds the
        // number that the check methods read.
        if (binding.tvPhoneNumber.getText().equals("请绑定")){
            if (GetUserInfoUtlis.GetUserInfo(this).getPhone() != null && !TextUtils.isEmpty(GetUserInfoUtlis.GetUserInfo(this).getPhone())) {
                binding.tvPhoneNumber.setText(GetUserInfoUtlis.GetUserInfo(this).getPhone());
                binding.tvPhoneNumber.setTag(GetUserInfoUtlis.GetUserInfo(this).getPhone());
                binding.tvPhoneNumber.setTextColor(gray_65);
            }
        }
        //未认证信息不完善
        if (!GetUserInfoUtlis.getUserInfoBean(this).getUser().isHas_real_name_auth() && !GetUserInfoUtlis.isInfoComplete(this) ||
                GetUserInfoUtlis.getUserInfoBean(this).getUser().getInfo_status() == 5) {
            binding.clStudentVerify.setVisibility(View.GONE);
            binding.clVerifyStatus.setVisibility(View.GONE);
            binding.tvBottomButton.setText(getIntent().getIntExtra("type", 0) == 3 ? "完成" : "下一步");
            binding.tvBottomButton.setTag(0);
        } else {
            //信息状态不为审核通过
            if (GetUserInfoUtlis.getUserInfoBean(this).getUser().getInfo_status() !=3) {
                binding.tvBottomButton.setText(getIntent().getIntExtra("type", 0) == 3 ? "完成" : "保存");
                binding.tvBottomButton.setTag(1);
            } else {
                // Status 3 hides the button and all three arrows and removes the listeners of the
                // verify, school and student rows; only the phone row stays tappable.
                binding.tvBottomButton.setVisibility(View.GONE);

                binding.ivSchoolArrow.setVisibility(View.GONE);
                binding.ivVerifyStatusArrow.setVisibility(View.GONE);
                binding.ivStudentArrow.setVisibility(View.GONE);

                binding.tvVerifyStatus.setOnClickListener(null);
                binding.ivVerifyStatusArrow.setOnClickListener(null);
                binding.tvSchool.setOnClickListener(null);
                binding.ivSchoolArrow.setOnClickListener(null);
                binding.tvStudentVerify.setOnClickListener(null);
                binding.ivStudentArrow.setOnClickListener(null);

                if (GetUserInfoUtlis.getUserInfoRealBean(this) != null) {
                    setRealInfo();
                } else {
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
        ToastUtils.ToastShow(VerifyInfoForStudentActivity.this, msgToast);
    }

    @Override
    public void setRealInfo() {
        // Precondition: the cached bean is non-null, as initData checks. Name and ID are filled
        // and disabled only when empty, so typed values survive.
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


            // The school is filled only while "请选择" is shown. Its tag map is built from the user
            // bean's ids with the keys "provice_id" and "university_id", the same keys
            // onActivityResult uses and the parameter methods merge, so they must match.
            if (userRealInfoBean.getUniversity_name()!=null && !TextUtils.isEmpty(userRealInfoBean.getUniversity_name())&& binding.tvSchool.getText().equals("请选择")) {
                binding.tvSchool.setText(userRealInfoBean.getUniversity_name());
                binding.tvSchool.setTextColor(gray_65);
                Map<String, String> map = new HashMap<>();
                map.put("provice_id", GetUserInfoUtlis.getUserInfoBean(this).getUser().getProvince_id());
                map.put("university_id", GetUserInfoUtlis.getUserInfoBean(this).getUser().getUniversity_id());
                binding.tvSchool.setTag(map);

            }

            // stu_card 2 shows "已认证" in gray_65; any other value shows "请认证" in gray.
            if (userRealInfoBean.getStu_card()==2) {
                binding.tvStudentVerify.setText("已认证");
                binding.tvStudentVerify.setTextColor(gray_65);
            } else {
                binding.tvStudentVerify.setText("请认证");
                binding.tvStudentVerify.setTextColor(gray);
            }

        }
    }

    @Override
    public void toBindMobileActivity() {
        startActivity(new Intent(VerifyInfoForStudentActivity.this, BindingMobile.class));
    }

    @Override
    public void toVerifyPersonCardActivity(Integer type) {
        Intent intent = new Intent(VerifyInfoForStudentActivity.this, VerifyPersonCardActivity.class);
        intent.putExtra("type", type);
        // For type 1 the school tag's "university_id" goes in as "u_id"; if the school check fails
        // a toast is shown and the screen is not opened.
        if (type == 1) {
            if (binding.tvSchool.getTag()!=null|| !binding.tvSchool.getText().equals("请选择")) {
                intent.putExtra("u_id", ((Map<String, String>) binding.tvSchool.getTag()).get("university_id"));
            } else {
                showMsgToast("请选择学校");
                return;
            }
        }
        if (binding.etName.getText()!=null && !TextUtils.isEmpty(binding.etName.getText().toString())) {
            intent.putExtra("name", binding.etName.getText().toString());

            // The ID passes at 18 characters without spaces and either no '*' or a tag present;
            // the text is sent unless it has '*', in which case the tag's string is sent.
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
    public void toSelectSchoolActivity() {
        Intent intent = new Intent(VerifyInfoForStudentActivity.this, SetUniversityActivity.class);
        // Both this and toVerifyStudentCardActivity use request code 11, so onActivityResult tells
        // them apart only by result code 12.
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 12 carries "university", "p_id" and "c_id"; they are stored in the same map shape
        // setRealInfo builds so later reads find the same keys.
        if (requestCode==11 && resultCode==12) {
            binding.tvSchool.setText(data.getStringExtra("university"));
            binding.tvSchool.setTextColor(gray_65);
            Map<String, String> map = new HashMap<>();
            map.put("provice_id", data.getStringExtra("p_id"));
            map.put("university_id", data.getStringExtra("c_id"));
            binding.tvSchool.setTag(map);
        }
    }

    @Override
    public void toVerifyStudentCardActivity() {
        // The student card is uploaded with both ID card photos, so the way goes through the ID
        // card screen, which hands them on to VerifyStudentCardActivity.
        toVerifyPersonCardActivity(1);
    }



    @Override
    public boolean checkRestItemInfo(Integer type) {
        if (type==1) {
            // A school counts as chosen if it has a tag or its text is no longer "请选择". Type 1
            // needs that plus a phone tag that is non-empty and not "无".
            Boolean schoolChosen = binding.tvSchool.getTag()!=null || !binding.tvSchool.getText().equals("请选择");
            Boolean allFilled = binding.tvPhoneNumber.getTag()!=null && !TextUtils.isEmpty(binding.tvPhoneNumber.getTag().toString()) && !((String)binding.tvPhoneNumber.getTag()).equals("无") && schoolChosen;
            return allFilled;
        }else {
            // Every other type also needs non-empty name and ID fields.
            Boolean schoolChosen = binding.tvSchool.getTag() != null || !binding.tvSchool.getText().equals("请选择");
            Boolean filled = binding.etName.getText()!=null && !TextUtils.isEmpty(binding.etName.getText()) && schoolChosen;
            filled = binding.etPersonId.getText()!=null && !TextUtils.isEmpty(binding.etPersonId.getText()) && filled;
            Boolean allFilled = binding.tvPhoneNumber.getTag()!=null && !TextUtils.isEmpty((String)binding.tvPhoneNumber.getTag()) && !((String)binding.tvPhoneNumber.getTag()).equals("无") && filled;
            return allFilled;
        }
    }

    /**
     * The same school, phone, name and ID rules as checkRestItemInfo's non-type-1 branch, using
     * isEmpty on the field text.
     */
    public boolean checkSpecialItemInfo() {
        boolean schoolChosen = binding.tvSchool.getTag()!=null || !binding.tvSchool.getText().equals("请选择");
        boolean schoolAndPhone = binding.tvPhoneNumber.getTag()!=null && !TextUtils.isEmpty(binding.tvPhoneNumber.getTag().toString())
        && !((String)binding.tvPhoneNumber.getTag()).equals("无") && schoolChosen;
        boolean schoolPhoneAndName = !binding.etName.getText().toString().isEmpty() && schoolAndPhone;
        boolean allFilled = !binding.etPersonId.getText().toString().isEmpty() && schoolPhoneAndName;

        return allFilled;
    }

    @Override
    public Map<String, String> getModifyInfoParams() {
        Map<String, String> map = baseParams();
        // Stricter than the checks: the school ids are merged only when the text is not "请选择" and
        // the tag exists, adding "provice_id" and "university_id".
        if (!binding.tvSchool.getText().equals("请选择") && binding.tvSchool.getTag() != null) {
            map.putAll( ((Map<String, String>) binding.tvSchool.getTag()));
        }
        return map;
    }

    @Override
    public Map<String, String> getUploadSpecialInfoParams() {
    // Sends the name and ID text as typed, with any spaces or '*' kept, plus a fixed "type" of "3"
    // and the school ids under the same condition as getModifyInfoParams.
    Map<String, String> map = baseParams();
    map.put("real_name", binding.etName.getText().toString());
    map.put("idcard", binding.etPersonId.getText().toString());
    map.put("type", "3");

        if (!binding.tvSchool.getText().equals("请选择") && binding.tvSchool.getTag() != null) {
            map.putAll( ((Map<String, String>) binding.tvSchool.getTag()));
        }
        return map;
    }

    @Override
    public String getName() {
        return binding.etName.getText().toString();
    }

    @Override
    public String getPhoneNumber() {
        return binding.tvPhoneNumber.getText().toString();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter; the binding reference is kept here.
        presenter.detachView();
        presenter = null;
    }
}
