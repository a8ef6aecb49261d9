/*
 * Exercises the wallet screens against StandIn's seed: balances and monthly detail pages, and
 * withdrawals through the amount popup, account picker and password keypad. It also covers
 * changing the payment password and setting one when none exists. Each test opens the wallet with
 * openWallet, which picks the intent extra from the signed-in user and waits until the shown
 * balance matches the stored money. startWithdrawal drives the popups in order and leaves the
 * outcome to the test, which reads it from a toast, the next started screen, or the users and
 * wallet_details collections. Money is compared with a 0.001 delta because it is stored as a
 * double.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.adapter.WalletDetailListAdapter;
import com.garterix.studentgroup.myselfcentre.firstpage.set.ComeToPayPassword;
import com.garterix.studentgroup.myselfcentre.firstpage.set.ModificationPayPasswordActivity;
import com.garterix.studentgroup.myselfcentre.firstpage.set.SelectAccount;
import com.garterix.studentgroup.myselfcentre.firstpage.set.WithdrawResult;
import com.garterix.studentgroup.myselfcentre.money.SetMoneyPayPassord;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xnumberkeyboard.android.XNumberKeyboardView;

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
public class WalletTest {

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
    public void theWalletShowsBothBalancesAndTheDetailsByMonthPageByPage() {
        SignedIn.as("13800000001", "123456");
        // User 1 is opened with type 2, so the writer part is visible and shows 128.00.
        MyWalletActivity wallet = openWallet().get();

        assertEquals("128.00", wallet.binding.tvWriterMoney.getText().toString());
        assertEquals(View.VISIBLE, wallet.binding.clWriterPart.getVisibility());
        WalletDetailListAdapter details = (WalletDetailListAdapter) wallet.binding.rv.getAdapter();
        // The first page holds 13 items, three month headers and ten detail rows; headers lists
        // each month with its two sums.
        StandIn.await(() -> details.getItemCount() == 13);
        assertEquals("[2024年06月 18.50 20.00, 2024年05月 37.00 25.00, 2024年04月 15.50 0.00]", headers(wallet, details));

        // Pulling up loads the next page: 15 items but still 3 headers, so the 2 new rows fall
        // under months already shown, and the footer at child 2 reports success. A further load
        // finds nothing and shows the no-more toast.
        pullUp(wallet);
        StandIn.await(() -> details.getItemCount() == 15);
        assertEquals(3, headerCount(details));
        assertEquals("加载成功", ((TextView) wallet.binding.ptrl.getChildAt(2)).getText().toString());
        wallet.presenter.refreshListener.onLoadMore(wallet.binding.ptrl);
        StandIn.await(() -> "暂无更多明细".equals(ShadowToast.getTextOfLatestToast()));

        // With the detail collection emptied, a refresh clears the list to 0 items and shows the
        // empty layout.
        StandIn.replace("wallet_details", "[]");
        wallet.presenter.refreshListener.onRefresh(wallet.binding.ptrl);
        StandIn.await(() -> details.getItemCount() == 0);
        assertEquals(View.VISIBLE, wallet.binding.layoutEmpty.getVisibility());
    }

    @Test
    public void aWithdrawalWithTheRightPasswordLowersTheBalanceAndShowsTheSuccess() {
        SignedIn.as("13800000001", "123456");
        MyWalletActivity wallet = openWallet().get();
        // User 1 starts at 35.50; withdrawing 20 to account row 0 with the right password leaves
        // 15.5 and appends a detail row of -20 whose remark names the chosen account.
        startWithdrawal(wallet, "20", 0, "135790");
        Intent toResult = awaitStarted(wallet, WithdrawResult.class);

        WithdrawResult result = Robolectric.buildActivity(WithdrawResult.class, toResult).setup().get();
        assertEquals("提现成功", ((TextView) result.findViewById(R.id.tv_withdraw_result_status)).getText().toString());
        assertEquals(15.5, user(1).get("money").getAsDouble(), 0.001);
        JsonObject row = last(StandIn.collection("wallet_details"));
        assertEquals(-20.0, row.get("money").getAsDouble(), 0.001);
        assertEquals("提现至支付宝 lin@example.com", row.get("remark").getAsString());

        result.findViewById(R.id.btn_withdraw_result_ok).performClick();
        Intent back = shadowOf(result).getNextStartedActivity();
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that one bit, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class, back).setup().get();
        // The reopened wallet shows 15.50 once loaded, and the withdraw popup shows the same
        // account again.
        StandIn.await(() -> "15.50".equals(again.binding.tvMoney.getText().toString()));
        // The account picked last time is restored from the preferences.
        assertEquals("1", again.getAccountId());
        assertEquals("lin@example.com", again.withDrawBinding.tvAlipayCount.getText().toString());
    }

    @Test
    public void aWrongPasswordOrTooLargeAnAmountIsRefusedWithTheServersMessage() {
        SignedIn.as("13800000001", "123456");
        MyWalletActivity wallet = openWallet().get();
        // A wrong password yields the server's error toast; the password popup is dismissed before
        // the next try.
        startWithdrawal(wallet, "20", 0, "000000");
        StandIn.await(() -> "请求失败，支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        wallet.dismissPasswordPopupWindow();

        // 50 is more than the 35.50 balance, so it is refused even with the right password.
        startWithdrawal(wallet, "50", 0, "135790");
        StandIn.await(() -> "请求失败，余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // Every started intent is drained and none may be the result screen. The balance and user
        // 1's 12 detail rows, ten from the first page plus two from the second, stay as seeded.
        for (Intent started = shadowOf(wallet).getNextStartedActivity(); started != null; started = shadowOf(wallet).getNextStartedActivity()) {
            assertFalse(WithdrawResult.class.getName().equals(started.getComponent().getClassName()));
        }
        assertEquals(35.5, user(1).get("money").getAsDouble(), 0.001);
        assertEquals(12, count("wallet_details", 1));
    }

    @Test
    public void aChangedPaymentPasswordIsTheOneTheWithdrawalTakes() {
        SignedIn.as("13800000001", "123456");
        MyWalletActivity wallet = openWallet().get();
        wallet.binding.tvToSet.performClick();
        // The settings link leads through ComeToPayPassword to the change screen: the old password
        // first, the new one twice, then the done step.
        ComeToPayPassword menu = Robolectric.buildActivity(ComeToPayPassword.class, awaitStarted(wallet, ComeToPayPassword.class)).setup().get();
        menu.findViewById(R.id.rl_modification_pay_password).performClick();
        ModificationPayPasswordActivity change = Robolectric.buildActivity(ModificationPayPasswordActivity.class,
                awaitStarted(menu, ModificationPayPasswordActivity.class)).setup().get();
        ((EditText) change.findViewById(R.id.password_modification)).setText("135790");
        change.findViewById(R.id.btn_modification_next).performClick();
        StandIn.await(() -> change.findViewById(R.id.rl_password_verify_step2).getVisibility() == View.VISIBLE);
        ((EditText) change.findViewById(R.id.password_modification_step2_1)).setText("246810");
        ((EditText) change.findViewById(R.id.password_modification_step2_2)).setText("246810");
        change.findViewById(R.id.btn_modification_next1).performClick();
        StandIn.await(() -> change.findViewById(R.id.rl_password_verify_step3).getVisibility() == View.VISIBLE);
        // By the time step 3 shows, the stored pay_password already holds the new value.
        assertEquals("246810", user(1).get("pay_password").getAsString());
        change.findViewById(R.id.btn_modification_immediately_back).performClick();

        // The new password now works: 35.5 minus 10 leaves 25.5. Row 1 is only used if no account
        // was remembered.
        startWithdrawal(wallet, "10", 1, "246810");
        awaitStarted(wallet, WithdrawResult.class);
        assertEquals(25.5, user(1).get("money").getAsDouble(), 0.001);
    }

    @Test
    public void withoutAPaymentPasswordTheWalletLeadsToSettingOneAndAnEmptyBalanceToTheTasks() {
        // User 2 gets a known password in a copy of the seed before signing in; without type 2 the
        // wallet hides the writer part.
        JsonArray users = StandIn.collection("users");
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("id").getAsInt() == 2) {
                user.getAsJsonObject().addProperty("password", "654321");
            }
        }
        StandIn.replace("users", users.toString());
        SignedIn.as("13800000002", "654321");
        ActivityController<MyWalletActivity> controller = openWallet();
        MyWalletActivity wallet = controller.get();
        assertEquals(View.GONE, wallet.binding.clWriterPart.getVisibility());

        wallet.binding.tvGetMyMoney.performClick();
        // With no payment password, the withdraw button shows a dialog whose positive button
        // starts SetMoneyPayPassord.
        AlertDialog setPassword = (AlertDialog) ShadowDialog.getLatestDialog();
        setPassword.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SetMoneyPayPassord set = Robolectric.buildActivity(SetMoneyPayPassord.class, awaitStarted(wallet, SetMoneyPayPassord.class)).setup().get();
        set.findViewById(R.id.btn_set_pay_password_send_code).performClick();
        // The sent code is read back from sms_codes and entered with the new password twice;
        // afterwards the stored user info reports 0 for getSetPayPassword.
        StandIn.await(() -> StandIn.collection("sms_codes").size() == 1);
        ((EditText) set.findViewById(R.id.edit_set_pay_password_code)).setText(
                StandIn.collection("sms_codes").get(0).getAsJsonObject().get("code").getAsString());
        ((EditText) set.findViewById(R.id.password_set_pay_password)).setText("112233");
        ((EditText) set.findViewById(R.id.password_set_pay_password_again)).setText("112233");
        set.findViewById(R.id.btn_set_pay_password_ok).performClick();
        StandIn.await(set::isFinishing);
        assertEquals("112233", user(2).get("pay_password").getAsString());
        assertEquals(0, GetUserInfoUtlis.GetUserInfo(set).getSetPayPassword());

        // Cycling the controller lets the wallet refresh after the set screen closed. The empty
        // balance now shows a limit dialog whose positive button starts MainActivity with the
        // extra money.
        controller.pause().stop().restart().start().resume();
        wallet.binding.tvGetMyMoney.performClick();
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("money", awaitStarted(wallet, MainActivity.class).getStringExtra("MainActivity"));
    }

    /** A finger pulls the details list up, through the window, past the footer's height. */
    private static void pullUp(MyWalletActivity wallet) {
        // Starts 20 px inside the list's lower left in window coordinates. It moves up ten steps
        // of 20 px, 10 ms apart, and lifts 200 px higher at 110 ms. Dispatching through the decor
        // view lets the pull layout intercept the gesture as it would a real finger.
        int[] at = new int[2];
        wallet.binding.ptrl.getLocationInWindow(at);
        View window = wallet.getWindow().getDecorView();
        float x = at[0] + 20;
        float y = at[1] + wallet.binding.ptrl.getHeight() - 20;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, MotionEvent.ACTION_MOVE, x, y - step * 20, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    /**
     * Opens the wallet the way the person centre does (type 2 for a writer, user 1), and waits for
     * the balance.
     */
    private static ActivityController<MyWalletActivity> openWallet() {
        // Only user 1 gets type 2. The expected text is the stored money with two decimals, so
        // 35.5 waits for 35.50.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class);
        if ("1".equals(GetUserInfoUtlis.GetUserInfo(RuntimeEnvironment.getApplication()).getUserId())) {
            intent.putExtra("type", 2);
        }
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class, intent).setup();
        MyWalletActivity wallet = controller.get();
        String balance = String.format("%.2f", user(Integer.parseInt(GetUserInfoUtlis.GetUserInfo(wallet).getUserId())).get("money").getAsDouble());
        StandIn.await(() -> balance.equals(wallet.binding.tvMoney.getText().toString()));
        return controller;
    }

    /** The amount popup, the account picked in SelectAccount, then the password on the keypad. */
    private static void startWithdrawal(MyWalletActivity wallet, String amount, int accountRow, String password) {
        wallet.binding.tvGetMyMoney.performClick();
        assertTrue(wallet.withDrawPopupWindow.isShowing());
        wallet.withDrawBinding.etMoney.setText(amount);
        // A null account id means nothing has been picked yet. The test then taps row accountRow
        // of the two-account list and hands the picker's result back by hand. Otherwise the
        // earlier choice is reused and accountRow has no effect.
        if (wallet.getAccountId() == null) {
            wallet.withDrawBinding.tvAlipayCount.performClick();
            Intent toSelect = shadowOf(wallet).getNextStartedActivityForResult().intent;
            SelectAccount select = Robolectric.buildActivity(SelectAccount.class, toSelect).setup().get();
            ListView list = select.findViewById(R.id.lv_select_account);
            StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
            list.performItemClick(list.getAdapter().getView(accountRow, null, list), accountRow, accountRow);
            shadowOf(wallet).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        }
        // The bottom button must close the amount popup and open the password popup, whose keypad
        // keys are found by label and tapped one digit at a time.
        wallet.withDrawBinding.btBottm.performClick();
        assertFalse(wallet.withDrawPopupWindow.isShowing());
        ViewGroup keyboard = wallet.passwordPopupWindow.getContentView().findViewById(R.id.view_keyboard);
        for (char digit : password.toCharArray()) {
            key(keyboard, String.valueOf(digit)).performClick();
        }
    }

    /**
     * Depth-first search for a Button whose text equals the label, descending into nested groups;
     * returns the first hit, or null when no key matches.
     */
    private static Button key(ViewGroup keyboard, String label) {
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            View child = keyboard.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(label)) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = key((ViewGroup) child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent awaitStarted(Activity from, Class<?> target) {
        Intent[] started = new Intent[1];
        // Each poll consumes one started intent, and the array keeps the first that targets the
        // class because the lambda cannot assign a local.
        StandIn.await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(target.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Builds and binds a fresh title holder for each position of view type 1, so header texts are
     * read without scrolling. The month, tvInMoney and tvOutMoney texts are joined as one entry,
     * with ", " between entries.
     */
    private static String headers(MyWalletActivity wallet, WalletDetailListAdapter details) {
        StringBuilder shown = new StringBuilder("[");
        for (int i = 0; i < details.getItemCount(); i++) {
            if (details.getItemViewType(i) == 1) {
                WalletDetailListAdapter.WalletDetailTitleViewHolder holder = (WalletDetailListAdapter.WalletDetailTitleViewHolder)
                        details.createViewHolder(wallet.binding.rv, 1);
                details.bindViewHolder(holder, i);
                shown.append(shown.length() > 1 ? ", " : "").append(holder.binding.tvMonth.getText()).append(' ')
                        .append(holder.binding.tvInMoney.getText()).append(' ').append(holder.binding.tvOutMoney.getText());
            }
        }
        return shown.append(']').toString();
    }

    /**
     * Counts positions of view type 1, the header rows that headers reads.
     */
    private static int headerCount(WalletDetailListAdapter details) {
        int headers = 0;
        for (int i = 0; i < details.getItemCount(); i++) {
            headers += details.getItemViewType(i) == 1 ? 1 : 0;
        }
        return headers;
    }

    /**
     * Returns null when no user has the id.
     */
    private static JsonObject user(int id) {
        for (JsonElement user : StandIn.collection("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == id) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Counts the records in the named collection whose user_id matches.
     */
    private static int count(String collection, int userId) {
        int count = 0;
        for (JsonElement record : StandIn.collection(collection)) {
            count += record.getAsJsonObject().get("user_id").getAsInt() == userId ? 1 : 0;
        }
        return count;
    }

    private static JsonObject last(JsonArray records) {
        // Takes the array's last element; an empty array makes get throw.
        return records.get(records.size() - 1).getAsJsonObject();
    }
}
