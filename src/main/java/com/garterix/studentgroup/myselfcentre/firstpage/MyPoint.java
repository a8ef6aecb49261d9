/*
 * The points page. It is the same web page that the person centre opens in NormalWebViewActivity
 * (app/user/my_score with the user id and sid), so this screen only fills in that page's title
 * and url before the web view screen starts.
 */
package com.garterix.studentgroup.myselfcentre.firstpage;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.ConstantsPath;
import com.garterix.studentgroup.common.NormalWebViewActivity;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;

/**
 * 我的积分
 */
public class MyPoint extends NormalWebViewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        getIntent().putExtra("title", "积分详情");
        if (userInfo != null) {
            getIntent().putExtra("url", ConstantsPath.PATH_MY_SCORE + "user_id=" + userInfo.getUserId()
                    + "&sid=" + userInfo.getSid());
        }
        super.onCreate(savedInstanceState);
    }
}
