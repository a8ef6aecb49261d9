/*
 * Drives the bind-mobile screen through entering a new number and requesting a code, then checks
 * the outcome of submitting the right code or a wrong one. Each outcome is checked in two places:
 * the user record the app keeps locally, read through GetUserInfoUtlis, and user 1 in the users
 * collection of StandIn.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindingMobileTest {

    private BindingMobile activity;

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        SignedIn.as("13800000001", "123456");
        // setUp ends only after the code-sent toast appears, so both tests start with a code
        // already stored under sms_codes.
        activity = Robolectric.buildActivity(BindingMobile.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_binding_mobile_phone)).setText("13900000009");
        activity.findViewById(R.id.tv_binding_mobile_send_code).performClick();
        StandIn.await(() -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void theSentCodeBindsTheNumberToTheAccount() {
        // The first entry of sms_codes is the code sent in setUp, because StandIn.reset empties
        // the collections before each test.
        String code = StandIn.collection("sms_codes").get(0).getAsJsonObject().get("code").getAsString();
        ((EditText) activity.findViewById(R.id.et_binding_mobile_code)).setText(code);
        activity.findViewById(R.id.btn_binding_mobile_ok).performClick();
        // The screen closes itself after a successful bind, so waiting for isFinishing marks the
        // end of the request.
        StandIn.await(activity::isFinishing);

        assertEquals("13900000009", GetUserInfoUtlis.GetUserInfo(activity).getPhone());
        assertEquals("13900000009", user1().get("mobile").getAsString());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheNumberStays() {
        ((EditText) activity.findViewById(R.id.et_binding_mobile_code)).setText("000000x");
        activity.findViewById(R.id.btn_binding_mobile_ok).performClick();
        StandIn.await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // After a refused code the screen stays open, and neither the local phone nor the stored
        // mobile changes from the sign-in number.
        assertFalse(activity.isFinishing());
        assertEquals("13800000001", GetUserInfoUtlis.GetUserInfo(activity).getPhone());
        assertEquals("13800000001", user1().get("mobile").getAsString());
    }

    /**
     * Scans the users collection for id 1 and fails the test rather than returning null when no
     * such record exists.
     */
    private static com.google.gson.JsonObject user1() {
        JsonArray users = StandIn.collection("users");
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("id").getAsInt() == 1) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user 1");
    }
}
