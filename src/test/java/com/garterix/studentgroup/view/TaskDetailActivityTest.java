/*
 * Exercises TaskDetailActivity, opened by task id with is_mentor 1, and the screens it leads to,
 * against StandIn's seed. The tests cover applying (signed in, signed out, and for task 9 with
 * student verification), giving up, collecting twice, the merchant panel and its task list, mentor
 * applications at level 6 and below, map navigation with a map app installed, sharing to WeChat
 * moments, and an intro containing '#'. When a test needs other data, it changes seed users or
 * tasks through StandIn.replace before opening. It then checks both the views and what StandIn
 * recorded. open waits until the loading overlay is gone and the title is filled.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.share.interfaces.OnShareListener;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    private static TaskDetailActivity open(String taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("id", taskId).putExtra("is_mentor", 1);
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // Both conditions are needed: the overlay can hide before the title is set, and the tests
        // read the title and buttons right after open.
        StandIn.await(() -> detail.findViewById(R.id.rl_loading).getVisibility() == View.GONE
                && ((TextView) detail.findViewById(R.id.tv_task_title)).length() > 0);
        return detail;
    }

    /**
     * The tests call this before signing in and opening, so the changed field is already in place
     * when the user is read.
     */
    private static void changeUser1(String field, Object value) {
        JsonArray users = StandIn.collection("users");
        for (int i = 0; i < users.size(); i++) {
            JsonObject user = users.get(i).getAsJsonObject();
            if (user.get("id").getAsInt() == 1) {
                // JsonObject.add replaces any existing property of that name; Gson's toJsonTree
                // keeps the JSON type, so 6 stays a number and false a boolean.
                user.add(field, new Gson().toJsonTree(value));
            }
        }
        // The whole users array is written back through replace, after the field was changed.
        StandIn.replace("users", users.toString());
    }

    @Test
    public void applyingMakesTheTaskTheUsersOwnAndItsProgressShowsTheStep() {
        SignedIn.as("13800000001", "123456");
        TaskDetailActivity detail = open("1");
        assertEquals("大学生消费习惯问卷", ((TextView) detail.findViewById(R.id.tv_task_title)).getText().toString());

        detail.findViewById(R.id.bt_apply_immediately).performClick();
        // The bottom button bar turning visible marks that the apply response was handled.
        StandIn.await(() -> detail.findViewById(R.id.ll_bottom_button).getVisibility() == View.VISIBLE);

        JsonArray userTasks = StandIn.collection("user_tasks");
        // The new user task is the last one in user_tasks, and it links user 1 with task 1.
        JsonObject mine = userTasks.get(userTasks.size() - 1).getAsJsonObject();
        assertEquals(1, mine.get("user_id").getAsInt());
        assertEquals(1, mine.get("task_id").getAsInt());
        assertEquals("提交", ((TextView) detail.findViewById(R.id.tv_reapply)).getText().toString());
        assertEquals("待提交", ((TextView) detail.findViewById(R.id.tv_task_status)).getText().toString());

        detail.findViewById(R.id.ll_check_process).performClick();
        // Robolectric only records the intent, so the test builds TaskProcessActivity itself from
        // it, after checking that it carries this user task's id.
        Intent toProgress = shadowOf(detail).getNextStartedActivity();
        assertEquals(mine.get("id").getAsString(), toProgress.getStringExtra("user_task_id"));
        TaskProcessActivity progress = Robolectric.buildActivity(TaskProcessActivity.class, toProgress).setup().get();
        RecyclerView steps = ((PullLoadMoreRecyclerView) progress.findViewById(R.id.plmrv_list)).getRecyclerView();
        // A fresh application has one progress step, the sign-up message checked below.
        StandIn.await(() -> steps.getChildCount() == 1);
        assertEquals("待提交", ((TextView) progress.findViewById(R.id.tv_task_status_now)).getText().toString());
        assertEquals("报名成功，请在24小时内提交任务",
                ((TextView) steps.getChildAt(0).findViewById(R.id.tv_talk_content)).getText().toString());
    }

    @Test
    public void applyingWhileSignedOutAsksForSignInInstead() {
        TaskDetailActivity detail = open("1");
        detail.findViewById(R.id.bt_apply_immediately).performClick();

        // Signed out, applying shows a dialog whose submit leads to LoginActivity, and no
        // app/task/apply request is made.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commom_submit).performClick();
        assertEquals("com.garterix.studentgroup.welcome.LoginActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, StandIn.requests("app/task/apply").size());
    }

    @Test
    public void givingUpTakesTheTaskOffTheUsersTasks() {
        SignedIn.as("13800000001", "123456");
        TaskDetailActivity detail = open("1");
        detail.findViewById(R.id.bt_apply_immediately).performClick();
        // Give-up is only shown after applying, so the test waits for it before clicking.
        StandIn.await(() -> detail.findViewById(R.id.ll_give_up).isShown());

        detail.findViewById(R.id.ll_give_up).performClick();
        // In this dialog the view named tv_custom_alert_negative is what confirms giving up, as
        // the expected "已放弃" and status show.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_negative).performClick();
        StandIn.await(() -> "已放弃".equals(((TextView) detail.findViewById(R.id.tv_reapply)).getText().toString()));

        JsonArray userTasks = StandIn.collection("user_tasks");
        // The given-up user task is expected at status 10, with both give-up and apply hidden.
        assertEquals(10, userTasks.get(userTasks.size() - 1).getAsJsonObject().get("status").getAsInt());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_give_up).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bt_apply_immediately).getVisibility());
    }

    @Test
    public void collectingTwiceAddsTheTaskAndTakesItOffAgain() {
        SignedIn.as("13800000001", "123456");
        TaskDetailActivity detail = open("1");
        detail.findViewById(R.id.bt_apply_immediately).performClick();
        StandIn.await(() -> detail.findViewById(R.id.ll_collect).isShown());

        detail.findViewById(R.id.ll_collect).performClick();
        StandIn.await(() -> "已收藏".equals(((TextView) detail.findViewById(R.id.tv_collect)).getText().toString()));
        // The seed holds no collections, so the first click gives 1 and the second brings it back
        // to 0.
        assertEquals(1, StandIn.collection("collections").size());

        detail.findViewById(R.id.ll_collect).performClick();
        StandIn.await(() -> "收藏".equals(((TextView) detail.findViewById(R.id.tv_collect)).getText().toString()));
        assertEquals(0, StandIn.collection("collections").size());
    }

    @Test
    public void theMerchantPageLeadsToTheMerchantsTasks() {
        // Opened signed out: the merchant panel and its task list need no session.
        TaskDetailActivity detail = open("2");
        detail.findViewById(R.id.tb_company_detail).performClick();
        StandIn.await(() -> ((TextView) detail.findViewById(R.id.tv_bussiness_name)).length() > 0);
        assertEquals("拾光咖啡", ((TextView) detail.findViewById(R.id.tv_bussiness_name)).getText().toString());

        detail.findViewById(R.id.rl_rltasks).performClick();
        Intent toMerchant = shadowOf(detail).getNextStartedActivity();
        // Task 2's merchant id "2" is passed on, and that merchant's list is expected to hold 3
        // tasks.
        assertEquals("2", toMerchant.getStringExtra("merchant_id"));
        MerchantTaskActivity merchant = Robolectric.buildActivity(MerchantTaskActivity.class, toMerchant).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) merchant.findViewById(R.id.plmrv)).getRecyclerView();
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("校园咖啡店探访", ((TextView) list.getChildAt(0).findViewById(R.id.tv_task_name)).getText().toString());
    }

    @Test
    public void aQualifiedUserAppliesToBeTheTasksMentorWithAdvice() {
        // Level 6 is set before sign-in; at the seed's level the next test shows the level message
        // instead.
        changeUser1("level", 6);
        SignedIn.as("13800000001", "123456");
        TaskDetailActivity detail = open("4");

        detail.findViewById(R.id.bt_want_be_master).performClick();
        // The first dialog must be confirmed before the advice dialog appears, so the test waits
        // for its positive view.
        StandIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_positive).performClick();
        Dialog advice = ShadowDialog.getLatestDialog();
        RecyclerView items = advice.findViewById(R.id.rv_items);
        // The advice dialog lists two items, and only the first is filled in.
        StandIn.await(() -> items.getChildCount() == 2);
        assertEquals("任务难点", ((TextView) items.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
        ((EditText) items.getChildAt(0).findViewById(R.id.et_content)).setText("注意拍照角度");
        advice.findViewById(R.id.bt_confirm).performClick();

        StandIn.await(() -> StandIn.collection("mentor_applications").size() == 1);
        JsonObject application = StandIn.collection("mentor_applications").get(0).getAsJsonObject();
        assertEquals(4, application.get("task_id").getAsInt());
        // The stored questions string holds only key "1" with the typed text; the empty second
        // item has no entry.
        assertEquals("{\"1\":\"注意拍照角度\"}", application.get("questions").getAsString());
    }

    @Test
    public void aUserBelowLevelSixIsToldWhyAndSendsNoApplication() {
        SignedIn.as("13800000001", "123456");
        TaskDetailActivity detail = open("4");
        detail.findViewById(R.id.bt_want_be_master).performClick();

        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_content) != null);
        assertEquals("等级不足6级", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_content)).getText().toString());
        // Below level 6 the dialog shows "等级不足6级" and no app/task/apply/mentor request is made.
        assertEquals(0, StandIn.requests("app/task/apply/mentor").size());
    }

    @Test
    public void navigationOpensTheInstalledMapAppAtTheTasksAddress() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package named com.autonavi.minimap lets the package manager report it, and
        // the screen is then expected to build an amapuri route.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        TaskDetailActivity detail = open("2");
        detail.findViewById(R.id.tv_go_to_location).performClick();

        Intent toMap = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toMap.getAction());
        String route = toMap.getData().toString();
        assertTrue(route, route.startsWith("amapuri://route/plan?"));
        // The destination name, latitude and longitude come from task 2's seeded address.
        assertTrue(route, route.contains("&dname=北京市海淀区中关村大街1号&dlat=39.983&dlon=116.318"));
    }

    @Test
    public void sharingToMomentsHandsTheEntityToWeChatAndReportsItShared() {
        String paragraph = "大学生消费习惯问卷：按任务步骤完成并提交截图或文字说明。";
        JsonArray tasks = StandIn.collection("tasks");
        // Forty copies of a 28-character paragraph, joined by "\n\n", make 40 × 28 + 39 × 2 = 1198
        // characters of text, which is more than the 1024 the description keeps.
        tasks.get(0).getAsJsonObject().addProperty("intro", ("<p>" + paragraph + "</p>").repeat(40));
        StandIn.replace("tasks", tasks.toString());
        TaskDetailActivity detail = open("1");
        final int[] reported = new int[2];
        // The presenter's listener is replaced so the share type and status it reports can be read
        // after the click.
        detail.presenter.listener = (shareType, status) -> {
            reported[0] = shareType;
            reported[1] = status;
        };
        detail.findViewById(R.id.to_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.tv_share_wechat_moments).performClick();
        // Choosing a target must close the share dialog.
        assertFalse(share.isShowing());

        // The WeChat intent is read from the application's shadow, not the activity's.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras to check what WeChat would receive.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("大学生消费习惯问卷", req.message.title);
        String text = String.join("\n\n", Collections.nCopies(40, paragraph));
        // Each <p> becomes a paragraph separated by a blank line. The description is the first
        // 1024 characters of that text, while the text object carries all 1198.
        assertEquals(text.substring(0, 1024), req.message.description);
        assertEquals(text, ((WXTextObject) req.message.mediaObject).text);
        assertEquals(OnShareListener.SHARE_WECHAT_MOMENTS, reported[0]);
        assertEquals(OnShareListener.STATUS_SHARED, reported[1]);
    }

    @Test
    public void anIntroWithAHashReachesTheDetailPageWhole() {
        JsonArray tasks = StandIn.collection("tasks");
        tasks.get(0).getAsJsonObject().addProperty("intro", "<p>第#1步：填写问卷，第2步：上传截图</p>");
        StandIn.replace("tasks", tasks.toString());
        TaskDetailActivity detail = open("1");

        // The shadow keeps the raw text either way; loadData's is a data: URL, read up to a '#'.
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.wv_task_detail));
        // Either load method is accepted. For loadData, "data:," is prefixed and the
        // scheme-specific part taken, which cuts at the first '#' as a data URL would, so the
        // whole paragraph is found only if nothing was lost.
        String page = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                : Uri.parse("data:," + web.getLastLoadData().data).getSchemeSpecificPart();
        assertTrue(page, page.contains("<p>第#1步：填写问卷，第2步：上传截图</p>"));
    }

    @Test
    public void aSpecialTaskAsksAnUnverifiedStudentToVerifyFirst() {
        changeUser1("has_real_name_auth", false);
        SignedIn.as("13800000001", "123456");
        // Task 9 is opened with user 1's real-name flag set to false.
        TaskDetailActivity detail = open("9");

        detail.findViewById(R.id.bt_apply_immediately).performClick();
        // The dialog's submit leads to VerifyInfoForStudentActivity with type 3 instead of
        // applying.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Intent toVerify = shadowOf(detail).getNextStartedActivity();
        assertEquals(VerifyInfoForStudentActivity.class.getName(), toVerify.getComponent().getClassName());
        assertEquals(3, toVerify.getIntExtra("type", 0));
        assertEquals(0, StandIn.requests("app/task/apply").size());

        // An OK result with auth_student_status 1 is fed back, after which a second apply goes
        // through with one request.
        shadowOf(detail).receiveResult(toVerify, Activity.RESULT_OK, new Intent().putExtra("auth_student_status", 1));
        detail.findViewById(R.id.bt_apply_immediately).performClick();
        StandIn.await(() -> detail.findViewById(R.id.ll_bottom_button).getVisibility() == View.VISIBLE);
        assertEquals(1, StandIn.requests("app/task/apply").size());
    }
}
