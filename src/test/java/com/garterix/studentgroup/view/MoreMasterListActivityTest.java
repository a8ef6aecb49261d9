/*
 * Opens MoreMasterListActivity through the Screens rule, starting from StandIn's reset state. It
 * waits until the list holds two rows and row 0 is bound, then checks the first class row's name
 * and its two mentor children. Clicking that row's more link must start ClassMasterListActivity
 * with bt_id, and clicking its second mentor must start MasterDetailActivity with mid.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreMasterListActivityTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from StandIn's reset state rather than what
        // an earlier test left behind.
        StandIn.reset();
    }

    @Test
    public void listsEachClassWithItsMentorsAndOpensAClassOrAMentor() {
        MoreMasterListActivity activity = screens.open(MoreMasterListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreMasterListActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows appear after an asynchronous load, so the wait needs both conditions.
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid row 0 out,
        // even when the count is already 2.
        StandIn.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("学业辅导", ((TextView) first.itemView.findViewById(R.id.tv_master_class_name)).getText().toString());
        ViewGroup mentors = first.itemView.findViewById(R.id.ll_class_masters);
        assertEquals(2, mentors.getChildCount());
        assertEquals("王老师", ((TextView) mentors.getChildAt(0).findViewById(R.id.tv_class_master_name)).getText().toString());

        first.itemView.findViewById(R.id.tv_to_more_class_master).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // intent from the mentor click.
        Intent toClass = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassMasterListActivity.class.getName(), toClass.getComponent().getClassName());
        assertEquals("1", toClass.getStringExtra("bt_id"));

        // Child 1 is the second mentor of class 1; its click must open that mentor's page with mid
        // 1202.
        mentors.getChildAt(1).performClick();
        Intent toMentor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MasterDetailActivity.class.getName(), toMentor.getComponent().getClassName());
        assertEquals("1202", toMentor.getStringExtra("mid"));
    }
}
