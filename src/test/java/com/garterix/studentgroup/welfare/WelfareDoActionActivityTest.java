/*
 * Checks the events screen under Robolectric. Its WebView loads the event list for the signed-in
 * user, and the bridge opens an event of type one. After signing in again, both a pause and resume
 * and a refresh must reload the list with the new session id.
 */
package com.garterix.studentgroup.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.garterix.studentgroup.welfare.action.ActionDetailsActivity;
import com.garterix.studentgroup.welfare.action.WelfareDoActionActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelfareDoActionActivityTest {

    /**
     * The expected list URL up to the session id, which each test appends from its own sign-in.
     */
    private static final String LIST = "https://app.example/app/activity/list?user_id=1&sid=";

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
    public void theEventsPageOpensAnEventOfTypeOne() throws Exception {
        UserInfo user = SignedIn.as("13800000001", "123456");
        WelfareDoActionActivity activity = Robolectric.buildActivity(WelfareDoActionActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_do_action);
        assertEquals(LIST + user.getSid(), WebPage.url(webView));
        assertTrue(WebPage.html(webView).contains("超级赛车嘉年华（8人浏览）"));

        WebPage.call(webView, "comeToActionDetail", "4");
        // The start follows an asynchronous step, so the test waits for it before taking the
        // intent.
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActionDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The event id travels inside a Bundle extra named activity, not as a plain string extra.
        assertEquals("4", next.getBundleExtra("activity").getString("activity_id"));
    }

    @Test
    public void afterSigningInAgainThePageAndItsRefreshUseTheNewSession() throws Exception {
        SignedIn.as("13800000001", "123456");
        ActivityController<WelfareDoActionActivity> controller = Robolectric.buildActivity(WelfareDoActionActivity.class).setup();
        WelfareDoActionActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.web_do_action);

        // ComeToLogin takes no argument and starts LoginActivity.
        WebPage.call(webView, "ComeToLogin");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        UserInfo again = SignedIn.as("13800000001", "123456");
        // Pause then resume must reload the page with the sid from the second sign-in.
        controller.pause().resume();
        assertEquals(LIST + again.getSid(), WebPage.url(webView));

        PullToRefreshLayout refresh = activity.findViewById(R.id.refresh_action);
        // The refresh listener is read from the layout's private field so onRefresh can be called
        // directly, without a pull gesture.
        Field listener = PullToRefreshLayout.class.getDeclaredField("onRefreshListener");
        listener.setAccessible(true);
        ((PullToRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh(refresh);
        // The refresh must keep the new sid, not go back to the first.
        assertEquals(LIST + again.getSid(), WebPage.url(webView));
    }
}
