/*
 * Shows a grid of points-mall awards ranked by exchange count, loading once on create and again on
 * each pull-to-refresh, and offers the same reservation button as the score-sorted list. initData
 * clears the shared list and goodsIdList, fetches and parses on a worker thread, and posts a
 * numeric result code to handler. handler runs on the main thread and applies each code to the
 * grid, refresh header, toast, login dialog or button. onResume refreshes the user id, session id
 * and login status that the reserve click sends.
 */
package com.garterix.studentgroup.welfare.pointsmall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

public class PointsEverybodyActivity extends Activity {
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
     * Award rows backing the grid. They are index-aligned with goodsIdList, so grid positions map
     * to award ids.
     */
    private List<PointsDatas> list = new ArrayList<>();
    /**
     * Award ids filled in the same order as list and read by position on item click.
     */
    private List<String> goodsIdList = new ArrayList<>();
    private boolean isOrder;
    /**
     * Stays 1 until onResume finds user info. Only 0 lets the reserve button send a request;
     * anything else opens the login dialog.
     */
    private int loginStatus = 1;
    /**
     * True while a pull-to-refresh is in flight. Every result code except 6 resets it after
     * finishing the header, so the first load from onCreate never calls refreshFinish.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_everybody);
        //获取屏幕的大小
        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Measured before initView because the adapter constructed there needs screenWidth.
        screenWidth = dm.widthPixels;
        // initView must come first because initData calls notifyDataSetChanged on
        // pointsGetAdapter, which initView creates.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a login completed in LoginActivity takes effect on return.
        // When null, the earlier values stay, and on first resume loginStatus keeps its default 1,
        // which counts as not logged in.
        userInfo = GetUserInfoUtlis.GetUserInfo(this);
        if (userInfo != null) {
            userId = userInfo.getUserId();
            sid = userInfo.getSid();
            loginStatus = userInfo.getLoginStatues();
        }
    }

    private void initView() {
        gridView = findViewById(R.id.grid_points_everybody);
        pullToRefreshLayout = findViewById(R.id.refresh_everybody);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = true;
                // The ranking is fixed, so a refresh repeats exactly the same request.
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Safe to index by position only while goodsIdList mirrors list, which initData
                // keeps by adding to both in one loop.
                String goods_id = goodsIdList.get(position);
                Intent intent = new Intent();
                intent.setClass(PointsEverybodyActivity.this, CommodityDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
            }
        });
        // The adapter is handed the shared list that initData clears and refills before notifying
        // it.
        pointsGetAdapter = new PointsGetAdapter(this, list, screenWidth);
        gridView.setAdapter(pointsGetAdapter);
        gridView.requestLayout();

        llNoData = findViewById(R.id.ll_points_everybody_no_data);
        btnOrder = findViewById(R.id.btn_points_everybody_order);
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 0 counts as logged in. Any other value skips the request and posts
                // code 2 for the login dialog.
                if (loginStatus == 0) {
                    new Thread(new Runnable() {
                    @Override
                    public void run() {
                    BasicNameValuePair userID = new BasicNameValuePair("user_id", userId);
                    BasicNameValuePair userSid = new BasicNameValuePair("sid", sid);
                    List<NameValuePair> nameValuePairs = new ArrayList<>();
                    nameValuePairs.add(userID);
                    nameValuePairs.add(userSid);
                    // The reply is parsed with the same status scheme as the list load, but
                    // success maps to code 6 so the button switches to reserved.
                    String message = HttpUtils.sendPostMessage("https://api.pointsmall.example/app/award/appoint", nameValuePairs, "UTF-8");
                    if (Gson.isJson(message) && !TextUtils.isEmpty(message)) {
                        try {
                            JSONObject object = new JSONObject(message);
                            int status = object.getInt("status");
                            String msgStr = object.getString("msg");
                            // Status 0 gives code 6, status 2 gives code 2 (login dialog), and
                            // other statuses give code 3 with the server msg shown as a toast.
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
     * Empties both lists and redraws at once on the caller's thread, then requests the award list
     * on a new thread. It reports code 1 for rows added, 5 for an empty awards array, 2 for status
     * 2, 3 with msg for other statuses, and 4 for an empty or non-JSON reply.
     */
    private void initData() {
        list.clear();
        goodsIdList.clear();
        pointsGetAdapter.notifyDataSetChanged();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sorted by exchange_cnt with order_type=1, because the int 1 is concatenated into
                // the query. The query is passed through GetUserInfoUtlis.UserPath before being
                // appended to the endpoint.
                String orderList = "https://api.pointsmall.example/app/award/list" + GetUserInfoUtlis.UserPath
                        (PointsEverybodyActivity.this, "order_field=exchange_cnt&order_type=" + 1);
                Log.i("大家都在抢", orderList);
                String message = HttpUtils.sendGetMessage(orderList);
                Log.i("结果", message);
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
                                    // storage is parsed as an int to decide stock, so "5" gives
                                    // true and "0" gives false.
                                    boolean isPlus = Integer.valueOf(surplusCount) > 0 ? true : false;
                                    pointsDatas = new PointsDatas(images, goodsName, needPoints, surplusCount, isPlus);
                                    // Appending to both lists here keeps their indexes aligned for
                                    // the click handler.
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
     * Built during construction on the main thread, so its callbacks can update views. Each
     * refresh-related case finishes an active refresh with 0 on success or 1 on failure. Returning
     * false also lets Handler's default handleMessage run.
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
                    // On confirm the dialog closes and LoginActivity starts with extra
                    // LoginActivity=1. A decline leaves the screen unchanged.
                    new CommomDialog(PointsEverybodyActivity.this, R.style.dialog, "请登录", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(PointsEverybodyActivity.this, LoginActivity.class);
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
                    // The sender stores the server's msg string in msg.obj for code 3.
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
                    // Sent only after a successful reservation, so the refresh state is not
                    // touched.
                    btnOrder.setText("已预约");
                    btnOrder.setEnabled(false);
                    btnOrder.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
                    break;

            }
            return false;
        }
    });

    /**
     * Shows str as a short toast centred on the screen.
     */
    private void ToastShow(String str) {
        Toast toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
