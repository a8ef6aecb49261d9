/*
 * Shows a grid of points-mall awards sorted by score and lets a logged-in user place a reservation
 * from a button. A broadcast with action "pointsmall.PointsActivity" picks the sort direction and
 * starts the load; pull-to-refresh repeats the direction last stored in Key. initData clears the
 * shared list and goodsIdList, then refills them on a worker thread and reports the outcome to
 * handler as a numeric code. handler runs on the main thread and turns each code into a grid
 * redraw, a refresh-header finish, a toast, a login dialog or a button change. onResume supplies
 * the credentials that the reserve click sends.
 */
package com.garterix.studentgroup.welfare.pointsmall;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.garterix.studentgroup.welfare.adapter.PointsGetAdapter;
import com.garterix.studentgroup.welfare.data.PointsDatas;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsActivity extends Activity {
    private PullToRefreshLayout pullToRefreshLayout;
    private GridView gridView;
    private PointsGetAdapter pointsGetAdapter;
    private int screenWidth;
    private LinearLayout llNoData;
    private Button btnOrder;
    private String userId;
    private String sid;
    private UserInfo userInfo;
    private PointsDatas pointsDatas;
    /**
     * Award rows shown by the grid. They are kept index-aligned with goodsIdList, so a clicked
     * grid position maps to its award id.
     */
    private List<PointsDatas> list = new ArrayList<>();
    /**
     * Award ids in the same order as list. Only the item click handler reads them, by grid
     * position.
     */
    private List<String> goodsIdList = new ArrayList<>();
    private boolean isOrder;
    /**
     * Stays 1 until onResume reads a status from the stored user info. Only 0 lets the reserve
     * button contact the server; any other value opens the login dialog instead.
     */
    private int loginStatus = 1;
    /**
     * Set when a pull-to-refresh starts so the handler knows to close the refresh header. Every
     * result code except 6 clears it, so a later broadcast-driven load does not call
     * refreshFinish.
     */
    private boolean isRefresh = false;
    /**
     * Sort direction last chosen by the broadcast receiver (0 or 1), reused as order_type on
     * pull-to-refresh. It starts at 0, so a refresh before any broadcast sends order_type=0.
     */
    private int Key;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        //获取屏幕的大小
        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // initView must run before the receiver is registered, because onReceive calls initData,
        // which uses pointsGetAdapter.
        initView();
        //动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pointsmall.PointsActivity");
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that returning from LoginActivity picks up the new session.
        // When null, the previous values remain, and on first resume loginStatus keeps its default
        // 1, which counts as not logged in.
        userInfo = GetUserInfoUtlis.GetUserInfo(this);
        if (userInfo != null) {
            userId = userInfo.getUserId();
            sid = userInfo.getSid();
            loginStatus = userInfo.getLoginStatues();
        }
    }

    private void initView() {
        gridView = findViewById(R.id.grid_points);
        pullToRefreshLayout = findViewById(R.id.refresh_point);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = true;
                // Reuses the stored direction. For example, Key 1 reloads with order_type=1.
                initData(String.valueOf(Key));
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes goodsIdList, which initData fills in the same loop as list, so
                // the id matches the tapped cell.
                String goods_id = goodsIdList.get(position);
                Intent intent = new Intent();
                intent.setClass(PointsActivity.this, CommodityDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
            }
        });
        // The adapter is built over the shared list. initData mutates that list and then calls
        // notifyDataSetChanged on this adapter.
        pointsGetAdapter = new PointsGetAdapter(this, list, screenWidth);
        gridView.setAdapter(pointsGetAdapter);
        gridView.requestLayout();

        llNoData = findViewById(R.id.ll_points_no_data);

        btnOrder = findViewById(R.id.btn_points_order);
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 0 counts as logged in. Otherwise code 2 shows the login dialog and
                // no request is sent.
                if (loginStatus == 0) {
                    new Thread(new Runnable() {
                    @Override
                    public void run() {
                    // The POST body carries the user id and session id captured in onResume.
                    BasicNameValuePair userID = new BasicNameValuePair("user_id", userId);
                    BasicNameValuePair userSid = new BasicNameValuePair("sid", sid);
                    List<NameValuePair> nameValuePairs = new ArrayList<>();
                    nameValuePairs.add(userID);
                    nameValuePairs.add(userSid);
                    // The reply is checked and dispatched through handler with the same status
                    // scheme as initData, with success mapped to code 6 instead of 1.
                    String message = HttpUtils.sendPostMessage("https://api.pointsmall.example/app/award/appoint", nameValuePairs, "UTF-8");
                    if (Gson.isJson(message) && !TextUtils.isEmpty(message)) {
                        try {
                            JSONObject object = new JSONObject(message);
                            int status = object.getInt("status");
                            String msgStr = object.getString("msg");
                            // Status 0 gives code 6 (button shows reserved), 2 gives code 2 (login
                            // dialog), and any other status gives code 3 with the server msg as
                            // the toast text.
                            if (status == 0) {
                                handler.sendEmptyMessage(6);
                            } else if (status == 2) {
                                handler.sendEmptyMessage(2);
                            } else {
                                Message msg = new Message();
                                msg.what = 3;
                                msg.obj = msgStr;
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(4);
                        }
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                    }
                    }).start();
                } else {
                    handler.sendEmptyMessage(2);
                }

            }
        });

    }

    /**
     * Clears both lists and redraws the grid on the caller's thread, then fetches and parses on a
     * new thread, with key passed as order_type. Results go back as handler codes: 1 when rows
     * were added, 5 when awards is empty, 2 for status 2, 3 for other statuses (with msg), and 4
     * for an empty or non-JSON reply or one that lacks an expected field.
     */
    private void initData(final String key) {
        list.clear();
        goodsIdList.clear();
        pointsGetAdapter.notifyDataSetChanged();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                // The list endpoint is sorted by score in the requested direction. The query
                // string is passed through GetUserInfoUtlis.UserPath before being appended.
                String message = HttpUtils.sendGetMessage("https://api.pointsmall.example/app/award/list" + GetUserInfoUtlis.UserPath
                        (PointsActivity.this, "order_field=score&order_type=" + key));
                Log.i("返回结果", message);
                if (Gson.isJson(message) && !TextUtils.isEmpty(message)) {
                    try {
                        JSONObject object = new JSONObject(message);
                        int status = object.getInt("status");
                        String msgStr = object.getString("msg");
                        if (status == 0) {
                            JSONObject object1 = object.getJSONObject("data");
                            JSONArray jsonArray = object1.getJSONArray("awards");
                            if (jsonArray.length() > 0) {
                                final List<PointsDatas> newList = new ArrayList<>();
                                final List<String> newIds = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object2 = jsonArray.getJSONObject(i);
                                    String images = object2.getString("image_url");
                                    String goodsName = object2.getString("name");
                                    String needPoints = object2.getString("score");
                                    String surplusCount = object2.getString("storage");
                                    String goods_id = object2.getString("id");
                                    // storage is parsed as an int, so "3" gives true and "0" gives
                                    // false.
                                    boolean isPlus = Integer.valueOf(surplusCount) > 0 ? true : false;
                                    pointsDatas = new PointsDatas(images, goodsName, needPoints, surplusCount, isPlus);
                                    // Both lists are appended in the same iteration, so list at
                                    // index i and goodsIdList at index i describe the same award.
                                    newList.add(pointsDatas);
                                    newIds.add(goods_id);
                                }


                                // Parsed rows replace both lists on the main thread, then the
                                // handler redraws and closes any refresh.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        list.clear();
                                        goodsIdList.clear();
                                        list.addAll(newList);
                                        goodsIdList.addAll(newIds);
                                        pointsGetAdapter.notifyDataSetChanged();
                                        handler.sendEmptyMessage(1);
                                    }
                                });


                            } else {
                                // A successful reply with no awards goes to code 5, which shows
                                // the no-data layout.
                                handler.sendEmptyMessage(5);
                            }
                        } else if (status == 2) {
                            handler.sendEmptyMessage(2);
                        } else {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = msgStr;
                            handler.sendMessage(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(4);
                    }
                } else {
                    handler.sendEmptyMessage(4);
                }
            }
        });
        thread.start();
    }


    /**
     * Created as a field while the activity is constructed on the main thread, so its callbacks
     * run there and may touch views. An active refresh is finished with 0 on success and 1 on
     * every failure code. Returning false lets Handler's own handleMessage run afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (isRefresh) {
                        pullToRefreshLayout.refreshFinish(0);
                        isRefresh = false;
                    }
                    llNoData.setVisibility(View.GONE);
                    pointsGetAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    if (isRefresh) {
                        pullToRefreshLayout.refreshFinish(1);
                        isRefresh = false;
                    }
                    // Confirming dismisses the dialog and opens LoginActivity with extra
                    // LoginActivity=1. Declining does nothing here.
                    new CommomDialog(PointsActivity.this, R.style.dialog, "请登录", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(PointsActivity.this, LoginActivity.class);
                                intent.putExtra("LoginActivity", 1);
                                startActivity(intent);
                            }
                        }
                    }).setPositiveButton("登录").show();
                    break;
                case 3:
                    if (isRefresh) {
                        pullToRefreshLayout.refreshFinish(1);
                        isRefresh = false;
                    }
                    // msg.obj holds the server's msg string set by the sender for code 3.
                    ToastShow(msg.obj.toString());
                    break;
                case 4:
                    if (isRefresh) {
                        pullToRefreshLayout.refreshFinish(1);
                        isRefresh = false;
                    }
                    ToastShow("服务器数据错误");
                    break;
                case 5:
                    if (isRefresh) {
                        pullToRefreshLayout.refreshFinish(1);
                        isRefresh = false;
                    }
                    llNoData.setVisibility(View.VISIBLE);
                    if (isOrder) {
                        btnOrder.setText("已预约");
                        btnOrder.setEnabled(false);
                        btnOrder.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
                    }
                    break;
                case 6:
                    // Code 6 comes from the reserve click, not a refresh, so it leaves the refresh
                    // state alone.
                    btnOrder.setText("已预约");
                    btnOrder.setEnabled(false);
                    btnOrder.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
                    break;

            }
            return false;
        }
    });

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, and only 0 and 1 act. Extra 0 loads order_type 1 and extra
            // 1 loads order_type 0, and the same value is stored in Key for later refreshes.
            int key = intent.getIntExtra("points", -1);
            if (key == 0) {
                initData("1");
                Key = 1;
            } else if (key == 1) {
                initData("0");
                Key = 0;
            }
        }
    };

    /**
     * Short toast centred on the screen, used for server messages and data errors.
     */
    private void ToastShow(String str) {
        Toast toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
