/*
 * Covers binding an Alipay account from the withdrawal account picker and refusing a duplicate.
 * The main case walks SelectAccount to BindingAccount to BindingAccountNubmer, each built from the
 * intent its predecessor started, then hands BindingAccount's result to SelectAccount with
 * receiveResult and picks the new row. StandIn's ali_accounts collection is read directly to check
 * what was stored: the picker lists two accounts after reset, three after binding.
 */
package com.garterix.studentgroup.myselfcentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.myselfcentre.firstpage.adapter.SelectAdapter;
import com.garterix.studentgroup.myselfcentre.firstpage.set.BindingAccount;
import com.garterix.studentgroup.myselfcentre.firstpage.set.BindingAccountNubmer;
import com.garterix.studentgroup.myselfcentre.firstpage.set.SelectAccount;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletAccountTest {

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

    @Test
    public void anAddedAlipayAccountIsListedAndPickedForTheWithdrawal() {
        // accountId 2 selects that account, the second of the two listed, so the adapter reports
        // choose position 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAccount.class).putExtra("accountId", "2");
        SelectAccount select = Robolectric.buildActivity(SelectAccount.class, intent).setup().get();
        ListView list = select.findViewById(R.id.lv_select_account);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(1, ((SelectAdapter) list.getAdapter()).getChoosePosition());

        select.findViewById(R.id.btn_select_add_account).performClick();
        // Adding is started for a result, so the intent comes from the for-result starts; the same
        // intent is passed to receiveResult later to match the request.
        Intent toBinding = shadowOf(select).getNextStartedActivityForResult().intent;
        BindingAccount binding = Robolectric.buildActivity(BindingAccount.class, toBinding).setup().get();
        binding.findViewById(R.id.rl_binding_account).performClick();
        Intent toNumber = shadowOf(binding).getNextStartedActivity();
        assertEquals(BindingAccountNubmer.class.getName(), toNumber.getComponent().getClassName());
        BindingAccountNubmer number = Robolectric.buildActivity(BindingAccountNubmer.class, toNumber).setup().get();
        ((EditText) number.findViewById(R.id.edit_binding_account_number)).setText("xiao.lin@example.com");
        number.findViewById(R.id.btn_binding_account_number_ok).performClick();
        // The number screen finishes only after the bind request succeeds, so that is what is
        // awaited.
        StandIn.await(number::isFinishing);
        binding.findViewById(R.id.btn_binding_account_back).performClick();
        // Leaving the binding screen sets result code 4; after it is delivered, the picker's list
        // grows to three.
        assertEquals(4, shadowOf(binding).getResultCode());

        shadowOf(select).receiveResult(toBinding, shadowOf(binding).getResultCode(), shadowOf(binding).getResultIntent());
        StandIn.await(() -> list.getAdapter().getCount() == 3);
        // Position 2 is the new account, after the two existing ones; picking it returns it and
        // finishes the picker.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);

        assertTrue(select.isFinishing());
        assertEquals(SelectAccount.ACCOUNT_CALLBACK_ID, shadowOf(select).getResultCode());
        // The third stored account is the one just added, and its stored id must be the one
        // returned.
        JsonObject added = StandIn.collection("ali_accounts").get(2).getAsJsonObject();
        assertEquals("xiao.lin@example.com", shadowOf(select).getResultIntent().getStringExtra("account"));
        assertEquals(added.get("id").getAsString(), shadowOf(select).getResultIntent().getStringExtra("accountId"));
    }

    @Test
    public void anAccountAlreadyBoundIsRefusedWithTheServersMessage() {
        BindingAccountNubmer number = Robolectric.buildActivity(BindingAccountNubmer.class).setup().get();
        ((EditText) number.findViewById(R.id.edit_binding_account_number)).setText("lin@example.com");
        number.findViewById(R.id.btn_binding_account_number_ok).performClick();
        // The number is already stored, so the server's refusal text is shown as a toast.
        StandIn.await(() -> "该账号已绑定".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // Nothing was added and the number screen stays open for another try.
        assertEquals(2, StandIn.collection("ali_accounts").size());
        assertTrue(!number.isFinishing());
    }
}
