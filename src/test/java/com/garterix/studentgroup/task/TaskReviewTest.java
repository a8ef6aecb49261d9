/*
 * Checks three review screens of user task 901: AutidResult, AutidProgress and PostLookBack, each
 * opened signed in. Each test waits with StandIn.await until the screen's data is bound, then
 * reads TextViews and list rows. rows turns the ListView adapter's DataChangeInfo items into their
 * messages, so day headers and time-and-status rows are compared as one ordered list. One test
 * replaces the task_reviews collection to control the history, and another empties sessions to
 * reach the sign-in path.
 */
package com.garterix.studentgroup.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.task.bean.DataChangeInfo;
import com.garterix.studentgroup.welcome.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskReviewTest {

    /**
     * Every test runs signed in; the expired-session case gets its failure by emptying StandIn's
     * sessions, not by signing out.
     */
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

    private static <T extends android.app.Activity> T open(Class<T> screen, String userTaskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("user_task_id", userTaskId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns an empty list while the adapter is still null instead of throwing; every item is
     * cast to DataChangeInfo.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(((DataChangeInfo) list.getAdapter().getItem(i)).getMsg());
        }
        return rows;
    }

    @Test
    public void theReviewResultListsTheChangesNewestFirstByDayWithTheLatestRejectReason() {
        // Four changes for task 901 spread over three days, with two rejections carrying different
        // reasons, so the test can see both the grouping by day and which reason is shown.
        StandIn.replace("task_reviews", "["
                + "{\"user_task_id\": 901, \"register_time\": \"2025-03-01 10:00:00\", \"from_status\": 1, \"to_status\": 2},"
                + "{\"user_task_id\": 901, \"register_time\": \"2025-03-02 09:30:00\", \"from_status\": 2, \"to_status\": 5, \"reason\": \"照片不清晰\"},"
                + "{\"user_task_id\": 901, \"register_time\": \"2025-03-02 15:00:00\", \"from_status\": 5, \"to_status\": 2},"
                + "{\"user_task_id\": 901, \"register_time\": \"2025-03-03 11:00:00\", \"from_status\": 2, \"to_status\": 5, \"reason\": \"仍缺少小票\"}]");
        AutidResult result = open(AutidResult.class, "901");
        ListView list = result.findViewById(R.id.sutid_result);
        StandIn.await(() -> list.getAdapter() != null);

        // Each day header is followed by that day's entries, newest day and newest time first; the
        // two moves into status 2 read differently because one comes from status 1 and the other
        // from status 5.
        assertEquals(Arrays.asList("03-03", "11:00 审核不通过", "03-02", "15:00 重新提交", "09:30 审核不通过",
                "03-01", "10:00 提交审核成功"), rows(list));
        assertEquals("抱歉，该任务未通过审核！", text(result, R.id.tv_autid_result_show_title));
        assertEquals("原因：仍缺少小票", text(result, R.id.tv_autid_result_reason));
    }

    @Test
    public void theReviewProgressShowsTheRefusalAndItsHistory() {
        // No replace here, so the progress screen shows the review data StandIn holds right after
        // reset.
        AutidProgress progress = open(AutidProgress.class, "901");
        ListView list = progress.findViewById(R.id.lv_autid_progress);
        StandIn.await(() -> list.getAdapter() != null);

        // Unlike the result screen, the day headers here carry the full date, not month and day.
        assertEquals(Arrays.asList("2025-03-02", "09:30 审核不通过", "2025-03-01", "10:00 提交审核成功"), rows(list));
        assertEquals("抱歉，该任务未通过审核！", text(progress, R.id.tv_autid_progress_title));
        assertEquals("原因：照片不清晰，请重新上传", text(progress, R.id.tv_autid_progress_reason));
    }

    @Test
    public void anExpiredSessionOnTheReviewResultAsksForSignIn() {
        StandIn.replace("sessions", "[]");
        AutidResult result = open(AutidResult.class, "901");
        // The sign-in request comes only after the failed load, so the test polls with peek, which
        // leaves the intent queued for the get below.
        StandIn.await(() -> shadowOf(result).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult login = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(102, login.requestCode);
    }

    @Test
    public void theLookBackShowsWhatWasHandedInWithTheRejectReason() {
        PostLookBack lookBack = open(PostLookBack.class, "901");
        // A non-empty content text is the sign that the look-back data has been loaded and bound.
        StandIn.await(() -> !text(lookBack, R.id.tv_post_look_back).isEmpty());

        assertEquals("已到店体验并拍照，附上小票和店内照片。", text(lookBack, R.id.tv_post_look_back));
        assertEquals("照片不清晰，请重新上传", text(lookBack, R.id.tv_post_look_back_reason));
        // For this task's submission, the second picture slot is expected to be shown and the
        // third hidden.
        assertEquals(View.VISIBLE, lookBack.findViewById(R.id.image_post_look2).getVisibility());
        assertEquals(View.GONE, lookBack.findViewById(R.id.image_post_look3).getVisibility());
    }
}
