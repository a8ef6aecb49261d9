/*
 * Shows a daily sign-in strip and a list of daily or newbie tasks. Both are loaded from the server
 * on background threads, and the results reach the main thread through one Handler keyed by
 * message codes. onCreate reads the stored user id and sid; without them nothing is fetched.
 * initDates and initData fill shared fields, then message 1 repaints the seven day cells and the
 * sign-in button, and message 4 refreshes the list and may show a once-a-day reward dialog. A
 * successful sign-in tap shows a recommendation dialog whose images open further screens, and list
 * taps route by task type through JumpActivity.
 */
package com.garterix.studentgroup.myselfcentre.everyday;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.interfaceview.ContentView;
import com.garterix.studentgroup.interfaceview.ViewInject;
import com.garterix.studentgroup.interfaceview.ViewInjectUtils;
import com.garterix.studentgroup.myselfcentre.everyday.adapter.EverydayAdapter;
import com.garterix.studentgroup.myselfcentre.everyday.bean.EverydayBean;
import com.garterix.studentgroup.myselfcentre.firstpage.MyPoint;
import com.garterix.studentgroup.questionnaire.QuestionnaireData;
import com.garterix.studentgroup.questionnaire.QuestionnaireSurveyActivity;
import com.garterix.studentgroup.utilis.DensityUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.utilis.time.TimeCompareUtil;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.view.SelectVerifyTypeActivity;
import com.garterix.studentgroup.view.TaskDetailActivity;
import com.garterix.studentgroup.view.VerifyFailActivity;
import com.garterix.studentgroup.view.VerifyProcessActivity;
import com.garterix.studentgroup.weight.EverydayScrollView;
import com.garterix.studentgroup.weight.ListViewForScrollView;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.garterix.studentgroup.welfare.action.ActionDetailsActivity;
import com.garterix.studentgroup.welfare.pointsmall.PointsMall;
import com.garterix.studentgroup.welfare.welfare.WelfareCenterActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_everydayactivity)
public class EveryDayTaskActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * userId and sid come from the locally stored user info in onCreate and go with every sign-in
     * and task request; they stay null when no user info is stored.
     */
    private String userId;
    private String sid;
    //签到天数
    private int SignInDayNumber;
    @ViewInject(R.id.tv_sign_day_number)
    private TextView tvSignInDayNumber;
    /**
     * Set when the server confirms a sign-in, or when TimeCompareOther returns true for one of the
     * returned sign-in dates; message 1 then disables the sign-in button. Nothing in this class
     * sets it back to false.
     */
    private boolean isSignInSuccess = false;
    @ViewInject(R.id.tv_everyday_show1)
    private TextView tv;
    @ViewInject(R.id.tv_everyday_show2)
    private TextView tv2;
    @ViewInject(R.id.tv_everyday_show3)
    private TextView tv3;
    @ViewInject(R.id.tv_everyday_show4)
    private TextView tv4;
    @ViewInject(R.id.tv_everyday_show5)
    private TextView tv5;
    @ViewInject(R.id.tv_everyday_show6)
    private TextView tv6;
    @ViewInject(R.id.tv_everyday_show7)
    private TextView tv7;
    @ViewInject(R.id.btn_everyday_sign_in)
    private Button btnSignIn;
    @ViewInject(R.id.btn_everyday_do_back)
    private ImageView btnBack;
    @ViewInject(R.id.tv_everyday_do)
    private TextView tvDo;
    @ViewInject(R.id.tv_everyday_newbie)
    private TextView tvNewbie;
    private boolean isTopMenu = false;
    private boolean isNewbieTask = false;
    /**
     * Assigned in initView with findViewById rather than by injection, so initView must run before
     * onCreate attaches the adapter.
     */
    private ListViewForScrollView lv;
    private EverydayAdapter taskFragmentAdapter;
    /**
     * Holds the bean most recently built in initData's loop; list keeps every instance.
     */
    private EverydayBean dateTaskFragment;
    /**
     * Backing list shared with the adapter. It is cleared on the main thread before each load, and
     * the worker's rows replace its content on the main thread before message 4 notifies the
     * adapter.
     */
    private List<EverydayBean> list = new ArrayList<>();
    //点击跳转判断
    private List<String> idList;
    /**
     * Holds each task's type at the same index as its row in list, because both come from the same
     * load; item clicks read it by position.
     */
    private List<Integer> typeList;
    /**
     * The do_type of the tab last chosen; a reply for another tab is dropped.
     */
    private String shownType;
    //图片加载
    private AsyncImageLoader asyncImageLoader;
    //签到时间
    private String FirstTime;
    private String signInXP;
    //完成最终任务获得奖励
    private String finalTaskXP;
    private String finalTaskScore;
    //是否完成
    private boolean finalTaskFinish = false;
    //向下转动
    private EverydayScrollView everydayScrollView;
    //控件集合
    private ArrayList<TextView> arrayList;
    //是否已经签到
    private boolean isSignIn = false;
    //推荐任务,礼包,活动图url
    private String taskImageUrl;
    private String giftImageUrl;
    private String actionImageUrl;
    //推荐任务,礼包,活动图bitmap
    private Bitmap bitmapTask = null;
    private Bitmap bitmapGift = null;
    private Bitmap bitmapAction = null;
    //推荐任务,礼包,活动图ID
    private String taskID;
    private String giftID;
    private String actionID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because arrayList and initView below read the injected views.
        ViewInjectUtils.inject(this);
        //初始化图片缓存
        MemoryCache memoryCache = new MemoryCache();
        // The image cache root is a jiedan directory on external storage; the memory and file
        // caches are handed to the loader used by the recommendation dialog.
        File father = Environment.getExternalStorageDirectory();
        File jiedanFatherPicture = new File(father, "jiedan");
        //图片存储位置
        FileCache fileCache = new FileCache(this, jiedanFatherPicture, "img");
        //初始化图片加载
        asyncImageLoader = new AsyncImageLoader(this, memoryCache, fileCache);
        // The seven day cells in display order; message 1 colors them by index, starting from the
        // first.
        arrayList = new ArrayList<>();
        arrayList.add(tv);
        arrayList.add(tv2);
        arrayList.add(tv3);
        arrayList.add(tv4);
        arrayList.add(tv5);
        arrayList.add(tv6);
        arrayList.add(tv7);
        // initView assigns lv, so this call must come before setAdapter.
        initView();
        taskFragmentAdapter = new EverydayAdapter(this, list);
        lv.setAdapter(taskFragmentAdapter);
        lv.requestLayout();
        Intent getIntent = getIntent();
        // The type extra picks the starting tab: "1" opens the newbie list, and anything else
        // opens the daily list. A missing or empty extra is normalized to "2".
        String isNew = getIntent.getStringExtra("type");
        if (isNew == null || TextUtils.isEmpty(isNew)) {
            isNew = "2";
        }
        Log.i("任务类型", isNew);
        //从本地获取用户存储信息
        UserInfo userInfoBean = GetUserInfoUtlis.GetUserInfo(this);
        // Without stored user info neither request is started, so the day cells and the list stay
        // empty.
        if (userInfoBean != null) {
            //从本地获取存储用户的id以及sid
            userId = userInfoBean.getUserId();
            sid = userInfoBean.getSid();
            //签到信息初始化
            initDates();
            //初始化任务列表
            if (isNew.equals("1")) {
                // The active tab gets points_top_bg and the other tab gets white_top_bg, the same
                // pairing onClick uses when switching tabs.
                tvDo.setBackgroundResource(R.drawable.white_top_bg);
                tvNewbie.setBackgroundResource(R.drawable.points_top_bg);
                initData("1");
            } else {
                tvDo.setBackgroundResource(R.drawable.points_top_bg);
                tvNewbie.setBackgroundResource(R.drawable.white_top_bg);
                initData("2");
            }
        }


    }

    //初始化控件
    private void initView() {
        // Sign-in only proceeds when checkAndShowToLogin returns true and both userId and sid are
        // non-empty. If either id is empty, message 2 shows a not-logged-in dialog instead.
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToLoginDialogUtils.checkAndShowToLogin(EveryDayTaskActivity.this)) {
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(sid)) {
                        // The POST runs off the main thread because sendPostMessage's return value
                        // is used directly as the response body; all UI work is posted back
                        // through handler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //签到请求
                                BasicNameValuePair userIdNameValuePair = new BasicNameValuePair("user_id", userId);
                                BasicNameValuePair sidNameValuePair = new BasicNameValuePair("sid", sid);
                                List<NameValuePair> list = new ArrayList<>();
                                list.add(userIdNameValuePair);
                                list.add(sidNameValuePair);
                                String signInPath = "https://api.example/app/task/sign_in/do";
                                String signInTask = HttpUtils.sendPostMessage(signInPath, list, "UTF-8");
                                Log.i("签到", signInTask);
                                // A response that is empty or fails Gson.isJson is dropped with no
                                // UI feedback.
                                if (Gson.isJson(signInTask) == true && !TextUtils.isEmpty(signInTask)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(signInTask);
                                        int status = jsonObject.getInt("status");
                                        String msg = jsonObject.getString("msg");
                                        if (status == 0) {
                                            // The count is bumped locally instead of being fetched
                                            // again, so message 1 colors one more cell; for
                                            // example, 3 earlier dates become 4 colored cells.
                                            SignInDayNumber++;
                                            isSignInSuccess = true;
                                            // isSignIn is set only here, so the recommendation
                                            // dialog appears only after a sign-in made on this
                                            // screen, not when initDates finds today already
                                            // signed.
                                            isSignIn = true;
                                            JSONObject jsonData = jsonObject.getJSONObject("data");
                                            //任务图
                                            JSONObject taskObject = jsonData.optJSONObject("recommend_task");
                                            if (taskObject != null) {
                                                taskID = taskObject.getString("id");
                                                taskImageUrl = taskObject.getString("image_url");
                                            }
                                            //礼包图
                                            JSONObject giftObject = jsonData.optJSONObject("recommend_gift");
                                            if (giftObject != null) {
                                                giftID = giftObject.getString("id");
                                                giftImageUrl = giftObject.getString("image_url");
                                            }
                                            JSONObject actionObject = jsonData.optJSONObject("recommend_activity");
                                            if (actionObject != null) {
                                                actionID = actionObject.getString("id");
                                                actionImageUrl = actionObject.getString("image_url");
                                            }
                                            // experience is required. If it is absent, getString
                                            // throws and the catch prints the trace, so message 1
                                            // is never sent even though the sign-in flags are
                                            // already set.
                                            signInXP = jsonData.getString("experience");
                                            handler.sendEmptyMessage(1);
                                        } else if (status == 2) {
                                            Message message = new Message();
                                            message.what = 2;
                                            message.obj = "登录超时";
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
                                }
                            }
                        }).start();
                    } else {
                        //未登录
                        Message message = new Message();
                        message.what = 2;
                        message.obj = "您还未登录";
                        handler.sendMessage(message);

                    }
                }

            }
        });
        lv = (ListViewForScrollView) findViewById(R.id.lv_everyday);
        // Not focusable, so the list does not take focus when laid out inside the scroll view.
        lv.setFocusable(false);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes typeList, which is filled in step with list, so the tapped row
                // and its type always match.
                int type = typeList.get(position);
                JumpActivity(type, position);
            }
        });
        //返回
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //任务列表滚动
        everydayScrollView = (EverydayScrollView) findViewById(R.id.everyday_scroll);
        everydayScrollView.smoothScrollBy(0, 0);
        // Both tabs route to this activity's onClick, which reloads the list for the chosen type.
        tvNewbie.setOnClickListener(this);
        tvDo.setOnClickListener(this);
    }

    //初始化数据
    private void initData(String type) {
        // Clearing on the main thread before the request starts empties the visible list at once,
        // so the previous tab's rows do not linger while the request is pending.
        list.clear();
        taskFragmentAdapter.notifyDataSetChanged();
        shownType = type;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // type is "1" or "2" depending on the tab; the log line below prints only the type
                // part of the query.
                String doPath = "https://api.example/app/task/auto_list?do_type=" + type + "&user_id=" + userId + "&sid=" + sid;
                Log.i("推荐路径", "https://api.example/app/task/auto_list?do_type=" + type);
                String doTask = HttpUtils.sendGetMessage(doPath);
                Log.i("每日推荐", doTask);
                if (Gson.isJson(doTask) == true && !TextUtils.isEmpty(doTask)) {
                    try {
                        JSONObject jsonObject = new JSONObject(doTask);
                        int status = jsonObject.getInt("status");
                        String msg = jsonObject.getString("msg");
                        if (status == 0) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            //获取最终任务奖励
                            if (Integer.valueOf(type) == 2) {
                                JSONObject jsonFinal = jsonData.getJSONObject("final_task");
                                finalTaskXP = jsonFinal.getString("experience");
                                finalTaskScore = jsonFinal.getString("score");
                                finalTaskFinish = jsonFinal.getBoolean("is_finish");
                            }
                            JSONArray jsonArrayTask = jsonData.getJSONArray("tasks");
                            // New lists are created on each load, so their indices start at 0 in
                            // step with each other.
                            final List<EverydayBean> rows = new ArrayList<>();
                            final List<String> ids = new ArrayList<>();
                            final List<Integer> types = new ArrayList<>();
                            for (int i = 0; i < jsonArrayTask.length(); i++) {
                                JSONObject task = jsonArrayTask.getJSONObject(i);
                                String taskTitle = task.getString("title");
                                String taskId = task.getString("id");
                                String taskScore = task.getString("score");
                                String taskXP = task.getString("experience");
                                String taskIntro = task.getString("intro");
                                boolean isFinish = task.getBoolean("is_finish");
                                int taskType = task.getInt("type");
                                // faterType is 1 only for an unfinished task whose type is not 5,
                                // 6 or 13. For example, an unfinished type 3 gives 1, while a
                                // finished type 3 or an unfinished type 6 gives 0.
                                int faterType = 0;
                                if (isFinish == false) {
                                    if (taskType != 6 && taskType != 5 && taskType != 13) {
                                        faterType = 1;
                                    }
                                }
                                // The fifth argument inverts is_finish: it is 0 for a finished
                                // task and 1 for an unfinished one.
                                dateTaskFragment = new EverydayBean(taskTitle, taskIntro, taskXP, taskScore, isFinish ? 0 : 1, taskType, faterType);
                                rows.add(dateTaskFragment);
                                ids.add(taskId);
                                types.add(taskType);
                            }
                            // The rows replace the list on the main thread, and message 4 then
                            // notifies the adapter; a reply for a tab left meanwhile is dropped.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (type.equals(shownType)) {
                                        list.clear();
                                        list.addAll(rows);
                                        idList = ids;
                                        typeList = types;
                                        handler.sendEmptyMessage(4);
                                    }
                                }
                            });
                        } else if (status == 2) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = "登录超时";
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
                }
            }
        }).start();
    }

    /**
     * Fetches the dates the user has signed in on; their count becomes SignInDayNumber, and any
     * date for which TimeCompareOther is true marks the user as signed in. Message 1 then repaints
     * the strip. It is called once, from onCreate.
     */
    private void initDates() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取签到信息数据
                String dateTaskStr = HttpUtils.sendGetMessage("https://api.example/app/task/sign_in/my_dates?user_id=" + userId + "&sid=" + sid);
                Log.i("已签到数据", dateTaskStr);
                if (Gson.isJson(dateTaskStr) && !TextUtils.isEmpty(dateTaskStr)) {
                    try {
                        JSONObject jsonObject = new JSONObject(dateTaskStr);
                        int status = jsonObject.getInt("status");
                        String msg = jsonObject.getString("msg");
                        if (status == 0) {
                            JSONArray jsonArrayTask = jsonObject.getJSONObject("data").getJSONArray("dates");
                            // The count equals the number of returned dates, so an empty array
                            // leaves every day cell uncolored. After the loop, FirstTime holds the
                            // last date in the array.
                            SignInDayNumber = jsonArrayTask.length();
                            Log.i("SignInDayNumber", "" + SignInDayNumber);
                                for (int i = 0; i < jsonArrayTask.length(); i++) {
                                    if (SignInDayNumber > 0) {
                                        FirstTime = jsonArrayTask.getString(i);
                                        Log.i("FirstTime", FirstTime);
                                        boolean timeIsToday = TimeCompareUtil.TimeCompareOther(FirstTime);
                                        if (timeIsToday) {
                                            isSignInSuccess = true;
                                        }
                                    }
                                }
                            handler.sendEmptyMessage(1);
                        } else if (status == 2) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = "登录超时";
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
                }
            }
        }).start();

    }

    /**
     * The Handler is created without an explicit Looper while the activity is constructed, so its
     * callbacks run on the main thread, where views may be touched. The codes are: 1 for the
     * sign-in display, 2 for a prompt dialog, 3 for the server's message, 4 for a list refresh, 5
     * to 7 for opening activity screens, and 10 for the login screen.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(Message msg) {
            // A reply that arrives after the screen is left shows nothing: a finished activity
            // has no window for a dialog.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1:
                    //签到日期上色
                    for (int i = 0; i < SignInDayNumber; i++) {
                        for (int j = 0; j < arrayList.size(); j++) {
                            if (j == i) {
                                arrayList.get(j).setBackgroundColor(Color.parseColor("#EB740E"));
                            }
                        }
                    }
                    // The number text shows the full count, even when it is beyond seven.
                    tvSignInDayNumber.setText("" + SignInDayNumber);
                    if (isSignInSuccess == true) {
                        btnSignIn.setEnabled(false);
                        btnSignIn.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
                        btnSignIn.setText("已签到");
                    }
                    if (isSignIn == true) {
                        ShowDialogDo();
                    }
                    break;
                //status 2
                case 2:
                    // Shows msg.obj as the dialog text; confirming dismisses the dialog and posts
                    // message 10.
                    CommomDialog commomDialog = new CommomDialog(EveryDayTaskActivity.this, R.style.dialog, msg.obj.toString(), new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Log.i("ok", "前往登录界面");
                                dialog.dismiss();
                                handler.sendEmptyMessage(10);
                            }
                        }
                    }).setTitle("提示");
                    commomDialog.show();
                    break;
                case 3:
                    ToastUtils.ToastShow(EveryDayTaskActivity.this, msg.obj.toString());
                    break;
                case 4:
                    taskFragmentAdapter.notifyDataSetChanged();
                    if (isTopMenu) {
                        isTopMenu = false;
                        lvHandler = new Handler();
                        lvHandler.postDelayed(runnable, 200);
                    }
                    //是否完成最终任务
                    if (finalTaskFinish) {
                        SharedPreferences getTime = EveryDayTaskActivity.this.getSharedPreferences("isFirstFinish", Context.MODE_PRIVATE);
                        String finalTime = getTime.getString("time", "0000-00-00");
                        String setTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                        // The date is saved before the dialog is shown, so dismissing it or
                        // leaving the screen does not bring it back the same day.
                        if (!finalTime.equals(setTime)) {
                            SharedPreferences.Editor setEdit = getTime.edit();
                            setEdit.putString("time", setTime);
                            setEdit.apply();
                            ShowDialog();
                        }
                    }
                    break;
                case 5:
                    // The Bundle built by the activity-image click (pathUrl, activityName,
                    // activity_id) is passed whole under the extra named activity.
                    Bundle activityBundle = msg.getData();
                    Intent actionIntent = new Intent();
                    actionIntent.setClass(EveryDayTaskActivity.this, ActionDetailsActivity.class);
                    actionIntent.putExtra("activity", activityBundle);
                    startActivity(actionIntent);
                    break;
                case 6:
                    Intent actionIntent1 = new Intent();
                    actionIntent1.setClass(EveryDayTaskActivity.this, QuestionnaireSurveyActivity.class);
                    // Opens the questionnaire with type 2, the same extra JumpActivity uses for
                    // task type 14.
                    actionIntent1.putExtra("type", 2);
                    startActivity(actionIntent1);
                    break;
                case 7:
                    Intent actionIntent2 = new Intent();
                    actionIntent2.setClass(EveryDayTaskActivity.this, QuestionnaireData.class);
                    startActivity(actionIntent2);
                    break;
                case 10:
                    Intent loginIntent = new Intent(EveryDayTaskActivity.this, LoginActivity.class);
                    loginIntent.putExtra("LoginActivity", 1);
                    startActivity(loginIntent);
                    break;
            }
            return false;
        }
    });
    private Handler lvHandler;
    //用于每日一任务向上移动
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Scrolls the page 220dp down, converted to pixels by DpPx for the device density.
            everydayScrollView.scrollTo(0, DensityUtil.dip2px(EveryDayTaskActivity.this, 220));
        }
    };

    @Override
    public void onClick(View v) {
        // Switching tabs sets the highlight backgrounds, then reloads: tv_everyday_do loads type 2
        // and tv_everyday_newbie loads type 1.
        switch (v.getId()) {
            case R.id.tv_everyday_do:
                tvDo.setBackgroundResource(R.drawable.points_top_bg);
                tvNewbie.setBackgroundResource(R.drawable.white_top_bg);
                initData("2");
                break;
            case R.id.tv_everyday_newbie:
                tvDo.setBackgroundResource(R.drawable.white_top_bg);
                tvNewbie.setBackgroundResource(R.drawable.points_top_bg);
                initData("1");
                break;
        }
    }

    //根据任务类型跳转
    private void JumpActivity(int type, int position) {
        // Types 1, 2, 3, 4, 7 and 9 return to MainActivity with the extra task.
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity by closing activities above
        // it instead of stacking a new copy. Types that appear in no branch, such as 5, 6 or 13,
        // do nothing on tap.
        if (type == 1 || type == 2 || type == 3 || type == 4 || type == 7 || type == 9) {
            Intent intent = new Intent();
            intent.setClass(EveryDayTaskActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("MainActivity", "task");
            startActivity(intent);
        } else if (type == 11 || type == 12) {
            Intent intent = null;
            // Types 11 and 12 branch on the stored info_status. Status 1 opens type selection, 2
            // opens the progress screen, 3 and 4 only show a done toast, and 5 opens the failure
            // screen with is_failed true. Any other value leaves intent null, so nothing opens.
            int userInfoStutus = GetUserInfoUtlis.getUserInfoBean(this).getUser().getInfo_status();
            switch (userInfoStutus) {
                case 1:
                    intent = new Intent(EveryDayTaskActivity.this, SelectVerifyTypeActivity.class);
                    break;
                case 2:
                    intent = new Intent(EveryDayTaskActivity.this, VerifyProcessActivity.class);
                    break;
                case 3:
                case 4:
                    ToastUtils.ToastShow(EveryDayTaskActivity.this, "该任务已完成");
                    break;
                case 5:
                    intent = new Intent(EveryDayTaskActivity.this, VerifyFailActivity.class);
                    intent.putExtra("is_failed", true);
                    break;
            }

            if (intent != null) {
                startActivity(intent);
            }
        }else if (type == 14){
            Intent actionIntent1 = new Intent();
            actionIntent1.setClass(EveryDayTaskActivity.this, QuestionnaireSurveyActivity.class);
            actionIntent1.putExtra("type", 2);
            startActivity(actionIntent1);
        }else if (type == 15){
            Intent intent = new Intent(EveryDayTaskActivity.this, WelfareCenterActivity.class);
            startActivity(intent);
        }else if (type == 16){
            Intent intent = new Intent();
            intent.setClass(EveryDayTaskActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("MainActivity", "game");
            startActivity(intent);
        }else if (type == 17){
            Intent actionIntent1 = new Intent(this, PointsMall.class);
            startActivity(actionIntent1);
        }
    }

    //完成所有任务后弹窗Dialog
    @SuppressLint("SetTextI18n")
    private void ShowDialog() {
        // Reward dialog for finishing every daily task, shown from message 4. setCancelable(false)
        // means back presses and outside taps cannot close it, only its two buttons.
        View view = getLayoutInflater().inflate(R.layout.dialog_submit_everyday, null);
        //分辨率等处理
        AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).setView(view).create();
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is 80% of the display width and is applied after show(); for example, a
        // 1080-pixel-wide display gives 864.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(layoutParams);
        Button Close = (Button) view.findViewById(R.id.btn_dialog_submit_everyday);
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView showTv = (TextView) view.findViewById(R.id.tv_dialog_submit_everyday_show);
        // finalTaskXP and finalTaskScore come from the most recent type 2 load.
        showTv.setText("恭喜你已经完成了每日一DO全部任务奖励经验+" + finalTaskXP + "，积分+" + finalTaskScore);
        TextView rightTv = (TextView) view.findViewById(R.id.tv_dialog_submit_everyday);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The text link dismisses the dialog and then opens MyPoint.
                EveryDayTaskActivity.this.startActivity(new Intent(EveryDayTaskActivity.this, MyPoint.class));
            }
        });
    }

    /**
     * Post-sign-in dialog showing the experience earned and up to three recommendation images. It
     * runs on the main thread from message 1 and, being non-cancelable, closes through its cancel
     * button or an image tap.
     */
    @SuppressLint("SetTextI18n")
    private void ShowDialogDo() {
        View view = getLayoutInflater().inflate(R.layout.dialog_recommend, null);
        //分辨率等处理
        AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).setView(view).create();
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 70% of the display width; a 1080-pixel-wide display gives 756.
        layoutParams.width = (int) (display.getWidth() * 0.7);
        dialog.getWindow().setAttributes(layoutParams);
        TextView signInTvSign = (TextView) view.findViewById(R.id.tv_sign_in);
        signInTvSign.setText("经验值" + "+" + signInXP);
        Button btnCancel = (Button) view.findViewById(R.id.btn_everyday_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView imageViewTask = (ImageView) view.findViewById(R.id.image_everyday_task);
        ImageView imageViewGift = (ImageView) view.findViewById(R.id.image_everyday_gift);
        ImageView imageViewAction = (ImageView) view.findViewById(R.id.image_everyday_action);
        //图片处理
        if (!TextUtils.isEmpty(taskImageUrl)) {
            bitmapTask = asyncImageLoader.loadBitmap(imageViewTask, taskImageUrl);
            if (bitmapTask != null) {
                imageViewTask.setImageBitmap(bitmapTask);
            }
        }
        if (!TextUtils.isEmpty(actionImageUrl)) {
            bitmapAction = asyncImageLoader.loadBitmap(imageViewAction, actionImageUrl);
            if (bitmapAction != null) {
                imageViewAction.setImageBitmap(bitmapAction);
            }
        }
        if (!TextUtils.isEmpty(giftImageUrl)) {
            bitmapGift = asyncImageLoader.loadBitmap(imageViewGift, giftImageUrl);
            if (bitmapGift != null) {
                imageViewGift.setImageBitmap(bitmapGift);
            }
        }
        //设置点击事件
        imageViewTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each image tap dismisses the dialog first; with no id from the sign-in response,
                // only a toast is shown.
                dialog.dismiss();
                if (!TextUtils.isEmpty(taskID)) {
                    Intent taskIntent = new Intent();
                    taskIntent.setClass(EveryDayTaskActivity.this, TaskDetailActivity.class);
                    taskIntent.putExtra("id", taskID);
                    startActivity(taskIntent);
                } else {
                    ToastUtils.ToastShow(EveryDayTaskActivity.this, "当前推荐任务不存在");
                }

            }
        });
        imageViewGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(giftID)) {
                    Intent taskIntent = new Intent();
                    taskIntent.setClass(EveryDayTaskActivity.this, WelfareDetalie.class);
                    taskIntent.putExtra("gift_id", giftID);
                    startActivity(taskIntent);
                } else {
                    ToastUtils.ToastShow(EveryDayTaskActivity.this, "当前推荐礼包不存在");
                }

            }
        });
        imageViewAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The activity tap first reports a view to the server off the main thread, then
                // routes on the returned activity type. Type 1 opens details via message 5, 2 the
                // questionnaire via 6, and 3 QuestionnaireData via 7; any other type or a nonzero
                // status opens nothing.
                if (!TextUtils.isEmpty(actionID)) {
                    //检测是否可以访问
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //活动浏览计数请求
                            BasicNameValuePair userIdNameValuePair = new BasicNameValuePair("activity_id", actionID);
                            List<NameValuePair> list = new ArrayList<>();
                            list.add(userIdNameValuePair);
                            String signInPath = "https://api.example/app/activity/set_view_cnt";
                            String signInTask = HttpUtils.sendPostMessage(signInPath, list, "UTF-8");
                            Log.i("活动浏览", signInTask + "→数据");
                            // Only Gson.isJson gates parsing here; a JSONException is printed and
                            // no screen opens.
                            if (Gson.isJson(signInTask)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(signInTask);
                                    int status = jsonObject.getInt("status");
                                    if (status == 0) {
                                        JSONObject jsonData = jsonObject.getJSONObject("data");
                                        JSONObject actionObject = jsonData.getJSONObject("activity");
                                        String actionUrl = actionObject.getString("url");
                                        String actionName = actionObject.getString("title");
                                        int activityType = actionObject.getInt("type");
                                        if (activityType == 1) {
                                            //如果接口调出成功根据拿到的url进行跳转
                                            Message message = new Message();
                                            message.what = 5;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("pathUrl", actionUrl);
                                            bundle.putString("activityName", actionName);
                                            bundle.putString("activity_id", actionID);
                                            message.setData(bundle);
                                            handler.sendMessage(message);
                                        } else if (activityType == 2){
                                            handler.sendEmptyMessage(6);
                                        }else if (activityType == 3){
                                            handler.sendEmptyMessage(7);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                } else {
                    ToastUtils.ToastShow(EveryDayTaskActivity.this, "当前推荐活动不存在");
                }

            }
        });
    }
}
