/*
 * Drives the writer's task list screen end to end under Robolectric, with StandIn serving and
 * recording every backend call the screen makes. Each test signs in, opens the activity through
 * open(), and reads the special-task page's tab fragments through specialPage, specialTab and
 * special; the unconfirmed tab is reached through unconfirmed and group. The tests act by clicking
 * views, then wait with StandIn.await until toasts, recorded requests or list rows show the
 * result. After that they check both what is on screen and the task stages stored in StandIn's
 * writer_tasks collection. Later tests also open the task pool screen and the publish form, and
 * feed their results back to the writer screen.
 */
package com.garterix.studentgroup.view;

import static com.garterix.studentgroup.view.MyTasksListActivityTest.clickText;
import static com.garterix.studentgroup.view.MyTasksListActivityTest.rows;
import static com.garterix.studentgroup.view.MyTasksListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tall screen qualifier is presumably there so the list rows the tests look for can be laid
 * out at once; row() only searches the views that rows() returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MyTasksListForWriterActivityTest {

    /**
     * Every test starts from a reset StandIn and a fresh sign-in, so requests and stage changes
     * from one test cannot leak into another.
     */
    @Before
    public void setUp() {
        StandIn.reset();
        // Signing out before signing in clears any session a failed test left behind, because
        // tearDown may not have run in that case.
        SignedIn.out();
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    /** Opened the way the person centre opens it for a writer, with no extras. */
    private static MyTasksListForWriterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTasksListForWriterActivity.class);
        // The intent carries no extras, so the activity runs on its defaults, as it does when the
        // person centre opens it.
        MyTasksListForWriterActivity writer = Robolectric.buildActivity(MyTasksListForWriterActivity.class, intent).setup().get();
        // Open returns only when five show_writer_task requests have been recorded and tabs 0, 2
        // and 3 show their seed tasks 3001, 3003 and 3004. The unconfirmed tab must also have its
        // three groups, so no test reads a half-loaded list.
        StandIn.await(() -> StandIn.requests("writer/show_writer_task").size() == 5 && shows(writer, 0, 3001)
                && shows(writer, 2, 3003) && shows(writer, 3, 3004) && unconfirmed(writer).getChildCount() == 3);
        return writer;
    }

    /** Whether the special tab has its adapter and a row for the task. */
    private static boolean shows(MyTasksListForWriterActivity writer, int index, int taskId) {
        RecyclerView list = special(writer, index);
        // A tab whose adapter is not yet set counts as not showing the task, so the await in
        // open() keeps waiting instead of failing.
        return list.getAdapter() != null && row(rows(list), taskId) != null;
    }

    /**
     * Returns the first SpecialTaskFragment the activity's fragment manager holds, and fails the
     * test if there is none.
     */
    private static SpecialTaskFragment specialPage(MyTasksListForWriterActivity writer) {
        for (Fragment fragment : writer.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SpecialTaskFragment) {
                return (SpecialTaskFragment) fragment;
            }
        }
        throw new AssertionError("no special task page");
    }

    private static Fragment specialTab(MyTasksListForWriterActivity writer, int index) {
        // The tabs are taken from the ViewPager's FragmentStatePagerAdapter by position. Index 4
        // is the unconfirmed tab that the tests below use.
        ViewPager pager = specialPage(writer).getView().findViewById(R.id.vp_plmr);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static RecyclerView special(MyTasksListForWriterActivity writer, int index) {
        // Only tabs 0 to 3 are cast to LoadMoreScrollViewFragment; the unconfirmed tab is read
        // through its own view in unconfirmed().
        return ((LoadMoreScrollViewFragment) specialTab(writer, index)).loadMoreRecyclerView.getRecyclerView();
    }

    /** The groups of the unconfirmed tab: frozen, last week, this week. */
    private static RecyclerView unconfirmed(MyTasksListForWriterActivity writer) {
        View page = specialTab(writer, 4).getView();
        // While the unconfirmed tab has no view yet, an empty RecyclerView is returned, so
        // getChildCount() is 0 and the wait in open() goes on instead of throwing.
        return page == null ? new RecyclerView(writer) : ((PullLoadMoreRecyclerView) page.findViewById(R.id.special_plmrv)).getRecyclerView();
    }

    private static List<View> group(MyTasksListForWriterActivity writer, int index) {
        // Each group is a child of the unconfirmed list that holds its own nested list under
        // R.id.rv. Index 0 is frozen, 1 is last week and 2 is this week, as the titles checked in
        // the first test show.
        return rows(unconfirmed(writer).getChildAt(index).findViewById(R.id.rv));
    }

    private static View row(List<View> rows, int taskId) {
        for (View row : rows) {
            // Matches on the text of the task id view, so a row is found only once it is bound.
            // The first match wins, and a task with no row gives null.
            if (String.valueOf(taskId).equals(text(row, R.id.tv_task_id))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Reads the stage stored in StandIn's writer_tasks collection, which lets a test check what
     * the backend recorded and not only what the screen shows.
     */
    private static int stage(int taskId) {
        for (JsonElement task : StandIn.collection("writer_tasks")) {
            if (task.getAsJsonObject().get("id").getAsInt() == taskId) {
                return task.getAsJsonObject().get("stage").getAsInt();
            }
        }
        throw new AssertionError("no writer task " + taskId);
    }

    @Test
    public void settlingTwoSelectedTasksShowsTheirTotalAndMovesBoth() {
        MyTasksListForWriterActivity writer = open();
        // The signed-in account resolves to writer user id 501.
        assertEquals(501, (int) GetUserInfoUtlis.GetXSUserId(writer));
        View page = specialTab(writer, 4).getView();
        assertEquals(Arrays.asList("冻结中", "上周任务", "本周任务"), Arrays.asList(
                text(unconfirmed(writer).getChildAt(0), R.id.tv_layout_title),
                text(unconfirmed(writer).getChildAt(1), R.id.tv_layout_title),
                text(unconfirmed(writer).getChildAt(2), R.id.tv_layout_title)));
        // The frozen task 3008 shows its checkbox disabled, so it cannot be picked for settlement.
        assertFalse(row(group(writer, 0), 3008).findViewById(R.id.cb_confirm_status).isEnabled());

        row(group(writer, 1), 3005).findViewById(R.id.cb_confirm_status).performClick();
        // Selecting task 3005 alone makes the total 12.5.
        assertEquals("12.5", text(page, R.id.tv_total_price));
        row(group(writer, 1), 3006).findViewById(R.id.cb_confirm_status).performClick();
        // Adding task 3006 raises the total to 20.0, so task 3006 is worth 7.5.
        assertEquals("20.0", text(page, R.id.tv_total_price));

        page.findViewById(R.id.tv_total_confirm).performClick();
        StandIn.await(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        // The settlement request sends the selected ids as one string in the order they were
        // picked.
        assertEquals("[3005, 3006]", StandIn.requests("writer/settlement_tasks").get(0).getAsJsonObject()
                .getAsJsonObject("params").get("task_list").getAsString());
        assertEquals(6, stage(3005));
        assertEquals(6, stage(3006));
        // A sixth show_writer_task request, on top of the five from open(), shows the list was
        // reloaded after settling.
        StandIn.await(() -> StandIn.requests("writer/show_writer_task").size() == 6);
        // After the reload, last week's group is empty and this week's group keeps only its one
        // task, 3007.
        StandIn.await(() -> unconfirmed(writer).getChildCount() == 3 && group(writer, 2).size() == 1);
        assertEquals(0, group(writer, 1).size());
        // The total goes back to 0.0 once the settled tasks have left the list.
        assertEquals("0.0", text(page, R.id.tv_total_price));
    }

    @Test
    public void thisWeeksTasksWaitUntilEveryTaskOfLastWeekIsSelected() {
        MyTasksListForWriterActivity writer = open();
        View page = specialTab(writer, 4).getView();
        // Task 3006 is picked but 3005 from last week is not, while 3007 from this week is. The
        // screen must refuse that mix.
        row(group(writer, 1), 3006).findViewById(R.id.cb_confirm_status).performClick();
        row(group(writer, 2), 3007).findViewById(R.id.cb_confirm_status).performClick();

        page.findViewById(R.id.tv_total_confirm).performClick();
        assertEquals("请先处理完所有上周任务。", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the screen itself, so no settlement request is ever sent.
        assertEquals(0, StandIn.requests("writer/settlement_tasks").size());

        // Select-all takes in last week's and this week's tasks, never the frozen one.
        page.findViewById(R.id.ll_select_all).performClick();
        // 26.3 is 12.5 + 7.5 for last week's two tasks plus 6.3 for task 3007; the frozen task
        // adds nothing.
        assertEquals("26.3", text(page, R.id.tv_total_price));
    }

    @Test
    public void tappingAFrozenTasksIdDoesNotSelectIt() {
        MyTasksListForWriterActivity writer = open();
        View page = specialTab(writer, 4).getView();
        String total = text(page, R.id.tv_total_price);
        View frozen = row(group(writer, 0), 3008);
        // Only the id text is clicked, not the checkbox, to show a tap elsewhere on a frozen row
        // does not select it either.
        frozen.findViewById(R.id.tv_task_id).performClick();

        assertEquals(total, text(page, R.id.tv_total_price));
        assertFalse(((CheckBox) frozen.findViewById(R.id.cb_confirm_status)).isChecked());
    }

    @Test
    public void theRewardOpensThePriceDetailOfTheTask() {
        MyTasksListForWriterActivity writer = open();
        row(group(writer, 1), 3005).findViewById(R.id.tv_reward).performClick();
        // The price detail opens as a dialog, so the test waits until ShadowDialog's latest dialog
        // is showing.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        RecyclerView detail = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        List<View> lines = rows(detail);
        // Task 3005's detail has two lines: a base fee of 10.0 and a reply bonus of 25 replies at
        // 0.1 each.
        assertEquals(2, lines.size());
        assertEquals("基础稿费", text(lines.get(0), R.id.tv_content));
        assertEquals("10.0元", text(lines.get(0), R.id.tv_price));
        assertEquals("回复奖励", text(lines.get(1), R.id.tv_content));
        assertEquals("有效回复25条，每条0.1元", text(lines.get(1), R.id.tv_msg));
    }

    @Test
    public void postingAUrlMovesTheTaskToThePostedTab() {
        MyTasksListForWriterActivity writer = open();
        // Tab 2 holds tasks waiting to be posted; its action button reads "发布".
        View toPost = row(rows(special(writer, 2)), 3003);
        assertEquals("发布", text(toPost, R.id.tv_post));
        toPost.findViewById(R.id.tv_post).performClick();
        Dialog urlDialog = ShadowDialog.getLatestDialog();

        ((EditText) urlDialog.findViewById(R.id.et_url)).setText("bbs.example/t/9");
        urlDialog.findViewById(R.id.bt_submit_url_confirm).performClick();
        // String.valueOf turns a null toast text into "null", so startsWith is never called on
        // null while no toast has appeared yet.
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("发帖失败"));
        // A URL without a scheme is rejected. The stage stays at 3 and the dialog stays open so
        // the user can correct the address.
        assertEquals(3, stage(3003));
        assertTrue(urlDialog.isShowing());

        ((EditText) urlDialog.findViewById(R.id.et_url)).setText("https://bbs.example/t/9");
        urlDialog.findViewById(R.id.bt_submit_url_confirm).performClick();
        StandIn.await(() -> "发帖成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(urlDialog.isShowing());
        // After a successful post, the stored stage is 4 and the task moves from tab 2 to tab 3
        // with its address and a reply count of 0.
        assertEquals(4, stage(3003));
        assertEquals(null, row(rows(special(writer, 2)), 3003));
        View posted = row(rows(special(writer, 3)), 3003);
        assertEquals("https://bbs.example/t/9", text(posted, R.id.tv_tiezi_address));
        assertEquals("回复数：0", text(posted, R.id.tv_reply_number));
    }

    @Test
    public void refreshingAPostedTaskCountsItsRepliesAgain() {
        MyTasksListForWriterActivity writer = open();
        // Task 3004 starts with 12 replies, and the refresh icon asks for a new count, which comes
        // back as 18.
        View posted = row(rows(special(writer, 3)), 3004);
        assertEquals("回复数：12", text(posted, R.id.tv_reply_number));

        posted.findViewById(R.id.iv_refresh).performClick();
        StandIn.await(() -> "刷新完成".equals(ShadowToast.getTextOfLatestToast()));
        // The row is looked up again after the refresh, because the list may have been rebuilt
        // with new views.
        assertEquals("回复数：18", text(row(rows(special(writer, 3)), 3004), R.id.tv_reply_number));
    }

    @Test
    public void aTaskSubmittedThroughTheFormMovesToReview() throws IOException {
        MyTasksListForWriterActivity writer = open();
        row(rows(special(writer, 0)), 3001).findViewById(R.id.tv_post).performClick();

        // Tapping the action on a tab 0 task starts PublishTaskActivity and does not open a
        // dialog.
        Intent toForm = shadowOf(writer).getNextStartedActivity();
        assertEquals(PublishTaskActivity.class.getName(), toForm.getComponent().getClassName());
        String form = toForm.getStringExtra("url");
        // The form URL must carry the task id between & separators, and it must end with the
        // content type, title, form type and modify flag.
        assertTrue(form, form.contains("&user_task_id=3001&"));
        assertTrue(form, form.endsWith("&c_type=3&title=王者荣耀-新手攻略&form_type=1&isModify=1"));
        // refresh_special_index 0 tells the writer screen which tab to reload when the form comes
        // back.
        assertEquals(0, toForm.getIntExtra("refresh_special_index", -1));

        // The web page's part: the form is sent to the stand-in.
        post(form.replace("https://tasks.example/app/place/send_task?", "app/place/send_task/save?")
                .replace("title=王者荣耀-新手攻略", "title=" + URLEncoder.encode("王者荣耀-新手攻略", "UTF-8"))
                + "&content=" + URLEncoder.encode("<p>出装思路</p>", "UTF-8"));
        // Building the publish screen from the same intent gives it the same url extra the writer
        // screen sent.
        ActivityController<PublishTaskActivity> publish = Robolectric.buildActivity(PublishTaskActivity.class, toForm).setup();
        android.webkit.WebView page = publish.get().findViewById(R.id.wv_publish);
        // Reporting the save URL to the WebViewClient as a started page stands in for the web page
        // finishing its save. This is what makes the activity set its result.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://tasks.example/app/place/send_task/save", null);
        publish.get().finish();
        // The publish screen's result intent is handed back to the writer screen, just as a
        // returning activity would hand it back.
        shadowOf(writer).receiveResult(toForm, Activity.RESULT_OK, shadowOf(publish.get()).getResultIntent());

        // The task leaves tab 0 and appears in tab 1 with the "待审核" status.
        StandIn.await(() -> row(rows(special(writer, 1)), 3001) != null);
        assertEquals("待审核", text(row(rows(special(writer, 1)), 3001), R.id.tv_task_status));
        assertEquals(null, row(rows(special(writer, 0)), 3001));
    }

    private static void post(String path) throws IOException {
        // The host comes from the stub.address system property. The path is used as given, with
        // its query string already encoded.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + System.getProperty("stub.address") + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream()) {
            // The request succeeds only if the response body contains "提交成功". Any other body fails
            // the test.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("提交成功"));
        }
    }

    /** Chooses the item of a MaterialSpinner's list shown last. */
    private static void choose(View spinner, int position) {
        spinner.performClick();
        // The spinner's list is taken from the latest popup window the application has shown, so
        // each call must come right after the click that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        // The item view is built fresh from the adapter, and its position and id are passed to
        // performItemClick so the item-click listener sees a normal selection.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, items.getAdapter().getItemId(position));
    }

    /**
     * Searches depth first and returns the first ListView found, or null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void applyingFromThePoolAddsTheTaskToTheWritersSpecialTasks() {
        MyTasksListForWriterActivity writer = open();
        writer.findViewById(R.id.tv_to_task_pool).performClick();
        Intent toPool = shadowOf(writer).getNextStartedActivity();
        // The pool screen is built from the intent the writer screen started, so it gets whatever
        // extras the writer screen sent.
        TaskPoolActivity pool = Robolectric.buildActivity(TaskPoolActivity.class, toPool).setup().get();
        RecyclerView offered = ((PullLoadMoreRecyclerView) pool.findViewById(R.id.plmrv)).getRecyclerView();
        // The pool offers three tasks, and the first row is the game task that the test applies
        // for.
        StandIn.await(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 3);
        assertEquals("发帖时间：每天 9:00-21:00", ((TextView) pool.findViewById(R.id.tv_post_time)).getText().toString());
        View kingOfGlory = rows(offered).get(0);
        assertEquals("王者荣耀", text(kingOfGlory, R.id.tv_task_name));

        kingOfGlory.findViewById(R.id.tv_to_apply).performClick();
        StandIn.await(() -> pool.dialog.isShowing());
        // Choosing a type sends exactly one get_user_type_detail request, which fills the
        // content-type spinner.
        choose(pool.dialog.findViewById(R.id.sp_type), 0);
        StandIn.await(() -> StandIn.requests("admin/get_user_type_detail").size() == 1);
        // The test waits until the type text is set and the content-type spinner is enabled, so
        // its list holds the details that came back.
        StandIn.await(() -> !((TextView) pool.dialog.findViewById(R.id.sp_type)).getText().toString().isEmpty()
                && pool.dialog.findViewById(R.id.sp_content_type).isEnabled());
        // Idling the main looper runs any posted work before the second spinner opens, so its
        // popup is the latest one when choose() looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        choose(pool.dialog.findViewById(R.id.sp_content_type), 0);
        assertEquals("新手攻略", ((TextView) pool.dialog.findViewById(R.id.sp_content_type)).getText().toString());
        pool.dialog.findViewById(R.id.bt_confirm).performClick();
        StandIn.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));

        // The apply request carries the offered task id 3101 and the chosen detail id 11.
        JsonObject applied = StandIn.requests("writer/apply_task").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals("3101", applied.get("task_id").getAsString());
        assertEquals("11", applied.get("detail_id").getAsString());
        // After applying, the task leaves the pool, which then lists two offers.
        StandIn.await(() -> offered.getAdapter().getItemCount() == 2);

        // The writer's refresh listener is called directly to reload the special tasks, rather
        // than going back to the writer screen.
        writer.presenter.specialRefreshListener.onRefresh();
        StandIn.await(() -> row(rows(special(writer, 0)), 3101) != null);
        // The reloaded row's type name is built from the game name and the chosen content type.
        assertEquals("王者荣耀-新手攻略", text(row(rows(special(writer, 0)), 3101), R.id.tv_task_type_name));
    }

    @Test
    public void aKolTaskIsAppliedForWithoutChoosingAType() {
        MyTasksListForWriterActivity writer = open();
        writer.findViewById(R.id.tv_to_task_pool).performClick();
        TaskPoolActivity pool = Robolectric.buildActivity(TaskPoolActivity.class, shadowOf(writer).getNextStartedActivity()).setup().get();
        RecyclerView offered = ((PullLoadMoreRecyclerView) pool.findViewById(R.id.plmrv)).getRecyclerView();
        StandIn.await(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 3);
        // The second pool row is the one applied for without a type.
        View kol = rows(offered).get(1);
        assertEquals("英雄联盟-主播专访", text(kol, R.id.tv_task_name));

        kol.findViewById(R.id.tv_to_apply).performClick();
        StandIn.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // No type dialog should be open, and no get_user_types request should be sent. The apply
        // goes through at once, leaving task 3102 at stage 1.
        assertFalse(pool.dialog != null && pool.dialog.isShowing());
        assertEquals(0, StandIn.requests("admin/get_user_types").size());
        assertEquals(1, stage(3102));
    }
}
