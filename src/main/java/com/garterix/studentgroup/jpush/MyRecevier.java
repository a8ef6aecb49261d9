/*
 * Handles JPush broadcasts and acts on two of them. When a notification is opened, it starts
 * MessageActivity with the push extras if a user ID is stored, and otherwise MainActivity. When
 * the push connection comes up, it reports the registration ID to the server, adding the user ID
 * and mobile number for a logged-in user. updateRid creates the service lazily, runs the request
 * on an IO thread with callbacks on the main thread, and schedules another attempt five seconds
 * after a non-zero status or an error. Each attempt can schedule the next, so a failing report
 * keeps repeating. Other actions are ignored or only logged, and any exception in onReceive is
 * swallowed.
 */
package com.garterix.studentgroup.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.myselfcentre.message.MessageActivity;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyRecevier extends BroadcastReceiver {
    /**
     * Log tag used for every Logger call in this receiver.
     */
    private static final String TAG = "Jiedan_MyRecevier";

    /**
     * Created on the first updateRid call and reused by the retries that this same instance
     * schedules.
     */
    NormalServices.JPushRidService service;
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            // The bundle is null when the intent carries no extras. Reading from it then throws,
            // and the outer empty catch absorbs that.
            Bundle bundle = intent.getExtras();
            // Each action is compared by calling equals on the constant string, so a null action
            // falls through every branch without error.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // 不处理
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // 不处理
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

                // TextUtils.isEmpty already treats null as empty. If GetUserInfo returned null,
                // the call would throw and the outer catch would swallow it, so no activity
                // starts.
                if (GetUserInfoUtlis.GetUserInfo(context).getUserId() != null && !TextUtils.isEmpty(GetUserInfoUtlis.GetUserInfo(context).getUserId())) {
                    Intent i = new Intent(context, MessageActivity.class);
                    // A receiver's context is not an Activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtras(bundle);
                    context.startActivity(i);


                } else {
                    Intent intent1 = new Intent(context, MainActivity.class);
                    // CLEAR_TOP brings an existing MainActivity to the front and finishes any
                    // activities above it.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                // 不处理
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // When the extra is absent this defaults to false, so nothing is reported.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                if (connected) {
                    // 连接成功后上报当前的 Registration Id
                    String registrationId = JPushInterface.getRegistrationID(context);
                    // An empty registration ID is never reported, and a null one would throw into
                    // the outer catch.
                    if (!registrationId.isEmpty()) {
                        Map<String, String> data = new HashMap<>();
                        // Only a logged-in user adds user_id and mobile, with mobile falling back
                        // to an empty string when the phone is null. Otherwise the map holds only
                        // jg_equid.
                        if (GetUserInfoUtlis.GetUserInfo(context) != null && GetUserInfoUtlis.isLogin()) {
                            data.put("user_id", GetUserInfoUtlis.GetUserInfo(context).getUserId());
                            if (GetUserInfoUtlis.GetUserInfo(context).getPhone() != null)
                                data.put("mobile", GetUserInfoUtlis.GetUserInfo(context).getPhone());
                            else data.put("mobile", "");
                        }
                        data.put("jg_equid", registrationId);
                        updateRid(data);
                    }

                }

            }
        } catch (Exception e) {
        }
    }


    // 上报失败时 5 秒后重试
    private void updateRid(final Map<String, String> data) {

        if (service == null) {
            service = ServiceGenerator.createService(NormalServices.JPushRidService.class);
        }
        // subscribeOn moves the request off the calling thread, and observeOn delivers onNext and
        // onError on the main thread.
        service.updateRid(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseHttpResultBean bean) {
                        // Status 0 counts as success and is only logged. Any other status retries
                        // with the same map, so the retry sends identical fields.
                        if (bean.getStatus() == 0) {
                            Logger.i(TAG, bean.getMsg());
                        } else {
                            final Timer timer = new Timer();
                            TimerTask taks = new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    updateRid(data);
                                }
                            };
                            // A new Timer thread is created for each retry and is cancelled when the retry runs.
                            timer.schedule(taks, 5000);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path schedules the same five-second retry as a non-zero
                        // status, and also reports the exception and logs its message.
                        final Timer timer = new Timer();
                        TimerTask taks = new TimerTask() {
                            @Override
                            public void run() {
                                // The retry runs updateRid on the Timer thread, and subscribeOn
                                // still moves the request itself to an IO thread.
                                timer.cancel();
                                updateRid(data);
                            }
                        };
                        timer.schedule(taks, 5000);

                        // Reports the exception to Bugly without crashing the app.
                        CrashReport.postCatchedException(e);
                        // getMessage() can be null for some exceptions, so the logged text may be
                        // "null".
                        Logger.w(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "key:…, value:…" line per extra. The notification ID is read as an int and
        // the connection flag as a boolean, so they print as numbers or true/false.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA string adds no lines for that key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                try {
                    // The EXTRA string is parsed as JSON, and each inner pair is printed under the
                    // outer key. For example, {"a":"1"} appends "key:cn.jpush.android.EXTRA,
                    // value: [a - 1]". If parsing fails, that key is dropped with no output.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                // Any other key is printed using bundle.get, which relies on the value's own
                // string form.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
