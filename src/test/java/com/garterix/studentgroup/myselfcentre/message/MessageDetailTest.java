package com.garterix.studentgroup.myselfcentre.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailTest {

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

    @Test
    public void openingAnUnreadMessageMarksItRead() {
        MessageDetail detail = Robolectric.buildActivity(MessageDetail.class, open(2, 1)).setup().get();
        StandIn.await(() -> read(2));

        assertEquals("奖励已发放", ((TextView) detail.findViewById(R.id.tv_message_detail)).getText().toString());
        assertEquals("昨天 14:30", ((TextView) detail.findViewById(R.id.tv_message_detail_time)).getText().toString());
    }

    @Test
    public void openingAReadMessageSendsNothing() {
        Robolectric.buildActivity(MessageDetail.class, open(1, 2)).setup();

        assertEquals(0, StandIn.requests("app/user/message/read").size());
        assertTrue(read(1));
        assertFalse(read(2));
    }

    private static Intent open(int id, int status) {
        return new Intent(RuntimeEnvironment.getApplication(), MessageDetail.class)
                .putExtra("message_id", id)
                .putExtra("message", "奖励已发放")
                .putExtra("time", "昨天 14:30")
                .putExtra("status", status);
    }

    private static boolean read(int id) {
        for (JsonElement message : StandIn.collection("messages")) {
            if (message.getAsJsonObject().get("id").getAsInt() == id) {
                return message.getAsJsonObject().get("read").getAsBoolean();
            }
        }
        throw new AssertionError("no message " + id);
    }
}
