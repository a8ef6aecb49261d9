/*
 * Tests the daily task screen: the week of sign-in cells, the sign-in button and its reward, the
 * daily and newbie lists opening the screen for each task type, and late replies after the tab or
 * screen changed. Sign-in history is written into StandIn's sign_ins relative to LocalDate.now, so
 * the counts do not depend on the day the test runs. open builds the screen and waits for its
 * data, marked counts cells painted the sign-in colour, and experience reads user 1's stored
 * experience.
 */
package com.garterix.studentgroup.myselfcentre.everyday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.everyday.bean.EverydayBean;
import com.garterix.studentgroup.questionnaire.QuestionnaireSurveyActivity;
import com.garterix.studentgroup.welfare.pointsmall.PointsMall;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class EveryDayTaskActivityTest {

    /**
     * The seven day cells, each checked by marked through its background.
     */
    private static final int[] CELLS = {R.id.tv_everyday_show1, R.id.tv_everyday_show2, R.id.tv_everyday_show3,
            R.id.tv_everyday_show4, R.id.tv_everyday_show5, R.id.tv_everyday_show6, R.id.tv_everyday_show7};

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    /** The screen as the home page opens it, with its daily list loaded. */
    private static EveryDayTaskActivity open() {
        EveryDayTaskActivity screen = Robolectric.buildActivity(EveryDayTaskActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_everyday);
        // Waiting for a non-zero day number means every case must seed at least one sign-in, or
        // open would never return.
        StandIn.await(() -> list.getAdapter().getCount() > 0
                && !"0".equals(((TextView) screen.findViewById(R.id.tv_sign_day_number)).getText().toString()));
        return screen;
    }

    private static int marked(EveryDayTaskActivity screen) {
        int marked = 0;
        for (int cell : CELLS) {
            Drawable background = screen.findViewById(cell).getBackground();
            // A cell counts only if its background is a ColorDrawable of exactly #EB740E; any
            // other drawable or colour counts 0.
            marked += background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == Color.parseColor("#EB740E") ? 1 : 0;
        }
        return marked;
    }

    private static int experience() {
        for (JsonElement user : StandIn.collection("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == 1) {
                return user.getAsJsonObject().get("experience").getAsInt();
            }
        }
        throw new AssertionError("no user 1");
    }

    @Test
    public void signingInForTheDayMarksTodaysCellAndASecondSignInIsRefused() {
        LocalDate today = LocalDate.now();
        // Yesterday and the day before are signed: two marked cells, then three and a day number
        // of 3 after today's sign-in.
        StandIn.replace("sign_ins", "[{\"user_id\": 1, \"date\": \"" + today.minusDays(2) + "\"},"
                + " {\"user_id\": 1, \"date\": \"" + today.minusDays(1) + "\"}]");
        int before = experience();
        EveryDayTaskActivity screen = open();
        Button signIn = screen.findViewById(R.id.btn_everyday_sign_in);
        assertEquals(2, marked(screen));
        assertTrue(signIn.isEnabled());

        signIn.performClick();
        // The button turns disabled once the sign-in reply has been handled.
        StandIn.await(() -> !signIn.isEnabled());
        assertEquals(3, marked(screen));
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_sign_day_number)).getText().toString());
        // The reward dialog reads +5 experience, matching the stored gain checked next.
        assertEquals("经验值+5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_in)).getText().toString());
        assertEquals(before + 5, experience());

        // A fresh screen loads today's sign-in from storage, so its button starts disabled with
        // the signed label.
        EveryDayTaskActivity again = open();
        Button signInAgain = again.findViewById(R.id.btn_everyday_sign_in);
        assertFalse(signInAgain.isEnabled());
        assertEquals("已签到", signInAgain.getText().toString());
        // performClick calls the listener even on a disabled view, so the request still goes out
        // and is refused; no fourth sign-in or extra experience is stored.
        signInAgain.performClick();
        StandIn.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, StandIn.collection("sign_ins").size());
        assertEquals(before + 5, experience());
    }

    @Test
    public void tasksOpenTheScreenOfTheirTypeOnBothLists() {
        // Today is already signed, so open can return and the case is about the lists alone.
        StandIn.replace("sign_ins", "[{\"user_id\": 1, \"date\": \"" + LocalDate.now() + "\"}]");
        EveryDayTaskActivity screen = open();
        ListView list = screen.findViewById(R.id.lv_everyday);
        assertEquals("每日签到", ((EverydayBean) list.getAdapter().getItem(0)).getTitle());
        // The sign-in row at position 0 is disabled in the adapter.
        assertFalse(list.getAdapter().isEnabled(0));

        // performItemClick with a null view still calls the item listener; row 1 opens the
        // questionnaire screen with type 2.
        list.performItemClick(null, 1, 1);
        Intent survey = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionnaireSurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(2, survey.getIntExtra("type", -1));
        // Row 3 opens MainActivity with "game" in its MainActivity extra.
        list.performItemClick(null, 3, 3);
        Intent games = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), games.getComponent().getClassName());
        assertEquals("game", games.getStringExtra("MainActivity"));

        screen.findViewById(R.id.tv_everyday_newbie).performClick();
        // The first title is awaited, not just a count, because the daily rows still present would
        // pass a count check alone.
        StandIn.await(() -> list.getAdapter().getCount() > 0
                && "完成身份认证".equals(((EverydayBean) list.getAdapter().getItem(0)).getTitle()));
        list.performItemClick(null, 2, 2);
        assertEquals(PointsMall.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterGoingBackToTheDailyTabBeforeTheNewbieListArrivesOnlyTheDailyTasksShow() throws InterruptedException {
        StandIn.replace("sign_ins", "[{\"user_id\": 1, \"date\": \"" + LocalDate.now() + "\"}]");
        EveryDayTaskActivity screen = open();
        ListView list = screen.findViewById(R.id.lv_everyday);
        // The daily row count, compared after the late newbie reply has had a chance to land.
        int daily = list.getAdapter().getCount();

        screen.findViewById(R.id.tv_everyday_newbie).performClick();
        screen.findViewById(R.id.tv_everyday_do).performClick();
        // Three list requests: the opening daily load, the newbie tab and the daily tab again.
        StandIn.await(() -> StandIn.requests("app/task/auto_list").size() == 3 && list.getAdapter().getCount() > 0);
        // The sleep lets a late reply be posted and the idle runs it, so a newbie reply arriving
        // last would change the count.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(daily, list.getAdapter().getCount());
        assertEquals("每日签到", ((EverydayBean) list.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void aLoginTimeoutThatArrivesAfterTheScreenIsLeftShowsNoDialog() throws InterruptedException {
        StandIn.replace("sign_ins", "[{\"user_id\": 1, \"date\": \"" + LocalDate.now() + "\"}]");
        EveryDayTaskActivity screen = open();
        // Emptying sessions makes the next request answer as a login timeout.
        StandIn.replace("sessions", "[]");
        screen.findViewById(R.id.tv_everyday_newbie).performClick();
        // The screen is finished before the reply arrives.
        screen.finish();
        StandIn.await(() -> StandIn.requests("app/task/auto_list").size() == 2);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Screens left open by other cases may still get a reply; only this screen's dialogs count.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Each shown dialog's base context must differ from this screen, so none was opened
            // for it after it was left.
            assertNotSame(screen, ((ContextWrapper) dialog.getContext()).getBaseContext());
        }
    }
}
