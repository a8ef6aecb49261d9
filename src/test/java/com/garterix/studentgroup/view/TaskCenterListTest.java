/*
 * Checks the task-centre lists against StandIn's seed. The all-tasks fragment, hosted in a bare
 * BaseAppCompatActivity, first shows 10 tasks, narrows to 3 after type 5 is picked in the type
 * popup, and switches to its empty view once the online condition is added as well. The online
 * fragment asks with is_online 1, and TaskListTypeActivity for category 3 shows its 2 tasks. Each
 * test reads the last app/task/index request StandIn recorded to see what the screen asked for,
 * and waits through StandIn.await because results arrive after setup returns.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.LocationUtils;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterListTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        // The located city and position are static and outlast other tests: none here.
        LocationUtils.setCityId(null);
        LocationUtils.setLongitude(null);
        LocationUtils.setLatitude(null);
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    private static View host(Fragment fragment) {
        // A fragment needs an activity, so host builds a fresh one per call; commitNow attaches
        // the fragment at once, so getView is already non-null when it returns.
        BaseAppCompatActivity host = Robolectric.buildActivity(BaseAppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, not adapter items, so on a list taller than the screen
        // this can return fewer titles than getItemCount.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_task_name)).getText().toString());
        }
        return titles;
    }

    private static ToggleButton toggleTagged(View view, Object tag) {
        // The match uses tag.equals on the view's tag, so the boxed Integer 5 passed below only
        // matches an Integer tag of 5, not the string "5".
        if (view instanceof ToggleButton && tag.equals(view.getTag())) {
            return (ToggleButton) view;
        }
        // Depth-first through every ViewGroup; the first matching ToggleButton in child order
        // wins, and null means none in the whole tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ToggleButton found = toggleTagged(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theTaskCentreListsTheTasksAndNarrowsThemByType() {
        View page = host(new TaskCenterAllFragment());
        RecyclerView list = page.findViewById(R.id.rv);
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("大学生消费习惯问卷", titles(list).get(0));

        page.findViewById(R.id.ll_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Waits until a toggle tagged 5 is present in the popup before clicking, since clicking
        // just after opening could find none.
        StandIn.await(() -> toggleTagged(popup.getContentView(), 5) != null);
        toggleTagged(popup.getContentView(), 5).performClick();
        popup.getContentView().findViewById(R.id.bt_confirm).performClick();

        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("校园咖啡店探访", "奶茶店新品试饮探访", "书店门店陈列探访"), titles(list));
        JsonArray sent = StandIn.requests("app/task/index");
        // The expected type parameter carries a trailing comma after the single chosen type: "5,".
        assertEquals("5,", sent.get(sent.size() - 1).getAsJsonObject().getAsJsonObject("params").get("type").getAsString());

        // Online 门店探访 tasks: none, and the rows of the type filter give way to the empty view.
        page.findViewById(R.id.ll_select).performClick();
        PopupWindow conditions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        conditions.getContentView().findViewById(R.id.tb_online).performClick();
        conditions.getContentView().findViewById(R.id.bt_confirm).performClick();
        // Waiting for the toast marks the empty response as handled; only then are the list and
        // empty view visibilities checked.
        StandIn.await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void theOnlinePageAsksForOnlineTasksOnly() {
        View page = host(new TaskCenterOnlineFragment());
        RecyclerView list = page.findViewById(R.id.rv);
        // The online page's first load is expected to hold 6 tasks.
        StandIn.await(() -> list.getAdapter().getItemCount() == 6);
        JsonArray sent = StandIn.requests("app/task/index");
        // The last app/task/index request must carry is_online "1" for this page.
        assertEquals("1", sent.get(sent.size() - 1).getAsJsonObject().getAsJsonObject("params").get("is_online").getAsString());
        assertTrue(titles(list).contains("读书笔记征集"));
    }

    @Test
    public void aCategoryListsOnlyItsTasks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskListTypeActivity.class)
                .putExtra("text", "App体验").putExtra("id", "3").putExtra("is_value", false);
        TaskListTypeActivity category = Robolectric.buildActivity(TaskListTypeActivity.class, intent).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) category.findViewById(R.id.pmrv)).getRecyclerView();
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("学习App新功能体验", "记账App体验反馈"), titles(list));
    }
}
