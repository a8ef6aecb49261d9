/*
 * The settings screen, opened from the person centre and from the game screens' mobile-network
 * dialog. Its switch keeps the "wifi" preference in "setWifi" that the download code reads: "0"
 * lets games download only on WiFi, "1" on any network (a missing value also allows any network).
 * For a signed-in user it also signs out: app/user/logout closes the session, then the stored
 * user is cleared.
 */
package com.garterix.studentgroup.myselfcentre.setsystemmessage;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.ConstantsPath;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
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

/**
 * 设置
 */
public class SetSystemMsgActivity extends BaseAppCompatActivity {

    private SharedPreferences sp;
    private CheckBox cbWifi;
    private Button btnLogout;

    /**
     * 1 the session is closed (or had already ended): the stored user is cleared; 3 toasts msg.obj;
     * 4 toasts a server error.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The stored user is cleared and the login flag reset before the screen
                    // closes, so screens reached afterwards see a signed-out state.
                    GetUserInfoUtlis.setUserInfo(SetSystemMsgActivity.this, null);
                    GetUserInfoUtlis.setLogin(false);
                    Toast.makeText(SetSystemMsgActivity.this, "已退出登录", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 3:
                    Toast.makeText(SetSystemMsgActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(SetSystemMsgActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_system_msg);
        ((TextView) findViewById(R.id.tv_top_bar_title)).setText("设置");
        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The download code reads the same "setWifi" file and "wifi" key, so both names must stay
        // as they are.
        sp = getSharedPreferences("setWifi", MODE_PRIVATE);
        cbWifi = findViewById(R.id.cb_set_wifi);
        String wifi = sp.getString("wifi", null);
        // Checked only for a stored value that is neither empty nor "1": null gives unchecked, "1"
        // gives unchecked, and "0" (or any other string) gives checked.
        cbWifi.setChecked(!TextUtils.isEmpty(wifi) && !wifi.equals("1"));
        cbWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply writes in the background, and the value is written on every toggle, so the
                // stored value always follows the switch.
                sp.edit().putString("wifi", isChecked ? "0" : "1").apply();
            }
        });
        btnLogout = findViewById(R.id.btn_set_logout);
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataCollectionUtils.postDataMsg(2, this);
        // Worked out again on each resume, so the button appears or hides when the user signs in
        // or out on another screen and then comes back.
        btnLogout.setVisibility(GetUserInfoUtlis.GetUserInfo(this) == null ? View.GONE : View.VISIBLE);
    }

    private void logout() {
        final UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        // Guards a tap that comes after the user was cleared elsewhere while the button was still
        // visible.
        if (userInfo == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<NameValuePair> list = new ArrayList<>();
                list.add(new BasicNameValuePair("user_id", userInfo.getUserId()));
                list.add(new BasicNameValuePair("sid", userInfo.getSid()));
                String result = HttpUtils.sendPostMessage(ConstantsPath.PATH_LOGOUT, list, "UTF-8");
                // A null, empty or non-JSON reply becomes what 4, and the stored user is left as
                // it was.
                if (TextUtils.isEmpty(result) || !Gson.isJson(result)) {
                    handler.sendEmptyMessage(4);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    // Example: {"status":2} clears the user just like status 0, while
                    // {"status":5,"msg":"x"} shows "x" and keeps the user signed in.
                    if (status == 0 || status == 2) {
                        handler.sendEmptyMessage(1);
                    } else {
                        Message message = new Message();
                        message.what = 3;
                        message.obj = jsonObject.getString("msg");
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    // A missing "status" or "msg" key is reported as a server error rather than
                    // left without feedback.
                    e.printStackTrace();
                    handler.sendEmptyMessage(4);
                }
            }
        }).start();
    }
}
