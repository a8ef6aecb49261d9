/*
 * Shows the review history of one user task. The task id comes from the launching Intent; onResume
 * reads the stored user and either loads data or opens LoginActivity. initData fetches the change
 * list on a worker thread and turns the JSON into fields and a list of DataChangeInfo rows, then
 * signals handler. Running on the main thread, handler uses currentStatus to fill the title,
 * reason and help text, then binds the rows to MultiStyleAdapter. The fields are the state shared
 * between the worker and the handler, so the handler must run only after the worker has written
 * them.
 */
package com.garterix.studentgroup.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.garterix.studentgroup.utilis.time.DateUtils;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the review progress layout; everything it shows is rebuilt in onResume, so each
 * return to the screen sends a fresh request.
 */
public class AutidProgress extends BaseAppCompatActivity {
    private TextView tvTitle;
    private TextView tvShow;
    private TextView tvReason;
    private ListView listView;
    private Button btnBaack;

    private MultiStyleAdapter multiStyleAdapter;
    /**
     * Rows for the list view, replaced by a new list on every request; entries built with 0 hold a
     * yyyy-MM-dd day and entries built with 1 hold an HH:mm time plus a status text.
     */
    private List<DataChangeInfo> list;
    private long startTime;

    private String userTaskId;
    private String title;

    private String dataMsg;
    private String userID;
    private String sid;
    /**
     * to_status of the first change_list entry; handler only changes the screen for 2, 4 and 5,
     * and on a first load whose parse fails it stays at the default 0.
     */
    private int currentStatus;
    /**
     * Only set when the response has reject_reason, so otherwise it keeps any value from an
     * earlier request.
     */
    private String strReason;

    private int login;

    private String dataTime;
    private int from_status;
    private int to_status;
    /**
     * Row kind passed to DataChangeInfo: 0 for a day row and 1 for an event row.
     */
    private int nubmer;
    private DataChangeInfo dataChangeInfo;

    /**
     * Holds the start time used to group entries by day; initData writes it and reads it back
     * through setStartTime and getStartTime.
     */
    private MyApplication myApplication;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autio_progress);
        myApplication = new MyApplication();
        // The task id must come as the user_task_id extra; initData puts it into the request as it
        // is.
        userTaskId = getIntent().getStringExtra("user_task_id");
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        DataCollectionUtils.postDataMsg(2, this);
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        // With a stored user the request carries its id and sid; without one the login screen
        // opens with request code 102, and onActivityResult closes this activity when the answer
        // is 101.
        if (userInfo != null) {
            login = userInfo.getLoginStatues();
            userID = userInfo.getUserId();
            sid = userInfo.getSid();
            initData();
        } else {
            Intent intent = new Intent(AutidProgress.this, LoginActivity.class);
            intent.putExtra("LoginActivity", 1);
            startActivityForResult(intent, 102);
        }
    }


    private void initView() {
        tvTitle = findViewById(R.id.tv_autid_progress_title);
        tvReason = findViewById(R.id.tv_autid_progress_reason);
        tvShow = findViewById(R.id.tv_autid_progress_show);
        listView = findViewById(R.id.lv_autid_progress);
        btnBaack = findViewById(R.id.btn_autid_progress_back);
        // The back button only finishes the activity and sets no result.
        btnBaack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private void initData() {

        // Network work runs off the main thread; the thread only writes fields and the list, and
        // all view updates wait for handler.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The ids go into the query string as given, with no encoding.
                String url = "https://api.example/app/task/change_info?" + "user_task_id=" + userTaskId + "&user_id=" + userID + "&sid=" + sid;
                String userInfo = HttpUtils.sendGetMessage(url);
                Log.i("审核状态查询", userInfo);
                // A fresh list on every request keeps rows from an earlier onResume from being
                // shown twice.
                List<DataChangeInfo> list = new ArrayList<>();
                synchronized (AutidProgress.this) {
                try {
                    JSONObject jsonObject = new JSONObject(userInfo);
                    // Only a status of "0" is parsed; any other status leaves the list empty and
                    // currentStatus unchanged, and handler still runs.
                    if (jsonObject.getString("status").equals("0")) {
                        JSONObject mjsonObject = jsonObject.getJSONObject("data");
                        if (mjsonObject.has("reject_reason")) {
                            strReason = mjsonObject.getString("reject_reason");
                        }
                        // A missing or empty change_list makes getJSONArray or getJSONObject(0)
                        // throw JSONException, which lands in the catch and leaves the list empty.
                        JSONArray jsonArray = mjsonObject.getJSONArray("change_list");
                        JSONObject mresult = jsonArray.getJSONObject(0);
                        // The first entry seeds both the day header and currentStatus;
                        // register_time is read as yyyy-MM-dd HH:mm..., so characters 0 to 10 are
                        // the day and 11 to 16 are the hour and minute.
                        String registerTime = mresult.getString("register_time");
                        myApplication.setStartTime(registerTime);

                        // Reading the value back from myApplication makes this header and the
                        // later comparisons use the same stored value.
                        dataMsg = myApplication.getStartTime().substring(0, 10);
                        nubmer = 0;
                        currentStatus = mresult.getInt("to_status");

                        // The first row is always the day of the first entry; the loop below then
                        // visits that same entry again at i = 0.
                        dataChangeInfo = new DataChangeInfo(dataMsg, nubmer);
                        list.add(dataChangeInfo);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject result = jsonArray.getJSONObject(i);

                            dataTime = result.getString("register_time");
                            from_status = result.getInt("from_status");
                            to_status = result.getInt("to_status");
                            nubmer = -1;

                            // When isDate2Bigger returns true for the stored start time and this
                            // entry's time, the entry joins the current day. Otherwise a day row
                            // is added first and the stored start time moves to this entry's time,
                            // so later entries are compared against it.
                            if (DateUtils.isDate2Bigger(myApplication.getStartTime(), dataTime)) {

                                // Each known from/to pair becomes the time plus a status text. For
                                // example, an entry at 14:30 going from 1 to 2 yields "14:30
                                // 提交审核"; the else branch handles the same pairs, except that 1 to
                                // 2 reads 提交审核成功.
                                if (from_status == 1 && to_status == 2) {
                                    dataMsg = dataTime.substring(11, 16) + " 提交审核";
                                    nubmer = 1;
                                } else if (from_status == 1 && to_status == 3) {
                                    dataMsg = dataTime.substring(11, 16) + " 已放弃";
                                    nubmer = 1;
                                } else if (from_status == 2 && to_status == 5) {
                                    dataMsg = dataTime.substring(11, 16) + " 审核不通过";
                                    nubmer = 1;
                                } else if (from_status == 2 && to_status == 4) {
                                    dataMsg = dataTime.substring(11, 16) + " 已通过审核";
                                    nubmer = 1;
                                } else if (from_status == 1 && to_status == 6) {
                                    dataMsg = dataTime.substring(11, 16) + " 审核超时";
                                    nubmer = 1;
                                } else if (from_status == 5 && to_status == 2) {
                                    dataMsg = dataTime.substring(11, 16) + " 重新提交";
                                    nubmer = 1;
                                }


                            } else {

                                dataMsg = dataTime.substring(0, 10);
                                nubmer = 0;
                                dataChangeInfo = new DataChangeInfo(dataMsg, nubmer);
                                list.add(dataChangeInfo);
                                if (from_status == 1 && to_status == 2) {
                                    dataMsg = dataTime.substring(11, 16) + " 提交审核成功";
                                    nubmer = 1;
                                } else if (from_status == 1 && to_status == 3) {
                                    dataMsg = dataTime.substring(11, 16) + " 已放弃";
                                    nubmer = 1;
                                } else if (from_status == 2 && to_status == 5) {
                                    dataMsg = dataTime.substring(11, 16) + " 审核不通过";
                                    nubmer = 1;
                                } else if (from_status == 2 && to_status == 4) {
                                    dataMsg = dataTime.substring(11, 16) + " 已通过审核";
                                    nubmer = 1;
                                } else if (from_status == 1 && to_status == 6) {
                                    dataMsg = dataTime.substring(11, 16) + " 审核超时";
                                    nubmer = 1;
                                } else if (from_status == 5 && to_status == 2) {
                                    dataMsg = dataTime.substring(11, 16) + " 重新提交";
                                    nubmer = 1;
                                }
                                // Updated only after the rows are built, so the next entry is
                                // compared against this entry's day.
                                myApplication.setStartTime(dataTime);

                            }

                            // One event row is added for every entry with a known from/to pair,
                            // after any day row from the else branch.
                            if (nubmer == 1) {
                                dataChangeInfo = new DataChangeInfo(dataMsg, nubmer);
                                list.add(dataChangeInfo);
                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sent even when parsing failed, so the screen and list are always refreshed with
                // whatever was collected.
                handler.sendMessage(handler.obtainMessage(0, list));
                }
            }
        }).start();
    }


    //将 yyyy-MM-dd 格式的日期转换为秒数，为空或解析失败时返回 0
    public static long getSecondsFromDate(String startTime) {
        if (startTime == null || startTime.trim().equals("")) {
            return 0;
        }
        // Parsing uses the device's default time zone, so the result is that day's local midnight
        // in epoch seconds.
        SimpleDateFormat Formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = Formatter.parse(startTime);
            return date1.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Link span for the contact text in the rejected and pending messages: it drops the underline
     * the base class draws and opens HelpActivity on tap.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);   //删除下划线
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intents = new Intent();
            intents.setClass(AutidProgress.this, HelpActivity.class);
            startActivity(intents);
        }
    }

    /**
     * Created as the activity is constructed on the main thread, so it is bound to the main looper
     * and its callback may touch views; returning false lets the Handler's own handleMessage run
     * after the callback.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                list = (List<DataChangeInfo>) msg.obj;

                // 4 means passed, 5 rejected and 2 under review, matching the status texts
                // initData gives those to_status values.
                if (currentStatus == 4) {
                    tvTitle.setText("恭喜你，该任务已通过审核！");
                    tvShow.setTextColor(Color.parseColor("#32AD06"));
                    tvShow.setMovementMethod(LinkMovementMethod.getInstance());
                    tvShow.setText(getSpan());
                } else if (currentStatus == 5) {
                    tvTitle.setText("抱歉，该任务未通过审核！");
                    tvTitle.setTextColor(Color.parseColor("#FE0200"));

                    tvReason.setVisibility(View.VISIBLE);
                    String tvReasordata = "原因：" + strReason;
                    SpannableString spannableString = new SpannableString(" 如有疑问，请" + "联系客服,");


                    // Without a movement method, taps on the ClickableSpan would not reach its
                    // onClick.
                    tvShow.setMovementMethod(LinkMovementMethod.getInstance());
                    // In " 如有疑问，请联系客服," index 0 is the leading space, so offsets 7 to 11 cover
                    // exactly 联系客服; changing the prefix text means moving these offsets.
                    spannableString.setSpan(new TextClick(), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0433FF")), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                    tvReason.setText(tvReasordata);
                    tvShow.setText(spannableString);

                } else if (currentStatus == 2) {
                    tvTitle.setText("你的任务还在审核中...");
                    tvTitle.setTextColor(Color.parseColor("#FE0200"));
                    tvReason.setVisibility(View.VISIBLE);
                    String tvReasordata = "原因：" + strReason;
                    SpannableString spannableString = new SpannableString(" 如有疑问，请" + "联系客服。");
                    tvShow.setMovementMethod(LinkMovementMethod.getInstance());
                    spannableString.setSpan(new TextClick(), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0433FF")), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvReason.setText(tvReasordata);
                    tvReason.setVisibility(View.GONE);
                    tvShow.setText(spannableString);
                }
                // A new adapter is made on every message, over the list the worker has just built.
                multiStyleAdapter = new MultiStyleAdapter(AutidProgress.this, list);
                listView.setAdapter(multiStyleAdapter);
                listView.requestLayout();
                multiStyleAdapter.notifyDataSetChanged();

            }
            return false;
        }
    });


    /**
     * Builds the approved message with two links: the points text opens MyPoint and the contact
     * text opens HelpActivity. The point count is the fixed value 2.
     */
    private SpannableString getSpan() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent();
                intents.setClass(AutidProgress.this, MyPoint.class);
                startActivity(intents);
            }
        };
        View.OnClickListener  onClickListenerTwo = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent();
                intents.setClass(AutidProgress.this, HelpActivity.class);
                startActivity(intents);
            }
        };



        int point = 2;
        String pointText = "成功获得 " + point + " 积分，详情请查看";
        String fullText = pointText + "我的积分详情，如有疑问，请联系客服";
        SpannableString styledText = new SpannableString(fullText);

        // Offsets come from string lengths: pointText has 15 characters, so the points link spans
        // 15 to 21, while serviceStart is 28 and serviceEnd 32, the end of fullText.
        int pointStart = pointText.length();
        int pointEnd = pointText.length() + "我的积分详情".length();
        int serviceStart = pointText.length() + "我的积分详情".length() + "，如有疑问，请".length();
        int serviceEnd = pointText.length() + "我的积分详情，如有疑问，请".length() + "联系客服".length();

        //积分点击
        styledText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }

            @Override
            public void onClick(@NonNull View v) {

                onClickListener.onClick(v);
            }
        }, pointStart, pointEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#0433FF")), pointStart, pointEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //客服点击
        styledText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);   //删除下划线
            }

            @Override
            public void onClick(@NonNull View v) {
                onClickListenerTwo.onClick(v);
            }
        }, serviceStart, serviceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#0433FF")), serviceStart, serviceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        return styledText;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 101 answer to the login request closes this screen; any other result falls
        // through to onResume, which checks the stored user again.
        if (resultCode == LoginActivity.RESULT_NOT_SIGNED_IN && requestCode == 102) {
            finish();
        }
    }


}
