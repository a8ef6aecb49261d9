/*
 * The screen WeChat calls back after a request the app sent through MyApplication.mWxApi. It
 * keeps the answer in MyApplication (setResp), where LoginActivity reads the authorization on
 * resuming, and closes.
 */
package com.garterix.studentgroup.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garterix.studentgroup.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.mWxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.mWxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        MyApplication.setResp(baseResp);
    }
}
