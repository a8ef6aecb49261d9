/*
 * Robolectric tests for choosing a city, either from the list reached from the home tab or from
 * the search screen. They check how the choice reaches the home page and the task-centre tab
 * hosted in MainActivity's TabHost. The main, centre and home fields hold the host controller and
 * the two tab activities that the helpers fill in. pickOnTheHomePage captures the intent that home
 * starts for a result, builds LocationActivity from it, taps the city row and hands the result
 * back to home by hand, because Robolectric does not deliver results on its own. tearDown destroys
 * the host so that tab activities do not carry over between tests.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.main.HomePageActivity;
import com.garterix.studentgroup.utilis.LocationUtils;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    private ActivityController<MainActivity> main;
    private TasksCenterActivity centre;
    private HomePageActivity home;

    @Before
    public void setUp() {
        StandIn.reset();
    }

    @After
    public void tearDown() {
        if (main != null) {
            // Pause, stop and destroy follow the normal lifecycle order, and the null check covers
            // a test that failed before building the host.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void aCityPickedOnTheHomePageGoesBackWithItsIdAndNameAndTheTaskCentreListsItsTasks() {
        openHomeWithTheTaskCentreBehind();
        RecyclerView tasks = ((PullLoadMoreRecyclerView) centre.findViewById(R.id.pmrv_tasks_list)).getRecyclerView();
        // Before any pick, the task list belongs to 北京, the city located at start, and it includes
        // 校园咖啡店探访.
        StandIn.await(() -> titles(tasks).contains("校园咖啡店探访"));

        LocationActivity location = pickOnTheHomePage("上海");

        assertTrue(location.isFinishing());
        ShadowActivity shadow = shadowOf(location);
        // The seed gives 上海 id 159. LocationActivity returns it with result code 101 and finishes,
        // and the task centre then swaps to 上海's tasks and drops 北京's.
        assertEquals(101, shadow.getResultCode());
        assertEquals("159", shadow.getResultIntent().getStringExtra("city_id"));
        assertEquals("上海", shadow.getResultIntent().getStringExtra("city_name"));
        StandIn.await(() -> titles(tasks).contains("商场周末活动执行"));
        assertEquals("上海", ((TextView) centre.findViewById(R.id.tv_location)).getText().toString());
        assertFalse(titles(tasks).contains("校园咖啡店探访"));
    }

    @Test
    public void aTaskCentreFirstOpenedAfterAPickOnTheHomePageIsLabelledWithThePickedCity() {
        // Here the task tab has not been opened before the pick, so when it first starts it must
        // take the picked city from whatever the home page stored.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        showHome();
        pickOnTheHomePage("上海");

        main.get().getTabHost().setCurrentTabByTag("task");
        centre = (TasksCenterActivity) main.get().getCurrentActivity();
        RecyclerView tasks = ((PullLoadMoreRecyclerView) centre.findViewById(R.id.pmrv_tasks_list)).getRecyclerView();
        StandIn.await(() -> titles(tasks).contains("商场周末活动执行"));
        assertEquals("上海", ((TextView) centre.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void theCitySearchFindsByNameThenByPinyinAndSendsThePickToTheHomeAndTaskPages() {
        openHomeWithTheTaskCentreBehind();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView list = location.findViewById(R.id.rv);
        StandIn.await(() -> row(list, "北京") != null);
        // The search bar starts SearchLocationActivity. The captured intent is used to build that
        // screen, so any extras it carries are passed on.
        location.findViewById(R.id.et_search_bar).performClick();
        Intent opened = shadowOf(location).getNextStartedActivity();
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class, opened).setup().get();

        ((EditText) search.findViewById(R.id.et_location_keyword)).setText("杭");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.rv);
        // A fixed 320x470 layout gives the result list child views for texts() to read.
        found.measure(0, 0);
        found.layout(0, 0, 320, 470);
        // As the test's name describes, 杭州 matches by name and comes first, followed by the two
        // pinyin matches in this order.
        assertEquals(List.of("杭州", "哈尔滨", "合肥"), texts(found));

        row(found, "杭州").performClick();

        // Idle so the updates posted to home and to the task centre run before their labels are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州", ((TextView) home.findViewById(R.id.tv_main_address)).getText().toString());
        assertEquals("杭州", ((TextView) centre.findViewById(R.id.tv_location)).getText().toString());
        // LocationUtils keeps the picked city's id, which is 21 for 杭州 in the seed.
        assertEquals("21", LocationUtils.getCityId());
        // The search screen returns by starting MainActivity with FLAG_ACTIVITY_CLEAR_TOP and
        // finishing itself, not by setting a result.
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(search.isFinishing());
    }

    private void openHomeWithTheTaskCentreBehind() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TabHost tabs = main.get().getTabHost();
        // Visiting the task tab first creates the task centre, so it is already alive behind home
        // when the pick happens.
        tabs.setCurrentTabByTag("task");
        centre = (TasksCenterActivity) main.get().getCurrentActivity();
        tabs.setCurrentTabByTag("home");
        showHome();
    }

    /** Takes 首页 from the current tab, once it shows the located city. */
    private void showHome() {
        home = (HomePageActivity) main.get().getCurrentActivity();
        // 北京 is the located city shown before any pick, so the wait also confirms the home page
        // has loaded.
        StandIn.await(() -> "北京".equals(((TextView) home.findViewById(R.id.tv_main_address)).getText().toString()));
    }

    /** Opens the city list from 首页, taps the city and hands the list's result back to 首页. */
    private LocationActivity pickOnTheHomePage(String city) {
        home.findViewById(R.id.tv_main_address).performClick();
        // The home tab's startActivityForResult goes through its host MainActivity, so the started
        // intent is read from the host's shadow.
        ShadowActivity host = Shadow.extract(main.get());
        Intent opened = host.getNextStartedActivityForResult().intent;
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, opened).setup().get();
        RecyclerView list = location.findViewById(R.id.rv);
        StandIn.await(() -> row(list, "北京") != null);
        // The list is laid out at full height so the chosen city has a row even when it sits far
        // down the list.
        layOutWhole(list);
        row(list, city).performClick();
        // The result is delivered to home with the same intent that started the list, so home
        // matches it to its own request.
        shadowOf(home).receiveResult(opened, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        return location;
    }

    private static View row(RecyclerView list, String city) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Only children with id tvCity are compared. The method returns null when the city has
            // no laid-out row.
            if (child.getId() == R.id.tvCity && city.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** Lays the list out at its full height, so that every row has a view. */
    private static void layOutWhole(RecyclerView list) {
        // An exact width with an unspecified height lets the measured height cover every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 320, list.getMeasuredHeight());
    }

    private static List<String> titles(RecyclerView list) {
        layOutWhole(list);
        // Laying out first lets TaskCenterListTest.titles see all tasks, not just those on screen.
        return TaskCenterListTest.titles(list);
    }

    private static List<String> texts(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TextView, so the list must hold only plain text rows.
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
