/*
 * Drives TaskContentDetailActivity as the mentor, signed in before each test, on seed user task 1,
 * opened with is_teacher true and status 3. The outcome is checked in StandIn's user_tasks and
 * task_progress. Failing with a reason sets status 2 and appends a progress row with that reason,
 * while failing with an empty reason sends no app/task/audit request and leaves status 3. Passing
 * sets status 6. openAsMentor waits for the title to fill, so every click happens after the
 * content has loaded.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mentor's review of submitted content: seed user task 1 is user 2's, on task 2, whose mentor
 * is user 1, waiting for review (3).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskContentDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        // Signing in after the reset makes the mentor, user 1, the one whose session the audit
        // requests use.
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    private static TaskContentDetailActivity openAsMentor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskContentDetailActivity.class)
                .putExtra("task_id", 1).putExtra("is_teacher", true).putExtra("status", 3);
        TaskContentDetailActivity content = Robolectric.buildActivity(TaskContentDetailActivity.class, intent).setup().get();
        StandIn.await(() -> ((TextView) content.findViewById(R.id.tv_title)).length() > 0);
        return content;
    }

    /**
     * Reads StandIn's current user_tasks on each call, so it sees what the screen's requests
     * changed; a missing row throws AssertionError rather than returning null, so the failure says
     * what is absent.
     */
    private static JsonObject userTask1() {
        for (JsonElement userTask : StandIn.collection("user_tasks")) {
            if (userTask.getAsJsonObject().get("id").getAsInt() == 1) {
                return userTask.getAsJsonObject();
            }
        }
        throw new AssertionError("no user task 1");
    }

    @Test
    public void failingContentWithAReasonRecordsTheReason() {
        TaskContentDetailActivity content = openAsMentor();
        assertEquals("拾光咖啡中关村店探访", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());

        content.findViewById(R.id.tv_fail).performClick();
        Dialog refuse = ShadowDialog.getLatestDialog();
        ((EditText) refuse.findViewById(R.id.et_reason)).setText("缺少到店照片");
        refuse.findViewById(R.id.tv_confirm).performClick();

        // The fail button is hidden once the audit answer is handled, so the store is read only
        // after that.
        StandIn.await(() -> content.findViewById(R.id.tv_fail).getVisibility() == View.GONE);
        assertEquals(2, userTask1().get("status").getAsInt());
        JsonArray progress = StandIn.collection("task_progress");
        // The last row of task_progress is taken as the one this audit appended.
        JsonObject last = progress.get(progress.size() - 1).getAsJsonObject();
        assertEquals(2, last.get("status").getAsInt());
        assertEquals("缺少到店照片", last.get("reason").getAsString());
    }

    @Test
    public void failingWithoutAReasonSendsNothing() {
        TaskContentDetailActivity content = openAsMentor();
        content.findViewById(R.id.tv_fail).performClick();
        // Nothing is typed, so confirm is pressed with an empty reason field.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // Checked straight away with no wait: an empty reason must stop the request before it is
        // sent, and the status stays at the seed's 3.
        assertEquals(0, StandIn.requests("app/task/audit").size());
        assertEquals(3, userTask1().get("status").getAsInt());
    }

    @Test
    public void passingMovesTheTaskOnToTheStudentsConfirmation() {
        TaskContentDetailActivity content = openAsMentor();
        content.findViewById(R.id.tv_pass).performClick();

        StandIn.await(() -> content.findViewById(R.id.tv_pass).getVisibility() == View.GONE);
        // Passing is expected to leave user task 1 at status 6 once the pass button hides.
        assertEquals(6, userTask1().get("status").getAsInt());
    }
}
