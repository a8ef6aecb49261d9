/*
 * Drives the home page through MainActivity, which hosts HomePageActivity as its current child
 * activity, and checks the banners, the recommended tasks and the city shown. Each case resets
 * StandIn, signs out and loads the three HomeTasks records; start then builds MainActivity and
 * waits until the address label reads 北京, the sign that the page's data has arrived. The city case
 * follows the click into LocationActivity and hands its result back to onActivityResult by hand.
 * tearDown winds the host down and clears the IsTestUtils flag.
 */
package com.garterix.studentgroup.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.IsTestUtils;
import com.garterix.studentgroup.view.LocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        HomeTasks.put();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Takes the host through pause, stop and destroy so it does not outlive the case that
            // built it.
            controller.pause().stop().destroy();
        }
        // Sets the flag back to null so each case begins with it unset.
        IsTestUtils.setIsTest(null);
    }

    private HomePageActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // getCurrentActivity returns the hosted child, which is why its getParent below is the
        // controller's activity.
        HomePageActivity home = (HomePageActivity) controller.get().getCurrentActivity();
        // The label is filled asynchronously; until it reads 北京 the recommended list may not
        // reflect the city yet.
        StandIn.await(() -> "北京".equals(address(home)));
        return home;
    }

    @Test
    public void theStartShowsTheHomePageWithBannersRecommendedTasksAndTheCity() {
        HomePageActivity home = start();

        assertSame(controller.get(), home.getParent());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewpager_main)).getAdapter().getCount());
        // Online tasks and those of the city (Beijing, 383) are recommended, not Shanghai's.
        assertEquals(List.of("大学生消费习惯问卷", "校园咖啡店探访"), names(home.findViewById(R.id.recycleview_recommend)));
    }

    @Test
    public void aCityPickedInTheCityListComesBackToTheHomePageAndTheTaskCentre() {
        HomePageActivity home = start();
        home.findViewById(R.id.tv_main_address).performClick();
        // The label starts LocationActivity for a result, so the intent is taken from the
        // for-result starts, not the plain ones.
        Intent opened = ((ShadowActivity) Shadow.extract(controller.get())).getNextStartedActivityForResult().intent;
        assertEquals(LocationActivity.class.getName(), opened.getComponent().getClassName());
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, opened).setup().get();
        RecyclerView list = location.findViewById(R.id.rv);
        StandIn.await(() -> city(list, "上海") != null);

        city(list, "上海").performClick();
        // The result is not routed back here on its own, so it is passed to onActivityResult; 1010
        // has to match the request code the page handles for the city picker.
        home.onActivityResult(1010, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());

        assertEquals("上海", address(home));
        Intent sent = null;
        // Every broadcast sent is scanned and the last one with the task-centre action is kept, so
        // only the most recent city change is checked.
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("mainactivity.cityname.taskcenter".equals(broadcast.getAction())) {
                sent = broadcast;
            }
        }
        // 159 is Shanghai's id in HomeTasks, so the task centre receives the picked city's id.
        assertEquals("159", sent.getStringExtra("city_id"));
        assertTrue(sent.getBooleanExtra("is_select_city", false));
    }

    private static String address(HomePageActivity home) {
        return ((TextView) home.findViewById(R.id.tv_main_address)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        // Measuring and laying out at a fixed size makes the RecyclerView bind its rows; without
        // layout getChildCount stays 0, and the 4000-pixel height leaves room for every task row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_task_name)).getText().toString());
        }
        return names;
    }

    private static View city(RecyclerView list, String name) {
        list.measure(0, 0);
        // The city list is longer, hence 8000 pixels; a city below the laid-out area is not bound
        // and the method returns null for it.
        list.layout(0, 0, 480, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A row matches only if the row view itself has the tvCity id and the exact name; rows
            // with other ids are skipped.
            if (child.getId() == R.id.tvCity && name.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        return null;
    }
}
