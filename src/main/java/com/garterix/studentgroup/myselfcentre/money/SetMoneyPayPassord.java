/*
 * Sets the payment password, opened from the wallet's settings when none is set: an SMS code sent
 * to the user's phone, then the six-digit password twice. A zero status marks the password as set
 * on the stored user, so the wallet lets the user withdraw, and closes the screen; any other status
 * shows the server's message.
 */
package com.garterix.studentgroup.myselfcentre.money;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.passwordinput.PasswordEditText;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/*设置支付密码*/
public class SetMoneyPayPassord extends BaseAppCompatActivity implements View.OnClickListener {
    private EditText editCode;
    private PasswordEditText password;
    private PasswordEditText passwordAgain;
    /**
     * Read once in onCreate and reused for the phone, user_id and sid, then saved back after
     * success. onCreate calls getPhone on it right away, so this screen needs a stored user.
     */
    private UserInfo user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_money_pay_password);
        user = GetUserInfoUtlis.GetUserInfo(this);
        ((TextView) findViewById(R.id.tv_set_pay_password_title)).setText(getTitleText());
        ((TextView) findViewById(R.id.tv_set_pay_password_phone)).setText(user.getPhone());
        editCode = findViewById(R.id.edit_set_pay_password_code);
        password = findViewById(R.id.password_set_pay_password);
        passwordAgain = findViewById(R.id.password_set_pay_password_again);
        findViewById(R.id.btn_set_pay_password_back).setOnClickListener(this);
        findViewById(R.id.btn_set_pay_password_send_code).setOnClickListener(this);
        findViewById(R.id.btn_set_pay_password_ok).setOnClickListener(this);
    }

    /**
     * The title hook: ForgetPayPasswordActivity overrides it to reuse this whole form under
     * another title.
     */
    protected String getTitleText() {
        return "设置支付密码";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_set_pay_password_back:
                finish();
                break;
            case R.id.btn_set_pay_password_send_code:
                Map<String, String> codeParams = new HashMap<>();
                // The code always goes to the stored phone; this screen has no field to enter a
                // different number.
                codeParams.put("mobile", user.getPhone());
                request(ServiceGenerator.createService(NormalServices.LoginService.class).sendCode(codeParams), false);
                break;
            case R.id.btn_set_pay_password_ok:
                String code = editCode.getText().toString();
                String newPassword = password.getText().toString();
                // The checks run in order and the first failure stops the request. Example: code
                // "1234" with password "12345" fails on length; "123456" typed twice passes to the
                // request.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, "请输入验证码");
                } else if (newPassword.length() != 6) {
                    ToastUtil.showToast(this, "密码应为6位");
                } else if (!newPassword.equals(passwordAgain.getText().toString())) {
                    // Only the second field is cleared on a mismatch, so the user retypes just the
                    // confirmation.
                    passwordAgain.setText("");
                    ToastUtil.showToast(this, "两次密码不一致");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", user.getUserId());
                    params.put("sid", user.getSid());
                    params.put("mobile", user.getPhone());
                    params.put("code", code);
                    params.put("pay_password", newPassword);
                    request(ServiceGenerator.createService(NormalServices.SetMoneyPayPhoneService.class).confirmCode(params), true);
                }
                break;
        }
    }

    /**
     * Sends the code request or the password; a zero status of the password request marks it as
     * set (0 is "set", as the wallet reads it) and closes the screen.
     */
    private void request(Observable<BaseHttpResultBean> observable, final boolean isPassword) {
        // The call runs on the io scheduler and its callbacks on the main thread, so toasts and
        // finish are safe. compose disposes the subscription at DESTROY_VIEW, so no callback
        // reaches a destroyed screen.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    // Left empty because disposal is handled by the lifecycle binding above.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean httpResult) {
                        // A nonzero status is handled the same way for both requests: the server's
                        // msg is shown and the screen stays open.
                        if (httpResult.getStatus() != 0) {
                            ToastUtil.showToast(SetMoneyPayPassord.this, httpResult.getMsg());
                        } else if (isPassword) {
                            // The flag is saved through setUserInfo before finish, so the screen
                            // that opens next reads the updated user.
                            user.setSetPayPassword(0);
                            GetUserInfoUtlis.setUserInfo(SetMoneyPayPassord.this, user);
                            ToastUtil.showToast(SetMoneyPayPassord.this, "支付密码设置成功");
                            finish();
                        } else {
                            ToastUtil.showToast(SetMoneyPayPassord.this, "验证码已发送");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures get a generic toast, and the throwable is
                        // also sent to Bugly's crash reporting.
                        ToastUtil.requestFail(SetMoneyPayPassord.this);
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
