/*
 * Shows the signed-in user's survey target progress and keeps a local copy of area data downloaded
 * from the server. On creation the screen binds its views and starts a background thread that
 * downloads area information and writes it to a file in internal storage. On every resume it reads
 * the stored user and, if there is one, starts another thread that fetches the survey target. That
 * thread stores the counts and dates in fields and posts message 1 to the handler, which copies
 * them into the text views and decides whether the survey button stays usable.
 */
package com.garterix.studentgroup.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.time.DateUtils;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireData extends BaseAppCompatActivity {

    protected Context context;
    private ImageView btnBack;
    private Button btnQuestionnaire;
    private String all;
    private String fillIn;
    private String past;
    private String noQualified;
    private String startTime;
    private String endTime;
    private String AreaXml;

    private FileOutputStream outputStream;

private TextView tvAll;
private TextView tvFillIn;
private TextView tvPast;
private TextView tvNoQualified;
private TextView tvStartTime;
private TextView tvEndTime;

    /**
     * Created during construction on the main thread, so it runs there and may touch views. Only
     * message 1 is acted on; messages 2 and 4 posted by initData fall through and change nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //通过msgid:0x001,来判断是否有程序刷新api数据
            if (msg.what == 1){
                //设置各个模块的数值
                tvAll.setText(all);
                tvFillIn.setText(fillIn);
                tvPast.setText(past);
                tvNoQualified.setText(noQualified);
                tvStartTime.setText(startTime);
                tvEndTime.setText(endTime);
                //设置结束按钮
                if (endTime.equals("0000-00-00")){
                    btnQuestionnaire.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
                    btnQuestionnaire.setEnabled(false);
                    tvEndTime.setVisibility(View.INVISIBLE);
                    tvStartTime.setVisibility(View.INVISIBLE);
                }else if(DateUtils.isDateOneBigger(endTime)){
                    btnQuestionnaire.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
                    btnQuestionnaire.setEnabled(false);
                    // Both strings are parsed as integers, so a non-numeric value throws here. For
                    // example, finish "30" of target "30" shows 完成, while finish "12" of target
                    // "30" shows 问卷已过期.
                    if (Integer.valueOf(past) >= Integer.valueOf(all)){
                        btnQuestionnaire.setText("完成");
                    }else {
                        btnQuestionnaire.setText("问卷已过期");
                    }

                }
            }
            return false;
        }
    });



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_data);
        context = this;
        //控件绑定
        //问卷按钮
        btnQuestionnaire = (Button) findViewById(R.id.btn_start_questionnaire);
        // Until message 1 arrives the button keeps its layout state, so it can be tapped before
        // the target data has loaded.
        btnQuestionnaire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(QuestionnaireData.this,QuestionnaireSurveyActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        //返回按钮
        btnBack = (ImageView) findViewById(R.id.btn_questionnaire_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionnaireData.this.finish();
            }
        });
        //tv
        tvAll = (TextView) findViewById(R.id.tv_questionnaire_all);
        tvFillIn = (TextView) findViewById(R.id.tv_questionnaire_fill_in);
        tvPast = (TextView) findViewById(R.id.tv_questionnaire_post);
        tvNoQualified = (TextView) findViewById(R.id.tv_questionnaire_no_qualified);
        tvStartTime = (TextView) findViewById(R.id.tv_questionnaire_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_questionnaire_end_time);

        //初始化获取学校信息
        initGetAreaInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        // Without a stored user no request is made and the text views keep their layout values.
        if (userInfo != null) {
            initData(userInfo.getUserId(), userInfo.getSid());
        }
    }
    //访问网络,获取用户问卷信息
    private void initData(final String userID, final String sid) {
        // The request runs off the main thread. Results pass back through the fields, and the
        // handler message is sent only after they are set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = "https://app-server.example/app/survey/survey_target?user_id="+userID+
                        "&sid="+sid;
                String result = HttpUtils.sendGetMessage(address);
                Log.i("大使目标",result);
                // A response that fails the JSON check or is empty posts message 4 instead of
                // being parsed.
                if (Gson.isJson(result) && !TextUtils.isEmpty(result)){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.getInt("status");
                        String msg = jsonObject.getString("msg");
                        // Status 0 carries data. Status 2 and any other status post message 2, the
                        // latter with the server's msg attached as obj.
                        switch (status){
                            case 0:
                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                // optJSONObject yields null when "target" is missing or is not an
                                // object, which selects the zero defaults below.
                                JSONObject jsonTarget = jsonData.optJSONObject("target");

                                if (jsonTarget != null){
                                    all = jsonTarget.getString("target");
                                    past = jsonTarget.getString("finish");
                                    noQualified = jsonTarget.getString("invalid");
                                    fillIn = String.valueOf(Integer.valueOf(past) + Integer.valueOf(noQualified));
                                    startTime = jsonTarget.getString("begin_date");
                                    endTime = jsonTarget.getString("end_date");
                                }else {
                                    all = "0";
                                    past = "0";
                                    noQualified = "0";
                                    fillIn = "0";
                                    startTime = "0000-00-00";
                                    endTime = "0000-00-00";
                                }
                                handler.sendEmptyMessage(1);
                                break;
                            case 2:
                                handler.sendEmptyMessage(2);
                                break;
                            default:
                                Message message = new Message();
                                message.what = 2;
                                message.obj = msg;
                                handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        // A missing key such as "finish" ends up here, and no message is sent, so
                        // the screen keeps its previous values.
                        e.printStackTrace();
                    }
                }else {
                    handler.sendEmptyMessage(4);
                }
            }
        }).start();
    }

    private void initGetAreaInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query suffix comes from GetUserInfoUtlis.UserPath for this activity.
                String url = "https://app-server.example/app/user/area_info"+ GetUserInfoUtlis.UserPath(QuestionnaireData.this,null);
                Log.i("请求省份信息",url);
                AreaXml = HttpUtils.sendGetMessage(url);
                Log.i("省份学校信息",AreaXml);
                // Runs on the download thread, so the file is written only after the response has
                // arrived.
                writerSD();
            }
        }).start();

    }

    public  void writerSD(){
        // openFileOutput writes to the same getFilesDir directory, so this File and the stream
        // refer to the same area.xml.
        File file = new File(context.getFilesDir(), "area.xml");

        // An existing file is deleted before the append-mode open, so the open creates a fresh
        // file. Either way the file ends up holding only the latest response.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            file.delete();
        }
        try {
            outputStream = openFileOutput("area.xml",MODE_APPEND);
            // The text is encoded with the platform default charset.
            outputStream.write(AreaXml.getBytes());
            outputStream.flush();
            outputStream.close();
            Log.i("保存成功","+++++");
        } catch (IOException e) {
            e.printStackTrace();
        }




    }

}
