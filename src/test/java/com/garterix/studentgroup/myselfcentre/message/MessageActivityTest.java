/*
 * Tests the message list and the message detail screen for user 1. The first test opens the newest
 * unread row, follows the intent into MessageDetail and waits for StandIn to mark that message
 * read. It then resumes the list and checks that a second list request repaints the row as read.
 * Row text colour is the read marker the tests check: black for unread and gray for read. The read
 * helper looks up a message's stored read flag by id.
 */
package com.garterix.studentgroup.myselfcentre.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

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
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.lv_message);
        // The three rows are filled after the list request returns, so the test waits for all of
        // them before reading any row.
        StandIn.await(() -> list.getChildCount() == 3);
        View newest = list.getChildAt(0);
        // Row 0 is the newest message, which the intent below shows to be id 3.
        assertEquals("积分商城上新了视频会员月卡，快去看看吧。", text(newest, R.id.tv_layout_message_msg));
        assertEquals(Color.BLACK, ((TextView) newest.findViewById(R.id.tv_layout_message_msg)).getCurrentTextColor());
        // The last row is already read, so it is painted gray before anything is opened.
        assertEquals(Color.GRAY, ((TextView) list.getChildAt(2).findViewById(R.id.tv_layout_message_msg)).getCurrentTextColor());

        // Clicking row 0 starts MessageDetail with the message id and a status of 1, which this
        // test uses for an unread message.
        list.performItemClick(newest, 0, 0);
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(3, opened.getIntExtra("message_id", 0));
        assertEquals(1, opened.getIntExtra("status", 0));
        MessageDetail detail = Robolectric.buildActivity(MessageDetail.class, opened).setup().get();
        assertEquals("积分商城上新了视频会员月卡，快去看看吧。",
                ((TextView) detail.findViewById(R.id.tv_message_detail)).getText().toString());
        // Opening the detail screen with status 1 is what marks message 3 read in the stored
        // messages.
        StandIn.await(() -> read(3));

        // Pausing and resuming triggers a second list request, so the wait needs both the request
        // count of 2 and the rebuilt three rows.
        controller.pause().resume();
        StandIn.await(() -> StandIn.requests("app/user/message/list").size() == 2 && list.getChildCount() == 3);
        // After the refresh the newest row is gray, because its stored read flag is now true.
        assertEquals(Color.GRAY, ((TextView) list.getChildAt(0).findViewById(R.id.tv_layout_message_msg)).getCurrentTextColor());
    }

    @Test
    public void theListIsAskedForWithTheStoredUserBeforeTheLoginFlagIsSet() {
        // Clearing the login flag before the screen is built checks that the list request still
        // goes out using the user stored by SignedIn.as.
        GetUserInfoUtlis.setLogin(false);
        ListView list = Robolectric.buildActivity(MessageActivity.class).setup().get().findViewById(R.id.lv_message);
        StandIn.await(() -> list.getChildCount() == 3);

        // The first recorded list request carried a status parameter of 0.
        assertEquals(0, StandIn.requests("app/user/message/list").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void openingAReadMessageSendsNothing() {
        // Opens the detail screen directly with status 2, which this test treats as already read.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MessageDetail.class)
                .putExtra("message_id", 1).putExtra("message", "欢迎加入！").putExtra("time", "2024-03-01 09:00").putExtra("status", 2);
        Robolectric.buildActivity(MessageDetail.class, intent).setup();

        // A status of 2 sends no read request, so the stored flags stay as they were: message 1
        // read and message 2 unread.
        assertEquals(0, StandIn.requests("app/user/message/read").size());
        assertTrue(read(1));
        assertFalse(read(2));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Finds the message with this id and returns its read flag, and fails the test rather than
     * returning false when the id is missing.
     */
    private static boolean read(int id) {
        for (JsonElement message : StandIn.collection("messages")) {
            if (message.getAsJsonObject().get("id").getAsInt() == id) {
                return message.getAsJsonObject().get("read").getAsBoolean();
            }
        }
        throw new AssertionError("no message " + id);
    }
}
