/*
 * Robolectric tests for the mentor-centre page, opened either as the "master" tab of MainActivity
 * or on its own. The page shows a card list of gold mentors, a banner ViewPager with dots, and hot
 * tabs, each a LoadMoreScrollViewFragment told apart by the class of its adapter. loaded() waits
 * until the cards and the article, works and task tab lists all exist. list() finds a tab's
 * RecyclerView by adapter type and returns null while there is none, so it can be polled inside
 * StandIn.await. The tests then compare counts with the seed or with StandIn's JSON, and check
 * which activity a click starts.
 */
package com.garterix.studentgroup.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.ArticleAdapter;
import com.garterix.studentgroup.adapter.ProductsAdapter;
import com.garterix.studentgroup.adapter.TaskItemPMRVAdapter;
import com.garterix.studentgroup.bean.BannersBean;
import com.garterix.studentgroup.StandIn;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Seed: gold mentors 1201-1203, three mentor banners (the second a gift), article 1 the most liked. */
@RunWith(RobolectricTestRunner.class)
// a phone's height: under its 48dp bar the page's hot tabs keep room for their lists
@Config(qualifiers = "w360dp-h640dp")
public class MasterCenterActivityTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        StandIn.reset();
    }

    @Test
    public void theMasterPageShowsTheGoldMentorsTheRotatingBannerAndTheHotArticlesAndWorks() {
        // The "MainActivity" extra set to "master" makes the host show this tab, so
        // getCurrentActivity returns the mentor centre.
        MainActivity main = screens.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("MainActivity", "master"));
        MasterCenterActivity activity = (MasterCenterActivity) main.getCurrentActivity();
        loaded(activity);
        // Opened as a tab, the page hides its back arrow.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back_arrow).getVisibility());
        RecyclerView cards = activity.findViewById(R.id.rv_cards);
        assertEquals(3, cards.getAdapter().getItemCount());
        ViewPager banner = activity.findViewById(R.id.viewpager_ad);
        assertEquals(3, banner.getAdapter().getCount());
        // The dot row holds one dot per banner page, so it matches the three banners.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.lineLayout_dot)).getChildCount());

        RecyclerView articles = list(activity, ArticleAdapter.class);
        StandIn.await(() -> articles.findViewHolderForAdapterPosition(0) != null);
        assertEquals("考研数学复习的三个阶段", ((TextView) articles.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_article_title)).getText().toString());
        RecyclerView works = list(activity, ProductsAdapter.class);
        StandIn.await(() -> works.getAdapter().getItemCount() == 5);
        // The expected count is read from StandIn's app/mentor reply, so the check follows
        // whatever number of tasks the seed holds.
        assertEquals(StandIn.get("app/mentor").getAsJsonObject("data").getAsJsonArray("tasks").size(),
                list(activity, TaskItemPMRVAdapter.class).getAdapter().getItemCount());

        // The test makes no swipe, so reaching item 1 means the banner advanced from page 0 by
        // itself.
        StandIn.await(() -> banner.getCurrentItem() == 1);
    }

    @Test
    public void aBannerOpensItsObjectByItsType() {
        MasterCenterActivity activity = open();
        ViewPager banner = activity.findViewById(R.id.viewpager_ad);
        // Idling lets the pager lay out the selected page and its neighbours as children.
        banner.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Each banner page carries its BannersBean as its tag. Only pages the pager has created
        // are checked, and the one with object_type 2 is clicked.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            if (((BannersBean) page.getTag()).getObject_type() == 2) {
                page.performClick();
            }
        }

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelfareDetalie.class.getName(), started.getComponent().getClassName());
        // Object type 2 opens WelfareDetalie, and the gift banner's object id is passed as
        // gift_id.
        assertEquals("1", started.getStringExtra("gift_id"));
    }

    @Test
    public void aCardOpensItsMentorAndMoreOpensTheMentorClasses() {
        MasterCenterActivity activity = open();
        RecyclerView cards = activity.findViewById(R.id.rv_cards);
        // Row 1 is the second gold mentor, 李老师, whose id 1202 must become the mid extra.
        StandIn.await(() -> cards.findViewHolderForAdapterPosition(1) != null);
        assertEquals("李老师", ((TextView) cards.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_master_name)).getText().toString());

        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toMentor = shadowOf(activity).getNextStartedActivity();
        assertEquals(MasterDetailActivity.class.getName(), toMentor.getComponent().getClassName());
        assertEquals("1202", toMentor.getStringExtra("mid"));

        activity.findViewById(R.id.tv_to_more_master).performClick();
        assertEquals(MoreMasterListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHotWorkOpensItsDetail() {
        MasterCenterActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.master_hot_viewpager)).setCurrentItem(2);
        RecyclerView works = list(activity, ProductsAdapter.class);
        StandIn.await(() -> works.findViewHolderForAdapterPosition(0) != null);

        works.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), started.getComponent().getClassName());
        // The expected id is taken from the first product in StandIn's hot_prod reply, so the seed
        // can change without this line changing.
        assertEquals(StandIn.get("app/product/hot_prod").getAsJsonObject("data").getAsJsonArray("products")
                .get(0).getAsJsonObject().get("id").getAsString(), started.getStringExtra("topicID"));
    }

    private MasterCenterActivity open() {
        // Started on its own rather than inside MainActivity.
        return loaded(screens.open(MasterCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MasterCenterActivity.class)));
    }

    private static MasterCenterActivity loaded(MasterCenterActivity activity) {
        RecyclerView cards = activity.findViewById(R.id.rv_cards);
        StandIn.await(() -> cards.getAdapter().getItemCount() > 0
                && list(activity, ArticleAdapter.class) != null && list(activity, ProductsAdapter.class) != null
                && list(activity, TaskItemPMRVAdapter.class) != null);
        return activity;
    }

    /** The list of the tab whose adapter is of the class (articles or works), or null before it has one. */
    private static RecyclerView list(MasterCenterActivity activity, Class<?> adapter) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isInstance returns false for a null mAdapter, so a tab without an adapter yet is
            // skipped.
            if (fragment instanceof LoadMoreScrollViewFragment && adapter.isInstance(((LoadMoreScrollViewFragment) fragment).mAdapter)
                    && ((LoadMoreScrollViewFragment) fragment).loadMoreRecyclerView != null) {
                return ((LoadMoreScrollViewFragment) fragment).loadMoreRecyclerView.getRecyclerView();
            }
        }
        return null;
    }
}
