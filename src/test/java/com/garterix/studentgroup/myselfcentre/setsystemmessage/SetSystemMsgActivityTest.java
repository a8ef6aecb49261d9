/*
 * Tests the settings screen: the wifi switch and the sign-out button. The wifi test shows that the
 * switch's state is saved in the setWifi preferences under the key wifi and read back when the
 * screen is rebuilt. The sign-out test shows that one tap clears the local user and login flag,
 * removes the server session and sends the session id.
 */
package com.garterix.studentgroup.myselfcentre.setsystemmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetSystemMsgActivityTest {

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
    public void theWifiSwitchKeepsThePreferenceTheDownloadsRead() {
        // The preferences are opened by the test itself so it can read exactly what the switch
        // writes.
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("setWifi", Context.MODE_PRIVATE);
        SetSystemMsgActivity activity = Robolectric.buildActivity(SetSystemMsgActivity.class).setup().get();
        CheckBox wifi = activity.findViewById(R.id.cb_set_wifi);
        assertFalse(wifi.isChecked());
        // No user is signed in for this test, so the sign-out button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_set_logout).getVisibility());

        wifi.performClick();
        // Checking the switch stores "0" and unchecking stores "1", so "0" stands for the checked
        // state.
        assertEquals("0", sp.getString("wifi", null));
        // A freshly built screen shows the switch checked, which proves the state is read from
        // preferences and not kept in the old activity.
        CheckBox reopened = Robolectric.buildActivity(SetSystemMsgActivity.class).setup().get().findViewById(R.id.cb_set_wifi);
        assertTrue(reopened.isChecked());

        reopened.performClick();
        assertEquals("1", sp.getString("wifi", null));
    }

    @Test
    public void signingOutClosesTheSessionAndForgetsTheUser() {
        String sid = SignedIn.as("13800000001", "123456").getSid();
        SetSystemMsgActivity activity = Robolectric.buildActivity(SetSystemMsgActivity.class).setup().get();

        activity.findViewById(R.id.btn_set_logout).performClick();
        // The screen finishes once sign-out is done, so later checks wait for isFinishing.
        StandIn.await(activity::isFinishing);

        assertNull(GetUserInfoUtlis.GetUserInfo(activity));
        assertFalse(GetUserInfoUtlis.isLogin());
        // Sign-out removes the only session, the one SignedIn.as created.
        assertEquals(0, StandIn.collection("sessions").size());
        // The logout request must carry the sid returned by this test's sign-in.
        assertEquals(sid, StandIn.requests("app/user/logout").get(0).getAsJsonObject()
                .getAsJsonObject("params").get("sid").getAsString());
    }
}
