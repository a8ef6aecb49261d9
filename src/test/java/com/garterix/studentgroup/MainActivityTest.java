package com.garterix.studentgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void aStoredSessionThatIsStillOpenSignsTheUserInAgainAtStart() {
        UserInfo stored = SignedIn.as("13800000001", "123456");
        GetUserInfoUtlis.setLogin(false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(GetUserInfoUtlis::isLogin);

        JsonObject params = StandIn.requests("app/user/is_login").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals(stored.getSid(), params.get("sid").getAsString());
        assertEquals(stored.getSid(), GetUserInfoUtlis.BaseParams(main).get("sid"));
    }

    @Test
    public void aStoredSessionThatHasExpiredIsForgottenAtStart() {
        UserInfo stored = SignedIn.as("13800000001", "123456");
        GetUserInfoUtlis.setLogin(false);
        StandIn.get("app/user/logout?user_id=" + stored.getUserId() + "&sid=" + stored.getSid());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> GetUserInfoUtlis.GetUserInfo(main) == null);

        assertFalse(GetUserInfoUtlis.isLogin());
    }
}
