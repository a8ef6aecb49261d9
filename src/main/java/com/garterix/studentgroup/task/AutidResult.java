/*
 * Shows the review history of one user task: onResume checks for a logged-in user, and initData
 * fetches the task's change list on a worker thread. The worker turns each status change into list
 * rows, adding a month-day header row whenever the date changes, and records the first change's
 * target status. It then signals the main-thread handler, which fills the title, explanation and
 * reason views for that status and binds the rows to a MultiStyleAdapter. The fields list,
 * strReason and currentStatus are written by the worker and read by the handler only after message
 * 0 arrives.
 */
package com.garterix.studentgroup.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.firstpage.MyPoint;
import com.garterix.studentgroup.myselfcentre.help.HelpActivity;
import com.garterix.studentgroup.task.adapter.MultiStyleAdapter;
import com.garterix.studentgroup.task.bean.DataChangeInfo;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutidResult extends BaseAppCompatActivity {

    private ListView listView;
    private MultiStyleAdapter multiStyleAdapter;
    /**
     * Rebuilt from scratch on each initData run, so returning to the screen does not append
     * duplicate rows.
     */
    private List<DataChangeInfo> list;
    private List<DataChangeInfo> listNew;
    private DataChangeInfo dataChangeInfo;
    private MyApplication myApplication;
    private TextView tvShow;
    private TextView tvShowTitle;
    private TextView tvReason;
    private String dataTime;
    private String dataMsg;
    /**
     * Row kind passed to DataChangeInfo: 0 for a date header row, 1 for a time-and-event row.
     */
    private int nubmer;
    private int from_status;
    private int to_status;
    /**
     * Taken from the to_status of the first change_list entry, and used by the handler to pick
     * which title and explanation to show.
     */
    private int currentStatus;
    private String strReason;
    private String userTaskID;
    private ImageView btnBack;
    private String userID;
    private String sid;
    /**
     * Created without an explicit Looper during field initialisation on the main thread, so its
     * callback runs on the UI thread and may touch views that the worker thread must not touch.
     */
    Handler handler =new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            // Only message 0 changes the screen; message 1, an expired session, opens the login
            // screen the way onResume does without a user.
            if (message.what == 1) {
                Intent intent = new Intent(AutidResult.this, LoginActivity.class);
                intent.putExtra("LoginActivity",1);
                startActivityForResult(intent, 102);
            }
            if (message.what ==0) {
               if (currentStatus == 4) {
                   tvShowTitle.setText("恭喜你，该任务已通过审核！");
                   tvShowTitle.setTextColor(Color.parseColor("#32AD06"));
                   tvShow.setText(getSpan());

               } else if (currentStatus == 3) {
                   tvShowTitle.setText("您已放弃该任务");
                   tvShow.setVisibility(View.INVISIBLE);
               } else if (currentStatus == 5) {
                   tvShowTitle.setText("抱歉，该任务未通过审核！");
                   tvShowTitle.setTextColor(Color.parseColor("#FE0200"));
                   tvReason.setVisibility(View.VISIBLE);
                   // strReason stays null when the response has no reject_reason, and string
                   // concatenation then shows the text "null".
                   String a = "原因：" + strReason;
                   String b = " 如有疑问，请" + "联系客服,";
                   SpannableString spannableStrBuilder = new SpannableString(b);
                   tvShow.setMovementMethod(LinkMovementMethod.getInstance());
                   // Offsets 7 to 11 cover the four characters after 请 in b (space at 0, four
                   // characters at 1–4, comma at 5, 请 at 6), so only those four become the link to
                   // HelpActivity.
                   spannableStrBuilder.setSpan(new TextClick(), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                   //设置部分文字颜色
                   int red = Color.parseColor("#0433FF");
                   ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(red);
                   spannableStrBuilder.setSpan(foregroundColorSpan, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                   tvReason.setText(a);
                   tvShow.setText(spannableStrBuilder);

               } else if (currentStatus == 6) {
                   tvShowTitle.setText("提交任务超时");
                   tvShow.setVisibility(View.INVISIBLE);
               }
                // A new adapter is built on each message because list is replaced on every fetch
                // rather than modified in place.
                list = (List<DataChangeInfo>) message.obj;
                multiStyleAdapter = new MultiStyleAdapter(AutidResult.this,list);
                listView.setAdapter(multiStyleAdapter);
                listView.requestLayout();
                multiStyleAdapter.notifyDataSetChanged();



            }

            return false;
        }
    });



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autid_result);
        // This instance is used only as a holder for the start-time string used while building
        // rows in initData.
        myApplication = new MyApplication();
        Intent a = getIntent();
        // Read once in onCreate; every later fetch uses the same task id.
        userTaskID = a.getStringExtra("user_task_id");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from LoginActivity.
        DataCollectionUtils.postDataMsg(2,AutidResult.this);
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(AutidResult.this);
        if (userInfo != null) {
            userID = userInfo.getUserId();
            sid = userInfo.getSid();
            // Called on every resume, so the history is fetched again each time the screen returns
            // to the front.
            initData();

        } else {
            Intent intent = new Intent(AutidResult.this, LoginActivity.class);
            intent.putExtra("LoginActivity",1);
            // The login screen's result comes back to onActivityResult under request code 102.
            startActivityForResult(intent, 102);
        }

    }




    private void initView() {
        listView = (ListView) findViewById(R.id.sutid_result);
        btnBack = (ImageView) findViewById(R.id.btn_autid_result_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvShow = (TextView) findViewById(R.id.tv_autid_result_show);
        // Set here and again in the status-5 branch; a LinkMovementMethod is what lets
        // ClickableSpans in tvShow respond to taps.
        tvShow.setMovementMethod(LinkMovementMethod.getInstance());
        tvShowTitle = (TextView) findViewById(R.id.tv_autid_result_show_title);
        tvReason = (TextView) findViewById(R.id.tv_autid_result_reason);
    }

    private void initData() {
        // The HTTP call blocks, so it runs off the main thread, and the results travel back
        // through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (AutidResult.this) {
                String test1 = "https://tasks.example/app/task/change_info?user_task_id=" + userTaskID + "&user_id=" + userID + "&sid=" + sid;
                // the session id is kept out of the log
                Log.i("审核路径",test1.substring(0, test1.indexOf("&sid=")));
                String testdata = HttpUtils.sendGetMessage(test1);
                Log.i("审核状态查询",testdata);
                List<DataChangeInfo> list = new ArrayList<>();
                try {
                    // A non-JSON response or a missing key throws JSONException, which is only
                    // printed, so no message is sent and the screen keeps its layout defaults.
                    JSONObject jsonObject = new JSONObject(testdata);
                    int status1 = jsonObject.getInt("status");
                    if (status1 == 0) {

                        JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                        if (dataJsonObject.has("reject_reason")) {
                            strReason = dataJsonObject.getString("reject_reason");
                        }
                        JSONArray arrm = dataJsonObject.getJSONArray("change_list");
                        // An empty change_list also ends in JSONException at this line, with the
                        // same result as a parse failure.
                        JSONObject jsonObject2 = arrm.getJSONObject(0);
                        String dataTime1 = jsonObject2.getString("register_time");
                        // For a time laid out as year-month-day then hour and minute, characters
                        // 0–10 are the date part, 5–10 the month-day, and 11–16 the hour:minute.
                        myApplication.setStartTime(dataTime1.substring(0,10));
                        dataMsg = myApplication.getStartTime().substring(5,10);
                        nubmer = 0;
                        currentStatus = jsonObject2.getInt("to_status");
                        dataChangeInfo = new DataChangeInfo(dataMsg,nubmer);
                        // The first row is always a header for the first entry's date, so the loop
                        // below does not add a header for that date.
                        list.add(dataChangeInfo);
                        for (int i=0;i<arrm.length();i++) {
                            JSONObject a1 = arrm.getJSONObject(i);
                            dataTime = a1.getString("register_time");
                            from_status = a1.getInt("from_status");
                            to_status = a1.getInt("to_status");
                            // Entries on the stored date become a single event row; an entry on a
                            // different date first gets its own header row.
                            if (myApplication.getStartTime().equals(dataTime.substring(0,10))) {
                                dataMsg = null;
                                // Each matched from/to status pair picks the event text that is
                                // shown after the hour:minute.
                                if (from_status == 1 && to_status == 2) {
                                    dataMsg =  dataTime.substring(11, 16) + " 提交审核成功";
                                    nubmer = 1;
                                } else if (from_status == 1 && to_status == 3) {
                                    dataMsg =  dataTime.substring(11, 16) + " 已放弃";
                                    nubmer = 1;
                                } else if (from_status == 2 && to_status == 5) {
                                    dataMsg =  dataTime.substring(11, 16) + " 审核不通过";
                                    nubmer = 1;
                                } else if (from_status == 2 && to_status == 4) {
                                    dataMsg =  dataTime.substring(11, 16) + " 已通过审核";
                                    nubmer = 1;
                                } else if (from_status == 1 && to_status == 6) {
                                    dataMsg =  dataTime.substring(11, 16) + " 审核超时";
                                    nubmer = 1;

                                    nubmer = 1;
                                } else if (from_status == 5 && to_status == 2) {
                                    dataMsg =  dataTime.substring(11, 16) + " 重新提交";
                                    nubmer = 1;
                                }



                            } else {
                                // Adds the header for the new date before the event row that the
                                // shared code after this branch appends.
                                dataMsg = dataTime.substring(5,10);
                                nubmer = 0;
                                dataChangeInfo = new DataChangeInfo(dataMsg,nubmer);
                                list.add(dataChangeInfo);
                                dataMsg = null;
                                if (from_status == 1 && to_status == 2) {
                                    dataMsg =  dataTime.substring(11, 16) + " 提交审核成功";
                                    nubmer = 1;
                                } else if (from_status == 1 && to_status == 3) {
                                    dataMsg =  dataTime.substring(11, 16) + " 已放弃";
                                    nubmer = 1;
                                } else if (from_status == 2 && to_status == 5) {
                                    dataMsg =  dataTime.substring(11, 16) + " 审核不通过";
                                    nubmer = 1;
                                } else if (from_status == 2 && to_status == 4) {
                                    dataMsg =  dataTime.substring(11, 16) + " 已通过审核";
                                    nubmer = 1;
                                } else if (from_status == 1 && to_status == 6) {
                                    dataMsg =  dataTime.substring(11, 16) + " 审核超时";
                                    nubmer = 1;

                                    nubmer = 1;
                                } else if (from_status == 5 && to_status == 2) {
                                    dataMsg =  dataTime.substring(11, 16) + " 重新提交";
                                    nubmer = 1;
                                }
                                // Stores the date part, the form the comparison above reads, for
                                // later iterations.
                                myApplication.setStartTime(dataTime.substring(0,10));
                            }

                            // Both branches end here, so every change_list entry with a known
                            // status pair adds exactly one event row.
                            if (dataMsg != null) {
                                dataChangeInfo = new DataChangeInfo(dataMsg,nubmer);
                                list.add(dataChangeInfo);
                            }

                        }
                        // Sent only after every row is built, so the handler never reads a
                        // half-filled list.
                        handler.obtainMessage(0, list).sendToTarget();

                    } else if (status1 == 2) {
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                }


            }
        }).start();

    }
    /**
     * Converts a year-month-day string to Unix seconds in the device's default time zone. Null,
     * blank or unparseable input returns 0; for example, parsing midnight yields its epoch
     * milliseconds divided by 1000.
     */
    public static long getSecondsFromDate(String s){
        if(s==null||"".equals(s.trim()))
            return 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try{
            return sdf.parse(s).getTime()/1000;
        }catch(ParseException e){
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Builds the explanation for status 4: a fixed points message with two tappable, recoloured
     * ranges, one opening MyPoint and one opening HelpActivity.
     */
    private SpannableString getSpan() {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(AutidResult.this, MyPoint.class);
                startActivity(intent);
            }
        };

        View.OnClickListener onClickListenerTwo = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(AutidResult.this, HelpActivity.class);
                startActivity(intent);
            }
        };
        // a is 15 characters long (five, one, then nine), so every span offset below starts from
        // 15.
        String a = "成功获得 " + "2" + " 积分，详情请查看";
        String b = "我的积分详情，如有疑问，请联系客服";
        SpannableString spannableStrBuilder = new SpannableString(a + b);
        //设置指定位置文字的点击事件
        spannableStrBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }

            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
            }
        }, a.length(), a.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置部分文字颜色
        int red = Color.parseColor("#0433FF");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(red);
        spannableStrBuilder.setSpan(foregroundColorSpan, a.length(), a.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableStrBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                onClickListenerTwo.onClick(view);
            }
        }, a.length() + 6 + 6, a.length() + 5 + 6 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(Color.parseColor("#0433FF"));
        spannableStrBuilder.setSpan(foregroundColorSpan4, a.length() + 6 + 6, a.length() + 5 + 6 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStrBuilder;
    }

    /**
     * Span used by the status-5 explanation; it removes the underline and opens HelpActivity.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(AutidResult.this, HelpActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 from the login launched in onResume closes this screen; any other result
        // falls through, and onResume runs again on return.
        if (resultCode == LoginActivity.RESULT_NOT_SIGNED_IN && requestCode == 102) {
            finish();
        }
    }
}
