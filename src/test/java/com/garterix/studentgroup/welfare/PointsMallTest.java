/*
 * Checks the points mall's three tabs under Robolectric, covering the award order on each tab and
 * the reversal of the points order. It also covers opening an award's detail, booking coming
 * awards when none exist, and a pull-to-refresh that replaces the empty-list notice with awards.
 * Each tab is a child activity found by its tag through the LocalActivityManager. Its grid fills
 * asynchronously, so awards waits before reading it.
 */
package com.garterix.studentgroup.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.welfare.data.PointsDatas;
import com.garterix.studentgroup.welfare.pointsmall.CommodityDetailActivity;
import com.garterix.studentgroup.welfare.pointsmall.PointsMall;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    /** The award names a tab's grid shows, once it shows some. */
    private static List<String> awards(Activity tab, int grid) {
        GridView gridView = tab.findViewById(grid);
        // Waiting for a non-empty adapter means awards never returns an empty list, so a tab
        // expected to stay empty is checked through its no-data view instead.
        StandIn.await(() -> gridView.getAdapter().getCount() > 0);
        ListAdapter adapter = gridView.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is a PointsDatas, and the list keeps the adapter's positions, so index 1
            // here is grid position 1.
            names.add(((PointsDatas) adapter.getItem(i)).getTitle());
        }
        return names;
    }

    @Test
    public void theMallListsAwardsByExchangesByNewnessAndByPointsBothWays() {
        PointsMall mall = Robolectric.buildActivity(PointsMall.class).setup().get();

        // The everybody tab is the one shown after setup and is expected in order of exchanges.
        assertEquals(Arrays.asList("视频会员月卡", "限量笔记本", "校园定制帆布袋", "话费充值卡10元", "电子读书卡"),
                awards(mall.getLocalActivityManager().getActivity("everybody"), R.id.grid_points_everybody));

        // Clicking a radio button switches tabs; the pointsNew tab is expected newest first.
        mall.findViewById(R.id.radio_points_mall_new).performClick();
        assertEquals(Arrays.asList("电子读书卡", "话费充值卡10元", "视频会员月卡", "校园定制帆布袋", "限量笔记本"),
                awards(mall.getLocalActivityManager().getActivity("pointsNew"), R.id.grid_points_new));

        mall.findViewById(R.id.radio_points_mall_point).performClick();
        Activity points = mall.getLocalActivityManager().getActivity("points");
        assertEquals(Arrays.asList("话费充值卡10元", "视频会员月卡", "校园定制帆布袋", "电子读书卡", "限量笔记本"),
                awards(points, R.id.grid_points));

        // Leaving the points tab and coming back flips its order: the second visit expects the
        // exact reverse of the list above, fewest points first.
        mall.findViewById(R.id.radio_points_mall_new).performClick();
        mall.findViewById(R.id.radio_points_mall_point).performClick();
        List<String> fewestPointsFirst = Arrays.asList("限量笔记本", "电子读书卡", "校园定制帆布袋", "视频会员月卡", "话费充值卡10元");
        // The new order is awaited rather than asserted, since the grid may still show the earlier
        // order until the reload finishes.
        StandIn.await(() -> awards(points, R.id.grid_points).equals(fewestPointsFirst));
    }

    @Test
    public void tappingAnAwardOpensItsDetail() {
        PointsMall mall = Robolectric.buildActivity(PointsMall.class).setup().get();
        Activity everybody = mall.getLocalActivityManager().getActivity("everybody");
        awards(everybody, R.id.grid_points_everybody);

        GridView grid = everybody.findViewById(R.id.grid_points_everybody);
        // Position 1 in the exchange order is 限量笔记本, whose goods_id the test expects to be "4".
        grid.performItemClick(null, 1, 1);

        Intent next = shadowOf((Activity) mall).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("goods_id"));
    }

    @Test
    public void withNoAwardsTheUserBooksTheComingOnes() {
        SignedIn.as("13800000001", "123456");
        // An empty awards collection makes the everybody tab show its no-data block with a booking
        // button.
        StandIn.replace("awards", "[]");
        PointsMall mall = Robolectric.buildActivity(PointsMall.class).setup().get();
        Activity everybody = mall.getLocalActivityManager().getActivity("everybody");
        View noData = everybody.findViewById(R.id.ll_points_everybody_no_data);
        StandIn.await(() -> noData.getVisibility() == View.VISIBLE);

        Button order = everybody.findViewById(R.id.btn_points_everybody_order);
        order.performClick();
        // Booking finishes asynchronously; the disabled button marks that it has, and its text
        // then reads 已预约.
        StandIn.await(() -> !order.isEnabled());

        assertEquals("已预约", order.getText().toString());
        JsonArray appointments = StandIn.collection("award_appointments");
        // Exactly one appointment is stored, under user_id 1 for the account signed in above.
        assertEquals(1, appointments.size());
        assertEquals(1, appointments.get(0).getAsJsonObject().get("user_id").getAsInt());
        assertFalse(order.isEnabled());
    }

    @Test
    public void awardsFoundByARefreshAfterAnEmptyLoadHideTheNoAwardsNotice() {
        // The full awards collection is saved as JSON text before being emptied, so it can be put
        // back before the refresh.
        String awards = StandIn.collection("awards").toString();
        StandIn.replace("awards", "[]");
        PointsMall mall = Robolectric.buildActivity(PointsMall.class).setup().get();
        Activity everybody = mall.getLocalActivityManager().getActivity("everybody");
        View noData = everybody.findViewById(R.id.ll_points_everybody_no_data);
        StandIn.await(() -> noData.getVisibility() == View.VISIBLE);

        StandIn.replace("awards", awards);
        // a finger pulls the grid down far enough to refresh
        View refresh = everybody.findViewById(R.id.refresh_everybody);
        // The four events press at y=10, drag through y=200 to y=400 and lift, a 390-pixel pull
        // over 30 ms at x=50.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, 400, 0));

        // Five awards are expected, as in the first test, and the notice is gone once the
        // refreshed list arrives.
        assertEquals(5, awards(everybody, R.id.grid_points_everybody).size());
        assertEquals(View.GONE, noData.getVisibility());
    }
}
