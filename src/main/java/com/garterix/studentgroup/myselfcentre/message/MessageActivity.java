/*
 * Shows the signed-in user's message list and opens the detail screen for a tapped row. On every
 * resume it checks the stored user info. With it, initData clears five parallel lists and refills
 * them in server order from the Rx message service. Without it, the error panel offers a login.
 * The adapter draws listDatas by reference, and the id, text, time and status lists at the same
 * index supply the extras for the detail screen. Failures change the error panel's text, and that
 * text decides what a tap on the panel does.
 */
package com.garterix.studentgroup.myselfcentre.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MessageListBean;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.time.TimeCompareUtil;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseAppCompatActivity {
    private ListView lv;
    private MessageAdapter messageAdapter;
    /**
     * These five lists are index-aligned: entry i of each describes row i, so they must always be
     * cleared and appended together.
     */
    private List<MessageDatas> listDatas;
    private List<Integer> listMessageId;
    private List<String> listMessage;
    private List<String> listTime;
    private List<Integer> listStatus;
    private ImageView btnBack;
    private RelativeLayout rlerror;
    private ImageView imageError;
    private TextView tvError;
    /**
     * Holds only the most recently built row; every row is also kept in listDatas.
     */
    private MessageDatas messageDatas;
    private NormalServices.MessageService messageService;
    /**
     * userId and sid are refreshed from the stored user info on each resume.
     */
    private String userId;
    private String sid;

    /**
     * Dispatches on msg.what: 1 creates the adapter if it is missing and refreshes it, 2 shows the
     * login-timeout dialog, 3 toasts msg.obj, and 4 shows the network-error panel. It is built
     * during construction on the main thread, so it runs on that looper. Returning false lets the
     * Handler's own handleMessage run afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (messageAdapter == null) {
                        messageAdapter = new MessageAdapter(MessageActivity.this, listDatas);
                        lv.setAdapter(messageAdapter);
                    }
                    messageAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    CommomDialog commomDialog = new CommomDialog(MessageActivity.this, R.style.dialog, "登录超时", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only a confirmed click leaves for the login screen, passing the
                            // extra LoginActivity=1.
                            if (confirm) {
                                Log.i("ok", "前往登录界面");
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(MessageActivity.this, LoginActivity.class);
                                intent.putExtra("LoginActivity", 1);
                                startActivity(intent);
                            }
                        }
                    });
                    commomDialog.setTitle("提示").show();
                    break;
                case 3:
                    // msg.obj must be non-null here, because toString is called on it.
                    Toast.makeText(MessageActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    rlerror.setVisibility(View.VISIBLE);
                    imageError.setBackgroundResource(R.drawable.icon_net_error);
                    tvError.setText("网络错误，点我刷新");
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // initView runs before onResume, so the lists and adapter already exist when onResume
        // calls initData.
        initView();
    }

    private void initView() {
        messageService = ServiceGenerator.createService(NormalServices.MessageService.class);
        listDatas = new ArrayList<>();
        listMessageId = new ArrayList<>();
        listMessage = new ArrayList<>();
        listTime = new ArrayList<>();
        listStatus = new ArrayList<>();
        // The adapter holds listDatas itself, so rows appended later appear after
        // notifyDataSetChanged without a new adapter.
        messageAdapter = new MessageAdapter(this, listDatas);
        lv = findViewById(R.id.lv_message);
        lv.setAdapter(messageAdapter);
        // position indexes all four side lists, which is correct only while they stay aligned with
        // listDatas. For example, tapping row 2 sends listMessageId.get(2) with the text, time and
        // status at index 2.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (messageAdapter != null) {
                    // Grays the tapped row in place at once, without waiting for a reload.
                    messageAdapter.changeBg(position);
                }
                Intent intent = new Intent();
                intent.setClass(MessageActivity.this, MessageDetail.class);
                intent.putExtra("message_id", listMessageId.get(position));
                intent.putExtra("message", listMessage.get(position));
                intent.putExtra("time", listTime.get(position));
                intent.putExtra("status", listStatus.get(position));
                startActivity(intent);
            }
        });
        btnBack = findViewById(R.id.btn_message_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than one tracked activity means another screen sits below, so this one
                // simply finishes. Otherwise it opens Login when no user info bean is stored, or
                // MainActivity with extra MainActivity="person", and then finishes. If reflection
                // fails the list is empty and its size is 0, which takes the second path.
                List<Activity> list = getAllActivitys();
                if (list.size() > 1) {
                    finish();
                } else {
                    if (GetUserInfoUtlis.getUserInfoBean(MessageActivity.this) == null) {
                        Intent intent = new Intent(MessageActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MessageActivity.this, MainActivity.class);
                        intent.putExtra("MainActivity", "person");
                        startActivity(intent);
                    }
                    finish();
                }
            }
        });
        rlerror = findViewById(R.id.rl_message_error);
        imageError = findViewById(R.id.image_message_error);
        tvError = findViewById(R.id.tv_message_error);
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel's current text picks the action. The login prompt set in onResume
                // opens Login, and the network-error text set by onError or handler case 4 reruns
                // initData. These literals must match where the text is set, and any other text
                // does nothing.
                if (tvError.getText().toString().equals("去登录")) {
                    Intent intent = new Intent();
                    intent.setClass(MessageActivity.this, LoginActivity.class);
                    intent.putExtra("LoginActivity", 1);
                    startActivity(intent);
                } else if (tvError.getText().toString().equals("网络错误，点我刷新")) {
                    initData();
                }

            }
        });
    }

    // Reads the running activities from ActivityThread through reflection.
    public List<Activity> getAllActivitys() {
        // Stays empty if any reflective step throws, because the exception is only printed;
        // callers then see size 0.
        List<Activity> list = new ArrayList<>();
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            Object activityThread = method.invoke(null);
            Field field = activityThreadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            Map<Object, Object> mActivities = (Map<Object, Object>) field.get(activityThread);
            // For each value in mActivities, its declared field named activity is read and cast to
            // Activity.
            for (Map.Entry entry : mActivities.entrySet()) {
                Object object = entry.getValue();
                Field activityField = object.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(object);
                list.add(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so coming back from the detail screen reloads the
        // list.
        UserInfo info = GetUserInfoUtlis.GetUserInfo(this);
        if (info != null) {
            userId = info.getUserId();
            sid = info.getSid();
            initData();
        } else {
            // With no stored user info this shows the login prompt; its text is what the tvError
            // click handler compares against.
            rlerror.setVisibility(View.VISIBLE);
            imageError.setBackgroundResource(R.drawable.icon_login_timeout);
            tvError.setText("去登录");
        }
    }

    private void initData() {
        // Clearing all five lists together keeps them index-aligned before the refill.
        listDatas.clear();
        listMessageId.clear();
        listMessage.clear();
        listTime.clear();
        listStatus.clear();
        messageAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("sid", sid);
        // The call runs on the io scheduler and delivers results on the main thread, so onNext and
        // onError may touch views. The subscription is disposed at the DESTROY_VIEW lifecycle
        // event.
        messageService.getMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<MessageListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<MessageListBean> baseHttpResultBean) {
                        // Status 0 fills the lists, 2 shows the login-timeout dialog, and any
                        // other value toasts an unknown error.
                        if (baseHttpResultBean.getStatus() == 0) {
                            rlerror.setVisibility(View.GONE);
                            List<MessageListBean.MessagesBean> messages = baseHttpResultBean.getData().getMessages();
                            for (MessageListBean.MessagesBean m : messages) {
                                // Server status 2 gives the marker "灰", which the adapter draws
                                // gray; any other status gives "黑", which it draws black.
                                String colorString = "黑";
                                if (m.getStatus() == 2) {
                                    colorString = "灰";
                                }
                                // register_time becomes display text through TimeCompareUtil, and
                                // the same text is later passed to the detail screen.
                                String meesageTime = TimeCompareUtil.TimeCompare(m.getRegister_time());
                                String message = m.getMessage();
                                int messageId = m.getId();
                                int status = m.getStatus();
                                messageDatas = new MessageDatas(message, meesageTime, colorString);
                                listDatas.add(messageDatas);
                                listMessageId.add(messageId);
                                listMessage.add(message);
                                listTime.add(meesageTime);
                                listStatus.add(status);
                            }
                            // One notify after the loop refreshes every appended row at once.
                            messageAdapter.notifyDataSetChanged();
                        } else if (baseHttpResultBean.getStatus() == 2) {
                            CommomDialog commomDialog = new CommomDialog(MessageActivity.this, R.style.dialog, "登录超时", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        Log.i("ok", "前往登录界面");
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setClass(MessageActivity.this, LoginActivity.class);
                                        intent.putExtra("LoginActivity", 1);
                                        startActivity(intent);
                                    }
                                }
                            });
                            commomDialog.setTitle("提示").show();
                        } else {
                            ToastUtil.showToast(MessageActivity.this, "未知错误", true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors land here. The panel text set here is what later makes a
                        // tap on it retry initData, and the exception also goes to the crash
                        // reporter.
                        rlerror.setVisibility(View.VISIBLE);
                        imageError.setBackgroundResource(R.drawable.icon_net_error);
                        tvError.setText("网络错误，点我刷新");
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
