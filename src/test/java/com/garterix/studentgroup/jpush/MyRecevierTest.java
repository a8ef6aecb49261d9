/*
 * Checks that a broadcast shaped like a tapped push notification makes the app start
 * MessageActivity in a new task, carrying the alert text, and that the started screen then lists
 * messages. The test signs a user in, clears recorded activity starts, sends the broadcast, drains
 * the main looper so delivery runs, then builds the recorded intent into a real activity. tearDown
 * signs out so later cases start signed out.
 */
package com.garterix.studentgroup.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.message.MessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyRecevierTest {

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void anOpenedNotificationShowsTheMessagesInANewTask() {
        // Resetting StandIn first makes the message count checked at the end independent of other
        // cases.
        StandIn.reset();
        SignedIn.as("13800000001", "123456");
        Application application = RuntimeEnvironment.getApplication();
        // Drops starts recorded during earlier setup, so getNextStartedActivity below returns the
        // one the broadcast caused.
        shadowOf(application).clearNextStartedActivities();

        // as the SDK delivers a tapped notification: to the app's package and category, under its permission
        String packageName = application.getPackageName();
        application.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(packageName)
                .addCategory(packageName).putExtra("cn.jpush.android.ALERT", "任务已通过审核"),
                packageName + ".permission.JPUSH_MESSAGE");
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
        // The receiver has no activity to start from, and Android requires FLAG_ACTIVITY_NEW_TASK
        // when starting an activity from a non-activity context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("任务已通过审核", started.getStringExtra("cn.jpush.android.ALERT"));
        // Building from the recorded intent gives the screen exactly the extras the receiver set.
        ListView messages = Robolectric.buildActivity(MessageActivity.class, started).setup().get().findViewById(R.id.lv_message);
        // The list fills after its data arrives, so the row count of three is awaited rather than
        // asserted at once.
        StandIn.await(() -> messages.getChildCount() == 3);
    }
}
