/*
 * The level page, opened from the person centre. On every resume it asks app/user/my_level for the
 * signed-in user's level, experience and the experience the next level needs, on a background
 * thread, and shows them as a level badge, a progress bar and two lines of text. Status 2 shows the
 * login-timeout dialog, another status toasts the server's msg, and an empty or non-JSON reply
 * toasts a server error.
 */
package com.garterix.studentgroup.myselfcentre.firstpage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.ConstantsPath;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.welcome.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的等级
 */
public class MyGrade extends BaseAppCompatActivity {

    /**
     * These views are filled by the handler after each reply; onCreate looks them up once.
     */
    private TextView tvLevel;
    private ProgressBar pbExperience;
    private TextView tvExperience;
    private TextView tvNext;

    /**
     * With no Looper given, this Handler uses the looper of the thread that creates the activity,
     * so its callback touches views on that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The worker's codes: 1 carries the data object in obj, 2 has no obj, 3 carries the
            // msg text, and 4 has no obj.
            switch (msg.what) {
                case 1:
                    JSONObject data = (JSONObject) msg.obj;
                    // optInt gives 0 for a missing or non-numeric key, so a data object without
                    // fields shows LV0 and 0/0.
                    int level = data.optInt("level");
                    int experience = data.optInt("experience");
                    int nextExperience = data.optInt("next_experience");
                    tvLevel.setText("LV" + level);
                    // The maximum is set before the progress so the progress is not clamped to the
                    // old maximum. For example, with the default 100 and experience 150 of 300,
                    // setting the progress first would clamp it to 100.
                    pbExperience.setMax(nextExperience);
                    pbExperience.setProgress(experience);
                    tvExperience.setText("经验值 " + experience + "/" + nextExperience);
                    // For example, level 3 with 150 of 300 shows 还需150 for LV4. Math.max keeps the
                    // shortfall at 0 once experience reaches or passes next_experience.
                    tvNext.setText("距离LV" + (level + 1) + "还需" + Math.max(nextExperience - experience, 0) + "经验值");
                    break;
                case 2:
                    new CommomDialog(MyGrade.this, R.style.dialog, "登录超时", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                Intent intent = new Intent(MyGrade.this, LoginActivity.class);
                                intent.putExtra("LoginActivity", 1);
                                startActivity(intent);
                            }
                        }
                    }).setTitle("提示").show();
                    break;
                case 3:
                    Toast.makeText(MyGrade.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(MyGrade.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_grade);
        ((TextView) findViewById(R.id.tv_top_bar_title)).setText("我的等级");
        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLevel = findViewById(R.id.tv_my_grade_level);
        pbExperience = findViewById(R.id.pb_my_grade_experience);
        tvExperience = findViewById(R.id.tv_my_grade_experience);
        tvNext = findViewById(R.id.tv_my_grade_next);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the login screen or another page fetches the
        // level again.
        DataCollectionUtils.postDataMsg(2, this);
        initData();
    }

    private void initData() {
        // Passes null as the second argument of UserPath; the query part comes from
        // GetUserInfoUtlis.
        final String url = ConstantsPath.PATH_MY_LEVEL + GetUserInfoUtlis.UserPath(this, null);
        // The request runs off the looper thread. Results reach the views only through the handler
        // messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = HttpUtils.sendGetMessage(url);
                if (TextUtils.isEmpty(result) || !Gson.isJson(result)) {
                    handler.sendEmptyMessage(4);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws a JSONException when status is missing or not a number, which
                    // ends in code 4.
                    int status = jsonObject.getInt("status");
                    Message message = new Message();
                    if (status == 0) {
                        message.what = 1;
                        // A missing or non-object data throws here and also ends in code 4, so the
                        // views are not touched.
                        message.obj = jsonObject.getJSONObject("data");
                    } else if (status == 2) {
                        message.what = 2;
                    } else {
                        message.what = 3;
                        // getString throws when msg is missing, so that reply becomes the
                        // server-error toast instead.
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
}
