/*
 * Robolectric tests for the mentor-classes screen, which is opened with a bt_id extra. Its
 * ViewPager holds one LoadMoreScrollViewFragment per sub-class, and a tab's fragment is found by
 * its getSTag matching the sub-class id. Each test resets StandIn and opens the screen through
 * open(), which returns once the pager has both pages. The test then reads rows from a tab's
 * RecyclerView and checks the app/mentor/classify requests that StandIn recorded, using params().
 * The scroll helpers idle the main looper, so paging callbacks and replies run before the
 * assertions.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Seed class 1 has the sub-classes 11 (王老师) and 12 (李老师). */
@RunWith(RobolectricTestRunner.class)
public class ClassMasterListActivityTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // Resetting here keeps the request indexes read by params() starting at 0. It also stops a
        // "mentors" collection replaced by one test from reaching the next.
        StandIn.reset();
    }

    @Test
    public void eachSubClassTabListsItsMentorsAndAMentorOpensTheirPage() {
        // Wait for the first row's holder before reading it, because the list fills only after its
        // request is answered.
        ClassMasterListActivity activity = open("1");
        RecyclerView first = list(activity, "11");
        StandIn.await(() -> first.findViewHolderForAdapterPosition(0) != null);
        assertEquals("王老师", name(first, 0));
        // Request 0 comes from the first tab. It carries page "1" and no min_id key, while the
        // second tab's request (index 1) carries min_id "12".
        JsonObject asked = params(0);
        assertEquals("1", asked.get("page").getAsString());
        assertNull(asked.get("min_id"));

        ((ViewPager) activity.findViewById(R.id.vp_master_class)).setCurrentItem(1);
        RecyclerView second = list(activity, "12");
        // The second tab's adapter can appear only after the pager has switched to it, so the wait
        // checks the adapter as well as the row.
        StandIn.await(() -> second.getAdapter() != null && second.findViewHolderForAdapterPosition(0) != null);
        assertEquals("李老师", name(second, 0));
        assertEquals("12", params(1).get("min_id").getAsString());

        // The first row of tab 12 is the seed mentor 1202, so tapping it must start
        // MasterDetailActivity with that mid.
        second.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MasterDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1202", started.getStringExtra("mid"));
    }

    @Test
    public void loadingMoreOnTheFirstTabAsksForTheNextPageUntilAnEmptyOneEndsIt() {
        // Replace the seeded mentors with six mentors, all in class 11, so paging can be traced:
        // the first page shows 5, page "2" adds the sixth (6), and a third, empty reply turns
        // hasMore off.
        JsonArray mentors = new JsonArray();
        for (int userId : new int[]{1201, 1202, 1203, 1204, 1, 2}) {
            JsonObject mentor = new JsonObject();
            mentor.addProperty("user_id", userId);
            mentor.addProperty("class_id", 11);
            mentor.addProperty("pass_rate", "90%");
            mentor.add("mentor_tags_l", new JsonArray());
            mentors.add(mentor);
        }
        StandIn.replace("mentors", mentors.toString());
        ClassMasterListActivity activity = open("1");
        LoadMoreScrollViewFragment first = fragment(activity, "11");
        // Checking mAdapter for null first avoids a failure while the fragment has not built its
        // adapter yet.
        StandIn.await(() -> first.mAdapter != null && first.mAdapter.getItemCount() == 5);

        scrollToEnd(first);
        StandIn.await(() -> first.mAdapter.getItemCount() == 6);
        assertEquals("2", params(1).get("page").getAsString());
        assertEquals("11", params(1).get("min_id").getAsString());

        scrollToEnd(first);
        StandIn.await(() -> !first.hasMore());
        scrollToEnd(first);
        // Three requests were made: page 1, page 2, and the empty page that ended paging. The
        // scroll after hasMore turned false added none.
        assertEquals(3, StandIn.requests("app/mentor/classify").size());
        assertFalse(first.hasMore());
    }

    private ClassMasterListActivity open(String btId) {
        // The "bt_id" extra selects the parent class whose sub-classes become tabs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassMasterListActivity.class).putExtra("bt_id", btId);
        ClassMasterListActivity activity = screens.open(ClassMasterListActivity.class, intent);
        // Wait for a count of 2, matching the two seed sub-classes of class 1, so that both tabs
        // exist before any lookup.
        StandIn.await(() -> ((ViewPager) activity.findViewById(R.id.vp_master_class)).getAdapter().getCount() == 2);
        return activity;
    }

    /** The tab's page, once the pager has made its view. */
    private static LoadMoreScrollViewFragment fragment(ClassMasterListActivity activity, String minId) {
        // A one-element array lets the lambda record the match, because a lambda can only capture
        // effectively final locals.
        LoadMoreScrollViewFragment[] found = new LoadMoreScrollViewFragment[1];
        StandIn.await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // If several fragments match, the last one in the manager's list wins. A fragment
                // with a null loadMoreRecyclerView is skipped until its view exists.
                if (fragment instanceof LoadMoreScrollViewFragment && minId.equals(((LoadMoreScrollViewFragment) fragment).getSTag())
                        && ((LoadMoreScrollViewFragment) fragment).loadMoreRecyclerView != null) {
                    found[0] = (LoadMoreScrollViewFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView list(ClassMasterListActivity activity, String minId) {
        // This goes through fragment(), so it also waits for the tab to be created.
        return fragment(activity, minId).loadMoreRecyclerView.getRecyclerView();
    }

    /**
     * Callers must wait for the row first, or findViewHolderForAdapterPosition returns null and
     * this throws.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_class_master_name)).getText().toString();
    }

    private static JsonObject params(int index) {
        // The index counts app/mentor/classify requests across all tabs, in the order StandIn
        // recorded them. Each entry's "params" object holds what was sent.
        return StandIn.requests("app/mentor/classify").get(index).getAsJsonObject().getAsJsonObject("params");
    }

    private static void scrollToEnd(LoadMoreScrollViewFragment fragment) {
        RecyclerView list = fragment.loadMoreRecyclerView.getRecyclerView();
        // Scroll by at most 20 list heights while content remains below, idling after each step so
        // layout and load-more listeners run.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last one-pixel nudge is made even when the loop did not scroll, and the looper is
        // idled so that any request it starts is handled before the caller waits.
        list.scrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
