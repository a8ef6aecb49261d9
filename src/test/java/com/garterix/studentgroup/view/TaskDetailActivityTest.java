package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    private static TaskDetailActivity open(String taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("id", taskId).putExtra("is_mentor", 1);
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        StandIn.await(() -> detail.findViewById(R.id.rl_loading).getVisibility() == View.GONE
                && ((TextView) detail.findViewById(R.id.tv_task_title)).length() > 0);
        return detail;
    }

    @Test
    public void applyingMakesTheTaskTheUsersOwn() {
        SignedIn.as("13800000001", "123456");
        TaskDetailActivity detail = open("1");
        assertEquals("大学生消费习惯问卷", ((TextView) detail.findViewById(R.id.tv_task_title)).getText().toString());

        detail.findViewById(R.id.bt_apply_immediately).performClick();
        StandIn.await(() -> detail.findViewById(R.id.ll_bottom_button).getVisibility() == View.VISIBLE);

        JsonArray userTasks = StandIn.collection("user_tasks");
        JsonObject mine = userTasks.get(userTasks.size() - 1).getAsJsonObject();
        assertEquals(1, mine.get("user_id").getAsInt());
        assertEquals(1, mine.get("task_id").getAsInt());
        assertEquals("提交", ((TextView) detail.findViewById(R.id.tv_reapply)).getText().toString());
        assertEquals("待提交", ((TextView) detail.findViewById(R.id.tv_task_status)).getText().toString());
    }

    @Test
    public void applyingWhileSignedOutAsksForSignInInstead() {
        TaskDetailActivity detail = open("1");
        detail.findViewById(R.id.bt_apply_immediately).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commom_submit).performClick();
        assertEquals("com.garterix.studentgroup.welcome.LoginActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, StandIn.requests("app/task/apply").size());
    }
}
