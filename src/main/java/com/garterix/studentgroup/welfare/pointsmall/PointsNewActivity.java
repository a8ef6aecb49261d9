/*
 * Shows the newest goods in a grid and lets the user reserve upcoming ones. initData clears the
 * lists and starts a worker thread that fetches the award list sorted by creation time. The worker
 * builds goods and ids side by side, hands them to the main thread to fill list and listId, and
 * then posts a numbered message, and the handler acts on it
 * on the main thread. The order button posts user_id and sid to the appoint endpoint only when
 * loginStatus is 0, and its outcome also goes through the handler. onResume reloads the login
 * fields each time the screen returns.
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

/**
 * 积分商城界面的最新上架界面
 */

public class PointsNewActivity extends Activity {
    private int screenWidth;//分辨率宽度
    private PullToRefreshLayout pullToRefreshLayout;//刷新加载数据
    private GridView gridView;//展示数据
    private PointsGetAdapter pointsGetAdapter;//数据适配器
    private PointsDatas pointsDatas;//商品实体类
    /**
     * list and listId are filled in step, so the id at an index belongs to the goods item shown at
     * the same grid position.
     */
    private List<PointsDatas> list = new ArrayList<>();//商品列表
    private List<String> listId = new ArrayList<>();
    private LinearLayout llNoData;
    private UserInfo userInfo;
    private String userId;
    private String sid;
    /**
     * Starts at 1, so until onResume finds user info, pressing the order button shows the login
     * dialog; the request is sent only when this is 0.
     */
    private int loginStatus = 1;
    /**
     * Set only by pull-to-refresh, so the handler calls refreshFinish only for those loads: 0 when
     * data arrives and 1 for every other outcome.
     */
    private boolean isRefresh = false;
    private Button btnOrder;//预约
    private boolean isOrder;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_new);
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Measured before initView because the adapter built there takes this width.
        screenWidth = dm.widthPixels;
        initView();
        // initData has to follow initView because it notifies the adapter created there.
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a login made in another screen, such as the one opened from the
        // login dialog, is picked up. When null, the earlier values stay.
        userInfo = GetUserInfoUtlis.GetUserInfo(PointsNewActivity.this);
        if (userInfo != null) {
            userId = userInfo.getUserId();
            sid = userInfo.getSid();
            loginStatus = userInfo.getLoginStatues();
        }
    }

    /**初始化View**/
    private void initView(){
        gridView = (GridView) findViewById(R.id.grid_points_new);
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_new);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = true;
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listId in the same order the adapter shows list.
                String goods_id = listId.get(position);
                Intent intent = new Intent();
                intent.setClass(PointsNewActivity.this,CommodityDetailActivity.class);
                intent.putExtra("goods_id",goods_id);
                startActivity(intent);
            }
        });
        pointsGetAdapter = new PointsGetAdapter(PointsNewActivity.this,list,screenWidth);
        gridView.setAdapter(pointsGetAdapter);
        gridView.requestLayout();

        llNoData = (LinearLayout) findViewById(R.id.ll_points_new_no_data);
        btnOrder = (Button) findViewById(R.id.btn_points_new_order);
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status other than 0 goes straight to message 2, the login dialog.
                if (loginStatus == 0){
                    new Thread(new Runnable() {
                    @Override
                    public void run() {
                    BasicNameValuePair basicNameValuePair1 = new BasicNameValuePair("user_id", userId);
                    BasicNameValuePair basicNameValuePair2 = new BasicNameValuePair("sid", sid);
                    List<NameValuePair> parameter = new ArrayList<NameValuePair>();
                    parameter.add(basicNameValuePair1);
                    parameter.add(basicNameValuePair2);
                    String httpMessage = HttpUtils.sendPostMessage("https://api.example/app/award/appoint",parameter,"UTF-8");
                    // An empty or non-JSON reply becomes message 4, the server-data-error toast.
                    if (Gson.isJson(httpMessage) && !TextUtils.isEmpty(httpMessage) ) {


                        try {
                            JSONObject jsonObject = new JSONObject(httpMessage);
                            int code = jsonObject.getInt("status");
                            String codeinfo = jsonObject.getString("msg");
                            // Status 0 greys out the button via message 6, status 2 asks for
                            // login, and any other status toasts the server's msg text through
                            // message 3.
                            if (code == 0){
                                handler.sendEmptyMessage(6);
                            }else if (code == 2){
                                handler.sendEmptyMessage(2);
                            }else {
                                Message message = new Message();
                                message.what = 3;
                                message.obj = codeinfo;
                                handler.sendMessage(message);
                            }


                        } catch (JSONException e) {
                            // A malformed reply is only printed; no message is sent, so the button
                            // stays as it was.
                            e.printStackTrace();
                        }
                    }else {
                        handler.sendEmptyMessage(4);
                    }
                    }
                    }).start();
                }else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**数据初始化**/

    private void initData() {
        // Both lists are emptied and the adapter is told on the calling thread before the worker
        // refills them, so the grid goes blank for the length of each load.
        list.clear();
        listId.clear();
        pointsGetAdapter.notifyDataSetChanged();
        class InitData implements Runnable{

            @Override
            public void run() {
                // The sort query is passed through GetUserInfoUtlis.UserPath before being appended
                // to the list address.
                String url = "https://api.example/app/award/list" + GetUserInfoUtlis.UserPath(PointsNewActivity.this,"order_field=created_time&order_type=1");//商品列表地址

                String httpMessage = HttpUtils.sendGetMessage(url);//请求网络数据
                // The status codes map onto the same handler messages as in the order request: 0
                // parses the goods, 2 asks for login, and others toast msg.
                if (Gson.isJson(httpMessage) && !TextUtils.isEmpty(httpMessage) ){
                    try {
                        JSONObject jsonObject = new JSONObject(httpMessage);
                        int code = jsonObject.getInt("status");
                        String codeinfo = jsonObject.getString("msg");
                        if (code == 0){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray jsonArrayAwards = dataObject.getJSONArray("awards");
                            // An empty awards array becomes message 5, which shows the no-data
                            // layout instead of the grid contents.
                            if (jsonArrayAwards.length() > 0) {
                                final List<PointsDatas> newList = new ArrayList<>();
                                final List<String> newIds = new ArrayList<>();
                                for (int i = 0; i < jsonArrayAwards.length(); i++) {
                                    JSONObject jsonObjectInfo = jsonArrayAwards.getJSONObject(i);
                                    String imagesPath = jsonObjectInfo.getString("image_url");
                                    String gdsName = jsonObjectInfo.getString("name");
                                    String gdsPoints = jsonObjectInfo.getString("score");
                                    String gdsAccount = jsonObjectInfo.getString("storage");
                                    String gdsId = jsonObjectInfo.getString("id");
                                    // In stock only when storage parses to more than zero, e.g.
                                    // "3" gives true and "0" gives false. A non-numeric value
                                    // throws NumberFormatException, which the JSONException catch
                                    // below does not handle.
                                    boolean isExist = Integer.valueOf(gdsAccount) > 0 ? true : false;
                                    pointsDatas = new PointsDatas(imagesPath, gdsName, gdsPoints, gdsAccount, isExist);//实例化商品实体类
                                    newList.add(pointsDatas);//加入商品列表
                                    newIds.add(gdsId);
                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        list.clear();
                                        listId.clear();
                                        list.addAll(newList);
                                        listId.addAll(newIds);
                                        pointsGetAdapter.notifyDataSetChanged();
                                    }
                                });
                                // Sent once, after the whole array is parsed, so the grid
                                // refreshes a single time per load.
                                handler.sendEmptyMessage(1);
                            }else {
                                handler.sendEmptyMessage(5);
                            }
                        }else if (code == 2){
                            handler.sendEmptyMessage(2);
                        }else {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = codeinfo;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        // A missing key or bad JSON is printed and reported as message 4.
                        e.printStackTrace();
                        handler.sendEmptyMessage(4);
                    }
                }else {
                    handler.sendEmptyMessage(4);
                }

            }
        }
        Thread thread = new Thread(new InitData());
        // The network call runs on this thread, and results come back only through handler
        // messages.
        thread.start();
    }


    /**
     * Built in a field initializer, so it is bound to the main looper and its callback runs on the
     * UI thread. Codes: 1 data loaded, 2 login needed, 3 server message, 4 bad reply, 5 no goods,
     * 6 reservation accepted.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    if(isRefresh){
                        pullToRefreshLayout.refreshFinish(0);
                        isRefresh = false;
                    }
                    llNoData.setVisibility(View.GONE);
                    pointsGetAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    if(isRefresh){
                        pullToRefreshLayout.refreshFinish(1);
                        isRefresh = false;
                    }
                    // Only the confirm button opens LoginActivity, passing the extra LoginActivity
                    // with value 1.
                    new CommomDialog(PointsNewActivity.this, R.style.dialog, "请登录", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(PointsNewActivity.this,LoginActivity.class);
                                intent.putExtra("LoginActivity",1);
                                startActivity(intent);
                            }
                        }
                    }).setPositiveButton("登录").show();
                    break;
                case 3:
                    if(isRefresh){
                        pullToRefreshLayout.refreshFinish(1);
                        isRefresh = false;
                    }
                    // Holds the server's msg string, set by whichever sender built message 3.
                    Object obj = msg.obj;
                    ToastShow(obj.toString());
                    break;
                case 4:
                    if(isRefresh){
                        pullToRefreshLayout.refreshFinish(1);
                        isRefresh = false;
                    }
                    ToastShow("服务器数据错误");
                    break;
                case 5:
                    if(isRefresh){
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
                    // Reached after the appoint request returns status 0; the button is
                    // relabelled, disabled and greyed so it cannot be pressed again.
                    btnOrder.setText("已预约");
                    btnOrder.setEnabled(false);
                    btnOrder.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });


    /**ToastShow**/
    private void ToastShow(String message){
        // A short toast centred on the screen, used for every text message from the handler.
        Toast toast = Toast.makeText(PointsNewActivity.this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
