/*
 * Checks the gift centre under Robolectric once its list adapter is set. It expects four
 * chosen-game slots with names and a gift count, and an A-to-Z list mixing letter headers with
 * games. A row tap must start WelfareDetaileActivity. The tests also cover fewer chosen games than
 * slots, and check that tapping a slot or the letter bar starts nothing once the user declines to
 * sign in again.
 */
package com.garterix.studentgroup.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.welfare.data.DataGameMsg;
import com.garterix.studentgroup.welfare.welfare.WelfareCenterActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetaileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelfareCenterActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void theGiftCentreShowsTheChosenGamesAndAnAToZListThatOpensAGamesGifts() {
        WelfareCenterActivity activity = Robolectric.buildActivity(WelfareCenterActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_welfare_center);
        // Waiting for the adapter stands for waiting on the whole load; the slot texts are read
        // right after it.
        StandIn.await(() -> list.getAdapter() != null);

        assertEquals("星海远航", text(activity, R.id.tv_top_view_one));
        assertEquals("超级赛车", text(activity, R.id.tv_top_view_two));
        assertEquals("方块消消乐", text(activity, R.id.tv_top_view_three));
        assertEquals("神庙探险", text(activity, R.id.tv_top_view_five));
        assertEquals("2", text(activity, R.id.tv_top_view_gift_nubmer_one));
        // The view with id avi must be GONE after the load.
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());

        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(((DataGameMsg) adapter.getItem(i)).getCityName());
        }
        // Each letter header comes before the games under it, so five games give ten rows.
        assertEquals(Arrays.asList("A", "阿狸快跑", "C", "超级赛车", "F", "方块消消乐", "S", "神庙探险", "X", "星海远航"), rows);

        // Counting headers, position 7 is 神庙探险, which must start WelfareDetaileActivity with
        // game_id "7" and its name.
        list.performItemClick(null, 7, 7);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelfareDetaileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("game_id"));
        assertEquals("神庙探险", next.getStringExtra("gameName"));
    }

    @Test
    public void withFewerThanFourChosenGamesTheirSlotsAreFilledAndTheListStillShows() {
        // Chosen games are read from the settings collection; listing only ids 2 and 5 leaves
        // slots without a game.
        StandIn.replace("settings", "[{\"name\": \"gift_chosen_games\", \"value\": [2, 5]}]");
        WelfareCenterActivity activity = Robolectric.buildActivity(WelfareCenterActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_welfare_center);
        StandIn.await(() -> list.getAdapter() != null);

        assertEquals("超级赛车", text(activity, R.id.tv_top_view_two));
        // The list still has the same ten rows, so the short setting must not stop it from
        // showing.
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void afterDecliningToSignInAgainTappingAChosenGameOrTheLetterBarDoesNothing() {
        SignedIn.as("13800000001", "123456");
        // Emptying sessions after signing in leaves the stored sid unknown, so the activity asks
        // through a dialog to sign in again.
        StandIn.replace("sessions", "[]");
        WelfareCenterActivity activity = Robolectric.buildActivity(WelfareCenterActivity.class).setup().get();
        // The dialog appears after loading, so the wait covers both its creation and its cancel
        // view.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_commom_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commom_cancel).performClick();

        activity.findViewById(R.id.image_top_view_one).performClick();
        activity.findViewById(R.id.side_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Neither the first slot nor a touch on the letter bar may start any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static String text(WelfareCenterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
