/*
 * Opens MainActivity and checks the task centre tab. An intent extra brings the centre to the
 * front, and its my-tasks link starts MyTasksListActivity when signed in. When signed out, the
 * same link shows a sign-in prompt and starts nothing. The controller is kept in a field so
 * tearDown can run the activity down.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TasksCenterPageTest {

    /**
     * Stays null until a test builds MainActivity, so tearDown skips the lifecycle calls when
     * building never happened.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Pause, stop and destroy run in the order the platform would use, ending the activity
            // before the next test resets the data.
            controller.pause().stop().destroy();
        }
        SignedIn.out();
    }

    @Test
    public void theTaskExtraBringsTheTaskCentreToFrontAndItLeadsToMyTasks() {
        SignedIn.as("13800000001", "123456");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("MainActivity", "task")).setup();
        MainActivity main = controller.get();
        assertTrue(String.valueOf(main.getCurrentActivity()), main.getCurrentActivity() instanceof TasksCenterActivity);
        assertEquals(1, app.getMainNubmer());

        TasksCenterActivity centre = (TasksCenterActivity) main.getCurrentActivity();
        centre.findViewById(R.id.tv_to_my_task).performClick();
        Intent toMyTasks = shadowOf(centre).getNextStartedActivity();
        assertEquals(MyTasksListActivity.class.getName(), toMyTasks.getComponent().getClassName());
    }

    @Test
    public void signedOutMyTasksAsksForSignInFirst() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // With no sign-in at all, tapping tab 1 makes the task centre the current activity.
        StandIn.tap(main.getTabHost().getTabWidget().getChildTabViewAt(1));
        TasksCenterActivity centre = (TasksCenterActivity) main.getCurrentActivity();

        StandIn.tap(centre.findViewById(R.id.tv_to_my_task));

        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        assertEquals("您还未登录，请先登录", ((TextView) asked.findViewById(R.id.tv_commom_content)).getText().toString());
        // The prompt is the only outcome of the tap: no activity was started, so the sign-in check
        // happens before any navigation.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
