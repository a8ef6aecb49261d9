/*
 * Checks the points and level screens of the personal centre for a user signed in through
 * SignedIn. The points test reads the URL the WebView was last told to load, then fetches that
 * same page over plain HTTP from the address in the stub.address system property and checks its
 * body. The level test waits for the experience text and then checks three labels that all come
 * from one level record.
 */
package com.garterix.studentgroup.myselfcentre.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MyPointAndGradeTest {

    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        SignedIn.out();
        // The returned user is kept because its sid appears in the expected WebView URL.
        user = SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void thePointsPageLoadsTheUsersScorePage() throws Exception {
        MyPoint activity = Robolectric.buildActivity(MyPoint.class).setup().get();

        assertEquals("积分详情", ((TextView) activity.findViewById(R.id.tv_top_bar_title)).getText().toString());
        String url = shadowOf((WebView) activity.findViewById(R.id.wv_normal)).getLastLoadedUrl();
        // The URL carries the signed-in user's id, which is 1 here, and the session id from the
        // sign-in in setUp.
        assertEquals("https://service.example/app/user/my_score?user_id=1&sid=" + user.getSid(), url);
        // Only the scheme and host are swapped for the stub.address host, so the path and query,
        // including user_id and sid, reach the server unchanged.
        String page = fetch(url.replace("https://service.example", "http://" + System.getProperty("stub.address")));
        assertTrue(page, page.contains("我的积分：860") && page.contains("兑换奖品 -40"));
    }

    @Test
    public void theLevelPageShowsTheLevelAndExperience() {
        MyGrade activity = Robolectric.buildActivity(MyGrade.class).setup().get();
        TextView experience = activity.findViewById(R.id.tv_my_grade_experience);
        // The level data arrives after setup returns, so every check waits until the experience
        // label has any text.
        StandIn.await(() -> experience.getText().length() > 0);

        assertEquals("LV2", ((TextView) activity.findViewById(R.id.tv_my_grade_level)).getText().toString());
        assertEquals("经验值 120/300", experience.getText().toString());
        // The amount still needed is the gap to the next level's threshold: 300 - 120 = 180 for
        // LV3.
        assertEquals("距离LV3还需180经验值", ((TextView) activity.findViewById(R.id.tv_my_grade_next)).getText().toString());
    }

    /**
     * Reads the whole response body as UTF-8 and closes the stream even when reading fails.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
