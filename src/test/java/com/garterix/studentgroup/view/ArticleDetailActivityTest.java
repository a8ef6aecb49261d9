/*
 * Exercises ArticleDetailActivity on seed articles through its RecyclerView. row and text scroll a
 * position into view and give null or an empty string while the list is shorter. open starts the
 * screen through the Screens rule and waits until the article is bound and the number of comment
 * rows agrees with the count text. Actions then happen through clicks or the editor's send action,
 * and results are checked both on screen and in the requests and collections StandIn recorded.
 * Most tests sign in first; the signed-out ones check what a guest sees or is blocked from doing.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rows of the detail list: 0 the article, 1 the comment count, comments from 2 on. Seed article 1
 * (by mentor 1201) has comments 14 and 13 and two likes; article 4 is user 1's, with comment 18;
 * article 19 is a video.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /**
     * JUnit applies only public rule fields; open builds every activity through this rule.
     */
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
    public void aPostedCommentShowsAtTheTopOfTheComments() {
        SignedIn.as("13800000001", "123456");
        ArticleDetailActivity activity = open("1");
        assertEquals("考研数学复习的三个阶段", text(activity, 0, R.id.tv_article_title));
        assertEquals("强化阶段要多做真题", text(activity, 2, R.id.tv_comment_content));
        // Article 1 is not the signed-in user's, so the pin control on its comment is hidden.
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.tv_set_to_top).getVisibility());

        send(activity, "第一阶段先把课本吃透");
        // The new comment is expected at position 2, which pushes the old first comment to 3 and
        // raises the count from 2 to 3.
        StandIn.await(() -> row(activity, 2) != null && "第一阶段先把课本吃透".equals(text(activity, 2, R.id.tv_comment_content)));

        assertEquals("小林", text(activity, 2, R.id.tv_comment_user_name));
        assertEquals("强化阶段要多做真题", text(activity, 3, R.id.tv_comment_content));
        assertEquals("评论 3", text(activity, 1, R.id.tv_comment_number));
        // last gives the params of the most recent request to the path.
        JsonObject sent = last("app/article/comment");
        assertEquals("1", sent.get("topic_id").getAsString());
    }

    @Test
    public void aReplyShowsUnderItsComment() {
        SignedIn.as("13800000001", "123456");
        ArticleDetailActivity activity = open("1");
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.ll_comment_reply).getVisibility());

        // Tapping the reply count picks that comment as the reply target, which the input hint
        // shows by naming its author.
        row(activity, 2).findViewById(R.id.tv_comment_reply_number).performClick();
        assertEquals("回复李老师", ((EditText) activity.findViewById(R.id.et_comment)).getHint().toString());
        send(activity, "真题要做几遍？");
        StandIn.await(() -> row(activity, 2) != null
                && row(activity, 2).findViewById(R.id.ll_comment_reply).getVisibility() == View.VISIBLE);

        assertEquals("小林: 真题要做几遍？", text(activity, 2, R.id.tv_comment_reply1));
        assertEquals("回复 ( 1 ) ", text(activity, 2, R.id.tv_comment_reply_number));
        // The reply is sent with the comment's id, 14, as topic_id rather than the article's id.
        assertEquals("14", last("app/article/comment_reply").get("topic_id").getAsString());
    }

    @Test
    public void likingTwiceReturnsTheCountToWhereItWas() {
        SignedIn.as("13800000001", "123456");
        ArticleDetailActivity activity = open("1");
        assertEquals("2", text(activity, 0, R.id.tv_like_number));

        // The count text and the icon both toggle the like: the first click sends type 1 and the
        // second sends type 2, and the stored like_num ends back at 2.
        row(activity, 0).findViewById(R.id.tv_like_number).performClick();
        StandIn.await(() -> "3".equals(text(activity, 0, R.id.tv_like_number)));
        row(activity, 0).findViewById(R.id.iv_like_number).performClick();
        StandIn.await(() -> "2".equals(text(activity, 0, R.id.tv_like_number)));

        JsonArray likes = StandIn.requests("app/article/like");
        assertEquals("1", likes.get(0).getAsJsonObject().getAsJsonObject("params").get("type").getAsString());
        assertEquals("2", likes.get(1).getAsJsonObject().getAsJsonObject("params").get("type").getAsString());
        assertEquals(2, StandIn.get("app/article/detail?topic_id=1").getAsJsonObject("data")
                .getAsJsonObject("articled").get("like_num").getAsInt());
    }

    @Test
    public void followingTheAuthorAndCollectingShowAtOnce() {
        SignedIn.as("13800000001", "123456");
        ArticleDetailActivity activity = open("1");
        assertEquals("关注", text(activity, 0, R.id.bt_follow));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_collect_number)).getText().toString());

        // Following sends the author's id 1201 with type 1, and collecting adds a record for user
        // 1 and topic 1; both changes must show on screen without reopening it.
        row(activity, 0).findViewById(R.id.bt_follow).performClick();
        StandIn.await(() -> "取消关注".equals(text(activity, 0, R.id.bt_follow)));
        activity.findViewById(R.id.cl_collect).performClick();
        StandIn.await(() -> "2".equals(((TextView) activity.findViewById(R.id.tv_collect_number)).getText().toString()));

        JsonObject follow = last("app/user/focus");
        assertEquals("1201", follow.get("f_user_id").getAsString());
        assertEquals("1", follow.get("type").getAsString());
        assertTrue(StandIn.collection("topic_collects").toString().contains("{\"user_id\":1,\"topic_id\":1}"));
    }

    @Test
    public void theAuthorPinsAndDeletesAComment() {
        SignedIn.as("13800000001", "123456");
        ArticleDetailActivity activity = open("4");
        // Article 4 belongs to the signed-in user, so its comment 18 offers the pin control.
        View comment = row(activity, 2);
        assertEquals(View.VISIBLE, comment.findViewById(R.id.tv_set_to_top).getVisibility());

        comment.findViewById(R.id.tv_set_to_top).performClick();
        StandIn.await(() -> StandIn.requests("app/article/top").size() == 1);
        // Pinning rebinds the row to show a delete control; row is looked up again because the
        // earlier view may have been recycled.
        StandIn.await(() -> row(activity, 2) != null && row(activity, 2).findViewById(R.id.iv_delete_comment).isShown());
        assertEquals(1, StandIn.get("app/article/all_comment?topic_id=4").getAsJsonObject("data")
                .getAsJsonArray("comments").get(0).getAsJsonObject().get("is_top").getAsInt());

        row(activity, 2).findViewById(R.id.iv_delete_comment).performClick();
        // Deleting the only comment leaves two rows, the article and the count, and the count text
        // drops to zero.
        StandIn.await(() -> list(activity).getAdapter().getItemCount() == 2 && "评论 0".equals(text(activity, 1, R.id.tv_comment_number)));
        assertEquals("18", last("app/article/article_delete").get("topic_id").getAsString());
    }

    @Test
    public void aVideoArticlePlaysInItsHeader() {
        // Signed out, a video article still opens, with rl_vv shown and wv_content hidden in its
        // header row.
        ArticleDetailActivity activity = open("19");

        assertEquals("视频", ((TextView) activity.findViewById(R.id.tv_top_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.rl_vv).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.wv_content).getVisibility());
    }

    @Test
    public void shareOffersTheShareSheet() {
        ArticleDetailActivity activity = open("1");

        activity.findViewById(R.id.iv_share).performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).isShown());
    }

    @Test
    public void signedOutALikeAsksForSignInAndSendsNothing() {
        ArticleDetailActivity activity = open("1");

        // Signed out, the like opens a dialog instead, and neither sends a request nor changes the
        // count.
        row(activity, 0).findViewById(R.id.tv_like_number).performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, StandIn.requests("app/article/like").size());
        assertEquals("2", text(activity, 0, R.id.tv_like_number));
    }

    @Test
    public void moreRepliesOpenTheCommentForAResultAndComingBackReloads() {
        ArticleDetailActivity activity = open("1");
        // Comment 13 at row 3 has more replies, so its link is visible and its id is passed on as
        // topicID.
        View comment = row(activity, 3);
        assertEquals(View.VISIBLE, comment.findViewById(R.id.tv_to_more_reply).getVisibility());

        comment.findViewById(R.id.tv_to_more_reply).performClick();

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CommentDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13", started.getStringExtra("topicID"));
        // The count of detail reads is taken before answering, so the check sees exactly one new
        // read; even a cancelled result triggers a reload.
        int reads = StandIn.requests("app/article/detail").size();
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_CANCELED, null);
        StandIn.await(() -> StandIn.requests("app/article/detail").size() == reads + 1);
    }

    ArticleDetailActivity open(String topicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("topicID", topicId);
        ArticleDetailActivity activity = screens.open(ArticleDetailActivity.class, intent);
        // Because > binds tighter than ==, this reads (count > 2) == (count text is not zero); the
        // list must have comment rows exactly when the count text is non-zero, so a screen whose
        // comments haven't loaded yet does not pass early.
        StandIn.await(() -> row(activity, 0) != null && text(activity, 0, R.id.tv_article_title).length() > 0
                && list(activity).getAdapter().getItemCount() > 2 == !"评论 0".equals(text(activity, 1, R.id.tv_comment_number)));
        return activity;
    }

    /**
     * Sends through the editor's IME_ACTION_SEND, so the activity's editor-action handling posts
     * the comment or reply.
     */
    private static void send(ArticleDetailActivity activity, String text) {
        EditText input = activity.findViewById(R.id.et_comment);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static JsonObject last(String path) {
        JsonArray requests = StandIn.requests(path);
        // Assumes at least one recorded request to the path; an empty array throws
        // IndexOutOfBoundsException.
        return requests.get(requests.size() - 1).getAsJsonObject().getAsJsonObject("params");
    }

    static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The row at the position, scrolled into view first; null while the list is shorter. */
    static View row(android.app.Activity activity, int position) {
        RecyclerView list = list(activity);
        if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) {
            return null;
        }
        // RecyclerView binds only laid-out positions, so an off-screen position has no holder
        // until it is scrolled to and the main looper has run the layout.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder can still be missing if the position was not laid out, so null is passed
        // through.
        return holder == null ? null : holder.itemView;
    }

    static String text(android.app.Activity activity, int position, int id) {
        View row = row(activity, position);
        // An empty string instead of null lets await conditions compare text while the row is
        // missing.
        if (row == null) {
            return "";
        }
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
