/*
 * Robolectric tests that open ActionDetailsActivity with only an activity_id extra and wait with
 * StandIn.await for its asynchronous load. They then check the title, the page URL given by
 * WebPage.url, the view_cnt stored in StandIn's activities collection, and, for an unknown id, the
 * error toast and the hidden loading overlay.
 */
package com.garterix.studentgroup.welfare;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.welfare.action.ActionDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionDetailsActivityTest {

    @Before
    public void setUp() {
        // Resetting StandIn puts view_cnt back to its initial data, so the count checked below
        // does not depend on earlier tests.
        StandIn.reset();
    }

    /** Opened with only the event's id, as the home page and the mentor centre open it. */
    private static ActionDetailsActivity open(String activityId) {
        // The application serves as the context because the intent is built outside any activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionDetailsActivity.class)
                .putExtra("activity_id", activityId);
        return Robolectric.buildActivity(ActionDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void anEventOpenedByItsIdCountsTheViewAndShowsItsPage() {
        ActionDetailsActivity activity = open("4");
        TextView title = activity.findViewById(R.id.tv_activity_detail_title);
        // The title is filled only when the load answers, so the test waits for non-empty text.
        StandIn.await(() -> title.getText().length() > 0);

        assertEquals("超级赛车嘉年华", title.getText().toString());
        WebView webView = activity.findViewById(R.id.web_activity_detail);
        assertEquals("https://service.example/app/activity/page?activity_id=4", WebPage.url(webView));
        // Index 3 is read as event 4's record, so this check depends on the order of the
        // activities collection.
        assertEquals(9, StandIn.collection("activities").get(3).getAsJsonObject().get("view_cnt").getAsInt());
    }

    @Test
    public void anUnknownEventShowsTheServersWordAndNoLoadingOverlay() {
        ActionDetailsActivity activity = open("99");
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
        // The loading overlay must be gone even though the load failed.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
    }
}
