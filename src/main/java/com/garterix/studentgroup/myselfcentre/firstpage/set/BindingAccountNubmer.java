/*
 * Binds an Alipay account for withdrawals: the account is posted with the user id and sid to
 * app/user/bind_ali on a worker thread, and the handler shows the outcome; a zero status closes
 * the screen, so the account list below reloads.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.set;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.ConstantsPath;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.interfaceview.ContentView;
import com.garterix.studentgroup.interfaceview.ViewInject;
import com.garterix.studentgroup.interfaceview.ViewInjectUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*绑定支付宝账号*/
@ContentView(R.layout.activity_binding_account_number)
public class BindingAccountNubmer extends BaseAppCompatActivity {
    @ViewInject(R.id.btn_binding_account_number_back)
    private ImageView btnBack;
    @ViewInject(R.id.edit_binding_account_number)
    private EditText editAccount;
    @ViewInject(R.id.btn_binding_account_number_ok)
    private Button btnOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // btnBack, editAccount and btnOk are used right after this call, so it must fill them
        // before any listener is attached.
        ViewInjectUtils.inject(this);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an entry of only spaces count as empty, so it gets the prompt
                // instead of a request.
                String account = editAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(BindingAccountNubmer.this, "请输入支付宝账号", Toast.LENGTH_SHORT).show();
                } else {
                    bindAccount(account);
                }
            }
        });
    }

    /**
     * Built when the activity is constructed, so it runs on that thread's looper and can show
     * toasts and finish. what 1 closes the screen and any other value only shows msg.obj, which
     * bindAccount always sets.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Toast.makeText(BindingAccountNubmer.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            if (msg.what == 1) {
                finish();
            }
            return false;
        }
    });

    private void bindAccount(final String account) {
        // Without a stored user there is no user_id or sid to send, so the user is asked to sign
        // in and no thread is started.
        final UserInfo user = GetUserInfoUtlis.GetUserInfo(this);
        if (user == null) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("user_id", user.getUserId()));
                params.add(new BasicNameValuePair("sid", user.getSid()));
                params.add(new BasicNameValuePair("account", account));
                String data = HttpUtils.sendPostMessage(ConstantsPath.PATH_USER_BIND_ALI, params, "UTF-8");
                // The failure text and what 2 are set before parsing, so a null or non-JSON reply,
                // or a JSONException, still reaches the handler with that default.
                Message message = new Message();
                message.what = 2;
                message.obj = "绑定失败，请稍后重试";
                if (Gson.isJson(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Example: {"status":0} gives what 1 and the success text;
                        // {"status":3,"msg":"x"} gives what 2 and shows "x". If "msg" is missing,
                        // what is already 2 and obj keeps the default text.
                        message.what = jsonObject.getInt("status") == 0 ? 1 : 2;
                        message.obj = message.what == 1 ? "绑定成功" : jsonObject.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The worker thread must not touch views, so the result goes to the handler.
                handler.sendMessage(message);
            }
        }).start();
    }
}
