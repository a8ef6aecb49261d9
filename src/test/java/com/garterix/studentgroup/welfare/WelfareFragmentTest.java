/*
 * Opens MainActivity on its award tab under Robolectric and drives the welfare page inside it. The
 * WebView must load the user's welfare page. Bridge calls must open an award's detail, an event of
 * type one with its view counted, and an event of type two as a questionnaire. Starts are read
 * from main, which openAwardPage sets, so openAwardPage runs first in every test.
 */
package com.garterix.studentgroup.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.questionnaire.QuestionnaireSurveyActivity;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welfare.action.ActionDetailsActivity;
import com.garterix.studentgroup.welfare.pointsmall.CommodityDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {

    /**
     * Set by openAwardPage and read by nextStarted; it is null until openAwardPage is called.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    /** MainActivity opened on its "award" page, as CommodityDetailActivity's "赚积分" opens it. */
    private WelfareFragment openAwardPage() {
        // The MainActivity extra set to award selects the award tab on start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MainActivity", "award");
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("award", main.getTabHost().getCurrentTabTag());
        // The tab's page is the LocalActivityManager's current activity, cast to WelfareFragment.
        return (WelfareFragment) main.getLocalActivityManager().getCurrentActivity();
    }

    private Intent nextStarted() {
        // Activities started from the tab page are looked up on main.
        return shadowOf((Activity) main).getNextStartedActivity();
    }

    @Test
    public void theAwardPageShowsTheWelfarePageForTheUserAndItsLinksOpenTheScreens() throws Exception {
        UserInfo user = SignedIn.as("13800000001", "123456");
        WelfareFragment page = openAwardPage();

        WebView webView = page.findViewById(R.id.web_fragment_welfare);
        // The expected URL has user_id=1 and the sid from this test's sign-in.
        assertEquals("https://api.studentgroup.example/app/index/fuli?user_id=1&sid=" + user.getSid(), WebPage.url(webView));
        String html = WebPage.html(webView);
        assertTrue(html, html.contains("我的积分：860"));
        // The page links award 2 through the bridge's comeToAwardDetail, which the call below
        // uses.
        assertTrue(html, html.contains("android.comeToAwardDetail('2')"));

        WebPage.call(webView, "comeToAwardDetail", "2");
        Intent award = nextStarted();
        assertEquals(CommodityDetailActivity.class.getName(), award.getComponent().getClassName());
        assertEquals("2", award.getStringExtra("goods_id"));
    }

    @Test
    public void anEventOfTypeOneOpensItsPageAndCountsTheView() throws Exception {
        WelfareFragment page = openAwardPage();

        WebPage.call(page.findViewById(R.id.web_fragment_welfare), "comeToActionDetail", "1");
        // The start comes after an asynchronous step, so the test waits for it.
        StandIn.await(() -> shadowOf((Activity) main).peekNextStartedActivity() != null);

        Intent next = nextStarted();
        assertEquals(ActionDetailsActivity.class.getName(), next.getComponent().getClassName());
        Bundle activity = next.getBundleExtra("activity");
        assertEquals("1", activity.getString("activity_id"));
        assertEquals("新生福利周", activity.getString("activityName"));
        // The first stored activity's view_cnt must read 121 once opening it has counted the view.
        assertEquals(121, StandIn.collection("activities").get(0).getAsJsonObject().get("view_cnt").getAsInt());

        // Building ActionDetailsActivity from the same intent checks that the bundle alone is
        // enough to show the title and load pathUrl.
        ActionDetailsActivity details = Robolectric.buildActivity(ActionDetailsActivity.class, next).setup().get();
        assertEquals("新生福利周", ((TextView) details.findViewById(R.id.tv_activity_detail_title)).getText().toString());
        WebView webView = details.findViewById(R.id.web_activity_detail);
        assertEquals(activity.getString("pathUrl"), WebPage.url(webView));
        assertTrue(WebPage.html(webView).contains("android.comeToGiftDetail('1')"));
    }

    @Test
    public void anEventOfTypeTwoOpensTheTest() throws Exception {
        WelfareFragment page = openAwardPage();

        // Event 2 is of type two, so the same call opens QuestionnaireSurveyActivity instead.
        WebPage.call(page.findViewById(R.id.web_fragment_welfare), "comeToActionDetail", "2");
        StandIn.await(() -> shadowOf((Activity) main).peekNextStartedActivity() != null);

        Intent next = nextStarted();
        assertEquals(QuestionnaireSurveyActivity.class.getName(), next.getComponent().getClassName());
        // The type is passed as an int extra; 0 is only the default used if it is missing.
        assertEquals(2, next.getIntExtra("type", 0));
    }
}
