/*
 * Checks the person page that MainActivity hosts when it is opened with the "person" extra, both
 * signed in and signed out, against data served and stored by StandIn. Tests seed or change
 * StandIn collections before opening the page, then check the shown fields, the dialogs and the
 * next started activity. Signed out, the tests check that every entry only asks for sign-in.
 * Signed in, they check nickname editing, invite-code joining and routing by verification status.
 * Each test starts from a reset StandIn with no user signed in.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.google.gson.JsonArray;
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

/**
 * The person page (我的), which MainActivity adds with
 * addPage("person", "我的", R.drawable.main_tab_person, PersonCenterActivity.class).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterActivityTest {

    /**
     * These sixteen entries must each show the sign-in prompt and start nothing while no user is
     * signed in.
     */
    private static final int[] ENTRIES = {R.id.iv_bell_message, R.id.tv_collected_number, R.id.tv_follow_number,
            R.id.tv_followers_number, R.id.tv_to_draw, R.id.tv_to_get_grade, R.id.rl_my_task, R.id.rl_complete_info,
            R.id.rl_my_article, R.id.rl_my_order, R.id.rl_my_gift, R.id.rl_my_game, R.id.rl_to_add_invite,
            R.id.rl_help_center, R.id.rl_setting, R.id.iv_royal_grade};

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void thePersonPageShowsTheSignedInUsersNameAndCounts() {
        // User 1 follows users 2 and 3 and is followed by user 2, which gives the follow count 2
        // and the follower count 1; the single collect gives a collected count of 1.
        StandIn.replace("follows", "[{\"user_id\":1,\"f_user_id\":2},{\"user_id\":1,\"f_user_id\":3},{\"user_id\":2,\"f_user_id\":1}]");
        StandIn.replace("topic_collects", "[{\"user_id\":1,\"topic_id\":4}]");
        SignedIn.as("13800000001", "123456");
        PersonCenterActivity page = openPersonPage();
        TextView name = page.findViewById(R.id.tv_master_detail_name);
        StandIn.await(() -> name.getText().length() > 0);

        assertEquals("小林", name.getText().toString());
        assertEquals("LV2", text(page, R.id.tv_user_level));
        assertEquals("大二学生，喜欢写作和摄影", text(page, R.id.tv_master_detail_introduce));
        assertEquals("2", text(page, R.id.tv_follow_number));
        assertEquals("1", text(page, R.id.tv_followers_number));
        assertEquals("1", text(page, R.id.tv_collected_number));
        assertEquals("35.50元", text(page, R.id.tv_money_remain));
        assertEquals("860分", text(page, R.id.tv_grade_remain));
        assertEquals("2", text(page, R.id.tv_message_number));
        assertEquals(View.GONE, page.findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void aFailedProfileLoadShowsItsMessageOnTheLoadingPanel() {
        SignedIn.as("13800000001", "123456");
        // With the sessions collection emptied after sign-in, the profile load is expected to fail
        // and leave the loading panel showing its message.
        StandIn.replace("sessions", "[]");
        PersonCenterActivity page = openPersonPage();
        StandIn.await(() -> text(page, R.id.tv_loading).equals("数据获取失败，请尝试更换网络环境"));

        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void eachEntryWhileSignedOutAsksForSignIn() {
        PersonCenterActivity page = openPersonPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_to_login).getVisibility());
        // Starts queued while the page was opening are cleared, so the assertNull below sees only
        // what an entry click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        for (int entry : ENTRIES) {
            // Resetting before each click makes getLatestDialog return only the dialog that this
            // click opened.
            ShadowDialog.reset();
            page.findViewById(entry).performClick();
            Dialog asked = ShadowDialog.getLatestDialog();
            // The failure message names the entry by its resource name, so a failing entry is easy
            // to spot.
            assertTrue(page.getResources().getResourceEntryName(entry), asked != null && asked.isShowing());
            assertEquals("您还未登录，请先登录", ((TextView) asked.findViewById(R.id.tv_commom_content)).getText().toString());
            asked.dismiss();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void signedOutATouchOnLoginOpensTheLoginScreen() {
        PersonCenterActivity page = openPersonPage();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        StandIn.tap(page.findViewById(R.id.tv_to_login));

        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingANewNicknameShowsItAfterReload() {
        SignedIn.as("13800000001", "123456");
        PersonCenterActivity page = openPersonPage();
        TextView name = page.findViewById(R.id.tv_master_detail_name);
        StandIn.await(() -> name.getText().length() > 0);

        page.findViewById(R.id.iv_edit_button).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("林小满");
        // The save writes the nickname to user 1 in StandIn and then reloads the page, which is
        // why the name view is awaited.
        edit.findViewById(R.id.tv_save).performClick();
        StandIn.await(() -> name.getText().toString().equals("林小满"));

        assertEquals("林小满", user(1).get("nickname").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        SignedIn.as("13800000001", "123456");
        PersonCenterActivity page = openPersonPage();
        StandIn.await(() -> ((TextView) page.findViewById(R.id.tv_master_detail_name)).getText().length() > 0);

        page.findViewById(R.id.iv_edit_button).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("");
        edit.findViewById(R.id.tv_save).performClick();

        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // An empty nickname is caught before sending, so the dialog stays open and no modify_info
        // request is recorded.
        assertTrue(edit.isShowing());
        assertEquals(0, StandIn.requests("app/user/modify_info").size());
    }

    @Test
    public void aFiveCharacterInviteCodeJoinsTheUnionAndTheEntryThenOpensIt() {
        SignedIn.as("13800000001", "123456");
        PersonCenterActivity page = openPersonPage();
        TextView title = page.findViewById(R.id.tv_s_title);
        // The "填写邀请码" title means the profile has loaded and the user has no union yet.
        StandIn.await(() -> title.getText().toString().equals("填写邀请码"));

        page.findViewById(R.id.rl_to_add_invite).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.et_invite_code)).setText("XY00");
        invite.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写5位邀请码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.requests("app/user/update/invitecode").size());

        ((EditText) invite.findViewById(R.id.et_invite_code)).setText("XY001");
        invite.findViewById(R.id.tv_confirm).performClick();
        StandIn.await(() -> title.getText().toString().equals("我的邀请码"));
        // The joined code is stored as the user's invitor_union, and the entry title changes to
        // "我的邀请码".
        assertEquals("XY001", user(1).get("invitor_union").getAsString());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Once joined, the same entry opens MyInvitorUnionActivity instead of the invite dialog.
        page.findViewById(R.id.rl_to_add_invite).performClick();
        assertEquals(MyInvitorUnionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVerificationEntryOpensTheScreenOfTheInfoStatus() {
        // Each route gives an info_status value, the screen it should open, and a boolean extra
        // that must be true, with null meaning no extra is checked.
        String[][] routes = {{"1", SelectVerifyTypeActivity.class.getName(), null},
                {"2", VerifyProcessActivity.class.getName(), null},
                {"3", VerifyInfoForStudentActivity.class.getName(), "has_verify"},
                {"4", VerifyInfoForAdultActivity.class.getName(), "has_verify"},
                {"5", VerifyFailActivity.class.getName(), "is_failed"}};
        SignedIn.as("13800000001", "123456");
        for (String[] route : routes) {
            // The status is changed before each page is opened, because the page reads it while
            // loading the profile.
            setUserField(1, "info_status", Integer.parseInt(route[0]));
            PersonCenterActivity page = openPersonPage();
            StandIn.await(() -> ((TextView) page.findViewById(R.id.tv_master_detail_name)).getText().length() > 0);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

            page.findViewById(R.id.rl_complete_info).performClick();

            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(route[0], route[1], opened.getComponent().getClassName());
            if (route[2] != null) {
                assertTrue(route[0], opened.getBooleanExtra(route[2], false));
            }
        }
    }

    private static PersonCenterActivity openPersonPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MainActivity", "person");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The person page runs as MainActivity's current activity, so the cast depends on the
        // "person" extra having selected it.
        return (PersonCenterActivity) main.getCurrentActivity();
    }

    private static String text(PersonCenterActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static JsonObject user(int id) {
        for (JsonElement user : StandIn.collection("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == id) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    private static void setUserField(int id, String field, int value) {
        // Changes the field on every user with that id, then writes the whole array back through
        // replace so the stored collection holds the new value.
        JsonArray users = StandIn.collection("users");
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("id").getAsInt() == id) {
                user.getAsJsonObject().addProperty(field, value);
            }
        }
        StandIn.replace("users", users.toString());
    }
}
