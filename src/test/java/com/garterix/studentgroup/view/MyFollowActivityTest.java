/*
 * Tests the follow list and the fans list. setUp seeds users 901 and 902 and three follow records:
 * user 1 follows both, and 902 follows user 1. It then signs in as user 1. The first test cancels
 * and then confirms an unfollow of 901, checking the request, the toast, the stored follows and
 * the remaining row. The second test opens MyFollowerActivity, whose only row is 902, and checks
 * that tapping it opens that user's page after a single fans_list request.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFollowActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        // Profiles the follow rows need: nickname and abstract are the texts the lists show.
        PersonTestData.addUsers("[{\"id\":901,\"nickname\":\"阿明\",\"abstract\":\"学长\",\"head_image_url\":\"https://service.example/images/user_901.png\"},"
                + "{\"id\":902,\"nickname\":\"小雨\",\"abstract\":\"摄影社\",\"head_image_url\":\"https://service.example/images/user_902.png\"}]");
        // The third record makes 902 a follower of user 1, which is what the fans list test reads.
        StandIn.replace("follows", "[{\"user_id\":1,\"f_user_id\":901},{\"user_id\":1,\"f_user_id\":902},{\"user_id\":902,\"f_user_id\":1}]");
        SignedIn.as("13800000001", "123456");
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void unfollowingAfterTheConfirmTakesTheAccountOffTheFollowList() {
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pmrv_list)).getRecyclerView();
        // Two rows: the accounts user 1 follows, not the one following user 1.
        StandIn.await(() -> list.getChildCount() == 2);
        // Child 1 is 901, so the list places 902 before 901.
        View amin = list.getChildAt(1);
        assertEquals("阿明", ((TextView) amin.findViewById(R.id.tv_nickname)).getText().toString());

        amin.findViewById(R.id.tv_cancel_follow).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog. No focus request may be sent, as the zero
        // count checks.
        confirm.findViewById(R.id.tv_custom_alert_negative).performClick();
        assertEquals(0, StandIn.requests("app/user/focus").size());
        amin.findViewById(R.id.tv_cancel_follow).performClick();
        confirm.findViewById(R.id.tv_custom_alert_positive).performClick();
        // One row left means 901's row was removed after the confirmed request.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        // On app/user/focus, type 2 goes with an unfollow, and f_user_id names the account
        // dropped.
        JsonObject params = StandIn.requests("app/user/focus").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals("901", params.get("f_user_id").getAsString());
        assertEquals("2", params.get("type").getAsString());
        // The follow record itself must be gone from the store.
        assertEquals(null, PersonTestData.find("follows", "f_user_id", 901));
        assertEquals("小雨", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void theFansListOpensAFansPage() {
        MyFollowerActivity activity = Robolectric.buildActivity(MyFollowerActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pmrv_list)).getRecyclerView();
        // Only 902 follows user 1, so the fans list has exactly one row.
        StandIn.await(() -> list.getChildCount() == 1);
        assertEquals("小雨", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("摄影社", ((TextView) list.getChildAt(0).findViewById(R.id.tv_person_introduce)).getText().toString());

        // A fan row opens that user's page; the mid extra carries the user id.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MasterDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("902", opened.getStringExtra("mid"));
        // Exactly one fans_list request: opening the screen loads it once, and the click adds no
        // reload.
        assertTrue(StandIn.requests("app/user/fans_list").size() == 1);
    }
}
