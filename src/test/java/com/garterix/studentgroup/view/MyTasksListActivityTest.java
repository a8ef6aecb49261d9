/*
 * Tests MyTasksListActivity's two pages, the user's own tasks and guided tasks, using task data
 * StandIn holds after reset. The static helpers do the lookups: open starts the activity and waits
 * for tab 0, normal finds the NormalTaskFragment, and tab reaches a status tab's RecyclerView
 * through the pager adapter. rows binds each adapter item into a fresh holder so row texts can be
 * read without layout. The tests check each tab's titles and statuses and the list requests per
 * tab. They also check a confirm and a delete with their effect on stored user tasks, and the
 * guide page opening a task's students.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.common.NormalTaskFragment;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyTasksListActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        // Every test here runs as this signed-in user.
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    /** Opened the way the person centre and the task centre open it, with no extras. */
    static MyTasksListActivity open() {
        // No extras are set, so the screen opens on its default page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTasksListActivity.class);
        MyTasksListActivity list = Robolectric.buildActivity(MyTasksListActivity.class, intent).setup().get();
        // Only tab 0 is awaited; each test waits for the other tabs it reads.
        StandIn.await(() -> tab(list, 0).getAdapter().getItemCount() > 0);
        return list;
    }

    static NormalTaskFragment normal(androidx.fragment.app.FragmentActivity activity) {
        // Returns the first NormalTaskFragment the fragment manager lists, or throws
        // AssertionError if none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NormalTaskFragment) {
                return (NormalTaskFragment) fragment;
            }
        }
        throw new AssertionError("no normal task page");
    }

    static RecyclerView tab(androidx.fragment.app.FragmentActivity activity, int index) {
        // Reads the fragment that getItem returns for the index and takes its list. Index 0 is the
        // all-status tab, and 1 to 3 are the status tabs.
        ViewPager pager = normal(activity).getView().findViewById(R.id.vp_plmr);
        return ((LoadMoreScrollViewFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter())
                .getItem(index)).loadMoreRecyclerView.getRecyclerView();
    }

    /** Each row as the list binds it. */
    static List<View> rows(RecyclerView list) {
        // A fresh holder is created and bound for each item, so items without a laid-out child
        // still give a row. The views are not attached to the list, but clicks on them reach the
        // listeners binding set.
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first bound row whose task name equals title, or throws AssertionError.
     */
    static View row(RecyclerView list, String title) {
        for (View row : rows(list)) {
            if (title.equals(text(row, R.id.tv_task_name))) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        found.performClick();
    }

    /**
     * Searches depth-first and returns the first TextView, in child order, whose whole text equals
     * text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachStatusTabListsTheUsersTasksInThatStatus() {
        MyTasksListActivity list = open();
        for (int index = 1; index <= 3; index++) {
            // A local copy, because the lambda cannot capture the changing loop variable.
            int tab = index;
            StandIn.await(() -> tab(list, tab).getAdapter() != null && tab(list, tab).getAdapter().getItemCount() > 0);
        }

        List<String> all = column(tab(list, 0), R.id.tv_task_name);
        assertTrue(all.toString(), all.containsAll(Arrays.asList("书店门店陈列探访", "学习App新功能体验", "读书笔记征集", "外卖平台使用问卷")));
        List<String> toSubmit = column(tab(list, 1), R.id.tv_task_name);
        assertTrue(toSubmit.toString(), toSubmit.contains("书店门店陈列探访"));
        assertFalse(toSubmit.toString(), toSubmit.contains("学习App新功能体验"));
        // Tab 1 holds tasks of two statuses: waiting to submit, and rejected in review.
        assertEquals(new HashSet<>(Arrays.asList("待提交", "审核未通过")), new HashSet<>(column(tab(list, 1), R.id.tv_task_status)));
        assertEquals(Arrays.asList("学习App新功能体验"), column(tab(list, 2), R.id.tv_task_name));
        assertEquals(Arrays.asList("读书笔记征集"), column(tab(list, 3), R.id.tv_task_name));
        // A task in the unconfirmed tab offers the confirm action on its button.
        assertEquals("确认完成", text(row(tab(list, 3), "读书笔记征集"), R.id.tv_confirm));

        // The tabs ask by their status; the first load of each list is asked once.
        List<String> statuses = new ArrayList<>();
        for (JsonElement request : StandIn.requests("app/user/task/list")) {
            JsonElement status = request.getAsJsonObject().getAsJsonObject("params").get("status");
            // A request without a status param comes from the all tab and is counted as all.
            statuses.add(status == null ? "all" : status.getAsString());
        }
        assertTrue(statuses.toString(), statuses.containsAll(Arrays.asList("all", "1", "2", "3")));
    }

    @Test
    public void selectingATabReloadsItOnceWithoutDoublingItsRows() {
        MyTasksListActivity list = open();
        StandIn.await(() -> tab(list, 2).getAdapter() != null && tab(list, 2).getAdapter().getItemCount() > 0);
        // Counted once tab 2 has loaded, so the assertion below can demand exactly one more
        // request.
        int before = StandIn.requests("app/user/task/list").size();
        clickText(normal(list).getView(), "待审核");
        StandIn.await(() -> StandIn.requests("app/user/task/list").size() > before);
        // Runs pending main-looper work, so a second reload posted by the click would be counted
        // before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StandIn.await(() -> tab(list, 2).getAdapter().getItemCount() > 0);

        assertEquals(before + 1, StandIn.requests("app/user/task/list").size());
        assertEquals(Arrays.asList("学习App新功能体验"), column(tab(list, 2), R.id.tv_task_name));
        List<String> ids = new ArrayList<>();
        for (View row : rows(tab(list, 0))) {
            // Each row's tag holds its TaskBean. A duplicated load would repeat user_task_id
            // values and make the set smaller than the list.
            ids.add(String.valueOf(((com.garterix.studentgroup.bean.TaskBean) row.getTag()).getUser_task_id()));
        }
        assertEquals(ids.toString(), ids.size(), new HashSet<>(ids).size());
    }

    @Test
    public void confirmingATaskMovesItOutOfTheUnconfirmedTab() {
        MyTasksListActivity list = open();
        // Exactly one task waits for confirmation before the click.
        StandIn.await(() -> tab(list, 3).getAdapter() != null && tab(list, 3).getAdapter().getItemCount() == 1);

        row(tab(list, 3), "读书笔记征集").findViewById(R.id.tv_confirm).performClick();
        StandIn.await(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        // The confirmed task must leave tab 3 once the list reloads.
        StandIn.await(() -> tab(list, 3).getAdapter().getItemCount() == 0);

        JsonElement confirm = StandIn.requests("app/task/settle/commit").get(0);
        // The settle commit must carry c_type 1, and user task 2 must then hold status 7.
        assertEquals("1", confirm.getAsJsonObject().getAsJsonObject("params").get("c_type").getAsString());
        assertEquals(7, userTaskStatus(2));
    }

    @Test
    public void aClosedTaskIsDeletedAfterTheDialogIsConfirmed() {
        MyTasksListActivity list = open();
        View givenUp = row(tab(list, 0), "外卖平台使用问卷");
        // A task in this state offers delete instead of confirm on the same button.
        assertEquals("删除", text(givenUp, R.id.tv_confirm));

        givenUp.findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_positive).performClick();
        StandIn.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waits until tab 0 lists another task again, so the reload is done before the deleted
        // title is checked.
        StandIn.await(() -> column(tab(list, 0), R.id.tv_task_name).contains("读书笔记征集"));

        assertFalse(column(tab(list, 0), R.id.tv_task_name).contains("外卖平台使用问卷"));
        // -1 means user task 802 is no longer in the store.
        assertEquals(-1, userTaskStatus(802));
    }

    @Test
    public void theGuidePageListsTheGuidedTasksAndOpensTheirStudents() {
        MyTasksListActivity list = open();
        list.findViewById(R.id.tb_guide_task).performClick();
        // The guide button must move the outer pager to page 1.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp_two_type_task)).getCurrentItem());

        RecyclerView guided = null;
        // Keeps the last LoadMoreScrollViewFragment the manager lists, which the test takes to be
        // the guide page's list.
        for (Fragment page : list.getSupportFragmentManager().getFragments()) {
            if (page instanceof LoadMoreScrollViewFragment) {
                guided = ((LoadMoreScrollViewFragment) page).loadMoreRecyclerView.getRecyclerView();
            }
        }
        // A copy that stays fixed, so the lambda below can capture it.
        RecyclerView guidedList = guided;
        StandIn.await(() -> guidedList.getAdapter() != null && guidedList.getAdapter().getItemCount() == 3);
        View library = row(guidedList, "图书馆活动志愿执行");
        // The message count shown on the library task's row.
        assertEquals("1", text(library, R.id.tv_msg_number));

        library.performClick();
        Intent toStudents = shadowOf(list).getNextStartedActivity();
        assertEquals(GuideTaskToStudentActivity.class.getName(), toStudents.getComponent().getClassName());
        // Opening students passes the task id and title as string extras.
        assertEquals("10", toStudents.getStringExtra("task_id"));
        assertEquals("图书馆活动志愿执行", toStudents.getStringExtra("title"));
    }

    /** The status of the user task in the stand-in, -1 when it is gone. */
    static int userTaskStatus(int id) {
        // Scans stored user tasks by id; a missing record gives -1, which no stored status is
        // expected to equal.
        JsonArray userTasks = StandIn.collection("user_tasks");
        for (JsonElement userTask : userTasks) {
            if (userTask.getAsJsonObject().get("id").getAsInt() == id) {
                return userTask.getAsJsonObject().get("status").getAsInt();
            }
        }
        return -1;
    }
}
