/*
 * Lists the user's withdrawal accounts and returns the chosen one to the caller as extras
 * "account" and "accountId", with ACCOUNT_CALLBACK_ID as the result code. Each onResume rereads
 * the user and fetches the accounts on a worker thread, which marks the account whose id matches
 * the incoming "accountId" extra. The worker fills parallel lists and signals the main thread
 * through the handler, which builds the adapter or shows the empty panel. The add button opens
 * BindingAccount, and a matching result reloads the list.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.interfaceview.ContentView;
import com.garterix.studentgroup.interfaceview.ViewInject;
import com.garterix.studentgroup.interfaceview.ViewInjectUtils;
import com.garterix.studentgroup.myselfcentre.firstpage.adapter.SelectAdapter;
import com.garterix.studentgroup.myselfcentre.firstpage.adapter.SelectData;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*提现账号选择*/
@ContentView(R.layout.acrivity_select_account)
public class SelectAccount extends BaseAppCompatActivity {
    @ViewInject(R.id.lv_select_account)
    private ListView lvSelectAccount;
    @ViewInject(R.id.btn_select_account_back)
    private Button btnBack;
    @ViewInject(R.id.btn_select_add_account)
    private Button btnAddAccount;
    @ViewInject(R.id.rl_select_account_no_result)
    private RelativeLayout rlNoResult;
    /**
     * Id passed by the caller; a row whose id equals it gets isCheck 0. If it is null, no row
     * matches.
     */
    private String accountId;
    private String userId;
    private String sid;
    private String phone;
    /**
     * Stays null until the first successful load; the back button checks for this before asking it
     * for a choice.
     */
    private SelectAdapter selectAdapter;
    /**
     * list, accountList and accountIdList are filled in the same loop, so index i refers to the
     * same account in all three. The adapter uses list, and item clicks use the other two.
     */
    private List<SelectData> list;
    private SelectData selectData;
    /**
     * Used as the result code, not a request code, for both the back-button and row-click returns.
     */
    public static final int ACCOUNT_CALLBACK_ID = 2;
    private List<String> accountList;
    private List<String> accountIdList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjectUtils.inject(this);
        Intent intent = getIntent();
        accountId = intent.getStringExtra("accountId");
        Log.i("accountId", accountId + "已选取");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User data is read on every resume, just before initDatas, which puts userId and sid into
        // the request.
        UserInfo user = GetUserInfoUtlis.GetUserInfo(this);
        if (user != null) {
            userId = user.getUserId();
            sid = user.getSid();
            phone = user.getPhone();
            Log.i("userID", userId);
            Log.i("phone", phone);
        }
        DataCollectionUtils.postDataMsg(2, this);
        initDatas();
    }

    private void initView() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A chosen row returns its account and id; otherwise "account" holds a placeholder
                // text and no "accountId" extra is set.
                if (selectAdapter != null && selectAdapter.isHasChoose()) {
                    intent.putExtra("account",
                            list.get(selectAdapter.getChoosePosition()).getAccount());
                    intent.putExtra("accountId",
                            list.get(selectAdapter.getChoosePosition()).getAccountId());
                } else {
                    intent.putExtra("account", "未选取");
                }
                setResult(ACCOUNT_CALLBACK_ID, intent);
                finish();
            }
        });
        btnAddAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SelectAccount.this, BindingAccount.class);
                // Request code 3 is what onActivityResult checks before reloading.
                startActivityForResult(intent, 3);
            }
        });
        lvSelectAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped position indexes the parallel lists directly, which assumes the
                // adapter shows rows in the order they were added.
                String account = accountList.get(position);
                String accountId = accountIdList.get(position);
                intent.putExtra("account", account);
                intent.putExtra("accountId", accountId);
                setResult(ACCOUNT_CALLBACK_ID, intent);
                finish();
            }
        });
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    rlNoResult.setVisibility(View.GONE);
                    lvSelectAccount.setVisibility(View.VISIBLE);
                    // Each successful load replaces the adapter with a new one built on the
                    // freshly created list.
                    selectAdapter = new SelectAdapter(SelectAccount.this, list);
                    lvSelectAccount.setAdapter(selectAdapter);
                    lvSelectAccount.requestLayout();
                    selectAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    String data = msg.obj.toString();
                    Toast.makeText(SelectAccount.this, data, Toast.LENGTH_SHORT).show();
                    break;
                // Sent when the server returns an empty accounts array; this case hides the list,
                // drops the adapter and makes the no-result panel visible.
                case 3:
                    lvSelectAccount.setVisibility(View.GONE);
                    selectAdapter = null;
                    rlNoResult.setVisibility(View.VISIBLE);
            }
            return false;
        }
    });

    /*初始化数据*/
    private void initDatas() {
        // The HTTP call blocks, so it runs on a new thread; the lists are assigned there and only
        // read after the handler's message reaches the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "https://service.example/app/user/show_ali?user_id=" + userId
                        + "&sid=" + sid;
                String data = HttpUtils.sendGetMessage(url);
                Log.i("查询结果", data);
                // A response that is not JSON ends the run without a message, so the screen keeps
                // its previous state.
                if (Gson.isJson(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int status = jsonObject.getInt("status");
                        String msg = jsonObject.getString("msg");
                        if (status == 0) {
                            // New lists are made on every load, so a reload replaces the old rows
                            // instead of appending duplicates.
                            List<SelectData> newList = new ArrayList<>();
                            List<String> newAccountList = new ArrayList<>();
                            List<String> newAccountIdList = new ArrayList<>();
                            jsonObject = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("accounts");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    String id = jsonObject.getString("id");
                                    String account = jsonObject.getString("account");
                                    // Example: with accountId "7" and returned ids "5" and "7",
                                    // the rows get isCheck 1 and 0.
                                    int isCheck = 1;
                                    if (id.equals(accountId)) {
                                        isCheck = 0;
                                    }
                                    Log.i("ischoose", isCheck + "↑");
                                    SelectData selectData = new SelectData(account, id, isCheck);
                                    newList.add(selectData);
                                    newAccountList.add(account);
                                    newAccountIdList.add(id);
                                }
                                list = newList;
                                accountList = newAccountList;
                                accountIdList = newAccountIdList;
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(3);
                            }
                        } else {
                            // A non-zero status hands the server's msg text to handler case 2 as a
                            // toast.
                            Message message = new Message();
                            message.obj = msg;
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        // Missing keys or wrong types end the load here with only a stack trace;
                        // no message reaches the screen.
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 from request 3 reloads; other results rely on the reload in onResume.
        if (resultCode == 4 && requestCode == 3) {
            initDatas();
        }
    }
}
