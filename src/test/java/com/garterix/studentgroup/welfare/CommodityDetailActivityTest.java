/*
 * Robolectric tests for CommodityDetailActivity opened with a goods_id extra. open waits until the
 * title is filled and returns the controller, so tests can pause and resume. Tests sign in with
 * SignedIn.as and click exchange, then wait for a MyListDialog on success or a CommomDialog on
 * refusal. They check the dialog text and the users, awards and award_exchanges records found by
 * record. Setup and teardown reset StandIn and sign out so each test starts from the same data
 * with nobody signed in.
 */
package com.garterix.studentgroup.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.firstpage.set.BindingMobile;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.dialog.MyListDialog;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welfare.pointsmall.CommodityDetailActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    /** Opens an award's detail the way the mall's grid does, and waits for it to show. */
    private static ActivityController<CommodityDetailActivity> open(String goodsId) {
        // The application is the context because no activity exists yet to start from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailActivity.class)
                .putExtra("goods_id", goodsId);
        ActivityController<CommodityDetailActivity> controller = Robolectric.buildActivity(CommodityDetailActivity.class, intent).setup();
        TextView title = controller.get().findViewById(R.id.tv_commodity_detail_title);
        // The detail arrives asynchronously, so waiting for a non-empty title means the price,
        // stock and button state are set before a test reads them.
        StandIn.await(() -> title.getText().length() > 0);
        return controller;
    }

    /**
     * Searches the collection linearly by id rather than by position; an absent id throws
     * AssertionError naming the collection and id, which fails the test instead of returning null.
     */
    private static JsonObject record(String collection, int id) {
        for (JsonElement element : StandIn.collection(collection)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError(collection + " " + id);
    }

    @Test
    public void exchangingWithEnoughPointsShowsTheKeysAndLowersPointsAndStock() {
        // User 1 is signed in, and record("users", 1) reads that user's score back.
        SignedIn.as("13800000001", "123456");
        CommodityDetailActivity activity = open("2").get();
        assertEquals("500积分", ((TextView) activity.findViewById(R.id.tv_commodity_detail_points)).getText().toString());
        assertEquals("还剩 5份", ((TextView) activity.findViewById(R.id.tv_commodity_detail_number)).getText().toString());

        activity.findViewById(R.id.btn_commodity_exchange).performClick();
        // Success is marked by a MyListDialog, which lists the keys.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof MyListDialog);

        // The only award_exchanges entry is the one this exchange created; its sn and pwd must
        // appear in the dialog row.
        JsonObject key = StandIn.collection("award_exchanges").get(0).getAsJsonObject();
        ListView keys = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_my_list);
        assertEquals(1, keys.getAdapter().getCount());
        View row = keys.getAdapter().getView(0, null, keys);
        assertEquals("CDKEY:" + key.get("sn").getAsString(), ((TextView) row.findViewById(R.id.tv_list_cdkey)).getText().toString());
        assertEquals("密码:" + key.get("pwd").getAsString(), ((TextView) row.findViewById(R.id.tv_list_password)).getText().toString());
        // 860 points minus the 500 shown above leaves 360, and stock drops from the 5 shown to 4.
        assertEquals(360, record("users", 1).get("score").getAsInt());
        assertEquals(4, record("awards", 2).get("storage").getAsInt());
    }

    @Test
    public void aSecondExchangeShowsOnlyItsOwnKeys() {
        SignedIn.as("13800000001", "123456");
        CommodityDetailActivity activity = open("5").get();

        activity.findViewById(R.id.btn_commodity_exchange).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof MyListDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        activity.findViewById(R.id.btn_commodity_exchange).performClick();
        // Requiring a dialog other than first keeps the wait from ending on the dismissed dialog,
        // which would still count as the latest.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof MyListDialog);

        ListView keys = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_my_list);
        // After two exchanges of award 5, the second dialog must list one row, not the keys of
        // both exchanges.
        assertEquals(1, keys.getAdapter().getCount());
        View row = keys.getAdapter().getView(0, null, keys);
        assertEquals("CDKEY:BK-00005", ((TextView) row.findViewById(R.id.tv_list_cdkey)).getText().toString());
    }

    @Test
    public void withTooFewPointsTheExchangeIsRefusedAndLeadsToTheAwardPage() {
        SignedIn.as("13800000001", "123456");
        // With 860 points, award 3's exchange is refused.
        CommodityDetailActivity activity = open("3").get();

        activity.findViewById(R.id.btn_commodity_exchange).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("积分不足，快去赚取积分吧。", ((TextView) dialog.findViewById(R.id.tv_commom_content)).getText().toString());
        // Submitting the refusal starts MainActivity with extra "award".
        dialog.findViewById(R.id.tv_commom_submit).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("award", next.getStringExtra("MainActivity"));
        // Score, stock and exchanges are unchanged, so a refusal writes nothing.
        assertEquals(860, record("users", 1).get("score").getAsInt());
        assertEquals(10, record("awards", 3).get("storage").getAsInt());
        assertEquals(0, StandIn.collection("award_exchanges").size());
    }

    @Test
    public void anAwardSoldOutSinceItWasShownOffersTheWayBackToTheMall() {
        SignedIn.as("13800000001", "123456");
        CommodityDetailActivity activity = open("1").get();
        // Stock is zeroed in StandIn after the page has shown award 1 with stock left, so the
        // button is still enabled when clicked; replace writes the edited array back.
        JsonArray awards = StandIn.collection("awards");
        for (JsonElement award : awards) {
            award.getAsJsonObject().addProperty("storage", 0);
        }
        StandIn.replace("awards", awards.toString());

        activity.findViewById(R.id.btn_commodity_exchange).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你来晚了，此商品已经被抢光了。", ((TextView) dialog.findViewById(R.id.tv_commom_content)).getText().toString());
        dialog.findViewById(R.id.tv_commom_submit).performClick();

        // Submitting this refusal finishes the detail screen instead of starting another one.
        assertTrue(activity.isFinishing());
        assertEquals(860, record("users", 1).get("score").getAsInt());
    }

    @Test
    public void anAwardWithNoStockCannotBeExchanged() {
        // No sign-in is needed here, because the sold-out state is set when the detail loads.
        CommodityDetailActivity activity = open("4").get();

        View exchange = activity.findViewById(R.id.btn_commodity_exchange);
        assertEquals("抢光了", ((TextView) exchange).getText().toString());
        assertFalse(exchange.isEnabled());
        assertEquals("无剩余", ((TextView) activity.findViewById(R.id.tv_commodity_detail_number)).getText().toString());
    }

    @Test
    public void theCountStaysBetweenOneAndTheLimitPerUserAndSetsTheTotal() {
        // Award 1 costs 300 a unit and allows at most 2 per user: a count of 2 gives 600, and back
        // at 1 gives 300.
        CommodityDetailActivity activity = open("1").get();
        TextView count = activity.findViewById(R.id.edit_commodity_detail);
        TextView total = activity.findViewById(R.id.tv_commodity_detail_all_points);

        activity.findViewById(R.id.btn_commodity_detail_add).performClick();
        // idle runs pending main-thread work so that the total is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", count.getText().toString());
        assertEquals("600", total.getText().toString());
        activity.findViewById(R.id.btn_commodity_detail_add).performClick();
        // A third add is refused with a toast, and the count stays at 2.
        assertEquals("超过最大兑换次数", ShadowToast.getTextOfLatestToast());
        assertEquals("2", count.getText().toString());

        activity.findViewById(R.id.btn_commodity_detail_minus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", count.getText().toString());
        assertEquals("300", total.getText().toString());
        // Going below 1 is refused with a toast.
        activity.findViewById(R.id.btn_commodity_detail_minus).performClick();
        assertEquals("不能再少了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachCheckInTurnStopsTheExchangeBeforeItIsSent() {
        // The controller is kept so that the activity can be paused and resumed after each change
        // to the stored user.
        ActivityController<CommodityDetailActivity> controller = open("1");
        CommodityDetailActivity activity = controller.get();
        View exchange = activity.findViewById(R.id.btn_commodity_exchange);

        exchange.performClick();
        // First check: nobody is signed in.
        assertEquals("您还未登录，请先登录", content(ShadowDialog.getLatestDialog()));

        UserInfo user = SignedIn.as("13800000001", "123456");
        user.setAddPersonalInformation(false);
        // The changed user is stored and the activity is paused and resumed; the test relies on
        // resume re-reading the stored user before the next click.
        GetUserInfoUtlis.setUserInfo(activity, user);
        controller.pause().resume();
        exchange.performClick();
        assertEquals("你还未完善个人信息，完善个人信息才可继续任务", content(ShadowDialog.getLatestDialog()));

        user.setAddPersonalInformation(true);
        // Personal information is now complete, but loginStatues 1 brings up a different refusal.
        user.setLoginStatues(1);
        GetUserInfoUtlis.setUserInfo(activity, user);
        controller.pause().resume();
        exchange.performClick();
        // idle runs pending main-thread work before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("还未登陆账户", content(ShadowDialog.getLatestDialog()));

        user.setLoginStatues(0);
        // A null phone brings up the bind-phone dialog, whose submit opens BindingMobile.
        user.setPhone(null);
        GetUserInfoUtlis.setUserInfo(activity, user);
        controller.pause().resume();
        exchange.performClick();
        Dialog bindPhone = ShadowDialog.getLatestDialog();
        assertEquals("请先绑定手机", content(bindPhone));
        bindPhone.findViewById(R.id.tv_commom_submit).performClick();
        assertEquals(BindingMobile.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // None of the four refusals sends an app/award/exchange request.
        assertEquals(0, StandIn.requests("app/award/exchange").size());
    }

    /**
     * Reads the message of a CommomDialog-style dialog through its tv_commom_content view.
     */
    private static String content(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_commom_content)).getText().toString();
    }
}
