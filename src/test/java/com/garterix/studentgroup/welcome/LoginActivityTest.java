/*
 * Robolectric tests that drive LoginActivity through its widgets: each test fills fields with type
 * and clicks buttons. It then waits with StandIn.await until the activity finishes or a toast
 * appears, and checks the stored session through GetUserInfoUtlis and through StandIn's
 * collections and recorded requests. setUp resets StandIn and signs out before each test, and
 * tearDown signs out again, so no test starts with another's session. The last tests follow the
 * agreement link into Clause and exercise ToLoginDialogUtils.checkAndShowToLogin.
 */
package com.garterix.studentgroup.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.Clause;
import com.garterix.studentgroup.ConstantsPath;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // issuedCode waits for exactly one sms_codes entry and openSid reads the first sessions
        // entry, so both rely on this reset leaving none from an earlier test.
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        // Signing out again keeps the session a test stored from carrying into the next test.
        SignedIn.out();
    }

    @Test
    public void codeSignInStoresTheSessionAndGoesOnToMainActivity() {
        // setup() runs create, start and resume, so the views are inflated before findViewById is
        // used.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13800000002");
        // Sending the code is what adds the sms_codes entry that issuedCode waits for.
        login.findViewById(R.id.tv_login_send_code).performClick();
        type(login, R.id.et_login_code, issuedCode());
        login.findViewById(R.id.btn_login).performClick();
        // The sign-in answer arrives asynchronously, so the test polls until the activity finishes
        // instead of asserting right after the click.
        StandIn.await(login::isFinishing);

        // BaseParams reads back the stored session; in StandIn's data, phone 13800000002 belongs
        // to user 2.
        Map params = GetUserInfoUtlis.BaseParams(login);
        assertEquals("2", params.get("user_id"));
        assertEquals(openSid(), params.get("sid"));
        assertEquals("13800000002", GetUserInfoUtlis.GetUserInfo(login).getPhone());
        // No LoginActivity extra was given, so a successful sign-in goes on to MainActivity rather
        // than returning a result.
        assertEquals("com.garterix.studentgroup.MainActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordSignInAfterAnExpiredSessionGoesBackToTheScreenThatAsked() {
        Activity caller = Robolectric.buildActivity(BaseAppCompatActivity.class).setup().get();
        // The intent carries extra LoginActivity=1 and request code 102; the activity is then
        // built from the intent the caller actually started.
        caller.startActivityForResult(new Intent(caller, LoginActivity.class).putExtra("LoginActivity", 1), 102);
        Intent started = shadowOf(caller).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        // The switch must be clicked first so that the password form, not the code form, is the
        // one submitted.
        login.findViewById(R.id.tv_login_switch).performClick();
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        StandIn.await(login::isFinishing);

        // With extra 1, success answers RESULT_OK and starts no further screen.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The caller, a different activity, reads the same session, so the session is stored for
        // the app rather than kept in LoginActivity.
        Map params = GetUserInfoUtlis.BaseParams(caller);
        assertEquals("1", params.get("user_id"));
        assertEquals(openSid(), params.get("sid"));
        assertEquals(0, GetUserInfoUtlis.GetUserInfo(caller).getSetPayPassword());
    }

    @Test
    public void leavingWithoutSigningInAnswers101SoTheScreenThatAskedCloses() {
        // Extra LoginActivity=1 marks a sign-in asked for by another screen, which is the case
        // where leaving answers 101.
        Intent intent = new Intent().putExtra("LoginActivity", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.findViewById(R.id.iv_login_back).performClick();

        assertTrue(login.isFinishing());
        assertEquals(101, shadowOf(login).getResultCode());
        assertNull(GetUserInfoUtlis.GetUserInfo(login));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13800000002");
        login.findViewById(R.id.tv_login_send_code).performClick();
        // Picks whichever six-digit code differs from the issued one, so the entered code is wrong
        // whatever code was issued.
        type(login, R.id.et_login_code, issuedCode().equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(login.isFinishing());
        assertNull(GetUserInfoUtlis.GetUserInfo(login));
        // With no session stored, BaseParams gives an empty map.
        assertTrue(GetUserInfoUtlis.BaseParams(login).isEmpty());
    }

    @Test
    public void aMalformedPhoneNumberIsRefusedBeforeAnyRequest() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits, one fewer than the eleven used elsewhere, so the phone check refuses it.
        type(login, R.id.et_login_phone, "1380000000");
        type(login, R.id.et_login_code, "123456");
        login.findViewById(R.id.tv_login_send_code).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // No request is expected, so there is nothing to await; the sleep leaves time for any
        // stray request to be recorded, and idle runs pending main-thread work before the counts
        // are read.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // Each of the two clicks shows the phone toast once, making exactly two toasts.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.requests("app/user/sms_authcode/send").size());
        assertEquals(0, StandIn.requests("app/user/login").size());
    }

    @Test
    public void weChatAuthorizationSignsInTheUserBoundToItsOpenid() {
        Intent intent = new Intent().putExtra("LoginActivity", 1);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // The activity is paused while WXEntryActivity.onResp handles the authorization, then
        // resumed; the test relies on the resumed activity picking up the response and signing in.
        controller.pause();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.openId = "wx-openid-user-1";
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp);
        controller.resume();
        StandIn.await(controller.get()::isFinishing);

        // In StandIn's data, openid wx-openid-user-1 is bound to user 1.
        assertEquals("1", GetUserInfoUtlis.BaseParams(controller.get()).get("user_id"));
        // The first login3 request recorded by StandIn is read, and its params must carry type
        // "1".
        JsonObject sent = StandIn.requests("app/user/login3").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals("1", sent.get("type").getAsString());
    }

    @Test
    public void anAgreementLinkOpensClauseOnItsPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_clause_question).performClick();
        Intent toClause = shadowOf(login).getNextStartedActivity();

        Clause clause = Robolectric.buildActivity(Clause.class, toClause).setup().get();
        WebView page = clause.findViewById(R.id.web_common_dialog);
        // The shadow records the last URL the WebView loaded, which must be the question-clause
        // path.
        assertEquals(ConstantsPath.PATH_CLAUSE_QUESTION, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void clauseReloadsOnlyOnceAfterRepeatedPageLoadErrors() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_clause_question).performClick();
        Clause clause = Robolectric.buildActivity(Clause.class, shadowOf(login).getNextStartedActivity()).setup().get();
        WebView page = clause.findViewById(R.id.web_common_dialog);
        // The failing request reports the clause page's own URL, is for the main frame, and is not
        // a redirect.
        WebResourceRequest mainFrame = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(ConstantsPath.PATH_CLAUSE_QUESTION); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError offline = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_INTERNET_DISCONNECTED"; }
        };
        // Three errors in a row but only one reload expected, so the client has to remember that
        // it already retried.
        for (int i = 0; i < 3; i++) {
            shadowOf(page).getWebViewClient().onReceivedError(page, mainFrame, offline);
        }

        assertEquals(1, shadowOf(page).getReloadInvocations());
    }

    @Test
    public void checkAndShowToLoginOffersSignInUntilAUserIsSignedIn() {
        Activity screen = Robolectric.buildActivity(BaseAppCompatActivity.class).setup().get();

        // With nobody signed in, the check returns false and shows a dialog; cancel closes it
        // without starting anything.
        assertFalse(ToLoginDialogUtils.checkAndShowToLogin(screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_commom_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A second call shows a new dialog, and its submit starts LoginActivity with the same
        // extra 1 that the expired-session test uses.
        assertFalse(ToLoginDialogUtils.checkAndShowToLogin(screen));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commom_submit).performClick();
        Intent toLogin = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(1, toLogin.getIntExtra("LoginActivity", 0));

        // Once SignedIn.as stores a session, the check returns true.
        SignedIn.as("13800000001", "123456");
        assertTrue(ToLoginDialogUtils.checkAndShowToLogin(screen));
    }

    /**
     * Casts to EditText, so the id must name an EditText or a ClassCastException ends the test.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the stand-in to issue the SMS code and gives it. */
    private static String issuedCode() {
        // Polls until exactly one code exists, then returns that entry's code field.
        StandIn.await(() -> StandIn.collection("sms_codes").size() == 1);
        return StandIn.collection("sms_codes").get(0).getAsJsonObject().get("code").getAsString();
    }

    /**
     * Returns the first sessions entry's sid; callers use it after a single sign-in since the
     * reset.
     */
    private static String openSid() {
        return StandIn.collection("sessions").get(0).getAsJsonObject().get("sid").getAsString();
    }
}
