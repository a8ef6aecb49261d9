/*
 * Checks the exchange order list and its detail screen. setUp seeds two awards and three
 * exchanges: user 1 exchanged award 2 twice, and user 2 exchanged award 1 once. User 1's two
 * exchanges must show as one order row with a quantity and a total. Tapping that row opens
 * OrderDetailActivity, where the second key and its password are each copied to the clipboard.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        // Award 2 costs 500 points, the price behind the 1000-point total below.
        StandIn.replace("awards", "[{\"id\":1,\"name\":\"校园定制帆布袋\",\"score\":300,\"image_url\":\"https://service.example/images/award_1.png\"},"
                + "{\"id\":2,\"name\":\"视频会员月卡\",\"score\":500,\"image_url\":\"https://service.example/images/award_2.png\"}]");
        // User 1's two exchanges share award_id 2 and differ by time. The third belongs to user 2
        // and must not show.
        StandIn.replace("award_exchanges", "[{\"id\":1,\"user_id\":1,\"award_id\":2,\"sn\":\"VIP-00081\",\"pwd\":\"731902\",\"time\":1},"
                + "{\"id\":2,\"user_id\":1,\"award_id\":2,\"sn\":\"VIP-00082\",\"pwd\":\"118305\",\"time\":2},"
                + "{\"id\":3,\"user_id\":2,\"award_id\":1,\"sn\":\"BAG-00036\",\"pwd\":\"\",\"time\":3}]");
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void anOrderOpensItsKeysAndEachKeyAndPasswordIsCopied() {
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) orders.findViewById(R.id.pmrv_order_list)).getRecyclerView();
        StandIn.await(() -> list.getChildCount() > 0);

        // One row: both of user 1's exchanges of award 2 are grouped into a single order.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("视频会员月卡", text(row, R.id.tv_order_describe));
        // The quantity 2 is the count of grouped exchanges, and the total is 2 × 500 = 1000
        // points.
        assertEquals("X2", text(row, R.id.tv_order_number));
        assertEquals("共2件商品 合计1000积分", text(row, R.id.tv_order_total_cost));
        row.performClick();
        Intent opened = shadowOf(orders).getNextStartedActivity();
        assertEquals("2", opened.getStringExtra("id"));

        // Built from the intent the list started, so the detail gets the same extras the list set.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, opened).setup().get();
        RecyclerView keys = detail.findViewById(R.id.rv);
        // Two key rows, one per exchange in the order.
        StandIn.await(() -> keys.getChildCount() == 2);
        assertEquals("共2件商品 合计1000积分", ((TextView) detail.findViewById(R.id.tv_total_describe)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Child 1 is the exchange with time 2. Each copy replaces the clipboard's primary clip, so
        // the second assertion sees only the password.
        keys.getChildAt(1).findViewById(R.id.bt_copy_cdkey).performClick();
        assertEquals("VIP-00082", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        keys.getChildAt(1).findViewById(R.id.bt_copy_pwd).performClick();
        assertEquals("118305", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
