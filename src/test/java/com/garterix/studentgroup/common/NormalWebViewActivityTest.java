/*
 * Robolectric tests of NormalWebViewActivity. The first test reaches it from the points entry of
 * MainActivity's "person" page while signed in. The other two open it directly with the url, title
 * and isBack extras. The shadow WebView only records the URL it was told to load, so the first
 * test fetches that URL over HTTP itself to check the page content.
 */
package com.garterix.studentgroup.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.IsTestUtils;
import com.garterix.studentgroup.utilis.http.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NormalWebViewActivityTest {

    @Test
    public void thePersonPagesPointsEntryShowsTheUsersPointsPage() {
        // Resets the backend data before signing in, so the points value checked below does not
        // depend on earlier tests.
        StandIn.reset();
        SignedIn.as("13800000001", "123456");
        // The "MainActivity" extra selects the page MainActivity shows first, here "person".
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MainActivity", "person");
        ActivityController<MainActivity> person = Robolectric.buildActivity(MainActivity.class, main).setup();
        // getCurrentActivity gives the activity of the shown page, whose layout holds the points
        // entry.
        person.get().getCurrentActivity().findViewById(R.id.tv_to_get_grade).performClick();

        // Robolectric records started activities instead of launching them, so the recorded intent
        // is taken and the activity is built from it by hand.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NormalWebViewActivity activity = Robolectric.buildActivity(NormalWebViewActivity.class, opened).setup().get();
        assertEquals("积分详情", ((TextView) activity.findViewById(R.id.tv_top_bar_title)).getText().toString());
        // The page is fetched from the exact URL the activity loaded, so the check covers both the
        // URL and the backend's answer.
        String page = HttpUtils.sendGetMessage(shadowOf((WebView) activity.findViewById(R.id.wv_normal)).getLastLoadedUrl());
        assertTrue(page, page.contains("我的积分：860"));
        // Closing 我的 ends its requests; the test mode it read is forgotten, as other tests expect.
        person.pause().stop().destroy();
        IsTestUtils.setIsTest(null);
        // Signing out last leaves later tests in this JVM signed out.
        SignedIn.out();
    }

    @Test
    public void showsTheTitleInItsTopBarLoadsTheUrlAndTheBackArrowFinishesIt() {
        // No isBack extra is given, and the arrow still finishes the activity; the last test sets
        // the extra to false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalWebViewActivity.class)
                .putExtra("url", "https://app.example/rules.html")
                .putExtra("title", "用户协议");
        NormalWebViewActivity activity = Robolectric.buildActivity(NormalWebViewActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.tv_top_bar_title);
        assertEquals("用户协议", title.getText().toString());
        WebView webView = activity.findViewById(R.id.wv_normal);
        // The url extra is loaded unchanged.
        assertEquals("https://app.example/rules.html", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.iv_back_arrow).performClick();
        // Finishing only marks the activity; Robolectric does not destroy it here, so isFinishing
        // is the observable result.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withIsBackFalseTheBackArrowIsHidden() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalWebViewActivity.class)
                .putExtra("url", "https://app.example/rules.html")
                .putExtra("isBack", false);
        NormalWebViewActivity activity = Robolectric.buildActivity(NormalWebViewActivity.class, intent).setup().get();

        // GONE rather than INVISIBLE, so the arrow takes no space in the top bar.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back_arrow).getVisibility());
    }
}
