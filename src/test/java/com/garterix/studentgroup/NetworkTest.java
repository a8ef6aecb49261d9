package com.garterix.studentgroup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.IsTestUtils;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void resetStandIn() {
        StandIn.reset();
    }

    @After
    public void forgetUser() {
        GetUserInfoUtlis.setUserInfo(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void foregroundEventOfTheStoredUserReachesTheStandInWhenTheFirstActivityStarts() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        JsonObject session = StandIn.signIn("13800000001", "123456");
        String sid = session.get("sid").getAsString();
        GetUserInfoUtlis.setUserInfo(app, new UserInfo("1", sid, 0, 1, 1, "13800000001", 1, true));
        // onCreate is run again with this user already stored, before the first activity starts.
        app.onCreate();

        // The first activity to start triggers the foreground event, which is type 1 in the
        // asserts below.
        Robolectric.buildActivity(BaseAppCompatActivity.class).setup();

        StandIn.await(() -> StandIn.collection("events").size() > 0);
        JsonObject event = StandIn.collection("events").get(0).getAsJsonObject();
        assertEquals(1, event.get("user_id").getAsInt());
        assertEquals(1, event.get("type").getAsInt());
        JsonObject sent = StandIn.requests("app/user/set_event").get(0).getAsJsonObject();
        assertEquals("api.service.example", sent.get("host").getAsString());
        assertEquals(sid, sent.getAsJsonObject("params").get("sid").getAsString());
    }

    @Test
    public void pageEventIsRecordedForAnOpenSessionAndRefusedWithStatus2OnceItIsClosed() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        String sid = StandIn.signIn("13800000001", "123456").get("sid").getAsString();
        GetUserInfoUtlis.setUserInfo(app, new UserInfo("1", sid, 0, 1, 1, "13800000001", 1, true));

        DataCollectionUtils.postDataMsg(2, app);
        // Waiting for the first post before logging out fixes the order: one event is sent while
        // the session is open, and one after it closes.
        StandIn.await(() -> StandIn.requests("app/user/set_event").size() == 1);
        StandIn.get("app/user/logout?user_id=1&sid=" + sid);
        DataCollectionUtils.postDataMsg(2, app);
        StandIn.await(() -> StandIn.requests("app/user/set_event").size() == 2);

        assertEquals(0, StandIn.requests("app/user/set_event").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(2, StandIn.requests("app/user/set_event").get(1).getAsJsonObject().get("status").getAsInt());
        assertEquals(1, StandIn.collection("events").size());
        assertEquals(2, StandIn.collection("events").get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void isTestUtilsReadsTheTagTheStandInHolds() {
        // The settings collection is replaced with one record, android_test = 1.
        StandIn.replace("settings", "[{\"name\":\"android_test\",\"value\":1}]");
        Activity activity = Robolectric.buildActivity(BaseAppCompatActivity.class).setup().get();
        List<Integer> answers = new ArrayList<>();
        // The answer arrives asynchronously through the callback, so the test waits until the list
        // holds one.
        new IsTestUtils().checkIsTest(activity, answers::add);
        StandIn.await(() -> !answers.isEmpty());
        assertEquals(Integer.valueOf(1), answers.get(0));
        // The same value is cached in IsTestUtils' static field; MainActivityTest clears that
        // field in its tearDown.
        assertEquals(Integer.valueOf(1), IsTestUtils.getIsTest());
    }
}
