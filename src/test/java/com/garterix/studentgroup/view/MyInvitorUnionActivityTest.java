/*
 * Checks that MyInvitorUnionActivity shows the invite code set for user 1 and its invited and
 * finished counts. It also checks that the copy button puts the code on the clipboard and shows a
 * toast.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyInvitorUnionActivityTest {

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
    public void showsTheUnionCodeWithItsCountsAndCopiesTheCode() {
        // The session's sid is needed for the code update sent next.
        UserInfo user = SignedIn.as("13800000001", "123456");
        // Sets the code through the app's own API before the screen opens, so the screen's first
        // load already returns it.
        StandIn.get("app/user/update/invitecode?user_id=1&sid=" + user.getSid() + "&invitecode=XY001");
        MyInvitorUnionActivity activity = Robolectric.buildActivity(MyInvitorUnionActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.tv_invide_code);
        // Waits until the code view is filled, which happens only after the screen's load
        // completes.
        StandIn.await(() -> code.getText().length() > 0);

        assertEquals("XY001", code.getText().toString());
        // Both counts come from StandIn's reset data, since this test seeds no invites.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_invited_num)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_finished_num)).getText().toString());
        activity.findViewById(R.id.tv_copy_invite_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back from item 0 of the clipboard's primary clip.
        assertEquals("XY001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }
}
