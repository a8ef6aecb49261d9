/*
 * Drives ProductDetailActivity under Robolectric against StandIn's seeded data, signed in as a
 * seed user. The tests check three things: that work 7 loads with its title and top bar, that a
 * comment sent from the keyboard appears as a row and raises the comment count, and that following
 * the author twice turns the button back and leaves no follow record. Each test resets StandIn and
 * signs out first. The Screens rule ends every screen opened through it once the test is done.
 */
package com.garterix.studentgroup.view;

import static com.garterix.studentgroup.view.ArticleDetailActivityTest.row;
import static com.garterix.studentgroup.view.ArticleDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Seed work 7 is mentor 1203's, with no comments yet. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // Resetting before signing out puts the seed back before any request of this test runs, so
        // nothing earlier tests posted or followed is carried over.
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void aWorkShowsWithACommentPostedUnderIt() {
        SignedIn.as("13800000001", "123456");
        ProductDetailActivity activity = open("7");
        assertEquals("课程项目作品 3", text(activity, 0, R.id.tv_article_title));
        assertEquals("作品", ((TextView) activity.findViewById(R.id.tv_top_bar_title)).getText().toString());

        EditText input = activity.findViewById(R.id.et_comment);
        input.setText("剪辑节奏很好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The new comment is awaited at row 2, after the work row (0) and the count row (1),
        // because sending is answered later and the row only fills then.
        StandIn.await(() -> "剪辑节奏很好".equals(text(activity, 2, R.id.tv_comment_content)));

        assertEquals("评论 1", text(activity, 1, R.id.tv_comment_number));
    }

    @Test
    public void followingTheAuthorShowsAtOnce() {
        SignedIn.as("13800000001", "123456");
        ProductDetailActivity activity = open("7");

        row(activity, 0).findViewById(R.id.bt_follow).performClick();
        StandIn.await(() -> "取消关注".equals(text(activity, 0, R.id.bt_follow)));
        row(activity, 0).findViewById(R.id.bt_follow).performClick();
        StandIn.await(() -> "关注".equals(text(activity, 0, R.id.bt_follow)));

        // One app/user/focus request per click, follow then unfollow, gives exactly two.
        assertEquals(2, StandIn.requests("app/user/focus").size());
        // After the second click no follow record names user 1203, the author of work 7.
        assertFalse(StandIn.collection("follows").toString().contains("\"f_user_id\":1203"));
    }

    private ProductDetailActivity open(String topicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("topicID", topicId);
        ProductDetailActivity activity = screens.open(ProductDetailActivity.class, intent);
        // Loading finishes in pieces, so open waits until the count row at position 1 exists, the
        // title is non-empty and at least one app/article/all_comment request was made; reading
        // views straight after setup could see an empty list.
        StandIn.await(() -> row(activity, 1) != null && text(activity, 0, R.id.tv_article_title).length() > 0
                && StandIn.requests("app/article/all_comment").size() > 0);
        return activity;
    }
}
