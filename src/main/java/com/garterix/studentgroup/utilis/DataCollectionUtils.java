/*
 * Reports an event type to a remote endpoint for the signed-in user. The user id and sid are read
 * on the calling thread. A new background thread then posts them with the type as form fields.
 * Nothing is sent when no UserInfo is available.
 */
package com.garterix.studentgroup.utilis;

import android.content.Context;
import android.util.Log;

import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataCollectionUtils {
    public static void postDataMsg(final int type, Context context) {
        Log.i("context", "跳转记录");
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(context);
        if (userInfo != null) {
            // Copied into final locals so the anonymous Runnable can capture them.
            final String userId = userInfo.getUserId();
            final String sid = userInfo.getSid();
            // The network call runs on its own thread so the caller is not blocked; the caller
            // gets no result or callback.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    NameValuePair userIdPa = new BasicNameValuePair("user_id", userId);
                    NameValuePair sidPa = new BasicNameValuePair("sid", sid);
                    NameValuePair typePa = new BasicNameValuePair("type", String.valueOf(type));
                    List<NameValuePair> publishTaskFrameReq = new ArrayList<>();
                    publishTaskFrameReq.add(userIdPa);
                    publishTaskFrameReq.add(sidPa);
                    publishTaskFrameReq.add(typePa);
                    String url = "https://api.example/app/user/set_event";
                    String result = HttpUtils.sendPostMessage(url, publishTaskFrameReq, "UTF-8");
                    // Responses that are not JSON are skipped; JSON errors are printed and
                    // otherwise ignored.
                    if (Gson.isJson(result)) {
                        try {
                            JSONObject object = new JSONObject(result);
                            object.getInt("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }).start();
        }
    }
}
