/*
 * Bundles an Android Context with a QQToken from the Tencent SDK. Both are given to the
 * constructor and can be replaced through the setters.
 */
package com.garterix.studentgroup.welcome.datas;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfoQq  {

  private Context context;   //上下文对象
    private QQToken qqToken;  //用户授权类
    private IUiListener iUiListener;  //用户操作监听

    /**
     * Neither argument is checked, so a null is stored just as given.
     */
    public UserInfoQq(Context context,QQToken qqToken){
        this.context = context;
        this.qqToken = qqToken;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public QQToken getQqToken() {
        return qqToken;
    }

    public void setQqToken(QQToken qqToken) {
        this.qqToken = qqToken;
    }

}
