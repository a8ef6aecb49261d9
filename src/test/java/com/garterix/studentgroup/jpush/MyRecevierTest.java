package com.garterix.studentgroup.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.message.MessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        StandIn.reset();
        SignedIn.as("13800000001", "123456");
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).clearNextStartedActivities();

        new MyRecevier().onReceive(application, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.ALERT", "任务已通过审核"));

        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("任务已通过审核", started.getStringExtra("cn.jpush.android.ALERT"));
    }
}
