/*
 * Tests the help-centre page and the feedback form. The help test checks the URL the WebView loads
 * and then calls the feedback method of the script bridge directly. The feedback tests fill the
 * three fields through fill, tap send and check three things: the toast shown, the record stored
 * under feedbacks, and the count of requests StandIn saw for app/user/feedback. Sign-in is done
 * inside each test, so the signed-out case can run after SignedIn.out in the same test.
 */
package com.garterix.studentgroup.myselfcentre.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class HelpAndOpinionTest {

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
    public void theHelpPageLoadsForTheUserAndItsButtonOpensFeedback() throws Exception {
        UserInfo user = SignedIn.as("13800000001", "123456");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        WebView webView = help.findViewById(R.id.webview_qaq);

        // The help URL carries user_id 1 and the sid from this test's sign-in.
        assertEquals("https://app.example/help_center.html?user_id=1&sid=" + user.getSid(),
                shadowOf(webView).getLastLoadedUrl());
        // The bridge object is the one the activity registered under the script name android, and
        // it is looked up through the WebView shadow.
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        Method comeToFeedback = bridge.getClass().getDeclaredMethod("comeToFeedback");
        // setAccessible lets the reflective call succeed even when the bridge class or its method
        // is not public.
        comeToFeedback.setAccessible(true);
        comeToFeedback.invoke(bridge);
        // Calling the bridge method must start the feedback screen, which is read back as the next
        // started activity.
        assertEquals(OpinionActivity.class.getName(),
                shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFeedbackIsSentWithThePhoneAndQq() {
        SignedIn.as("13800000001", "123456");
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        fill(opinion, "任务列表加载很慢", "13800000001", "123456789");
        opinion.findViewById(R.id.btn_opinion_send).performClick();
        StandIn.await(opinion::isFinishing);

        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
        // Each field of the stored feedback must match the matching form input, with user_id taken
        // from the signed-in user.
        JsonObject feedback = StandIn.collection("feedbacks").get(0).getAsJsonObject();
        assertEquals(1, feedback.get("user_id").getAsInt());
        assertEquals("任务列表加载很慢", feedback.get("content").getAsString());
        assertEquals("13800000001", feedback.get("mobile").getAsString());
        assertEquals("123456789", feedback.get("qq").getAsString());
    }

    @Test
    public void aFeedbackLongerThanTheLimitIsRefusedWithoutARequest() {
        SignedIn.as("13800000001", "123456");
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        EditText content = opinion.findViewById(R.id.et_opinion);
        TextView left = opinion.findViewById(R.id.tv_opinion_show_num);
        assertEquals("你还可输入300字", left.getText().toString());

        // Builds 300 copies of one character by replacing the NUL chars of a new 300-char array.
        content.setText(new String(new char[300]).replace('\0', '字'));
        content.setSelection(300);
        // One more character is typed at the end, where the cursor was set, as a keyboard would
        // insert it.
        content.getText().insert(content.getSelectionStart(), "多");

        // The field refuses the 301st character, so its length stays 300 and the counter reaches
        // 0: 300 - 300 = 0.
        assertEquals(300, content.length());
        assertEquals("你还可输入0字", left.getText().toString());
        assertEquals(0, StandIn.requests("app/user/feedback").size());
    }

    @Test
    public void anIncompleteFeedbackIsRefusedWithoutARequestAndSignedOutItAsksForSignIn() {
        SignedIn.as("13800000001", "123456");
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        // Each refusal case fails on one field while the other two are valid, so every toast is
        // tied to a single check.
        fill(opinion, "", "13800000001", "123456789");
        opinion.findViewById(R.id.btn_opinion_send).performClick();
        assertEquals("请添加问题或对我们的建议", ShadowToast.getTextOfLatestToast());
        // A 7-digit number is refused with the same toast as an empty one.
        fill(opinion, "建议", "1380000", "123456789");
        opinion.findViewById(R.id.btn_opinion_send).performClick();
        assertEquals("请填写你的手机号", ShadowToast.getTextOfLatestToast());
        fill(opinion, "建议", "13800000001", "");
        opinion.findViewById(R.id.btn_opinion_send).performClick();
        assertEquals("请添加QQ号", ShadowToast.getTextOfLatestToast());
        assertFalse(opinion.isFinishing());
        // None of the three refusals sent a request or closed the screen.
        assertEquals(0, StandIn.requests("app/user/feedback").size());

        SignedIn.out();
        OpinionActivity signedOut = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        fill(signedOut, "建议", "13800000001", "123456789");
        signedOut.findViewById(R.id.btn_opinion_send).performClick();
        // Without a signed-in user a filled form opens the login screen instead of sending.
        Intent started = shadowOf(signedOut).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The login screen is opened with the int extra LoginActivity set to 1.
        assertTrue(started.getIntExtra("LoginActivity", 0) == 1);
    }

    private static void fill(OpinionActivity opinion, String content, String phone, String qq) {
        ((EditText) opinion.findViewById(R.id.et_opinion)).setText(content);
        ((EditText) opinion.findViewById(R.id.et_opinion_phone)).setText(phone);
        ((EditText) opinion.findViewById(R.id.et_opinion_qq)).setText(qq);
    }
}
