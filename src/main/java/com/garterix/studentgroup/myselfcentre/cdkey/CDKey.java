/*
 * Lets the signed-in user redeem a key typed into a text field. The redeem button's click handler
 * sends the key, the stored user id and the session id as a UTF-8 form post, reads status and msg
 * from the JSON reply, and passes the outcome to handler as a message code. The handler turns each
 * code into UI: 1 shows a points dialog that leads to MyPoint, 2 shows a timeout dialog that leads
 * to LoginActivity, 3 shows a toast of the server's msg, and 4 shows a server-error toast.
 * onResume must load userId and sid before a click, because the click only reads those fields.
 */
package com.garterix.studentgroup.myselfcentre.cdkey;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.firstpage.MyPoint;
import com.garterix.studentgroup.myselfcentre.help.HelpActivity;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CDKey界面Class
 */
public class CDKey extends BaseAppCompatActivity {

    private EditText editText;
    private ImageView btnBack;
    private Button btnCdk;
    private TextView tvHelp, tvIntro;
    /**
     * Session values sent with every redemption. They are refreshed in onResume and stay null if
     * no stored UserInfo is found.
     */
    private String userId, sid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cdkey);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume instead of once at creation. Values stored while another
        // screen was in front, such as after the login screen opened from the timeout dialog, are
        // then used by the next click.
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        if (userInfo != null) {
            userId = userInfo.getUserId();
            sid = userInfo.getSid();
        }
    }

    /**
     * Binds the views and wires the help, back and redeem listeners. It runs from onCreate after
     * setContentView, because findViewById needs the inflated layout.
     */
    private void initView() {
        btnBack = findViewById(R.id.btn_cdkey_back);
        btnCdk = findViewById(R.id.btn_cdk);
        editText = findViewById(R.id.et_cdk_cdkey);
        tvHelp = findViewById(R.id.tv_cdk_help);
        tvIntro = findViewById(R.id.tv_cdk_intro);

        tvIntro.setText(
                "CD KEY兑换说明\n" +
                        "1、兑换CDKey时，请确认格式是否正确。\n" +
                        "2、各种非官方渠道获得的CDKey都有可能无法兑换、兑换失败、兑换不到你想要的商品。请尽量避免在第三方渠道购买CDKey。\n" +
                        "3、目前CDKey仅支持兑换积分。");

        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CDKey.this, HelpActivity.class));
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnCdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected here; text made of spaces alone passes and is
                // sent as typed.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                    // The form carries the fields user_id, sid and cdk, with the key sent exactly
                    // as typed.
                    List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
                    BasicNameValuePair id = new BasicNameValuePair("user_id", userId);
                    BasicNameValuePair sid1 = new BasicNameValuePair("sid", sid);
                    BasicNameValuePair cdk = new BasicNameValuePair("cdk", editText.getText().toString());
                    valuePairs.add(id);
                    valuePairs.add(sid1);
                    valuePairs.add(cdk);
                    String json = HttpUtils.sendPostMessage("https://service.example/app/user/cdk/exchange", valuePairs, "UTF-8");
                    // Only a non-empty JSON reply is parsed; any other reply, such as plain text,
                    // ends in code 4.
                    if (Gson.isJson(json) && !TextUtils.isEmpty(json)) {
                        JSONObject jsonObject1 = null;
                        try {
                            jsonObject1 = new JSONObject(json);
                            // status 0 means success and 2 means an expired login; any other value
                            // shows the server's msg. If status or msg is missing, getInt or
                            // getString throws, the exception is only printed, no message is sent,
                            // and the user sees no feedback.
                            int statu = jsonObject1.getInt("status");
                            String msg = jsonObject1.getString("msg");
                            if (statu == 0) {
                                handler.sendEmptyMessage(1);
                            } else if (statu == 2) {
                                handler.sendEmptyMessage(2);
                            } else {
                                // Code 3 carries the msg text in obj for the toast.
                                Message message = new Message();
                                message.what = 3;
                                message.obj = msg;
                                handler.sendMessage(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                        }
                    }).start();
                } else {
                    ToastUtils.ToastShow(CDKey.this, "请输入CDKey");
                }
            }
        });
    }

    /**
     * Created while the activity is constructed, so it is bound to that thread's Looper and runs
     * each case there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // A reply that arrives after the screen is left shows nothing: a finished activity
            // has no window for a dialog.
            if (isFinishing()) {
                return false;
            }
            switch (message.what) {
                case 1:
                    // The dialog text is fixed and does not come from the reply. The dialog
                    // closes on either button; only 前往查看, CommomDialog's cancel side, opens
                    // MyPoint.
                    CommomDialog commomDialog = new CommomDialog(CDKey.this, R.style.dialog, "你获得积分+100", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if (confirm) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(CDKey.this, MyPoint.class);
                            intent.putExtra("LoginActivity", 1);
                            startActivity(intent);
                        }
                    }).setTitle("提示").setPositiveButton("取消").setNegativeButton("前往查看");
                    commomDialog.show();
                    break;
                case 2:
                    // Only a title is set here, and the listener again ignores confirm, so closing
                    // the dialog always opens LoginActivity.
                    CommomDialog commomDialog1 = new CommomDialog(CDKey.this, R.style.dialog, "登录超时", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setClass(CDKey.this, LoginActivity.class);
                            intent.putExtra("LoginActivity", 1);
                            startActivity(intent);
                        }
                    }).setTitle("提示");
                    commomDialog1.show();
                    break;
                case 3:
                    ToastUtils.ToastShow(CDKey.this, message.obj.toString());
                    break;
                case 4:
                    ToastUtils.ToastShow(CDKey.this, "服务器错误");
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards.
            return false;
        }
    });
}
