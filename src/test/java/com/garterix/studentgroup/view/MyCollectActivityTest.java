/*
 * Tests batch deletion in MyCollectActivity's three tabs: tasks, articles and works. setUp seeds
 * two collected tasks and five collected topics, two articles and three works, plus user 2's
 * collect of topic 53. It signs in, opens the activity and waits for 2, 2 and 3 rows. manage
 * enters edit mode, deleteSelected confirms the delete dialog, and list finds a tab's RecyclerView
 * by its adapter class and lays it out. The tests then check the rows left and the stored records.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.SignedIn;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.adapter.CollectArticleAdapter;
import com.garterix.studentgroup.adapter.CollectProductAdapter;
import com.garterix.studentgroup.adapter.CollectTaskAdapter;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    /**
     * Built in setUp, after the data is seeded and the user has signed in, so the first load of
     * each tab sees that data.
     */
    private MyCollectActivity activity;

    @Before
    public void setUp() {
        StandIn.reset();
        SignedIn.out();
        // Fields shared by both tasks, spliced into each record so only id and title differ.
        String task = "\"st_color\":\"#1E88E5\",\"str_do_type\":\"问卷\",\"money_str\":\"5元\",\"is_online\":1,\"mentor_id\":0,\"s_id\":0,\"end_date\":\"2030-12-31\",\"sett_name\":\"日结\"";
        StandIn.replace("tasks", "[{\"id\":11,\"title\":\"消费习惯问卷\"," + task + "},{\"id\":12,\"title\":\"食堂满意度调查\"," + task + "}]");
        // Both task collections have type 1. The work-tab delete below is expected to send type 2.
        StandIn.replace("collections", "[{\"id\":1,\"user_id\":1,\"type\":1,\"object_id\":11},{\"id\":2,\"user_id\":1,\"type\":1,\"object_id\":12}]");
        String topic = "\"user_id\":2,\"reading\":5,\"create_time\":\"2024-03-01 08:00\"";
        // Kind article or work decides the tab, as the awaited 2 and 3 rows show. All share one
        // owner and create_time, so only id tells them apart.
        StandIn.replace("topics", "[{\"id\":51,\"kind\":\"article\",\"title\":\"文章一\"," + topic + "},{\"id\":52,\"kind\":\"article\",\"title\":\"文章二\"," + topic + "},"
                + "{\"id\":53,\"kind\":\"work\",\"title\":\"作品一\",\"is_video\":1,\"tag_name\":\"长片\"," + topic + "},"
                + "{\"id\":54,\"kind\":\"work\",\"title\":\"作品二\"," + topic + "},{\"id\":55,\"kind\":\"work\",\"title\":\"作品三\"," + topic + "}]");
        // The last record is user 2's collect of 53. It must survive user 1 deleting 53.
        StandIn.replace("topic_collects", "[{\"user_id\":1,\"topic_id\":51},{\"user_id\":1,\"topic_id\":52},{\"user_id\":1,\"topic_id\":53},"
                + "{\"user_id\":1,\"topic_id\":54},{\"user_id\":1,\"topic_id\":55},{\"user_id\":2,\"topic_id\":53}]");
        SignedIn.as("13800000001", "123456");
        activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // Waits for all three tabs together. list lays each one out, so these child counts are
        // rows that were actually bound.
        StandIn.await(() -> list(CollectTaskAdapter.class).getChildCount() == 2
                && list(CollectArticleAdapter.class).getChildCount() == 2 && list(CollectProductAdapter.class).getChildCount() == 3);
    }

    @After
    public void tearDown() {
        SignedIn.out();
    }

    @Test
    public void aBatchDeleteInTheCollectionRemovesExactlyTheSelectedItems() {
        ((ViewPager) activity.findViewById(R.id.vp_collect)).setCurrentItem(2);
        manage();
        RecyclerView works = list(CollectProductAdapter.class);
        // Child 0 is topic 55, so works with equal dates show in descending id order. The clicks
        // tick children 0 and 2, which are topics 55 and 53.
        assertEquals("作品三", ((TextView) works.getChildAt(0).findViewById(R.id.tv_work_title)).getText().toString());
        works.getChildAt(0).findViewById(R.id.cb_check_status).performClick();
        works.getChildAt(2).findViewById(R.id.cb_check_status).performClick();
        deleteSelected();
        // Of three works, only topic 54 should remain.
        StandIn.await(() -> works.getAdapter().getItemCount() == 1);

        // The first delete request recorded for this path; its params carry the collection type.
        JsonObject params = StandIn.requests("app/user/collection/delete").get(0).getAsJsonObject().getAsJsonObject("params");
        assertEquals("2", params.get("type").getAsString());
        assertEquals("作品二", ((TextView) works.getChildAt(0).findViewById(R.id.tv_work_title)).getText().toString());
        // User 1's collects of 55 and 53 are gone, while 54 and article 51 stay. User 2's collect
        // of 53 is untouched.
        assertNull(collected(55));
        assertNull(collected(53));
        assertNotNull(collected(54));
        assertNotNull(collected(51));
        assertEquals(2, list(CollectArticleAdapter.class).getAdapter().getItemCount());
        assertNotNull(PersonTestData.find("topic_collects", "user_id", 2));
    }

    @Test
    public void selectAllInTheTaskTabDeletesEveryCollectedTask() {
        manage();
        // Select-all ticks every row of the current tab. That is the task tab, because no page was
        // chosen in this test.
        activity.findViewById(R.id.tb_select_all).performClick();
        deleteSelected();
        StandIn.await(() -> list(CollectTaskAdapter.class).getAdapter().getItemCount() == 0);

        // Both task collections are gone from the store, and the works tab keeps all three rows.
        assertEquals(0, StandIn.collection("collections").size());
        assertEquals(3, list(CollectProductAdapter.class).getAdapter().getItemCount());
    }

    private void manage() {
        // The manage control is found by its text among the touchable views of top_bar's parent,
        // not by an id.
        View bar = (View) activity.findViewById(R.id.top_bar).getParent();
        TextView manage = null;
        for (View view : bar.getTouchables()) {
            if (view instanceof TextView && "管理".contentEquals(((TextView) view).getText())) {
                manage = (TextView) view;
            }
        }
        // If no view with that text exists, manage is still null here and the click throws
        // NullPointerException, failing the test.
        manage.performClick();
        // Edit mode must relabel the control and show the bottom bar that holds the delete button.
        assertEquals("完成", manage.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_bottom).getVisibility());
    }

    private void deleteSelected() {
        activity.findViewById(R.id.bt_delete_select_item).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Only the positive button of the confirm dialog sends the delete request.
        confirm.findViewById(R.id.tv_custom_alert_positive).performClick();
    }

    /**
     * Picks the LoadMoreScrollViewFragment whose mAdapter is of adapterType and whose view exists.
     * Measuring and laying it out at a fixed 720 by 2000 px makes its RecyclerView create child
     * views. getChildCount and getChildAt then work even for a tab that is not on screen.
     */
    private RecyclerView list(Class<?> adapterType) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof LoadMoreScrollViewFragment)) {
                continue;
            }
            LoadMoreScrollViewFragment tab = (LoadMoreScrollViewFragment) fragment;
            if (adapterType.isInstance(tab.mAdapter) && tab.getView() != null) {
                RecyclerView list = ((PullLoadMoreRecyclerView) tab.getView().findViewById(R.id.fragment_recyclerview)).getRecyclerView();
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 2000);
                return list;
            }
        }
        // When no tab matches yet, a new empty RecyclerView is returned. await conditions then
        // read zero children and keep waiting instead of throwing.
        return new RecyclerView(activity);
    }

    /** User 1's collection of the topic, or null. */
    private static JsonObject collected(int topicId) {
        // Checks both fields, so user 2's collect of the same topic never counts as user 1's.
        for (JsonElement record : StandIn.collection("topic_collects")) {
            JsonObject own = record.getAsJsonObject();
            if (own.get("user_id").getAsInt() == 1 && own.get("topic_id").getAsInt() == topicId) {
                return own;
            }
        }
        return null;
    }
}
