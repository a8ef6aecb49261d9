/*
 * Shows one message passed in by MessageActivity through intent extras. When the user is logged in
 * and the passed status is 1, it sends a read request for that message. The request runs on a
 * plain background thread that posts the message id, user id and sid as form fields and parses the
 * JSON reply. The thread forwards the outcome to the main-thread handler as a what code. A
 * non-JSON or empty reply shows an error panel, and tapping it resends the request.
 */
package com.garterix.studentgroup.myselfcentre.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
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

public class MessageDetail extends Activity {
    private int messageID;
    private String message;
    private String time;
    private int messageStatus;
    private String userId;
    private String sid;
    private RelativeLayout rlNetError;
    private ImageView btnBack;
    private TextView tvMessage;
    private TextView tvTime;
    /**
     * Receives codes from initData's thread: 1 hides the error panel, 2 shows the login-timeout
     * dialog, 3 toasts msg.obj, and 4 shows the error panel. It is created during construction on
     * the main thread, so these view changes happen there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    rlNetError.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    CommomDialog commomDialog = new CommomDialog(MessageDetail.this, R.style.dialog, "登录超时", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog,boolean confirm) {
                            if(confirm){
                                Log.i("ok","前往登录界面");
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(MessageDetail.this, LoginActivity.class);
                                intent.putExtra("LoginActivity",1);
                                startActivity(intent);
                            }
                        }
                    });
                    commomDialog.setTitle("提示").show();
                    break;
                case 3:
                    Toast.makeText(MessageDetail.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    rlNetError.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        Intent intent = getIntent();
        // -1 marks a missing id or status; a status of -1 never triggers the request in onResume.
        messageID = intent.getIntExtra("message_id", -1);
        message = intent.getStringExtra("message");
        time = intent.getStringExtra("time");
        messageStatus = intent.getIntExtra("status", -1);
        btnBack = findViewById(R.id.btn_message_detail_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvMessage = findViewById(R.id.tv_message_detail);
        tvTime = findViewById(R.id.tv_message_detail_time);
        rlNetError = findViewById(R.id.rl_message_detail_net_error);
        // Tapping the error panel resends the request whatever the status is.
        rlNetError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        // Empty or missing extras leave the layout's default text in place.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(time);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo info = GetUserInfoUtlis.GetUserInfo(this);
        // Without user info nothing is sent, and no login prompt appears.
        if (info != null) {
            userId = info.getUserId();
            sid = info.getSid();
            // Only status 1 sends the request; any other status, including -1 from a missing
            // extra, sends nothing.
            if (messageStatus == 1) {
                initData();
            }
        }
    }

    private void initData() {
        // sendPostMessage returns the reply directly, so the work runs on a new thread and only
        // handler messages touch views. The thread reads userId and sid from the fields set in
        // onResume.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BasicNameValuePair messageIdPair = new BasicNameValuePair("message_id", String.valueOf(messageID));
                BasicNameValuePair userIdPair = new BasicNameValuePair("user_id", userId);
                BasicNameValuePair sidPair = new BasicNameValuePair("sid", sid);
                List<NameValuePair> list = new ArrayList<>();
                list.add(messageIdPair);
                list.add(userIdPair);
                list.add(sidPair);
                String result = HttpUtils.sendPostMessage("https://service.example/app/user/message/read", list, "UTF-8");
                Log.i("消息详情", result);
                boolean json = Gson.isJson(result);
                // The reply must pass the JSON check and be non-empty; anything else shows the
                // error panel through code 4.
                if (json && !TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt and getString throw JSONException if status or msg is missing;
                        // that case is only printed and leaves the screen unchanged.
                        int status = jsonObject.getInt("status");
                        String msg = jsonObject.getString("msg");
                        // Status 0 hides the error panel, 2 opens the login dialog, and any other
                        // value toasts the server's msg.
                        if (status == 0) {
                            handler.sendEmptyMessage(1);
                        } else if (status == 2) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = msg;
                            handler.sendMessage(message);
                        } else {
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
    }
}
