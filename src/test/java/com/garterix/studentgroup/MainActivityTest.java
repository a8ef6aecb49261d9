package com.garterix.studentgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import com.garterix.studentgroup.game.GramFragment;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.IsTestUtils;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welfare.WelfareFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // The reset also empties the request log, so requests(...).get(0) in a test sees that
        // test's first request.
        StandIn.reset();
        SignedIn.out();
    }

    /**
     * Ends the screens, and with them the pages' requests, before the next test's stand-in reset,
     * and forgets the test mode the home page leaves in IsTestUtils.
     */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : started) {
            // Pause, stop, then destroy follows the order Android uses when it ends an activity.
            controller.pause().stop().destroy();
        }
        SignedIn.out();
        // The test-mode answer is cached in a static field, which would otherwise carry over into
        // the next test.
        IsTestUtils.setIsTest(null);
    }

    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private ActivityController<MainActivity> start(Intent intent) {
        // setup() takes the activity through create, start and resume, so the start-up checks and
        // dialogs have already begun when it returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(controller);
        return controller;
    }

    @Test
    public void aStoredSessionThatIsStillOpenSignsTheUserInAgainAtStart() {
        UserInfo stored = SignedIn.as("13800000001", "123456");
        // Clearing the flag leaves only the stored UserInfo, so the true value awaited below can
        // only come from MainActivity's start-up check.
        GetUserInfoUtlis.setLogin(false);

        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        // The is_login reply arrives in the background; await runs the main looper until the flag
        // becomes true.
        StandIn.await(GetUserInfoUtlis::isLogin);

        JsonObject params = StandIn.requests("app/user/is_login").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals(stored.getSid(), params.get("sid").getAsString());
        // After the check succeeds, the request parameters the app builds still carry the stored
        // session's sid.
        assertEquals(stored.getSid(), GetUserInfoUtlis.BaseParams(main).get("sid"));
    }

    @Test
    public void aStoredSessionThatHasExpiredIsForgottenAtStart() {
        UserInfo stored = SignedIn.as("13800000001", "123456");
        GetUserInfoUtlis.setLogin(false);
        StandIn.get("app/user/logout?user_id=" + stored.getUserId() + "&sid=" + stored.getSid());

        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        // The stored user counts as forgotten only once GetUserInfo returns null.
        StandIn.await(() -> GetUserInfoUtlis.GetUserInfo(main) == null);

        assertFalse(GetUserInfoUtlis.isLogin());
    }

    @Test
    public void theExtraPicksThePageAtStartAndWhenACallerComesBack() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The extra "award" opens the welfare page, and the application's page number becomes 3.
        ActivityController<MainActivity> controller = start(new Intent(app, MainActivity.class).putExtra("MainActivity", "award"));
        MainActivity main = controller.get();
        assertTrue(main.getCurrentActivity() instanceof WelfareFragment);
        // The page is a child activity; its parent is main because RealTabPages.ParentOfPages sets
        // it when the page starts.
        assertSame(main, main.getCurrentActivity().getParent());
        assertEquals(3, app.getMainNubmer());

        // With CLEAR_TOP the running activity receives this intent through onNewIntent. "game"
        // switches to GramFragment and sets the page number to 4.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("MainActivity", "game")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertTrue(main.getCurrentActivity() instanceof GramFragment);
        assertEquals(4, app.getMainNubmer());

        // An intent without the extra leaves the current page as it is.
        controller.newIntent(new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertTrue(main.getCurrentActivity() instanceof GramFragment);
    }

    @Test
    public void theBottomBarHasAWordForEachPageAndATapTurnsToIt() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        TabWidget bar = main.getTabWidget();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < bar.getTabCount(); i++) {
            words.add(((TextView) bar.getChildTabViewAt(i).findViewById(R.id.tv_main_tab)).getText().toString());
        }
        // Six tabs in this order, so index 4 below is 游戏, the games page.
        assertEquals(List.of("首页", "任务", "导师", "福利", "游戏", "我的"), words);

        bar.getChildTabViewAt(4).performClick();

        assertTrue(main.getCurrentActivity() instanceof GramFragment);
        // The tap moves the selected state from the first tab to the tapped one.
        assertTrue(bar.getChildTabViewAt(4).isSelected());
        assertFalse(bar.getChildTabViewAt(0).isSelected());
    }

    @Test
    public void theFirstStartAsksForThePrivacyConsentOnce() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        // On a fresh start with no stored consent, the dialog is already showing after setup().
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.tv_yes).performClick();

        assertFalse(consent.isShowing());
        assertFalse(main.isFinishing());
        // A second start within the same test shows no new dialog, because the latest dialog is
        // still the first one. That shows the acceptance was stored.
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingThePrivacyConsentLeavesTheApp() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();

        // Tapping tv_no finishes MainActivity itself, not only the dialog.
        assertTrue(main.isFinishing());
    }
}
