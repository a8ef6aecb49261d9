/*
 * Follows a mentor, signed in before each test, from GuideTaskToStudentActivity, which lists a
 * task's students on ViewPager stages, into TaskDetailForMentorActivity for one student's task.
 * The tests check that each stage lists its student and sends its status with
 * app/user/guide/task/list, and that tapping the indicator or swiping reaches the second stage.
 * They also check that the mentor's answer is saved as a progress row and shown, and that
 * confirming sends c_type 2 to settlement and sets user task 803 to status 8. The last test checks
 * that the detail leads to content, sharing and the merchant's tasks. Row texts and indicator
 * clicks come from MyTasksListActivityTest's helpers.
 */
package com.garterix.studentgroup.view;

import static com.garterix.studentgroup.view.MyTasksListActivityTest.clickText;
import static com.garterix.studentgroup.view.MyTasksListActivityTest.rows;
import static com.garterix.studentgroup.view.MyTasksListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailForMentorActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    /** Opened the way the guide task list opens it. */
    private static GuideTaskToStudentActivity students(String taskId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideTaskToStudentActivity.class)
                .putExtra("task_id", taskId).putExtra("title", title);
        return Robolectric.buildActivity(GuideTaskToStudentActivity.class, intent).setup().get();
    }

    private static RecyclerView stage(GuideTaskToStudentActivity students, int index) {
        ViewPager pager = students.findViewById(R.id.vp);
        // Casts the pager's adapter to FragmentStatePagerAdapter and takes the recycler inside the
        // LoadMoreScrollViewFragment at that index; stages count from 0.
        return ((LoadMoreScrollViewFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter())
                .getItem(index)).loadMoreRecyclerView.getRecyclerView();
    }

    private static List<View> shown(RecyclerView list, int count) {
        // The adapter is checked for null first so the wait can start before the list has one;
        // rows are read only once the count matches.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return rows(list);
    }

    /** The student's task, opened from its row of the mentor's students. */
    private static TaskDetailForMentorActivity detail(GuideTaskToStudentActivity students, View row) {
        row.performClick();
        // Robolectric records the detail intent without starting it, so the activity is built from
        // that intent here.
        Intent toDetail = shadowOf(students).getNextStartedActivity();
        TaskDetailForMentorActivity detail = Robolectric.buildActivity(TaskDetailForMentorActivity.class, toDetail).setup().get();
        // The wait needs the overlay gone, the title set and at least one progress item, since
        // those come from separate loads.
        StandIn.await(() -> detail.findViewById(R.id.rl_loading).getVisibility() == View.GONE
                && ((TextView) detail.findViewById(R.id.tv_task_title)).length() > 0 && progress(detail).getAdapter().getItemCount() > 0);
        return detail;
    }

    private static RecyclerView progress(TaskDetailForMentorActivity detail) {
        return detail.findViewById(R.id.rv_change_info);
    }

    @Test
    public void theStudentsOfATaskAreListedByTheirStage() {
        GuideTaskToStudentActivity students = students("2", "校园咖啡店探访");
        assertEquals("校园咖啡店探访", ((TextView) students.findViewById(R.id.tv_top_bar_title)).getText().toString());
        View first = shown(stage(students, 0), 1).get(0);
        assertEquals("阿杰", text(first, R.id.tv_user_name));
        assertEquals("提交了任务内容，等待审核", text(first, R.id.tv_describe));

        clickText(students.findViewById(R.id.magict_indicator), "待二审");
        View second = shown(stage(students, 1), 1).get(0);
        assertEquals("王老师", text(second, R.id.tv_user_name));
        // Request index 1 is the second list request, made for the "待二审" stage, and its status is
        // "2".
        assertEquals("2", StandIn.requests("app/user/guide/task/list").get(1).getAsJsonObject()
                .getAsJsonObject("params").get("status").getAsString());

        second.performClick();
        Intent toDetail = shadowOf(students).getNextStartedActivity();
        assertEquals(TaskDetailForMentorActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("2", toDetail.getStringExtra("id"));
        // The second-stage row carries user task 805, task 2, is_mentor 2 and mentor id 1 into the
        // detail.
        assertEquals("805", toDetail.getStringExtra("user_task_id"));
        assertEquals(2, toDetail.getIntExtra("is_mentor", 0));
        assertEquals(1, toDetail.getIntExtra("mentor_id", 0));
    }

    @Test
    public void swipingToTheSecondReviewStageLoadsItsStudents() {
        GuideTaskToStudentActivity students = students("2", "校园咖啡店探访");
        shown(stage(students, 0), 1);
        ViewPager pager = students.findViewById(R.id.vp);
        pager.beginFakeDrag();
        // Dragging left by 0.6 of the pager's width goes past halfway, so the pager settles on
        // page 1.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();

        assertEquals(1, pager.getCurrentItem());
        assertEquals("王老师", text(shown(stage(students, 1), 1).get(0), R.id.tv_user_name));
        assertEquals("2", StandIn.requests("app/user/guide/task/list").get(1).getAsJsonObject()
                .getAsJsonObject("params").get("status").getAsString());
    }

    @Test
    public void theMentorsAnswerAppearsInTheStudentsProgress() {
        GuideTaskToStudentActivity students = students("10", "图书馆活动志愿执行");
        clickText(students.findViewById(R.id.magict_indicator), "待回复");
        // Stage 2 is "待回复"; the student's question shows as the row's description.
        View asking = shown(stage(students, 2), 1).get(0);
        assertEquals("请问活动当天几点到图书馆签到？", text(asking, R.id.tv_describe));
        TaskDetailForMentorActivity detail = detail(students, asking);
        // Two progress items before the answer, and three once it is saved.
        assertEquals(2, progress(detail).getAdapter().getItemCount());

        detail.findViewById(R.id.bt_conversation).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        ((EditText) answer.findViewById(R.id.et_answer)).setText("上午九点前到一楼大厅签到");
        answer.findViewById(R.id.tv_confirm).performClick();
        StandIn.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.await(() -> progress(detail).getAdapter().getItemCount() == 3);

        JsonObject last = null;
        // Each matching row overwrites last, so it ends as the latest progress row for user task
        // 804, the one opened.
        for (JsonElement row : StandIn.collection("task_progress")) {
            if (row.getAsJsonObject().get("user_task_id").getAsInt() == 804) {
                last = row.getAsJsonObject();
            }
        }
        assertNotNull(last);
        // The answer row is expected with status 4 and the answer text in descriptions, and it is
        // shown as the third progress item.
        assertEquals(4, last.get("status").getAsInt());
        assertEquals("上午九点前到一楼大厅签到", last.get("descriptions").getAsString());
        assertEquals("上午九点前到一楼大厅签到", text(rows(progress(detail)).get(2), R.id.tv_talk_content));
    }

    @Test
    public void confirmingTheStudentsTaskSendsItToSettlement() {
        GuideTaskToStudentActivity students = students("3", "新生社团招新地推");
        clickText(students.findViewById(R.id.magict_indicator), "确认结算");
        // Stage 3 is "确认结算"; its single student's task is opened.
        TaskDetailForMentorActivity detail = detail(students, shown(stage(students, 3), 1).get(0));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_confirm).getVisibility());
        assertEquals("待导师确认", ((TextView) detail.findViewById(R.id.tv_task_status)).getText().toString());

        detail.findViewById(R.id.bt_confirm).performClick();
        StandIn.await(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        // After confirming, the button becomes INVISIBLE, not GONE.
        StandIn.await(() -> detail.findViewById(R.id.bt_confirm).getVisibility() == View.INVISIBLE);

        assertEquals("2", StandIn.requests("app/task/settle/commit").get(0).getAsJsonObject()
                .getAsJsonObject("params").get("c_type").getAsString());
        // Settlement leaves user task 803 at status 8, and the screen shows "待结算".
        assertEquals(8, MyTasksListActivityTest.userTaskStatus(803));
        assertEquals("待结算", ((TextView) detail.findViewById(R.id.tv_task_status)).getText().toString());
    }

    @Test
    public void theDetailLeadsToTheContentTheMerchantsTasksAndSharing() {
        GuideTaskToStudentActivity students = students("2", "校园咖啡店探访");
        TaskDetailForMentorActivity detail = detail(students, shown(stage(students, 0), 1).get(0));

        detail.findViewById(R.id.bt_check_content).performClick();
        Intent toContent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TaskContentDetailActivity.class.getName(), toContent.getComponent().getClassName());
        // The content screen is opened for user task 1 with status 3, the same seed task
        // TaskContentDetailActivityTest reviews.
        assertEquals(1, toContent.getIntExtra("task_id", -1));
        assertEquals(3, toContent.getIntExtra("status", -1));

        detail.findViewById(R.id.to_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The share dialog must be showing and contain a WeChat target.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat));

        detail.findViewById(R.id.tb_company_detail).performClick();
        StandIn.await(() -> ((TextView) detail.findViewById(R.id.tv_bussiness_name)).length() > 0);
        assertEquals("拾光咖啡", ((TextView) detail.findViewById(R.id.tv_bussiness_name)).getText().toString());
        detail.findViewById(R.id.rl_rltasks).performClick();
        Intent toMerchant = shadowOf(detail).getNextStartedActivity();
        assertEquals(MerchantTaskActivity.class.getName(), toMerchant.getComponent().getClassName());
        // As on the student's detail, task 2's merchant panel leads to merchant "2".
        assertEquals("2", toMerchant.getStringExtra("merchant_id"));
    }
}
