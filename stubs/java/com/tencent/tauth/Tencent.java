/*
 * Stand-in for the Tencent QQ SDK's entry point (com.tencent.tauth.Tencent), written from the
 * app's calls. There is no QQ client or QQ server here, so sign-in is not rebuilt: login
 * authorizes at once the one QQ account this install holds, an openid made on first use and kept
 * in the app's preferences, fills the QQToken with it and hands the listener {"ret":0,"openid"}.
 * A share to QQ or Qzone needs a title and is taken at once: the listener gets {"ret":0} with it,
 * or an error without it.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.share.QQShare;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.UUID;

public class Tencent {

    private final QQToken qqToken = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("qq_stand_in", Context.MODE_PRIVATE);
        String openId = preferences.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            preferences.edit().putString("openid", openId).apply();
        }
        qqToken.setOpenId(openId);
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return -1;
        }
        listener.onComplete(response);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, IUiListener listener) {
        String title = params.getString(QQShare.SHARE_TO_QQ_TITLE);
        if (title == null || title.isEmpty()) {
            listener.onError(new UiError(-6, "title is empty", null));
            return;
        }
        listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0)));
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
