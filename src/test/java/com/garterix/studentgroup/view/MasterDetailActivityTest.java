/*
 * Robolectric tests for a mentor's page, opened with a mid extra. The page shows header fields,
 * like and follow controls, and works, articles and guided-task tabs, each a
 * LoadMoreScrollViewFragment found by its getSTag. open() waits for the mentor's name to appear.
 * The tests then click and wait with StandIn.await for views to change, and check the requests
 * StandIn recorded and its "follows" collection. SignedIn is reset before and after each test, so
 * sign-in state never carries across tests.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MasterDetailActivityTest {

    @Rule
    public final Screens screens = new Screens();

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
    public void showsTheMentorsPageAndLoadingMoreWorksBringsTheNextPageWithoutDuplicates() {
        MasterDetailActivity activity = open("1203");
        assertEquals("陈学长", ((TextView) activity.findViewById(R.id.tv_master_detail_name)).getText().toString());
        // The seed gives mentor 1203 the name 陈学长 and a pass rate of 88%.
        assertEquals("88%", ((TextView) activity.findViewById(R.id.tv_passed_tasks_percent)).getText().toString());
        RecyclerView works = list(activity, "works");
        // The first page of works holds 5 items.
        StandIn.await(() -> works.getAdapter() != null && works.getAdapter().getItemCount() == 5);

        scrollToEnd(works);
        // Scrolling to the end loads the second page, which adds 2 items for a total of 7.
        StandIn.await(() -> works.getAdapter().getItemCount() == 7);
        // A further idle finishes the layout after the last insert, before positions are scrolled
        // to one by one.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 7; i++) {
            // Scrolling to each position in turn makes its holder exist. Seven distinct titles in
            // the set show that no work came twice.
            works.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            titles.add(((TextView) works.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_work_title))
                    .getText().toString());
        }
        assertEquals(7, titles.size());
        int secondPages = 0;
        for (int i = 0; i < StandIn.requests("app/mentor/product").size(); i++) {
            JsonObject params = StandIn.requests("app/mentor/product").get(i).getAsJsonObject().getAsJsonObject("params");
            // Some requests may lack a page key, hence the has() check. Exactly one page "2"
            // request shows the extra scrolling did not ask for it again.
            secondPages += params.has("page") && "2".equals(params.get("page").getAsString()) ? 1 : 0;
        }
        assertEquals(1, secondPages);
    }

    @Test
    public void likingTwiceReturnsTheCountToWhereItWasAndFollowingIsKept() {
        SignedIn.as("13800000001", "123456");
        MasterDetailActivity activity = open("1201");
        TextView likes = activity.findViewById(R.id.tv_focus_num);
        // Mentor 1201 starts with 1 like in the seed, so a like and an unlike should go 1 → 2 → 1.
        assertEquals("1", likes.getText().toString());

        activity.findViewById(R.id.ll_like).performClick();
        StandIn.await(() -> "2".equals(likes.getText().toString()));
        activity.findViewById(R.id.ll_like).performClick();
        StandIn.await(() -> "1".equals(likes.getText().toString()));

        TextView follow = activity.findViewById(R.id.tv_focus_button);
        follow.performClick();
        StandIn.await(() -> "取消关注".equals(follow.getText().toString()));
        // User 1 is the account signed in here. The follows collection must hold exactly one row
        // linking them to 1201, and none after unfollowing.
        assertEquals(1, following("1", "1201"));
        follow.performClick();
        StandIn.await(() -> "关注".equals(follow.getText().toString()));
        assertEquals(0, following("1", "1201"));
    }

    @Test
    public void signedOutFollowingAsksForSignInAndSendsNothing() {
        MasterDetailActivity activity = open("1201");

        // Signed out, the follow click shows a sign-in dialog instead of sending app/user/focus.
        activity.findViewById(R.id.tv_focus_button).performClick();

        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, StandIn.requests("app/user/focus").size());
    }

    @Test
    public void onTheirOwnPageUsersHaveNoFollowButtonAndAGuidedTaskOpensItsDetail() {
        SignedIn.as("13800000001", "123456");
        // Mid "1" is the signed-in user's own id, so the follow button is hidden.
        MasterDetailActivity activity = open("1");

        assertEquals(View.GONE, activity.findViewById(R.id.tv_focus_button).getVisibility());
        RecyclerView articles = list(activity, "articles");
        StandIn.await(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 1);
        RecyclerView tasks = list(activity, "tasks");
        StandIn.await(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3
                && tasks.findViewHolderForAdapterPosition(0) != null);

        tasks.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), started.getComponent().getClassName());
        // The expected task id comes from StandIn's guiding_task reply for user 1.
        assertEquals(StandIn.get("app/mentor/guiding_task?c_user_id=1").getAsJsonObject("data").getAsJsonArray("tasks")
                .get(0).getAsJsonObject().get("id").getAsString(), started.getStringExtra("id"));
    }

    @Test
    public void anArticleOpensItsDetail() {
        MasterDetailActivity activity = open("1201");
        RecyclerView articles = list(activity, "articles");
        StandIn.await(() -> articles.findViewHolderForAdapterPosition(0) != null);

        articles.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        // The mentor's first article is seed article 1, so its id is passed as topicID.
        assertEquals("1", started.getStringExtra("topicID"));
    }

    private MasterDetailActivity open(String mid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterDetailActivity.class).putExtra("mid", mid);
        MasterDetailActivity activity = screens.open(MasterDetailActivity.class, intent);
        TextView name = activity.findViewById(R.id.tv_master_detail_name);
        // A non-empty name shows that the mentor data has been loaded and bound.
        StandIn.await(() -> name.getText().length() > 0);
        return activity;
    }

    private static RecyclerView list(MasterDetailActivity activity, String tag) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoadMoreScrollViewFragment && tag.equals(((LoadMoreScrollViewFragment) fragment).getSTag())) {
                return ((LoadMoreScrollViewFragment) fragment).loadMoreRecyclerView.getRecyclerView();
            }
        }
        // Unlike a lookup that returns null, this fails at once, so it is only called after open()
        // has loaded the page.
        throw new AssertionError("no list " + tag);
    }

    /** Drags the list up until its end shows, the way a finger would. */
    private static void scrollToEnd(RecyclerView list) {
        // Scroll by at most 20 list heights while content remains below, idling after each step so
        // the load-more listener runs.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    private static int following(String userId, String followed) {
        int count = 0;
        // Every matching row is counted, so a duplicate follow would show as 2.
        for (int i = 0; i < StandIn.collection("follows").size(); i++) {
            JsonObject follow = StandIn.collection("follows").get(i).getAsJsonObject();
            if (follow.get("user_id").getAsString().equals(userId) && follow.get("f_user_id").getAsString().equals(followed)) {
                count++;
            }
        }
        return count;
    }
}
