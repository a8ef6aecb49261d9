/*
 * Exercises the task search screen: typed and hot-keyword searches, the history tag a keyword
 * leaves, the task and game result tabs, the no-result panel with recommended tasks, and the back
 * key. setUp resets StandIn, loads HomeTasks, builds the screen and clears the "input"
 * preferences. searchFor types into the field and clicks search, and names lays out a result list
 * and reads each row's task title; results arrive asynchronously, so row counts are awaited before
 * asserting. Requests recorded for app/index/search are read back from StandIn to check the
 * parameters the screen sent.
 */
package com.garterix.studentgroup.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.main.HomeTasks;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTaskActivityTest {

    private ActivityController<SearchTaskActivity> controller;
    private SearchTaskActivity search;

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        HomeTasks.put();
        controller = Robolectric.buildActivity(SearchTaskActivity.class).setup();
        search = controller.get();
        // Clearing the stored input after setup means any history tag asserted later comes from
        // that case's own search.
        search.getSharedPreferences("input", 0).edit().clear().commit();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void aTypedKeywordListsTheMatchingTasksAndStaysAsAHistoryTag() {
        searchFor("探访");
        // Two of the three HomeTasks titles contain 探访, so two rows are awaited.
        StandIn.await(() -> names(R.id.rv_search_result).size() == 2);

        assertEquals(List.of("校园咖啡店探访", "书店探访"), names(R.id.rv_search_result));
        // The first request recorded for the search path carries the typed text as params.keyword.
        JsonObject sent = StandIn.requests("app/index/search").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals("探访", sent.get("keyword").getAsString());
        // The history tags are read after a pause and resume cycle; the keyword just searched must
        // then be the first tag.
        controller.pause().resume();
        ViewGroup tags = search.findViewById(R.id.tagflowlayout_record);
        assertEquals("探访", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void aHotKeywordSearchesByItsId() {
        ListView hot = search.findViewById(R.id.lv_search_task);
        // The adapter is null until the hot keywords arrive, so both the adapter and its four
        // entries are awaited.
        StandIn.await(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 4);

        // performItemClick takes a row view, so one is built from the adapter; position and id 0
        // pick the first hot keyword.
        hot.performItemClick(hot.getAdapter().getView(0, null, hot), 0, 0);
        StandIn.await(() -> names(R.id.rv_search_result).size() == 1);

        assertEquals(List.of("大学生消费习惯问卷"), names(R.id.rv_search_result));
        JsonObject sent = StandIn.requests("app/index/search").get(0).getAsJsonObject().getAsJsonObject("params");
        // The hot keyword is sent by id (keyword_id 1) and its text 问卷 fills the field, matching
        // only the questionnaire task.
        assertEquals("1", sent.get("keyword_id").getAsString());
        assertEquals("问卷", ((EditText) search.findViewById(R.id.edit_search_task_add_msg)).getText().toString());
    }

    @Test
    public void aSearchThatFindsNothingAfterOneThatFoundTasksRecommendsTasksOrShowsTheNoResultPanel() {
        searchFor("探访");
        StandIn.await(() -> names(R.id.rv_search_result).size() == 2);
        // Switching to the game tab and back leaves the task tab selected before the search
        // without hits.
        search.findViewById(R.id.rb_search_task_result2).performClick();
        search.findViewById(R.id.rb_search_task_result1).performClick();

        searchFor("滑雪");
        // No title contains 滑雪, so the no-result panel shows and the recommended list is filled
        // instead; two recommended rows are awaited.
        StandIn.await(() -> names(R.id.rv_search_recommend_tasks).size() == 2);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_no_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rv_search_result).getVisibility());
        assertEquals(0, names(R.id.rv_search_result).size());
        assertEquals("推荐任务", ((TextView) search.findViewById(R.id.tv_recommend)).getText().toString());
        // On the game tab the heading changes and the recommended task list is hidden.
        search.findViewById(R.id.rb_search_task_result2).performClick();
        assertEquals("推荐游戏", ((TextView) search.findViewById(R.id.tv_recommend)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.rv_search_recommend_tasks).getVisibility());
        // A hit followed by another miss checks that the recommended list is shown again after the
        // game tab hid it.
        searchFor("探访");
        StandIn.await(() -> names(R.id.rv_search_result).size() == 2);
        searchFor("滑雪");
        StandIn.await(() -> names(R.id.rv_search_recommend_tasks).size() == 2);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_search_recommend_tasks).getVisibility());

        // With no tasks at all even the recommended list has nothing, and the screen shows its
        // separate no-message panel in place of the result area.
        StandIn.replace("tasks", "[]");
        searchFor("滑雪");
        StandIn.await(() -> search.findViewById(R.id.rl_search_task_no_msg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_result).getVisibility());
    }

    @Test
    public void backAfterASearchShowsTheKeywordsAgainAndTheNextBackLeaves() {
        searchFor("滑雪");
        // The result area's visibility is awaited, not a row count, because this search has no
        // hits.
        StandIn.await(() -> search.findViewById(R.id.ll_search_result).getVisibility() == View.VISIBLE);

        // The first back leaves the results for the keyword area without finishing the screen.
        pressBack();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_task_mian).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_no_result).getVisibility());
        assertFalse(search.isFinishing());

        pressBack();
        // With the keyword area showing, back finishes the activity.
        assertTrue(search.isFinishing());
    }

    @Test
    public void theGameTabOfAResultShowsItsEmptyPanelAndTheTaskTabAndLaterSearchesShowTheResults() {
        searchFor("探访");
        StandIn.await(() -> names(R.id.rv_search_result).size() == 2);

        // The game tab shows its empty panel even though the task search found two tasks.
        search.findViewById(R.id.rb_search_task_result2).performClick();

        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_no_result).getVisibility());
        assertEquals("推荐游戏", ((TextView) search.findViewById(R.id.tv_recommend)).getText().toString());

        search.findViewById(R.id.rb_search_task_result1).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_no_result).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_search_result).getVisibility());

        // The game tab is left selected while a new search runs; the checks below show a search
        // brings the task results back into view regardless of the tab.
        search.findViewById(R.id.rb_search_task_result2).performClick();
        searchFor("问卷");
        StandIn.await(() -> names(R.id.rv_search_result).size() == 1);
        assertEquals(List.of("大学生消费习惯问卷"), names(R.id.rv_search_result));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_search_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_no_result).getVisibility());
    }

    private void searchFor(String keyword) {
        ((EditText) search.findViewById(R.id.edit_search_task_add_msg)).setText(keyword);
        search.findViewById(R.id.btn_search_task_search).performClick();
    }

    private void pressBack() {
        // The key event goes straight to onKeyDown, so the screen's own back handling decides
        // between returning to keywords and finishing.
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private List<String> names(int listId) {
        RecyclerView list = search.findViewById(listId);
        // An exact width of 320 with unspecified height lets the list measure all its rows; laying
        // out at the measured height then binds every row for counting.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 320, list.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_task_name)).getText().toString());
        }
        return names;
    }
}
