/*
 * Collects feedback text, a mobile number and a QQ number, validates them, and posts them with the
 * stored user id and sid to a feedback endpoint. A click on send checks, in order, that the user
 * is logged in (otherwise LoginActivity opens), that the text is non-empty, that the mobile passes
 * IsMobileVerify.isMobile and that QQ is non-empty; only then does a background thread make the
 * HTTP call. That thread touches no views: it turns the JSON status into message codes for
 * handler, which on the main thread shows toasts, shows a login-timeout dialog or closes the
 * screen. A TextWatcher keeps the text within 300 characters and updates the remaining-count
 * label.
 */
package com.garterix.studentgroup.myselfcentre.help;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.IsMobileVerify;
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

public class OpinionActivity extends BaseAppCompatActivity {
    private EditText etOpinion;
    private Button btnClear;
    private Button btnBack;
    private Button btnSend;
    private TextView tvShowNum;
    private EditText etQQ;
    private EditText etPhone;

    /**
     * Read from GetUserInfoUtlis at creation; both stay null when no user info is stored, and the
     * send button then treats the user as logged out.
     */
    private String userID;
    private String sid;
    /**
     * Filled on the UI thread at click time and then read by the worker thread that builds the
     * request.
     */
    private String content;
    private String mobile;
    private String qq;


    /**
     * Maximum feedback length, used both for the counter label and for trimming in
     * afterTextChanged.
     */
    int num = 300;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        if(userInfo!=null){
            userID =userInfo.getUserId();
            sid =userInfo.getSid();
        }
        etOpinion =findViewById(R.id.et_opinion);
        etQQ=findViewById(R.id.et_opinion_qq);
        etPhone=findViewById(R.id.et_opinion_phone);
        tvShowNum=findViewById(R.id.tv_opinion_show_num);
        tvShowNum.setText("你还可输入" + num + "字");
        btnSend=findViewById(R.id.btn_opinion_send);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content= etOpinion.getText().toString();
                qq=etQQ.getText().toString();
                mobile=etPhone.getText().toString();
                // Login is checked before any field, so a logged-out user is sent to LoginActivity
                // even with an empty form.
                if(TextUtils.isEmpty(userID)||TextUtils.isEmpty(sid)){
                    Intent intent=new Intent();
                    intent.setClass(OpinionActivity.this, LoginActivity.class);
                    intent.putExtra("LoginActivity",1);
                    startActivity(intent);
                }else{
                    if(TextUtils.isEmpty(content)){
                        ToastShow("请添加问题或对我们的建议");
                    }else{
                        if(IsMobileVerify.isMobile(mobile)){
                            if(TextUtils.isEmpty(qq)){
                                ToastShow("请添加QQ号");
                            }else{
                                // Network I/O runs off the main thread, because Android forbids it
                                // there; results come back through handler because views may only
                                // be changed on the main thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BasicNameValuePair user_id=new BasicNameValuePair("user_id", userID);
                                        BasicNameValuePair sid_User=new BasicNameValuePair("sid",sid);

                                        BasicNameValuePair phone_User=new BasicNameValuePair("mobile", mobile);
                                        BasicNameValuePair qq_User=new BasicNameValuePair("qq", qq);
                                        BasicNameValuePair message_content=new BasicNameValuePair("content",content);

                                        List<NameValuePair> List =new ArrayList<>();
                                        List.add(user_id);
                                        List.add(sid_User);
                                        List.add(phone_User);
                                        List.add(qq_User);
                                        List.add(message_content);
                                        // An empty or non-JSON reply is treated as a server error
                                        // and sent as message 4.
                                        String str=HttpUtils.sendPostMessage("https://app.example/app/user/feedback", List,"UTF-8");
                                        if(!TextUtils.isEmpty(str)&& Gson.isJson(str)){
                                            try {
                                                JSONObject jsonObject=new JSONObject(str);
                                                // Mapping: status 0 gives message 1 (thanks toast,
                                                // screen closes), status 2 gives message 2
                                                // (login-timeout dialog), and any other status gives
                                                // message 3 carrying the server's msg text for a
                                                // toast.
                                                int code=(int)jsonObject.getInt("status");
                                                String msg=jsonObject.getString("msg");
                                                if(code==0){
                                                    //成功
                                                    handler.sendEmptyMessage(1);
                                                }else if(code==2){
                                                    handler.sendEmptyMessage(2);
                                                }else{
                                                    Message m=new Message();
                                                    m.what=3;
                                                    m.obj=msg;
                                                    handler.sendMessage(m);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }else{
                                            //服务器错误
                                            handler.sendEmptyMessage(4);
                                        }
                                    }
                                }).start();
                            }
                        }else{
                            ToastShow("请填写你的手机号");
                        }
                    }
                }
            }
        });
        btnClear=findViewById(R.id.btn_opinion_clear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etOpinion.setText("");
            }
        });
        btnBack=findViewById(R.id.btn_opinion_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpinionActivity.this.finish();
            }
        });
        etOpinion.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private CharSequence temp;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can compare its length with num.
                temp = s;
                if(temp.length()>0){
                    btnClear.setVisibility(View.VISIBLE);
                }else{
                    btnClear.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 301 characters give n = -1, so the label shows -1 until the trim below
                // changes the text again.
                int n = num - s.length();
                tvShowNum.setText("你还可输入" + n+"字");
                selectionStart =etOpinion.getSelectionStart();
                selectionEnd =etOpinion.getSelectionEnd();
                if (temp.length() > num) {
                    // Removes the one character just before the cursor, which is the newest typed
                    // one. Example: 301 characters with the cursor at 301 delete index 300 and put
                    // the cursor back at 300.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    // setText fires this watcher again, so the counter and the clear button are
                    // refreshed for the trimmed text.
                    etOpinion.setText(s);
                    etOpinion.setSelection(tempSelection);
                }
            }
        });
    }
    /**
     * Built during field initialization on the thread that creates the activity, the main thread,
     * so it uses that thread's Looper and its callbacks can change views.
     */
    Handler handler =new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case 1: //提交正常
                    ToastShow("感谢你的反馈");
                    OpinionActivity.this.finish();

                    break;
                case 2:
                    // Confirming dismisses the dialog and opens LoginActivity with the same extra
                    // as the logged-out case; a non-confirm click does nothing in this callback.
                    new CommomDialog(OpinionActivity.this,R.style.dialog, "登录超时", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if(confirm){
                                Log.i("ok","前往登录界面");
                                dialog.dismiss();
                                Intent it=new Intent();
                                it.setClass(OpinionActivity.this, LoginActivity.class);
                                it.putExtra("LoginActivity",1);
                                startActivity(it);
                            }
                        }
                    }).setTitle("提示").show();
                    break;
                case 3: //提示message
                    String msg=(String)message.obj;
                    ToastShow(msg);
                    break;
                case 4:
                    ToastShow("服务器错误");
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, and its default does
            // nothing.
            return false;
        }
    }) ;
    /**
     * Short toast tied to this activity, used for every validation and server message.
     */
    private void ToastShow(String string){
        Toast.makeText(OpinionActivity.this,string, Toast.LENGTH_SHORT).show();
    }
}
