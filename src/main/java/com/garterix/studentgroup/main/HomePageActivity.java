/*
 * The home screen. It requests the home page payload with the stored user id and sid and the last
 * known coordinates, then fills four things from it: a banner pager with indicator dots, a
 * recommended task list, a horizontal row of award cards, and the displayed city. onCreate looks
 * up the views, builds the adapters and then requests data. onResume requests the data again,
 * restarts the banner timer, registers the city receiver and fetches any missing user records.
 * onPause stops the timer and onDestroy unregisters the receiver. The city can come from three
 * places: the server response, a broadcast received here, or the city picker's result. Once the
 * user has picked a city, isSelectedCity stops the other two from overwriting it.
 */
package com.garterix.studentgroup.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;
import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.BannerPagerAdapter;
import com.garterix.studentgroup.adapter.NormalTaskAdapter;
import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.base.WriterServiceGenerator;
import com.garterix.studentgroup.bean.BannersBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.HomePageBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.UserIDBean;
import com.garterix.studentgroup.bean.UserInfoBean;
import com.garterix.studentgroup.game.GameDetaileActivity;
import com.garterix.studentgroup.game.GramFragment;
import com.garterix.studentgroup.interfaceview.ReciverCallBack;
import com.garterix.studentgroup.jpush.TagAliasOperatorHelper;
import com.garterix.studentgroup.main.search.SearchTaskActivity;
import com.garterix.studentgroup.myselfcentre.everyday.EveryDayTaskActivity;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.IsTestUtils;
import com.garterix.studentgroup.utilis.LocationUtils;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.view.LocationActivity;
import com.garterix.studentgroup.view.TaskDetailActivity;
import com.garterix.studentgroup.weight.LocationCityReciver;
import com.garterix.studentgroup.weight.MyScrollView;
import com.garterix.studentgroup.weight.SetWidthConstraintLayout;
import com.garterix.studentgroup.weight.plmrecyclerview.EmptyViewRecyclerView;
import com.garterix.studentgroup.welfare.action.ActionDetailsActivity;
import com.garterix.studentgroup.welfare.action.WelfareDoActionActivity;
import com.garterix.studentgroup.welfare.pointsmall.CommodityDetailActivity;
import com.garterix.studentgroup.welfare.pointsmall.PointsMall;
import com.garterix.studentgroup.welfare.welfare.WelfareCenterActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Scroll callbacks from MyScrollView arrive in onScrollChanged, which fades the top bar in as the
 * page scrolls.
 */
public class HomePageActivity extends BaseAppCompatActivity implements MyScrollView.ScrollViewListener {

    private ScrollView scrollView;
    private ViewPager viewPager;
    private RelativeLayout llTopBar;
    private EmptyViewRecyclerView recyclerView;
    private View emptyView;
    /**
     * Created by the first initData call, registered once in onResume and unregistered in
     * onDestroy, guarded by isLoactionReciverRegister.
     */
    private LocationCityReciver locationReciver;
    private IntentFilter filter;
    /**
     * Holds the city text currently shown; setCity compares against it so an unchanged name does
     * not rewrite the view.
     */
    private String locationCity;
    /**
     * Scroll distance in pixels over which onScrollChanged ramps the top bar from transparent to
     * opaque.
     */
    private int imageHeight;
    private NormalTaskAdapter adapter;
    private LinearLayout llHsvAwards;
    /**
     * Changed only when a city is explicitly chosen, either by a receiver broadcast flagged
     * is_select_city or by the picker result.
     */
    private String locationCityId;
    /**
     * Called by toMoreTaskActivity; onCreate installs a default that only sends a broadcast, and
     * setToMoreTaskOnClickListener can replace it.
     */
    private View.OnClickListener toMoreTaskOnClickListener;
    private View.OnClickListener awardListener;
    View vDivideTop1;

    /**
     * Rounded backgrounds for the banner dots; setDotList gives every new dot the unselected one
     * before switching the first dot to the selected resource.
     */
    private GradientDrawable selectdGradientDrawable;
    private GradientDrawable unSelectdGradientDrawable;
    /**
     * Payload of the last response with status 0; each such response replaces it.
     */
    private HomePageBean homePageBean;
    private UserInfo userInfo;
    private LinearLayout llDot;

    HorizontalScrollView hsvAwards;
    LinearLayout llPartContent;
    LinearLayout llShopTitle;
    TextView tvTaskTitle;
    TextView tvSearchHint;

    /**
     * Stay null until the city receiver delivers coordinates. The receiver stores -99999 when an
     * extra is absent, and initData leaves either value out of the request when it is null or
     * -99999.
     */
    Double latitude;
    Double longitude;

    /**
     * Both clients are created at field initialisation, so they exist before onCreate runs.
     */
    NormalServices.WriterService service = WriterServiceGenerator.createService(NormalServices.WriterService.class);
    NormalServices.PersonCenterService personCenterService = ServiceGenerator.createService(NormalServices.PersonCenterService.class);



    /**
     * Order matters here. initUI must run first because it looks up recyclerView and viewPager,
     * which the adapters are attached to. bannerAdapter must be built before viewPager.setAdapter.
     * homePageService must exist before initData, whose response fills the adapters.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mian_fragment);

        JPushInterface.init(getApplicationContext());
        // Bumps the shared static counter and passes it as the sequence number of this alias
        // request.
        TagAliasOperatorHelper.sequence++;
        // Only a stored, logged-in user gets a push alias; the alias is set to that user's id.
        if (GetUserInfoUtlis.GetUserInfo(this) != null) {
            TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
            bean.action = 2;
            bean.alias = GetUserInfoUtlis.GetUserInfo(this).getUserId();
            bean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(this, TagAliasOperatorHelper.sequence, bean);
        }

        initUI();
        adapter = new NormalTaskAdapter(taskList);
        // The adapter must tag each item view with its position as an Integer; the cast fails
        // otherwise, and the position indexes taskList directly.
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                TaskBean bean = taskList.get(position);
                toTaskDetailActivity(bean);
            }
        });
        recyclerView.setAdapter(adapter);
        // Each banner page view carries its BannersBean as the tag, which bannerToDetail uses to
        // pick a destination.
        bannerAdapter = new BannerPagerAdapter(bannerList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannersBean bean = (BannersBean) v.getTag();
                bannerToDetail(bean);
            }
        });
        toMoreTaskOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("mainactivity.tomoretask");
                sendBroadcast(intent);
            }
        };
        // fillAwards tags every award card with its id as a String, which this listener forwards
        // as goods_id.
        awardListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, CommodityDetailActivity.class);
                intent.putExtra("goods_id", (String) v.getTag());
                startActivity(intent);
            }
        };
        viewPager.setAdapter(bannerAdapter);
        homePageService = ServiceGenerator.createService(NormalServices.HomePageService.class);
        initData();
    }

    /**
     * Chooses the destination screen from object_type and passes object_id as a string extra.
     * Types 1 to 5 map to task, gift, action, game and goods details; any other type does nothing.
     * For example, type 4 with id 17 opens GameDetaileActivity with game_id "17".
     */
    private void bannerToDetail(BannersBean bean) {
        switch (bean.getObject_type()) {
            case 1:
                toTaskDetailActivity(bean.getObject_id());
                break;
            case 2:
                toGiftDetail(bean.getObject_id());
                break;
            case 3:
                toActionDetail(bean.getObject_id());
                break;
            case 4:
                toGameDetail(bean.getObject_id());
                break;
            case 5:
                toGoodDetail(bean.getObject_id());
                break;
        }
    }

    /**
     * Banner entry point for tasks; unlike the TaskBean overload it sends no mentor extras.
     */
    private void toTaskDetailActivity(int id) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("id", String.valueOf(id));
        startActivity(intent);
    }

    private void toGiftDetail(int id) {
        Intent intent = new Intent(this, WelfareDetalie.class);
        intent.putExtra("gift_id", String.valueOf(id));
        startActivity(intent);

    }

    private void toActionDetail(int id) {
        Intent intent = new Intent(this, ActionDetailsActivity.class);
        intent.putExtra("activity_id", String.valueOf(id));
        startActivity(intent);
    }

    private void toGoodDetail(int id) {
        Intent intent = new Intent(this, CommodityDetailActivity.class);
        intent.putExtra("goods_id", String.valueOf(id));
        startActivity(intent);
    }

    private void toGameDetail(int id) {
        Intent intent = new Intent(this, GameDetaileActivity.class);
        intent.putExtra("flag", "2");
        intent.putExtra("game_id", String.valueOf(id));
        startActivity(intent);
    }

    /**
     * is_mentor is always passed. mentor_id is added only when the task carries a mentor object,
     * so the detail screen must allow it to be missing.
     */
    private void toTaskDetailActivity(TaskBean bean) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("id", String.valueOf(bean.getId()));
        intent.putExtra("is_mentor", bean.getIs_mentor());
        if (bean.getMentor_d() != null) {
            intent.putExtra("mentor_id", bean.getMentor_d().getUser_id());
        }
        startActivity(intent);
    }

    /**
     * Builds the dot drawables, binds all views, and sets up the task list and the page-change
     * listener; onCreate and fillData need every field assigned here.
     */
    private void initUI() {
        selectdGradientDrawable = new GradientDrawable();
        selectdGradientDrawable.setColor(getResources().getColor(R.color.main_color));
        selectdGradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.dp_8));
        unSelectdGradientDrawable = new GradientDrawable();
        unSelectdGradientDrawable.setColor(getResources().getColor(R.color.white));
        unSelectdGradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.dp_8));
        scrollView = findViewById(R.id.scrollview_main);
        ((MyScrollView) scrollView).setScrollViewListener(this);
        viewPager = findViewById(R.id.viewpager_main);
        imageHeight = viewPager.getLayoutParams().height;
        llTopBar = findViewById(R.id.rl_top_bar_main);
        emptyView = findViewById(R.id.layout_empty);
        recyclerView = findViewById(R.id.recycleview_recommend);
        recyclerView.setmEmptyView(emptyView);
        llHsvAwards = findViewById(R.id.ll_hsv_awards);
        hsvAwards = findViewById(R.id.hsv_awards);
        llShopTitle = findViewById(R.id.ll_shop_title);
        vDivideTop1 = findViewById(R.id.v_divide_top_1);
        llPartContent = findViewById(R.id.ll_part_content);
        tvTaskTitle = findViewById(R.id.tv_task_title);
        tvSearchHint = findViewById(R.id.tv_search_hint);
        llDot = findViewById(R.id.ll_dot);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list scrolls as part of the outer ScrollView rather than on its own, so nested
        // scrolling is off.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Highlight the dot of the selected banner page and reset its neighbours
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Marks dot i as selected and resets only its neighbours i-1 and i+1, which is enough
            // for moves of one page. At i == 0 the last dot is reset as well, because the
            // auto-advance timer wraps from the last page to 0. With 3 dots, a wrap from 2 to 0
            // resets dot 2 and dot 1, and a move from 0 to 1 resets dots 0 and 2.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPageSelected(int i) {
                // setBackground needs API 16; the else branch uses setBackgroundDrawable for older
                // releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if (!dots.isEmpty()) {
                        dots.get(i).findViewById(R.id.dotView).setBackground(getResources()
                                .getDrawable(R.drawable.corner_select_dp8));
                    }
                    if (i == 0) {
                        dots.get(dots.size() - 1).findViewById(R.id.dotView).setBackground(getResources()
                                .getDrawable(R.drawable.corner_unselect_dp8));

                        // Bounds check so the last page does not index past the end of dots.
                        if ((i + 1) < dots.size() && (i + 1) > 0) {
                            dots.get(i + 1).findViewById(R.id.dotView).setBackground(getResources()
                                    .getDrawable(R.drawable.corner_unselect_dp8));
                        }
                    } else {
                        dots.get(i - 1).findViewById(R.id.dotView).setBackground(getResources()
                                .getDrawable(R.drawable.corner_unselect_dp8));
                        if ((i + 1) < dots.size() && (i + 1) > 0) {
                            dots.get(i + 1).findViewById(R.id.dotView).setBackground(getResources()
                                    .getDrawable(R.drawable.corner_unselect_dp8));
                        }
                    }
                } else {
                    if (!dots.isEmpty()) {
                        dots.get(i).findViewById(R.id.dotView).setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.corner_select_dp8));
                    }
                    if (i == 0) {
                        dots.get(dots.size() - 1).findViewById(R.id.dotView).setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.corner_unselect_dp8));
                        if ((i + 1) < dots.size() && (i + 1) > 0) {
                            dots.get(i + 1).findViewById(R.id.dotView).setBackgroundDrawable(getResources()
                                    .getDrawable(R.drawable.corner_unselect_dp8));
                        }
                    } else {
                        dots.get(i - 1).findViewById(R.id.dotView).setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.corner_unselect_dp8));
                        if ((i + 1) < dots.size() && (i + 1) > 0) {
                            dots.get(i + 1).findViewById(R.id.dotView).setBackgroundDrawable(getResources()
                                    .getDrawable(R.drawable.corner_unselect_dp8));
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * A value of 1 hides the award row, shop title, divider and part content and switches to the
     * shorter title and search hint. A value of 0 shows them all again. Any other value leaves the
     * views unchanged.
     */
    private void setIsTest(Integer is_test) {
        if (is_test == 1) {
            hsvAwards.setVisibility(View.GONE);
            llShopTitle.setVisibility(View.GONE);
            vDivideTop1.setVisibility(View.GONE);
            llPartContent.setVisibility(View.GONE);
            tvTaskTitle.setText("练习任务推荐");
            tvSearchHint.setText("搜任务");
        } else if (is_test == 0) {
            hsvAwards.setVisibility(View.VISIBLE);
            llShopTitle.setVisibility(View.VISIBLE);
            vDivideTop1.setVisibility(View.VISIBLE);
            llPartContent.setVisibility(View.VISIBLE);
            tvTaskTitle.setText("任务推荐");
            tvSearchHint.setText("搜任务/礼包/游戏");
        }
    }


    /**
     * Schedules a single task 3000 ms ahead on the given Timer. The task advances the banner and
     * then calls this method again, forming a chain that runs until the Timer is cancelled.
     * Scheduling on a cancelled Timer throws IllegalStateException, which the catch absorbs.
     * isSetTimer records that a chain has been started.
     */
    public void adTimerRecycler(final Timer timer) {
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, and the ViewPager may only be
                    // touched on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // dots holds one view per banner, so its size serves as the page
                            // count. With 3 banners, page 0 goes to 1, 1 goes to 2, and 2 wraps to
                            // 0.
                            if (viewPager.getCurrentItem() < dots.size() - 1) {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            } else {
                                viewPager.setCurrentItem(0);
                            }
                            adTimerRecycler(timer);
                        }
                    });
                }
            }, 3000);
            isSetTimer = true;
        } catch (Exception e) {
        }
    }


    /**
     * Builds the request map, adding user fields only for a stored user and coordinates only when
     * they are real. The request runs on the io scheduler, results are delivered on the main
     * thread, and the subscription is disposed at DESTROY_VIEW. The first call also creates the
     * locationReciver, and each call the filter, which onResume registers once.
     */
    private void initData() {
        userInfo = GetUserInfoUtlis.GetUserInfo(this);
        Map<String, String> map = new HashMap<>();
        if (userInfo != null) {
            map.put("user_id", userInfo.getUserId());
            map.put("sid", userInfo.getSid());
        }
        if (longitude != null && -99999d != longitude)
            map.put("longitude", String.valueOf(longitude));
        if (latitude != null && -99999d != latitude)
            map.put("latitude", String.valueOf(latitude));
        homePageService.getHomePageInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<HomePageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<HomePageBean> homePageBaseHttpResultBean) {
                        Log.i("HPA", "onNext: Thread is " + Thread.currentThread().getName());
                        // Status 0 means success; any other status only shows a toast with the
                        // server message and leaves the screen as it was.
                        if (homePageBaseHttpResultBean.getStatus() == 0) {
                            homePageBean = homePageBaseHttpResultBean.getData();
                            if (homePageBean != null)
                                fillData(homePageBean);
                        } else {
                            ToastUtils.ToastShow(HomePageActivity.this, "数据异常," + homePageBaseHttpResultBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("HomePage", String.valueOf(e.getMessage()));
                        ToastUtils.ToastShow(HomePageActivity.this, "网络异常");
                        // Failures are shown as a network toast and reported to the crash
                        // reporter; the previous data stays on screen.
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("HomePage", "complete");
                    }
                });


        // The city id is kept only for an explicit selection. Coordinates are overwritten on every
        // broadcast, with -99999 when absent. The city name is applied only if the user has not
        // picked a city yet or this broadcast is itself a pick. Example: after the user picks city
        // A, a plain location broadcast naming city B does not change the label, but its
        // coordinates are still stored.
        if (locationReciver == null) locationReciver = new LocationCityReciver(new ReciverCallBack() {
            @Override
            public void onCallback(Intent intent) {
                Boolean isSelectCity = intent.getBooleanExtra("is_select_city", false);
                String cityName = intent.getStringExtra("city_name");
                String tmpCityId = intent.getStringExtra("city_id");
                if (null != tmpCityId && !TextUtils.isEmpty(tmpCityId)&&isSelectCity)
                    locationCityId = tmpCityId;
                longitude = intent.getDoubleExtra("longitude", -99999d);
                latitude = intent.getDoubleExtra("latitude", -99999d);
                if (null != cityName && !TextUtils.isEmpty(cityName) && (!isSelectedCity || isSelectCity)) {
                    // An explicit pick locks the city: after this, server responses and unflagged
                    // broadcasts no longer change it.
                    if (isSelectCity) {
                        isSelectedCity = isSelectCity;
                        LocationUtils.setIsSelected(isSelectedCity);
                        LocationUtils.setCityName(cityName);
                        LocationUtils.setCityId(tmpCityId);
                    }
                    setCity(cityName);
                }
                // Only real coordinates are persisted, so the -99999 default never reaches
                // LocationUtils.
                if (-99999d != longitude) {
                    LocationUtils.setLongitude(longitude);
                }
                if (-99999d != latitude) {
                    LocationUtils.setLatitude(latitude);
                }

            }
        });
        filter = new IntentFilter("mainactivity.cityname.homepage");


    }

    /**
     * Becomes true after a pick from the receiver or the picker; fillLocationData and the receiver
     * check it before changing the city.
     */
    private boolean isSelectedCity = false;

    /**
     * Runs only while no city has been picked. It shows the server's show_name, persists the
     * server city, tags the address view with the city area and broadcasts the city to the task
     * center. getCity_area() is dereferenced without a check, so the payload must include it.
     */
    private void fillLocationData(HomePageBean homePageBean) {
        if (!isSelectedCity) {
            if (null != homePageBean.getShow_name() && !TextUtils.isEmpty(homePageBean.getShow_name())) {
                setCity(homePageBean.getShow_name());
            }
            if (!TextUtils.isEmpty(homePageBean.getCity_area().getCity_name())) {
                LocationUtils.setCityId(String.valueOf(homePageBean.getCity_area().getCity_id()));
                LocationUtils.setCityName(homePageBean.getCity_area().getCity_name());
            }

            findViewById(R.id.tv_main_address).setTag(homePageBean.getCity_area());
            Intent intent = new Intent("mainactivity.cityname.taskcenter");
            intent.putExtra("city_name", homePageBean.getShow_name());
            intent.putExtra("city_id", String.valueOf(homePageBean.getCity_area().getCity_id()));
            sendBroadcast(intent);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * city must be non-null because equals is called on it; callers check the name before calling.
     */
    private void setCity(String city) {
        if (!city.equals(locationCity)) {
            locationCity = city;
            ((TextView) findViewById(R.id.tv_main_address)).setText(locationCity);

        }

    }

    /**
     * Banners go first because setDotList, called from fillBanner, also starts the auto-advance
     * timer; then the tasks, awards and city are filled.
     */
    private void fillData(HomePageBean homePageBean) {
        fillBanner(homePageBean.getBanners());
        fillTaskRecycler(homePageBean.getTasks());
        fillAwards(homePageBean.getAwards());
        fillLocationData(homePageBean);
    }

    /**
     * Rebuilds the award row from scratch. Each card is (screen width - 3 × dp_8) / 2 wide, so two
     * cards plus three 8dp gaps fill the screen. For example, a width of 1080 px with dp_8 at 24
     * px gives (1080 - 72) / 2 = 504 px. A spacer goes before each card and one after the last, so
     * N awards produce N + 1 spacers.
     */
    private void fillAwards(List<HomePageBean.AwardsBean> awards) {
        llHsvAwards.removeAllViews();
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int width = (point.x - getResources().getDimensionPixelOffset(R.dimen.dp_8) * 3) / 2;
        for (int i = 0; i < awards.size(); i++) {
            HomePageBean.AwardsBean bean = awards.get(i);
            llHsvAwards.addView(createDivideView());

            View view = LayoutInflater.from(this).inflate(R.layout.item_awards_swcl, null);
            SetWidthConstraintLayout constraintLayout = view.findViewById(R.id.swcl);
            constraintLayout.setMWidth(width);
            AwardViewHolder awardViewHolder = new AwardViewHolder(constraintLayout);

            constraintLayout.setOnClickListener(awardListener);
            // itemView is this same layout, so the later setTag with the id string replaces the
            // holder; awardListener reads that string.
            constraintLayout.setTag(awardViewHolder);
            awardViewHolder.tvAwardName.setTag(i);
            awardViewHolder.itemView.setTag(String.valueOf(bean.getId()));
            // The %d patterns require getStorage and getScore to return integer types; anything
            // else makes String.format throw.
            awardViewHolder.tvLeftNumber.setText(String.format("剩余 %d 份", bean.getStorage()));
            awardViewHolder.tvAwardCast.setText(String.format("%d积分", bean.getScore()));
            awardViewHolder.tvAwardName.setText(bean.getName());
            Glide.with(this).load(bean.getImage_url()).into(awardViewHolder.ivAwardIcon);
            awardViewHolder.itemView.invalidate();
            int width1 = awardViewHolder.itemView.getWidth();
            int measuredWidth = awardViewHolder.itemView.getMeasuredWidth();
            int height = awardViewHolder.itemView.getHeight();
            llHsvAwards.addView(awardViewHolder.itemView);

        }
        llHsvAwards.addView(createDivideView());
    }

    @NonNull
    private View createDivideView() {
        View divide = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.dp_8), ViewGroup.LayoutParams.MATCH_PARENT);
        divide.setLayoutParams(params);
        return divide;
    }

    /**
     * Refills taskList in place rather than replacing it, because the adapter was built with this
     * list and the item click handler indexes into it.
     */
    private void fillTaskRecycler(List<TaskBean> tasks) {
        taskList.clear();
        taskList.addAll(tasks);
        adapter.notifyDataSetChanged();
    }

    BannerPagerAdapter bannerAdapter;

    /**
     * Refills bannerList in place for the pager adapter, then rebuilds the dots so their count
     * matches the new banners.
     */
    private void fillBanner(List<BannersBean> banners) {
        bannerList.clear();
        bannerList.addAll(banners);
        bannerAdapter.notifyDataSetChanged();
        setDotList();
    }

    /**
     * One dot per banner, in page order; its size is the page count for the timer and the
     * indicator.
     */
    ArrayList<View> dots = new ArrayList<>();

    /**
     * Replaces dots with a new list and inflates one unselected dot per banner. If any dots exist,
     * it starts the timer chain unless one is already running, then marks the dot of the pager's
     * current page as selected (dot 0 if that page is past the new dots). With no banners the row
     * is empty and no timer starts.
     */
    @SuppressLint("NewApi")
    private void setDotList() {
        dots = new ArrayList<>();
        llDot.removeAllViews();
        for (int i = 0; i < bannerList.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.dot_layout, null);
            View view = inflate.findViewById(R.id.dotView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(unSelectdGradientDrawable);
            } else {
                view.setBackgroundDrawable(unSelectdGradientDrawable);
            }
            dots.add(view);
            llDot.addView(inflate);
        }
        if (!dots.isEmpty()) {
            if (!isSetTimer) {
                timer = new Timer();
                adTimerRecycler(timer);
            }
            int current = viewPager.getCurrentItem() < dots.size() ? viewPager.getCurrentItem() : 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                dots.get(current).setBackground(getResources()
                        .getDrawable(R.drawable.corner_select_dp8));
            } else {
                dots.get(current).setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.corner_select_dp8));
            }
        }
    }

    /**
     * Alpha rises linearly from 0 at the top to 255 once y passes imageHeight, while the RGB stays
     * fixed. With imageHeight at 400 and y at 100, scale is 0.25 and the alpha is 63.75, truncated
     * to 63.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            llTopBar.setBackgroundColor(Color.argb((int) 0, 227, 29, 26));
        } else if (y > 0 && y <= imageHeight) {
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            llTopBar.setBackgroundColor(Color.argb((int) alpha, 227, 29, 26));
        } else {
            llTopBar.setBackgroundColor(Color.argb((int) 255, 227, 29, 26));
        }
    }

    /**
     * Renders a drawable resource into a bitmap at its intrinsic size. It uses RGB_565 when the
     * drawable is opaque and ARGB_8888 otherwise, to keep transparency. The drawable needs a
     * positive intrinsic width and height, since createBitmap rejects sizes of zero or less.
     */
    Bitmap drawableToBitmap(int id) {
        Drawable drawable = getResources().getDrawable(id);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Public methods taking a single View have the signature the framework requires for
     * android:onClick handlers.
     */
    public void toSearchTaskActivity(View view) {
        Intent intent = new Intent(this, SearchTaskActivity.class);
        startActivity(intent);
    }

    public void toLocationActivity(View view) {
        Intent intent = new Intent(this, LocationActivity.class);
        // Request code 1010 is the one onActivityResult checks before reading a picked city.
        startActivityForResult(intent, 1010);
    }

    /**
     * A new Timer is created each time the chain restarts, because a cancelled Timer cannot
     * schedule again.
     */
    private Timer timer;
    NormalServices.HomePageService homePageService;
    /**
     * True while an auto-advance chain is scheduled; it stops setDotList and onResume from
     * starting a second chain.
     */
    private boolean isSetTimer = false;

    private List<TaskBean> taskList = new ArrayList<>();
    private List<BannersBean> bannerList = new ArrayList<>();
    private boolean isLoactionReciverRegister = false;

    /**
     * Cancelling stops the banner chain while the screen is hidden; clearing isSetTimer lets
     * onResume start a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != timer) {
            try {
                timer.cancel();
                timer.purge();
                isSetTimer = false;
            } catch (Throwable e) {
                Log.d("onPause", e.getMessage());
            }
        }
    }

    /**
     * Reloads the home data on every resume. The timer restarts here only if dots already exist;
     * on the first resume the dots are still empty, so setDotList starts the timer once the
     * response arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        if (!dots.isEmpty() && !isSetTimer) {
            timer = new Timer();
            adTimerRecycler(timer);
        }
        // The id and the user record are requested only when missing locally and the login check
        // passes.
        if (null == GetUserInfoUtlis.GetXSUserId(this) && ToLoginDialogUtils.checkLogin(this)) {
            GetXSUserId();
        }
        if (null == GetUserInfoUtlis.getUserInfoBean(this) && ToLoginDialogUtils.checkLogin(this)) {
            getUserRealInfo();
        }
        new IsTestUtils().checkIsTest(this, new IsTestUtils.getFinishListener() {
            @Override
            public void loadFinish(Integer isTest) {
                if (isTest != null)
                    setIsTest(isTest);
            }
        });
        // Registered after initData, which builds the receiver and filter on its first call.
        if (!isLoactionReciverRegister) {
            ContextCompat.registerReceiver(this, locationReciver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isLoactionReciverRegister = true;
        }
    }

    /**
     * Looks up an id by the stored user's phone number and, on status 0 with a non-null id, stores
     * it on the stored UserInfo object. Errors are only reported to the crash reporter.
     */
    private void GetXSUserId() {
        service.getXSUserId(GetUserInfoUtlis.GetUserInfo(this).getPhone())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserIDBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserIDBean userIDBean) {
                        if (userIDBean.getStatus() == 0&&userIDBean.getUser_id()!=null) {
                            GetUserInfoUtlis.GetUserInfo(HomePageActivity.this).setXSUserId(userIDBean.getUser_id());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer was already cancelled in onPause; dropping the reference here releases it.
        timer = null;
        try {
            // The flag prevents unregistering a receiver that was never registered; any exception
            // from unregistering is absorbed.
            if (isLoactionReciverRegister) {
                unregisterReceiver(locationReciver);
                isLoactionReciverRegister = false;
            }

        } catch (Exception e) {

        }
    }

    /**
     * 处理返回的城市数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker launched with 1010 that returns result 101 is handled; other results
        // leave the city unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (1010 == requestCode && 101 == resultCode) {
            String cityName = data.getStringExtra("city_name");
            String cityId = data.getStringExtra("city_id");

            if (null != cityName && !"".equals(cityName)) {
                LocationUtils.setCityName(cityName);
                LocationUtils.setCityId(cityId);
                LocationUtils.setIsSelected(true);

                setCity(cityName);
                // The pick is broadcast to the task center with is_select_city set, and
                // isSelectedCity locks the city against later server or location updates.
                Intent intent = new Intent("mainactivity.cityname.taskcenter");
                locationCityId = cityId;
                isSelectedCity = true;

                intent.putExtra("city_name", cityName);
                intent.putExtra("is_select_city", true);
                intent.putExtra("city_id", cityId);
                sendBroadcast(intent);

            }

        }
    }

    public void toEverDayTaskActivity(View view) {
        Intent intent = new Intent();
        intent.setClass(this, EveryDayTaskActivity.class);
        startActivity(intent);
    }

    public void toGameFragment(View view) {
        Intent intent = new Intent();
        intent.setClass(this, GramFragment.class);
        startActivity(intent);
    }

    public void toMallActivity(View view) {
        Intent intent = new Intent();
        intent.setClass(this, PointsMall.class);
        startActivity(intent);
    }

    public void toWelfareCenterActivity(View view) {
        Intent intent = new Intent();
        intent.setClass(this, WelfareCenterActivity.class);
        startActivity(intent);
    }

    public void toWelfareDoActionActivity(View view) {
        Intent intent = new Intent();
        intent.setClass(this, WelfareDoActionActivity.class);
        startActivity(intent);
    }

    public void toMoreTaskActivity(View view) {
        // A null listener makes this button do nothing.
        if (toMoreTaskOnClickListener != null)
            toMoreTaskOnClickListener.onClick(view);
    }

    public void setToMoreTaskOnClickListener(View.OnClickListener toMoreTaskOnClickListener) {
        this.toMoreTaskOnClickListener = toMoreTaskOnClickListener;
    }

    /**
     * Caches the four child views of one award card so fillAwards can fill each card without
     * repeated lookups.
     */
    class AwardViewHolder {
        public View itemView;
        public TextView tvAwardCast;
        public TextView tvAwardName;
        public TextView tvLeftNumber;
        public ImageView ivAwardIcon;

        public AwardViewHolder(View view) {
            itemView = view;
            tvAwardCast = view.findViewById(R.id.tv_award_cast);
            tvAwardName = view.findViewById(R.id.tv_award_name);
            tvLeftNumber = view.findViewById(R.id.tv_left_number);
            ivAwardIcon = view.findViewById(R.id.iv_award_icon);
        }
    }

    /**
     * Fetches the full user record with the base params and saves it only when status is 0 and
     * data is present; errors go to the crash reporter only.
     */
    private void getUserRealInfo() {
        personCenterService.getUserInfo(GetUserInfoUtlis.BaseParams(this))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResultBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<UserInfoBean> bean) {
                        if (bean.getStatus() == 0 && bean.getData() != null)
                            GetUserInfoUtlis.setUserInfoBean(HomePageActivity.this, bean.getData());


                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
