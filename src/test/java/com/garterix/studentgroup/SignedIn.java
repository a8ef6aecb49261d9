package com.garterix.studentgroup;

import android.content.Intent;
import android.widget.EditText;

import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Signs a seed user in the way the app does, through LoginActivity by password against the
 * stand-in (user 1: 13800000001 / 123456), for tests that need a session; out() forgets it.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static UserInfo as(String mobile, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("LoginActivity", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.findViewById(R.id.tv_login_switch).performClick();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        StandIn.await(login::isFinishing);
        return GetUserInfoUtlis.GetUserInfo(login);
    }

    /** Forgets the stored user; the login flag lives in a static field that outlasts a test. */
    public static void out() {
        GetUserInfoUtlis.setUserInfo(RuntimeEnvironment.getApplication(), null);
        GetUserInfoUtlis.setLogin(false);
    }
}
