/*
 * Drives MyWelfareFragment, built as an activity under Robolectric, for a signed-in user. Its gift
 * WebView must load a URL carrying the user's id and session id, and the fetched page must list a
 * gift with its key. The page bridge's comeToGiftDetail must then start WelfareDetalie for that
 * gift.
 */
package com.garterix.studentgroup.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.packback.MyWelfareFragment;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWelfareFragmentTest {

    @Before
    public void setUp() {
        // Resetting StandIn's data and signing out before each test keeps one test's sign-in or
        // replaced data from reaching the next.
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void myGiftsShowTheUsersKeysAndOpenAGiftsDetail() throws Exception {
        UserInfo user = SignedIn.as("13800000001", "123456");
        MyWelfareFragment activity = Robolectric.buildActivity(MyWelfareFragment.class).setup().get();

        WebView webView = activity.findViewById(R.id.web_myself_gift);
        // The sid comes from the sign-in just made, so the expected URL changes with every
        // session.
        assertEquals("https://jiedan.example/app/gift/mine?user_id=1&sid=" + user.getSid(), WebPage.url(webView));
        String page = WebPage.html(webView);
        assertTrue(page, page.contains("神庙探险入门礼包 兑换码：G3-001"));

        WebPage.call(webView, "comeToGiftDetail", "3");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelfareDetalie.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("gift_id"));
    }
}
