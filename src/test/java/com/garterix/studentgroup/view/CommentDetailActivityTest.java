/*
 * Robolectric tests for the comment-detail screen, which is opened with a topicID extra. Row 0 of
 * its recycler_view shows the comment, and the rows below it show replies. Tests sign in or out
 * through SignedIn, open the screen with open(), click the publish or like views, then wait with
 * StandIn.await until row texts change and check the requests StandIn recorded. row() and text()
 * return null or "" for a position without a view holder, so both can be polled inside await
 * conditions.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    @Rule
    public final Screens screens = new Screens();

    /** Seed comment 13 on article 1: three replies, one like. */
    private static final String COMMENT = "13";

    @Before
    public void setUp() {
        StandIn.reset();
        // Signing out both before and after each test keeps a session from one test out of the
        // next test or test class.
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void aPublishedReplyShowsFirstUnderTheComment() {
        SignedIn.as("13800000001", "123456");
        CommentDetailActivity activity = open(COMMENT);
        // Row 0 holds the comment text, and row 1 holds its first reply.
        assertEquals("讲得很清楚，收藏了", text(activity, 0, R.id.tv_comment_content));
        assertEquals("一起加油", text(activity, 1, R.id.tv_comment_content));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("我也在复习");
        activity.findViewById(R.id.tv_publish).performClick();
        // The new reply is expected at position 1, above the older replies. Row 1 already exists,
        // so the wait also checks that its text has changed.
        StandIn.await(() -> row(activity, 1) != null && "我也在复习".equals(text(activity, 1, R.id.tv_comment_content)));

        assertEquals("小林", text(activity, 1, R.id.tv_comment_user_name));
        // The earlier first reply has moved down to row 2.
        assertEquals("一起加油", text(activity, 2, R.id.tv_comment_content));
        assertEquals("", ((EditText) activity.findViewById(R.id.et_comment)).getText().toString());
        // The reply goes to app/article/comment with the comment's id as topic_id.
        JsonObject sent = StandIn.requests("app/article/comment").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals(COMMENT, sent.get("topic_id").getAsString());
    }

    @Test
    public void likingTheCommentTwiceReturnsItsCountToWhereItWas() {
        SignedIn.as("13800000001", "123456");
        CommentDetailActivity activity = open(COMMENT);
        assertEquals("1", text(activity, 0, R.id.tv_comment_like_number));

        // The count text and the heart icon both toggle the same like: the first click raises 1 to
        // 2, and the second, on the icon, takes it back to 1.
        row(activity, 0).findViewById(R.id.tv_comment_like_number).performClick();
        StandIn.await(() -> "2".equals(text(activity, 0, R.id.tv_comment_like_number)));
        row(activity, 0).findViewById(R.id.iv_like_number).performClick();
        StandIn.await(() -> "1".equals(text(activity, 0, R.id.tv_comment_like_number)));

        // Reading like_num back from StandIn's comment_reply data checks that the unlike reached
        // the stored comment, not just the view.
        assertEquals(1, StandIn.get("app/article/comment_reply?topic_id=" + COMMENT)
                .getAsJsonObject("data").getAsJsonObject("comment").get("like_num").getAsInt());
    }

    @Test
    public void likingAReplyCountsOnThatReplyOnly() {
        SignedIn.as("13800000001", "123456");
        CommentDetailActivity activity = open(COMMENT);

        // Row 2 is a reply, so the like request carries that reply's id, 16, rather than the
        // comment's 13. Row 1 and the comment keep their counts.
        row(activity, 2).findViewById(R.id.iv_like_number).performClick();
        StandIn.await(() -> "1".equals(text(activity, 2, R.id.tv_comment_like_number)));

        assertEquals("0", text(activity, 1, R.id.tv_comment_like_number));
        assertEquals("1", text(activity, 0, R.id.tv_comment_like_number));
        JsonObject liked = StandIn.requests("app/article/comment_like").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals("16", liked.get("topic_id").getAsString());
    }

    @Test
    public void anEmptyReplyIsRefusedWithoutARequest() {
        SignedIn.as("13800000001", "123456");
        CommentDetailActivity activity = open(COMMENT);

        // Nothing was typed, so the click must be refused by the toast before any request is sent.
        activity.findViewById(R.id.tv_publish).performClick();

        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.requests("app/article/comment").size());
    }

    @Test
    public void signedOutTheReplyIsRefusedByTheStandInAndNothingIsAdded() {
        // No one is signed in, yet the request is still sent (the wait expects 1). StandIn refuses
        // it, and the toast begins with 回复失败.
        CommentDetailActivity activity = open(COMMENT);

        ((EditText) activity.findViewById(R.id.et_comment)).setText("路过");
        activity.findViewById(R.id.tv_publish).performClick();
        StandIn.await(() -> StandIn.requests("app/article/comment").size() == 1
                && ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("回复失败"));

        // 4 is the comment plus its three seed replies, so the refused reply added no row.
        assertEquals(4, activity.<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void withoutACommentIdItSaysSoAndAsksNothing() {
        // No topicID extra is given, so the screen must show its error toast and request no
        // replies.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class);
        screens.open(CommentDetailActivity.class, intent);

        assertEquals("获取评论详情错误，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.requests("app/article/comment_reply").size());
    }

    private CommentDetailActivity open(String commentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra("topicID", commentId);
        CommentDetailActivity activity = screens.open(CommentDetailActivity.class, intent);
        // A holder can exist before its content is bound, so the wait also requires non-empty text
        // in row 0.
        StandIn.await(() -> row(activity, 0) != null && text(activity, 0, R.id.tv_comment_content).length() > 0);
        return activity;
    }

    private static android.view.View row(CommentDetailActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(CommentDetailActivity activity, int position, int id) {
        android.view.View row = row(activity, position);
        if (row == null) {
            // Returning "" instead of failing lets await conditions poll before the list has laid
            // out.
            return "";
        }
        TextView view = row.findViewById(id);
        // A missing view means the id is not in that row's layout, which is a test error rather
        // than something to wait for.
        assertTrue(view != null);
        return view.getText().toString();
    }
}
