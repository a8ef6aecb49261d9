/*
 * Drives the task progress screen for a signed-in user against StandIn's seeded data. Each test
 * opens TaskProcessActivity for one user task and waits until its step list shows the expected
 * rows. It then acts on the screen and checks both the views and what StandIn recorded. Helpers
 * read the step list out of the pull-to-load view and a user task's status out of the user_tasks
 * collection, so the assertions can compare what the screen shows with what was stored.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A user task's progress as the task detail opens it. Seed user task 2 is user 1's on task 5
 * (mentor: user 2), waiting for the student's confirmation (6); user task 3 is user 1's on task 8,
 * failed in review (2).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskProcessActivityTest {

    @Before
    public void setUp() {
        // Reset comes first and any leftover session is signed out before signing in, so each test
        // starts from the same seed and the same signed-in user.
        StandIn.reset();
        SignedIn.out();
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    /**
     * Builds the intent the task detail would send, with a complete time of 24 and zero start and
     * count values, and returns only once the step list has exactly steps children; seed user
     * tasks 2 and 3 both open with 2 rows.
     */
    private static TaskProcessActivity open(String userTaskId, int steps) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskProcessActivity.class)
                .putExtra("user_task_id", userTaskId).putExtra("task_complete_time", 24)
                .putExtra("task_start_time", 0L).putExtra("task_count_now", 0L);
        TaskProcessActivity progress = Robolectric.buildActivity(TaskProcessActivity.class, intent).setup().get();
        // Setup only starts loading and the rows arrive later, so this waits on the child count
        // instead of reading the list at once.
        StandIn.await(() -> steps(progress).getChildCount() == steps);
        return progress;
    }

    private static RecyclerView steps(TaskProcessActivity progress) {
        return ((PullLoadMoreRecyclerView) progress.findViewById(R.id.plmrv_list)).getRecyclerView();
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Scans user_tasks for the matching id and returns its status; an unknown id fails the test
     * instead of yielding a default that could pass as a status.
     */
    private static int status(int userTaskId) {
        for (JsonElement userTask : StandIn.collection("user_tasks")) {
            if (userTask.getAsJsonObject().get("id").getAsInt() == userTaskId) {
                return userTask.getAsJsonObject().get("status").getAsInt();
            }
        }
        throw new AssertionError("no user task " + userTaskId);
    }

    @Test
    public void askingTheMentorAddsTheQuestionToTheTimeline() {
        TaskProcessActivity progress = open("2", 2);
        progress.findViewById(R.id.ll_ask_master).performClick();
        // The ask button opens a dialog, and the latest shown dialog is the one to fill in and
        // confirm.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_question)).setText("照片需要几张？");
        ask.findViewById(R.id.tv_confirm).performClick();

        // The question becomes a third timeline row after the two seeded steps, and its tab marks
        // it as coming from the student.
        StandIn.await(() -> steps(progress).getChildCount() == 3);
        assertEquals("照片需要几张？", text(steps(progress).getChildAt(2), R.id.tv_talk_content));
        assertEquals("学生", text(steps(progress).getChildAt(2), R.id.tv_item_master_tab));
    }

    @Test
    public void confirmingHandsTheTaskToTheMentorsConfirmation() {
        TaskProcessActivity progress = open("2", 2);
        // At status 6 the apply button carries the confirm label; after the tap the header status
        // text changes and the stored status moves from 6 to 7.
        assertEquals("确认", text(progress.findViewById(R.id.ll_apply), R.id.tv_reapply));
        progress.findViewById(R.id.ll_apply).performClick();

        StandIn.await(() -> "待导师确认".equals(text(progress.getWindow().getDecorView(), R.id.tv_task_status_now)));
        assertEquals(7, status(2));
    }

    @Test
    public void aFailedTaskShowsTheReasonAndIsSubmittedAgainThroughTheForm() {
        TaskProcessActivity progress = open("3", 2);
        // Row 1, the second step, carries the review's failure reason, and the apply button
        // switches to the resubmit label.
        assertEquals("照片模糊，请重新拍摄", text(steps(progress).getChildAt(1), R.id.tv_talk_reason));
        assertEquals("重新提交", text(progress.findViewById(R.id.ll_apply), R.id.tv_reapply));
        progress.findViewById(R.id.ll_apply).performClick();

        // Resubmitting starts the web form screen; the URL's middle holds the session id, so only
        // its start and its end with user task 3 and the fixed form flags are checked.
        Intent toForm = shadowOf(progress).getNextStartedActivity();
        String form = toForm.getStringExtra("url");
        assertTrue(form, form.startsWith("https://tasks.example/app/place/send_task?user_id=1&sid="));
        assertTrue(form, form.endsWith("&user_task_id=3&c_type=2&form_type=2&isModify=2"));

        // Robolectric does not load the page, so the test checks the URL handed to the WebView and
        // then calls the client's onPageStarted with the save address itself; finishing after that
        // must leave RESULT_OK with refresh_special set to true.
        ActivityController<PublishTaskActivity> controller = Robolectric.buildActivity(PublishTaskActivity.class, toForm).setup();
        WebView page = controller.get().findViewById(R.id.wv_publish);
        assertEquals(form, shadowOf(page).getLastLoadedUrl());
        // The engine's part: the sent form moves the page on to the server's answer.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://tasks.example/app/place/send_task/save", null);
        controller.get().finish();
        Intent result = shadowOf(controller.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertTrue(result.getBooleanExtra("refresh_special", false));
    }

    @Test
    public void onceAStepsTimeIsUpTheProgressLoadsOnceMoreNotEverySecond() throws InterruptedException {
        // A complete time of 0 opens the screen with the step's time already up, so the progress
        // details are fetched at least twice before the list settles; the wait covers both
        // fetches.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskProcessActivity.class)
                .putExtra("user_task_id", "3").putExtra("task_complete_time", 0)
                .putExtra("task_start_time", 0L).putExtra("task_count_now", 0L);
        TaskProcessActivity progress = Robolectric.buildActivity(TaskProcessActivity.class, intent).setup().get();
        StandIn.await(() -> StandIn.requests("app/task/progress/details").size() >= 2 && steps(progress).getChildCount() == 2);

        // Three simulated seconds of the main looper, each followed by a short real pause so a
        // request started off the main thread has time to be recorded; the count must still be 2,
        // meaning the countdown does not reload on every tick.
        for (int second = 0; second < 3; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, StandIn.requests("app/task/progress/details").size());
    }
}
