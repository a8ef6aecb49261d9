/*
 * Signs a user in: by mobile and SMS code (app/user/sms_authcode/send, then app/user/login), by
 * mobile and password (app/user/login2), or by a WeChat or QQ openid (app/user/login3). The
 * session in the reply becomes the stored UserInfo. Started with the extra "LoginActivity" = 1
 * (the session expired) it goes back to the screen that opened it; without it, on to
 * MainActivity. Leaving without signing in answers 101, on which the screens that opened it for
 * request 102 close.
 */
package com.garterix.studentgroup.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.Clause;
import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.LoginSessionBean;
import com.garterix.studentgroup.interfaceview.WxCallBack;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.IsMobileVerify;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.datas.UserInfoOpenid;
import com.garterix.studentgroup.welcome.datas.UserInfoQq;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles its own clicks and, as a WxCallBack, signs in from an openid through SendOpenId.
 */
public class LoginActivity extends BaseAppCompatActivity implements View.OnClickListener, WxCallBack {

    /**
     * The answer to the screens that opened sign-in for request 102 when the user leaves without
     * signing in: they close instead of opening sign-in again from onResume.
     */
    public static final int RESULT_NOT_SIGNED_IN = 101;
    /**
     * Sent as the "type" parameter with a WeChat openid; TYPE_QQ is sent with a QQ one.
     */
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_QQ = 2;
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private TextView tvSendCode;
    private TextView tvSwitch;
    private LinearLayout llCode;
    /**
     * False, the starting state, means the SMS code form; the switch link flips it.
     */
    private boolean isPasswordLogin;
    private int loginActivity; // 1：登录过期，登录后回到原来的页面
    /**
     * Created once in onCreate and used for every request this screen makes.
     */
    private NormalServices.LoginService service;
    /**
     * Set only once a code has been sent; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created on the first QQ tap and reused by later ones.
     */
    private Tencent tencent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // When the extra is absent this reads 0, which counts as an ordinary sign-in that goes on
        // to MainActivity.
        loginActivity = getIntent().getIntExtra("LoginActivity", 0);
        service = ServiceGenerator.createService(NormalServices.LoginService.class);

        etPhone = findViewById(R.id.et_login_phone);
        etCode = findViewById(R.id.et_login_code);
        etPassword = findViewById(R.id.et_login_password);
        tvSendCode = findViewById(R.id.tv_login_send_code);
        tvSwitch = findViewById(R.id.tv_login_switch);
        llCode = findViewById(R.id.ll_login_code);

        findViewById(R.id.iv_login_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_login_clause_user).setOnClickListener(this);
        findViewById(R.id.tv_login_clause_question).setOnClickListener(this);
        findViewById(R.id.tv_login_wechat).setOnClickListener(this);
        findViewById(R.id.tv_login_qq).setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        tvSwitch.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WXEntryActivity leaves WeChat's answer to the authorization request here.
        BaseResp resp = MyApplication.getResp();
        // Only an authorization answer is taken; an answer of another type is left in place.
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Cleared before use so a later onResume cannot sign in a second time with the same
            // answer.
            MyApplication.setResp(null);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendOpenId(resp.openId, TYPE_WECHAT);
            } else {
                ToastUtil.showToast(this, "微信授权失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_login_back) {
            onBackPressed();
        } else if (id == R.id.tv_login_send_code) {
            sendCode();
        } else if (id == R.id.btn_login) {
            login();
        } else if (id == R.id.tv_login_switch) {
            // Only visibility and the link text change; text already typed in the hidden field
            // stays and is ignored by login().
            isPasswordLogin = !isPasswordLogin;
            llCode.setVisibility(isPasswordLogin ? View.GONE : View.VISIBLE);
            etPassword.setVisibility(isPasswordLogin ? View.VISIBLE : View.GONE);
            tvSwitch.setText(isPasswordLogin ? R.string.login_by_code : R.string.login_by_password);
        } else if (id == R.id.tv_login_clause_user) {
            toClause(1);
        } else if (id == R.id.tv_login_clause_question) {
            toClause(2);
        } else if (id == R.id.tv_login_wechat) {
            // Without the WeChat app the request is not sent at all.
            if (!MyApplication.mWxApi.isWXAppInstalled()) {
                ToastUtil.showToast(this, "您还未安装微信客户端");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "studentgroup_login";
            // WeChat's answer does not arrive here; onResume picks it up from MyApplication when
            // the screen returns.
            MyApplication.mWxApi.sendReq(req);
        } else if (id == R.id.tv_login_qq) {
            if (tencent == null) {
                tencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());
            }
            // The outcome arrives through qqListener below.
            tencent.login(this, "all", qqListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Set before the activity finishes so the opener receives 101; the back icon goes through
        // here too.
        setResult(RESULT_NOT_SIGNED_IN);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it does not keep updating tvSendCode after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void toClause(int clauseNumber) {
        Intent intent = new Intent(this, Clause.class);
        intent.putExtra("clauseNumber", clauseNumber);
        startActivity(intent);
    }

    /**
     * The phone number is checked here, so a malformed one sends no request.
     */
    private String checkedPhone() {
        String phone = etPhone.getText().toString().trim();
        // An empty or malformed number shows a toast and yields null, which both callers treat as
        // a stop.
        if (!IsMobileVerify.isMobile(phone)) {
            ToastUtil.showToast(this, "请输入正确的手机号");
            return null;
        }
        return phone;
    }

    private void sendCode() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // Disabled while the request runs so repeated taps cannot send several codes; a failure
        // re-enables it, and a success keeps it off through the countdown.
        tvSendCode.setEnabled(false);
        service.sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean result) {
                        // Status 0 is success; any other status shows the server's message and
                        // lets the user try again.
                        if (result.getStatus() == 0) {
                            ToastUtil.showToast(LoginActivity.this, "验证码已发送");
                            startCountDown();
                        } else {
                            tvSendCode.setEnabled(true);
                            ToastUtil.showToast(LoginActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures re-enable the button, show a generic toast
                        // and report the exception to Bugly.
                        tvSendCode.setEnabled(true);
                        ToastUtil.requestFail(LoginActivity.this);
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A new code can be asked for once a minute.
     */
    private void startCountDown() {
        // Runs 60 seconds, ticking each second; the label shows the remaining whole seconds, and
        // the button comes back only in onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(getString(R.string.login_send_code_again, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvSendCode.setText(R.string.login_send_code);
                tvSendCode.setEnabled(true);
            }
        }.start();
    }

    private void login() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        if (isPasswordLogin) {
            // The password is not trimmed, unlike the phone and code, so spaces are kept as typed.
            String password = etPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(this, "请输入密码");
                return;
            }
            params.put("password", password);
            signIn(service.pwdLogin(params));
        } else {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(this, "请输入验证码");
                return;
            }
            params.put("code", code);
            signIn(service.codeLogin(params));
        }
    }

    /**
     * Signs in with the openid WeChat or QQ gave; type 1 is WeChat, 2 is QQ.
     */
    @Override
    public void SendOpenId(String openid, int type) {
        // The Object-valued map sends type as a number, 1 for WeChat or 2 for QQ.
        UserInfoOpenid userInfoOpenid = new UserInfoOpenid();
        userInfoOpenid.setOpenID(openid);
        userInfoOpenid.setType(type);
        Map<String, Object> params = new HashMap<>();
        params.put("openid", userInfoOpenid.getOpenID());
        params.put("type", userInfoOpenid.getType());
        signIn(service.thirdLogin(params));
    }

    private void signIn(Observable<BaseHttpResultBean<LoginSessionBean>> request) {
        // The progress shown here is dismissed in onNext or onError, whichever comes.
        showProgress("登录中");
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).<BaseHttpResultBean<LoginSessionBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<LoginSessionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<LoginSessionBean> result) {
                        dismissProgress();
                        // Sign-in needs status 0 and a session; status 0 without data or session
                        // is treated as a failure and shows the message.
                        if (result.getStatus() == 0 && result.getData() != null && result.getData().getSession() != null) {
                            loginSuccess(result.getData().getSession());
                        } else {
                            ToastUtil.showToast(LoginActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        ToastUtil.requestFail(LoginActivity.this);
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loginSuccess(LoginSessionBean.SessionBean session) {
        // The password flags are 0 when the password is set, as MyWalletActivity reads them;
        // loginStatues 0 is signed in.
        UserInfo userInfo = new UserInfo(String.valueOf(session.getUser_id()), session.getSid(), 0,
                session.isIs_set_password() ? 0 : 1, session.isIs_set_pay_password() ? 0 : 1,
                session.getMobile(), session.getType(), session.isIs_info_complete());
        userInfo.setInvitor_union(session.getInvitor_union());
        // The user is stored before any screen is opened, so the next screen already finds it.
        GetUserInfoUtlis.setUserInfo(this, userInfo);
        // With the extra set to 1 no screen is started; finishing returns to the one that opened
        // sign-in.
        if (loginActivity != 1) {
            // MainActivity, the launcher, is started by its class name.
            Intent intent = new Intent();
            intent.setClassName(this, "com.garterix.studentgroup.MainActivity");
            startActivity(intent);
        }
        // RESULT_OK in both cases, so an opener waiting for a result sees a sign-in instead of
        // 101.
        setResult(RESULT_OK);
        finish();
    }

    private final IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // Built from the token the Tencent instance holds after login; only its openid is
            // sent.
            UserInfoQq userInfoQq = new UserInfoQq(LoginActivity.this, tencent.getQQToken());
            SendOpenId(userInfoQq.getQqToken().getOpenId(), TYPE_QQ);
        }

        @Override
        public void onError(UiError error) {
            ToastUtil.showToast(LoginActivity.this, "QQ授权失败：" + error.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(LoginActivity.this, "已取消QQ授权");
        }
    };
}
