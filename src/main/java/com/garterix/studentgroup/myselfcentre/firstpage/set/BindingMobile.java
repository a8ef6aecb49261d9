/*
 * Binds a phone number to the signed-in account, opened from the wallet, the verification screens
 * and the points mall when no phone is stored. "获取验证码" asks app/user/sms_authcode/send for a
 * code (then waits a minute before the next one); "确认绑定" sends the mobile and code with the user
 * id and sid to app/user/bind_mobile/load. On success the stored user gets the new phone, which the
 * opening screen reads again in onResume, and this screen closes. Status 2 shows the login-timeout
 * dialog, another status toasts the server's msg, and an empty or non-JSON reply a server error.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.set;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.ConstantsPath;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.IsMobileVerify;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机
 */
public class BindingMobile extends BaseAppCompatActivity {

    /**
     * These are the what values that request echoes on status 0. They differ from 2, 3 and 4,
     * which request uses for the timeout dialog, the server's msg and a server error.
     */
    private static final int CODE_SENT = 1;
    private static final int BOUND = 5;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    private Button btnOk;
    /**
     * Non-null only while the one-minute wait runs; enableButtons checks it so that a failed bind
     * does not enable the send link early.
     */
    private CountDownTimer countDownTimer;
    /**
     * The number the bind request was sent for, stored into the user once the server accepts it.
     */
    private String boundPhone;

    /**
     * 1 the code was sent, 5 the phone is bound, 2 the login-timeout dialog, 3 toasts msg.obj,
     * 4 toasts a server error; 2, 3 and 4 enable the buttons again.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_SENT:
                    Toast.makeText(BindingMobile.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    startCountDown();
                    break;
                case BOUND:
                    // The stored user is read again, given the phone held in boundPhone, and
                    // written back, so later screens read the new number.
                    UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(BindingMobile.this);
                    userInfo.setPhone(boundPhone);
                    GetUserInfoUtlis.setUserInfo(BindingMobile.this, userInfo);
                    Toast.makeText(BindingMobile.this, "绑定成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                // Also reached when no user is stored at confirm time. Only the confirm button
                // opens LoginActivity, with the extra "LoginActivity" set to 1.
                case 2:
                    enableButtons();
                    new CommomDialog(BindingMobile.this, R.style.dialog, "登录超时", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                Intent intent = new Intent(BindingMobile.this, LoginActivity.class);
                                intent.putExtra("LoginActivity", 1);
                                startActivity(intent);
                            }
                        }
                    }).setTitle("提示").show();
                    break;
                case 3:
                    enableButtons();
                    Toast.makeText(BindingMobile.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    enableButtons();
                    Toast.makeText(BindingMobile.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_mobile);
        ((TextView) findViewById(R.id.tv_top_bar_title)).setText("绑定手机");
        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etPhone = findViewById(R.id.et_binding_mobile_phone);
        etCode = findViewById(R.id.et_binding_mobile_code);
        tvSendCode = findViewById(R.id.tv_binding_mobile_send_code);
        btnOk = findViewById(R.id.btn_binding_mobile_ok);
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                if (!IsMobileVerify.isMobile(phone)) {
                    Toast.makeText(BindingMobile.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled before the request so repeated taps cannot ask for several codes. It is
                // enabled again by enableButtons on failure, or by the timer's onFinish after a
                // code was sent.
                tvSendCode.setEnabled(false);
                // The phone is only checked by IsMobileVerify, then appended as the mobile query
                // value.
                request(ConstantsPath.PATH_USER_SEND_CODE + "?mobile=" + phone, CODE_SENT);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (!IsMobileVerify.isMobile(phone)) {
                    Toast.makeText(BindingMobile.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(BindingMobile.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // user_id and sid come from the stored user; if there is none, what 2 shows the
                // timeout dialog. btnOk has not been disabled yet at this point.
                UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(BindingMobile.this);
                if (userInfo == null) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                // btnOk is disabled until a reply comes back. boundPhone records the number
                // actually sent, so an edit to the field while the request runs is not what gets
                // stored.
                btnOk.setEnabled(false);
                boundPhone = phone;
                request(ConstantsPath.PATH_BING_MOBILE + "user_id=" + userInfo.getUserId() + "&sid=" + userInfo.getSid()
                        + "&mobile=" + phone + "&code=" + code, BOUND);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataCollectionUtils.postDataMsg(2, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * GETs the url on a background thread and hands status 0 to the handler as what.
     */
    private void request(final String url, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = HttpUtils.sendGetMessage(url);
                // A null, empty or non-JSON reply becomes what 4, so every request ends in a
                // message that re-enables the buttons or moves the screen on.
                if (TextUtils.isEmpty(result) || !Gson.isJson(result)) {
                    handler.sendEmptyMessage(4);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    Message message = new Message();
                    // Example: a status 0 reply to the code request yields what 1 (toast and
                    // countdown); the same reply to the bind request yields 5. Status 2 always
                    // maps to the timeout dialog, whichever request was sent.
                    if (status == 0) {
                        message.what = what;
                    } else if (status == 2) {
                        message.what = 2;
                    } else {
                        message.what = 3;
                        message.obj = jsonObject.getString("msg");
                    }
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(4);
                }
            }
        }).start();
    }

    /**
     * btnOk is always enabled again, but the send link only when no countdown is running, so the
     * one-minute wait still holds after a failure.
     */
    private void enableButtons() {
        btnOk.setEnabled(true);
        if (countDownTimer == null) {
            tvSendCode.setEnabled(true);
        }
    }

    /**
     * A new code can be asked for once a minute.
     */
    private void startCountDown() {
        // 60 s in steps of 1 s; the label shows the whole seconds left, for example 42300 ms left
        // shows 42.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(getString(R.string.login_send_code_again, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared first so that enableButtons, if called later, may enable the send link
                // again.
                countDownTimer = null;
                tvSendCode.setText(R.string.login_send_code);
                tvSendCode.setEnabled(true);
            }
        }.start();
    }
}
