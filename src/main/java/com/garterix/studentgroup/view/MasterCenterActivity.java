/*
 * Drives the mentor center screen: a carousel of mentor cards, an auto-rotating ad banner with dot
 * indicators, and three tabbed pull-to-load lists of hot tasks, articles and works. onCreate
 * builds every view first and only then attaches and initialises MasterCenterPresenter, which
 * loads data and calls back into the show/set methods. Those methods create each adapter on the
 * first call and only notify on later calls. Item clicks go to presenter listeners, which call the
 * to... methods to open detail screens. Tab index 0, 1 and 2 means tasks, articles and works
 * everywhere: in mTitles, fragmentList, setHasMore and onPullCompleted.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.leochuan.CarouselLayoutManager;
import com.leochuan.CenterSnapHelper;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.ArticleAdapter;
import com.garterix.studentgroup.adapter.BannerPagerAdapter;
import com.garterix.studentgroup.adapter.MasterCardAdapter;
import com.garterix.studentgroup.adapter.NormalCommonNavigatorAdapter;
import com.garterix.studentgroup.adapter.ProductsAdapter;
import com.garterix.studentgroup.adapter.TaskItemPMRVAdapter;
import com.garterix.studentgroup.adapter.ViewPagerAdapter;
import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.bean.BannersBean;
import com.garterix.studentgroup.bean.MentorsBean;
import com.garterix.studentgroup.bean.ProductBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.contract.MasterCenterContract;
import com.garterix.studentgroup.databinding.ActivityMainMasterBinding;
import com.garterix.studentgroup.presenter.MasterCenterPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MasterCenterActivity extends BaseAppCompatActivity implements MasterCenterContract.ViewInterface {

    private ActivityMainMasterBinding binding;
    private MasterCenterPresenter presenter;

    private List<Fragment> fragmentList;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Tab titles in the same order as the fragments in fragmentList, so title i labels the list
     * that fragment i shows.
     */
    private String[] mTitles = {"热门任务", "热门文章", "热门作品"};
    private List<String> titleList = Arrays.asList(mTitles);
    private CommonNavigator commonNavigator;

    private MasterCardAdapter cardAdapter;
    private BannerPagerAdapter bannerPagerAdapter;
    /**
     * One dot view per banner, rebuilt by setDotList on every banner load; the page listener and
     * the timer read its size, so an empty list means no banners yet.
     */
    private List<View> dots = new ArrayList<>();
    /**
     * Recreated in onResume and setDotList because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timer;

    /**
     * Built in initAdPager and shared by every dot, so initAdPager must run before the first
     * banner list arrives.
     */
    private GradientDrawable selectdGradientDrawable;
    private GradientDrawable unSelectdGradientDrawable;

    CenterSnapHelper helper = new CenterSnapHelper();
    /**
     * The init calls run in a fixed order: fragmentList must exist before initViewPager and
     * initAdPager read it, and presenter must exist before initListener takes its listener.
     * attachView and init come last so presenter callbacks find every view ready.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_main_master);
        presenter = new MasterCenterPresenter();
        initTopBar();
        initFragment();
        initViewPager();
        initMagicIndicator();
        initStackView();
        initAdPager();
        initListener();
        presenter.attachView(this);
        presenter.init(this);
    }

    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        binding.masterHotViewpager.setAdapter(viewPagerAdapter);
    }

    private void initAdPager() {
        selectdGradientDrawable = new GradientDrawable();
        selectdGradientDrawable.setColor(this.getResources().getColor(R.color.main_color));
        selectdGradientDrawable.setCornerRadius(this.getResources().getDimension(R.dimen.dp_8));
        unSelectdGradientDrawable = new GradientDrawable();
        unSelectdGradientDrawable.setColor(this.getResources().getColor(R.color.white));
        unSelectdGradientDrawable.setCornerRadius(this.getResources().getDimension(R.dimen.dp_8));
        // For three tabs this is 2, which keeps all three list fragments alive instead of
        // destroying the off-screen one.
        binding.masterHotViewpager.setOffscreenPageLimit(fragmentList.size() - 1);
        binding.viewpagerAd.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Marks the selected dot and clears the neighbours it could have come from. Page 0
            // clears the last dot, because the auto-scroll wraps from last to first, and any other
            // page clears position - 1. The position + 1 dot is cleared too, for backward swipes.
            // Example with 3 dots: selecting 1 selects dot 1 and clears dots 0 and 2.
            @Override
            public void onPageSelected(final int position) {
                // setBackground exists only from API 16 (JELLY_BEAN), so older devices use the
                // older setBackgroundDrawable with the same logic.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Guards against page events that arrive before setDotList has built any dots.
                    if (!dots.isEmpty()) {
                        dots.get(position).setBackground(selectdGradientDrawable);
                        if (position == 0) {
                            dots.get(dots.size() - 1).setBackground(unSelectdGradientDrawable);
                            if ((position + 1) < dots.size() && (position + 1) > 0) {
                                dots.get(position + 1).findViewById(R.id.dotView).setBackground(unSelectdGradientDrawable);
                            }
                        } else {
                            dots.get(position - 1).setBackground(unSelectdGradientDrawable);
                            if ((position + 1) < dots.size() && (position + 1) > 0) {
                                dots.get(position + 1).findViewById(R.id.dotView).setBackground(unSelectdGradientDrawable);
                            }
                        }
                    }
                } else {
                    if (!dots.isEmpty()) {
                        dots.get(position).setBackgroundDrawable(selectdGradientDrawable);
                        if (position == 0) {
                            dots.get(dots.size() - 1).setBackgroundDrawable(unSelectdGradientDrawable);
                            if ((position + 1) < dots.size() && (position + 1) > 0) {
                                dots.get(position + 1).findViewById(R.id.dotView).setBackgroundDrawable(unSelectdGradientDrawable);
                            }
                        } else {
                            dots.get(position - 1).setBackgroundDrawable(unSelectdGradientDrawable);
                            if ((position + 1) < dots.size() && (position + 1) > 0) {
                                dots.get(position + 1).findViewById(R.id.dotView).setBackgroundDrawable(unSelectdGradientDrawable);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTopBar() {
        binding.topBar.tvTopBarTitle.setText(getString(R.string.master));
        // The back arrow is hidden, so this screen has no in-bar back navigation.
        binding.topBar.ivBackArrow.setVisibility(View.GONE);
    }

    private void initListener() {
        binding.ivToMoreMaster.setOnClickListener(presenter.onClickListener);
        binding.tvToMoreMaster.setOnClickListener(presenter.onClickListener);
    }

    /**
     * Sets up the mentor card carousel as an infinite loop with a slowed scroll speed.
     */
    private void initStackView() {
        CarouselLayoutManager layoutManger=new CarouselLayoutManager(this, getResources().getDimensionPixelSize(R.dimen.dp_95)){
            @Override
            protected float setInterval() {
                // Spacing between cards is half the screen width left over after a 280dp card,
                // which centres one card with its neighbours peeking in at the sides.
                return (getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimension(R.dimen.dp_280)) / 2;
            }
        };
        layoutManger.setInfinite(true);
        layoutManger.setMoveSpeed(0.35f);
        binding.rvCards.setLayoutManager(layoutManger);
        // Empty placeholder adapter until the mentor cards are loaded
        binding.rvCards.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return 0;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }
        });
    }

    /**
     * Creates three identical list fragments; which content each one shows is decided later by the
     * adapter that setTasks, setArticles or setWorks gives it.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(LoadMoreScrollViewFragment.newInstance(false));
        fragmentList.add(LoadMoreScrollViewFragment.newInstance(false));
        fragmentList.add(LoadMoreScrollViewFragment.newInstance(false));
    }

    /**
     * The indicator bar is bound to the tab ViewPager in both directions: swipes move the
     * indicator, and a title click switches the page.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NormalCommonNavigatorAdapter(this, titleList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigator adapter must set each title view's tag to its Integer tab index;
                // any other tag type makes this cast throw.
                int i = (int) v.getTag();
                binding.masterHotViewpager.setCurrentItem(i);
            }
        }));
        binding.masterHotVpMagicindicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.masterHotVpMagicindicator, binding.masterHotViewpager);

    }

    /**
     * The adapter and snap helper are set up only on the first call. Later calls ignore the list
     * passed in and only notify, so the presenter must keep changing the same list instance it
     * passed first.
     */
    @Override
    public void showMasterCards(List<MentorsBean> mentors) {
        if (cardAdapter == null) {
            cardAdapter = new MasterCardAdapter(mentors, presenter.masterCardListener);
            binding.rvCards.setAdapter(cardAdapter);
            helper.attachToRecyclerView(binding.rvCards);
        }
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public <T> void setDatas(T data) {
    }

    /**
     * Wires pull-to-load on each tab to its presenter listener by tab index: tasks, articles,
     * works.
     */
    public void setOnRefreshListener() {
        ((LoadMoreScrollViewFragment)fragmentList.get(0)).setOnPullLoadMoreListener(presenter.tasksRefreshListener);
        ((LoadMoreScrollViewFragment)fragmentList.get(1)).setOnPullLoadMoreListener(presenter.articlesRefreshListener);
        ((LoadMoreScrollViewFragment)fragmentList.get(2)).setOnPullLoadMoreListener(presenter.worksRefreshListener);
    }

    /**
     * The fragment's adapter is created from the first list received. Later calls just refresh it,
     * so new items must be added to that first list instance.
     */
    @Override
    public <T> void setTasks(List<TaskBean> task) {
        if (((LoadMoreScrollViewFragment) fragmentList.get(0)).mAdapter == null) {
            ((LoadMoreScrollViewFragment) fragmentList.get(0)).setRecyclerViewAdapter(new TaskItemPMRVAdapter(task, R.layout.item_task).setRecyclerClickListener(presenter.taskItemClickListener));
        }
        ((LoadMoreScrollViewFragment) fragmentList.get(0)).mAdapter.notifyDataSetChanged();
    }

    /**
     * Same create-once pattern as setTasks, for the articles tab at index 1.
     */
    @Override
    public <T> void setArticles(List<ArticleBean> articles) {
        if (((LoadMoreScrollViewFragment) fragmentList.get(1)).mAdapter == null) {
            ((LoadMoreScrollViewFragment) fragmentList.get(1)).setRecyclerViewAdapter(new ArticleAdapter(articles, R.layout.item_article).setRecyclerClickListener(presenter.articleItemClickListener));
        }
        ((LoadMoreScrollViewFragment) fragmentList.get(1)).mAdapter.notifyDataSetChanged();
    }

    /**
     * Same create-once pattern as setTasks, for the works tab at index 2.
     */
    @Override
    public <T> void setWorks(List<ProductBean> works) {
        if (((LoadMoreScrollViewFragment) fragmentList.get(2)).mAdapter == null) {
            ((LoadMoreScrollViewFragment) fragmentList.get(2)).setRecyclerViewAdapter(new ProductsAdapter(works, R.layout.item_work).setRecyclerClickListener(presenter.worksItemClickListener));
        }
        ((LoadMoreScrollViewFragment) fragmentList.get(2)).mAdapter.notifyDataSetChanged();
    }

    /**
     * The pager adapter is created once, but the dots are rebuilt from every list, so the dot
     * count always follows the newest banner list.
     */
    @Override
    public void showAdPictures(List<BannersBean> banners) {
        if (bannerPagerAdapter == null) {
            bannerPagerAdapter = new BannerPagerAdapter(banners, presenter.adClickListener);
            binding.viewpagerAd.setAdapter(bannerPagerAdapter);
        }
        bannerPagerAdapter.notifyDataSetChanged();
        setDotList(banners);
    }

    /**
     * Replaces the dot list and inflated dot layouts, marks every dot unselected, and starts the
     * rotation timer once at least one banner exists.
     */
    private void setDotList(List banners) {
        dots = new ArrayList<>();
        binding.lineLayoutDot.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            // Each banner gets its own inflated dot layout. Only its inner dotView is kept in
            // dots, while the outer layout is added to the container.
            View v = LayoutInflater.from(MasterCenterActivity.this).inflate(R.layout.dot_layout, null);
            View view = v.findViewById(R.id.dotView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(unSelectdGradientDrawable);
            } else {
                view.setBackgroundDrawable(unSelectdGradientDrawable);
            }
            dots.add(view);
            binding.lineLayoutDot.addView(v);
        }
        if (timer != null) {
            timer.cancel();
        }
        if (!dots.isEmpty()) {
            timer = new Timer();
            adTimerRecycler(timer);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The first dot starts selected because the pager opens on page 0, before any
                // onPageSelected event.
                dots.get(0).setBackground(getResources().getDrawable(R.drawable.corner_select_dp8));
            } else {
                dots.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_select_dp8));
            }

        }
    }

    @Override
    public void showMsgToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * position is the tab index 0 to 2, and it tells that tab's list whether another page can be
     * loaded.
     */
    @Override
    public void setHasMore(int position, boolean hasMore) {
        ((LoadMoreScrollViewFragment) fragmentList.get(position)).setHasMore(hasMore);
    }

    @Override
    public void toMoreMasterListActivity() {
        Intent intent = new Intent(this, MoreMasterListActivity.class);
        startActivity(intent);
    }

    /**
     * The id is sent as a String, and mentor_id is added only when the task has mentor data;
     * otherwise the extra is simply absent.
     */
    @Override
    public void toTaskDetailActivity(TaskBean taskBean) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("id",String.valueOf(taskBean.getId()));
        intent.putExtra("is_mentor",taskBean.getIs_mentor());
        if (taskBean.getMentor_d()!=null){
            intent.putExtra("mentor_id",taskBean.getMentor_d().getUser_id());
        }
        startActivity(intent);
    }

    @Override
    public void toArticleDetailActivity(String topicID) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        intent.putExtra("topicID", topicID);
        startActivity(intent);
    }

    @Override
    public void toWorkDetailActivity(String topID) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("topicID", topID);
        startActivity(intent);
    }

    @Override
    public void toMasterDetailActivity(String main_id) {
        Intent intent = new Intent(this, MasterDetailActivity.class);
        intent.putExtra("mid", main_id);
        startActivity(intent);
    }

    /**
     * Ends the pull or load-more state on the tab at index once the presenter's request for that
     * tab has finished.
     */
    @Override
    public void onPullCompleted(Integer index) {
        ((LoadMoreScrollViewFragment) fragmentList.get(index)).setPullLoadMoreCompleted(0);
    }

    /**
     * Stops banner rotation while the screen is hidden. Cancelling also makes any pending
     * reschedule throw, which ends the loop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts rotation on a fresh Timer only if banners have loaded; on the first resume,
        // before data arrives, dots is still empty and nothing is scheduled.
        if (timer != null) {
            timer.cancel();
        }
        if (!dots.isEmpty()) {
            timer = new Timer();
            adTimerRecycler(timer);
        }
    }

    // Moves the ad banner to the next page every 3 seconds, wrapping to the first, then reschedules itself
    public void adTimerRecycler(final Timer timer) {
        // If the timer has been cancelled, schedule throws IllegalStateException, and this catch
        // swallows it, so rotation stops quietly after onPause.
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer tasks run on a background thread, so the page change is posted to the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Example with 4 banners: from page 2 it moves to 3, and from page 3
                            // it wraps to 0.
                            if (binding.viewpagerAd.getCurrentItem() < dots.size() - 1) {
                                binding.viewpagerAd.setCurrentItem(binding.viewpagerAd.getCurrentItem() + 1);
                            } else {
                                binding.viewpagerAd.setCurrentItem(0);
                            }
                            // Each run schedules the next one-shot task on the same timer, which
                            // gives a repeating 3-second cycle until the timer is cancelled.
                            adTimerRecycler(timer);
                        }
                    });
                }
            }, 3000);
        } catch (Exception e) {
        }
    }

    /**
     * The presenter is detached before the reference is dropped. The timer is only nulled here
     * because onPause, which runs before onDestroy, has already cancelled it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter = null;
        timer = null;
    }

    /**
     * Supplies the user's common request parameters, which come from GetUserInfoUtlis, to callers
     * of the view contract.
     */
    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }
}
