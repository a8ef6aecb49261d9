/*
 * Tests redeeming a CDKey for points. redeem builds a fresh CDKey screen, types the key and clicks
 * the button; success is detected by a new dialog, compared with the latest dialog captured before
 * redeeming, and user 1's stored score is read from StandIn's users collection. The dialog's
 * submit button only closes it, while cancel opens MyPoint, whose web page is fetched to check the
 * new total. Refusals arrive as the server's text in a toast.
 */
package com.garterix.studentgroup.myselfcentre.cdkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.firstpage.MyPoint;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CDKeyTest {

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

    /**
     * Scans the stored users for id 1 and fails with an assertion if it is absent, so a changed
     * seed gives a clear error.
     */
    private static int score() {
        for (JsonElement user : StandIn.collection("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == 1) {
                return user.getAsJsonObject().get("score").getAsInt();
            }
        }
        throw new AssertionError("no user 1");
    }

    private static CDKey redeem(String key) {
        CDKey screen = Robolectric.buildActivity(CDKey.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_cdk_cdkey)).setText(key);
        screen.findViewById(R.id.btn_cdk).performClick();
        return screen;
    }

    @Test
    public void aRedeemedKeyAddsItsPointsAndItsDialogLeadsToThePointsPage() {
        int before = score();
        // The latest dialog is shared across screens, so the one seen before redeeming is kept to
        // tell a new dialog from an old one.
        Dialog shown = ShadowDialog.getLatestDialog();
        CDKey screen = redeem("XSB-2025-A1B2");
        StandIn.await(() -> ShadowDialog.getLatestDialog() != shown);

        // Each key here adds 100, so two redeemed keys give before + 200 further down.
        assertEquals(before + 100, score());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_commom_submit).performClick();
        // Submit closes the dialog without starting any screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        redeem("XSB-2025-C3D4");
        StandIn.await(() -> ShadowDialog.getLatestDialog() != dialog);
        // Cancel on the second key's dialog is what opens the points page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commom_cancel).performClick();
        Intent points = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyPoint.class.getName(), points.getComponent().getClassName());
        MyPoint page = Robolectric.buildActivity(MyPoint.class, points).setup().get();
        // The URL the page's WebView last loaded is fetched with HttpUtils to read the HTML it
        // shows.
        String html = HttpUtils.sendGetMessage(shadowOf((WebView) page.findViewById(R.id.wv_normal)).getLastLoadedUrl());
        // After two keys the page must show before + 200 and a +100 CDKey entry; the HTML is the
        // failure message if not.
        assertTrue(html, html.contains("我的积分：" + (before + 200)) && html.contains("兑换CDKey +100"));
    }

    @Test
    public void aUsedKeyIsRefusedWithTheServersMessage() {
        Dialog shown = ShadowDialog.getLatestDialog();
        redeem("XSB-2025-A1B2");
        StandIn.await(() -> ShadowDialog.getLatestDialog() != shown);
        int after = score();

        // Redeeming the same key again must leave the score at its value after the first use.
        redeem("XSB-2025-A1B2");
        StandIn.await(() -> "该CDKey已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(after, score());
    }

    @Test
    public void aKeyRedeemedAfterTheScreenIsLeftStillCountsButShowsNoDialog() throws InterruptedException {
        int before = score();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Finishing the screen right after the click leaves the request in flight.
        redeem("XSB-2025-A1B2").finish();
        // The stored score is awaited first; the sleep and looper idle then let any late reply
        // reach the main thread, after which the latest dialog must still be the earlier one.
        StandIn.await(() -> score() == before + 100);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, ShadowDialog.getLatestDialog());
    }
}
