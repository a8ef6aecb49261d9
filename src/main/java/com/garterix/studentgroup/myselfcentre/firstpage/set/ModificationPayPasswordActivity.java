/*
 * Runs a three-step change of the payment password, with panels rlStep1, rlStep2 and rlStep3 shown
 * one at a time. Step one only checks that the old password has six characters, then moves to step
 * two through message 1 on the handler. Step two checks the new password and its repeat, then
 * sends the user id, sid, old password and new password through the Retrofit service on an RxJava
 * chain. A zero status shows step three and starts a timer countdown that ends by opening
 * MyWalletActivity. Any other status shows the server message and goes back to step one.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.interfaceview.ContentView;
import com.garterix.studentgroup.interfaceview.ViewInject;
import com.garterix.studentgroup.interfaceview.ViewInjectUtils;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.passwordinput.PasswordEditText;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.view.MyWalletActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/*修改支付密码*/
@ContentView(R.layout.activity_modification_pay_password)
public class ModificationPayPasswordActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Input for the old password in step one; its text is copied into oldPassword only when the
     * next button is pressed.
     */
    @ViewInject(R.id.password_modification)
    private PasswordEditText passwordOld;
    /**
     * The two new-password inputs in step two must both hold six characters and be equal before
     * any request is sent.
     */
    @ViewInject(R.id.password_modification_step2_1)
    private PasswordEditText passwordNew;
    @ViewInject(R.id.password_modification_step2_2)
    private PasswordEditText passwordNewAgain;
    /**
     * Each step header shows the whole step trail, with its own step drawn in red by initView.
     */
    @ViewInject(R.id.tv_modification_step1)
    private TextView tvStep1;
    @ViewInject(R.id.tv_modification_step2)
    private TextView tvStep2;
    @ViewInject(R.id.tv_modification_step3)
    private TextView tvStep3;
    /**
     * Shows the seconds left in the step-three countdown, written by handler message 5.
     */
    @ViewInject(R.id.tv_modification_pay_password_time)
    private TextView tvTime;

    @ViewInject(R.id.btn_modification_next)
    private Button btnNext;
    @ViewInject(R.id.btn_modification_next1)
    private Button btnOK;
    @ViewInject(R.id.btn_modification_immediately_back)
    private Button btnImmediatelyBack;
    /**
     * Step panels; the handler and onNext switch them so that normally only the current step is
     * visible.
     */
    @ViewInject(R.id.rl_password_verify_step1)
    private RelativeLayout rlStep1;
    @ViewInject(R.id.rl_password_verify_step2)
    private RelativeLayout rlStep2;
    @ViewInject(R.id.rl_password_verify_step3)
    private RelativeLayout rlStep3;
    @ViewInject(R.id.btn_modification_back)
    private ImageView btnBack;
    @ViewInject(R.id.tv_modification_forget_password)
    private TextView tvForgetPassword;
    /**
     * Shared by onNext and handler case 2 to schedule task once per second; cancelled by case 5
     * when the countdown ends.
     */
    private Timer timer = new Timer();
    /**
     * Countdown start in seconds; task decrements it on the timer thread before each tick is
     * posted.
     */
    private int recLen = 6;

    /**
     * Kept from step one and sent in the step-two request, so step two depends on step one having
     * run first.
     */
    private String oldPassword;
    private String newPassword;
    private String newPasswordAgain;

    /**
     * Filled from UserInfo in onCreate and left null when no user is stored; userId and sid go
     * into the request.
     */
    private String userId;
    private String sid;
    private String phone;
    NormalServices.ModifyPayPasswordService service;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Annotation-driven view binding must run before initView, which dereferences the injected
        // views.
        ViewInjectUtils.inject(this);
        UserInfo user = GetUserInfoUtlis.GetUserInfo(this);
        if (user != null) {
            userId = user.getUserId();
            sid = user.getSid();
            phone = user.getPhone();
            Log.i("userID", userId);
            Log.i("phone", phone);
        }
        //初始化Retrofit服务类
        service = ServiceGenerator.createService(NormalServices.ModifyPayPasswordService.class);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        DataCollectionUtils.postDataMsg(2, this);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        // Html.fromHtml renders the font tag, so only the highlighted step name appears red.
        tvStep1.setText(Html.fromHtml("<font color='#ff0000'>1.校验密码</font>>2.填写新的密码" +
                ">3.修改成功"));
        tvStep2.setText(Html.fromHtml("1.校验密码><font color='#ff0000'>2.填写新的密码</font>" +
                ">3.修改成功"));
        tvStep3.setText(Html.fromHtml("1.校验密码>2.填写新的密码><font color='#ff0000'>3.修改成功</font>"));
        btnNext.setOnClickListener(this);
        btnOK.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnImmediatelyBack.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_modification_back:
                finish();
                break;
            case R.id.btn_modification_next:
                // No server check happens here; a wrong old password is only rejected by the
                // step-two request, through its non-zero status.
                oldPassword = passwordOld.getText().toString();
                if (oldPassword.length() == 6) {
                    // The panel switch from step one to step two goes through the handler's case 1
                    // and not through a direct view change.
                    handler.sendEmptyMessage(1);
                } else {
                    Toast.makeText(this,"请输入完整的密码",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_modification_next1:
                newPassword = passwordNew.getText().toString();
                newPasswordAgain = passwordNewAgain.getText().toString();
                // Example: "123456" and "123457" are both six long but unequal, so the request is
                // skipped and the else-if branch clears both fields.
                if (newPassword.length() == 6 && newPasswordAgain.length() == 6 && newPassword.equals(newPasswordAgain)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", userId);
                    params.put("old_password", oldPassword);
                    params.put("sid", sid);
                    params.put("new_password", newPassword);
                    // Work runs on the io scheduler and results arrive on the main thread so
                    // onNext can change views; the compose step disposes the subscription at
                    // DESTROY_VIEW.
                    service.modifyPayPassword(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycle.bind(ModificationPayPasswordActivity.this)
                                    .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                            .subscribe(new Observer<BaseHttpResultBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseHttpResultBean httpResult) {
                                    // Status 0 starts the countdown and shows the success panel;
                                    // this duplicates handler case 2.
                                    if (httpResult.getStatus() == 0) {
                                        timer.schedule(task, 1000, 1000);
                                        rlStep2.setVisibility(View.GONE);
                                        rlStep3.setVisibility(View.VISIBLE);
                                    } else {
                                        // On failure the server message is shown and the flow
                                        // restarts at step one; the password fields keep their
                                        // text.
                                        ToastUtil.showToast(ModificationPayPasswordActivity.this, httpResult.getMsg());
                                        rlStep1.setVisibility(View.VISIBLE);
                                        rlStep2.setVisibility(View.GONE);
                                        rlStep3.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Network or parsing errors show a generic failure toast and
                                    // are reported to Bugly; panels stay on step two so the user
                                    // can retry.
                                    ToastUtil.requestFail(ModificationPayPasswordActivity.this);
                                    CrashReport.postCatchedException(e);
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else if (!newPassword.equals(newPasswordAgain)) {
                    passwordNew.setText("");
                    passwordNewAgain.setText("");
                    Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "密码应为6位", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_modification_immediately_back:
                timer.cancel();
                handler.removeMessages(5);
                finish();
                break;
            case R.id.tv_modification_forget_password:
                Intent intent = new Intent();
                intent.setClass(ModificationPayPasswordActivity.this, ForgetPayPasswordActivity.class);
                startActivity(intent);
                // Finishing here means that pressing back in the forgot-password screen does not
                // return to this one.
                finish();
                break;
        }
    }

    /**
     * Built at field initialisation on the main thread, so every message runs there. Case 1 moves
     * to step two, 2 and 4 mirror the success and failure paths of onNext, 3 shows a generic
     * error, and 5 is a countdown tick.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    rlStep1.setVisibility(View.GONE);
                    rlStep2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    timer.schedule(task, 1000, 1000);
                    rlStep2.setVisibility(View.GONE);
                    rlStep3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    Toast.makeText(ModificationPayPasswordActivity.this, "数据出错", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    // Case 4 expects the message text in msg.obj and calls toString on it.
                    Toast.makeText(ModificationPayPasswordActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    rlStep1.setVisibility(View.VISIBLE);
                    rlStep2.setVisibility(View.GONE);
                    rlStep3.setVisibility(View.GONE);
                    break;
                case 5:
                    tvTime.setText("" + msg.arg1);
                    // Example: recLen starts at 6 and the ticks show 5, 4, 3, 2, 1 and 0; at 0,
                    // about six seconds in, the timer stops and the wallet opens.
                    if (msg.arg1 < 1) {
                        timer.cancel();
                        Intent intent = new Intent();
                        intent.setClass(ModificationPayPasswordActivity.this, MyWalletActivity.class);
                        // With CLEAR_TOP, if MyWalletActivity is already in the task, the
                        // activities above it are removed instead of a new copy being stacked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Runs on the Timer's background thread, so it touches no views and hands each tick to the
     * handler as message 5.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The decrement happens before posting, so the first value shown is 5, one second
            // after scheduling.
            recLen--;

            Message message = new Message();
            message.what = 5;
            message.arg1 = recLen;
            handler.sendMessage(message);
        }
    };

}
