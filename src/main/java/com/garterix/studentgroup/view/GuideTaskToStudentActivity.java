/*
 * Lists students' requests on one task under four review-stage tabs, each tab a
 * LoadMoreScrollViewFragment in a ViewPager with a MagicIndicator navigator. The title and task_id
 * come from the launching intent, and task_id is sent with every request through getIdParams. The
 * presenter must exist before the fragments are built, since each fragment takes its pull-load
 * listener from it, and presenter.init runs last, once the pager is ready. The presenter then
 * addresses tabs by index through setDatas, setHasMore and setPullLoadCompleted, and a tapped row
 * opens TaskDetailForMentorActivity.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.NormalCommonNavigatorAdapter;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.adapter.ViewPagerAdapter;
import com.garterix.studentgroup.bean.GuideStudentBean;
import com.garterix.studentgroup.contract.GuideTaskToStudentContract;
import com.garterix.studentgroup.databinding.ActivityGuideTaskToStudentBinding;
import com.garterix.studentgroup.presenter.GuideTaskToStudentPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.viewholder.GuideStudentViewHolder;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Defined : 老师要求看见学生对该任务的所有的请求列表
 */
public class GuideTaskToStudentActivity extends BaseAppCompatActivity implements GuideTaskToStudentContract.View {

    ActivityGuideTaskToStudentBinding binding;

    GuideTaskToStudentPresenter presenter;


    List<Fragment> fragmentList;

    /**
     * Tab order here is the index the presenter uses for each fragment. The pager adapter and the
     * navigator share titleList, which is a fixed-size list view of this array.
     */
    private String[] titleStrings = new String[]{
            "待初审","待二审","待回复","确认结算"
    };
    private List<String> titleList = Arrays.asList(titleStrings);

    String task_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide_task_to_student);
        initTop();
        presenter = new GuideTaskToStudentPresenter();
        presenter.attachView(this);
        initFragmentList();
        initVP();
        presenter.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter = null;
        binding = null;
    }

    private void initVP(){
        binding.vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),fragmentList,titleList));
        // A limit of three keeps the other three pages alive beside the visible one, so all four
        // fragments and their adapters survive tab switches.
        binding.vp.setOffscreenPageLimit(3);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NormalCommonNavigatorAdapter(this, titleList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigator adapter tags each title view with its tab index. Another tab is
                // loaded when the pager selects it below; the current tab is passed straight to the
                // presenter's page-change listener.
                int position = (int) v.getTag();
                if (position == binding.vp.getCurrentItem()) {
                    presenter.onPageChangeListener.onPageSelected(position);
                }
                binding.vp.setCurrentItem(position);
            }
        }));
        binding.magictIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magictIndicator, binding.vp);
        // A page reached by a swipe or a tab tap is loaded once, when it is selected.
        binding.vp.addOnPageChangeListener(presenter.onPageChangeListener);
    }



    private void initFragmentList(){
        fragmentList = new ArrayList<>();
        LoadMoreScrollViewFragment fragment;
        // Builds four fragments, one per title, all sharing the presenter's pull-load listener;
        // index i here is the tab index later used by setDatas and setHasMore.
        for (int i = 0 ; i < 4 ; i ++){
            fragment = LoadMoreScrollViewFragment.newInstance(false);
            fragment.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);
            fragmentList.add(fragment);
        }
    }

    private void initTop(){
        String title = getIntent().getStringExtra("title");
        task_id = getIntent().getStringExtra("task_id");
        binding.topBar.tvTopBarTitle.setText(title);
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public <T> void setDatas(T t) {

    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        ToastUtils.ToastShow(this,msg);
    }

    @Override
    public Map<String, String> getIdParams() {
        Map<String, String> map = baseParams();
        map.put("task_id",task_id);
        return map;
    }

    /**
     * Ends pull-load on tab i, always passing state 0.
     */
    @Override
    public void setPullLoadCompleted(Integer i) {
        ((LoadMoreScrollViewFragment)fragmentList.get(i)).setPullLoadMoreCompleted(0);
    }

    @Override
    public void setDatas(List<GuideStudentBean> beans, Integer i) {
        LoadMoreScrollViewFragment fragment = (LoadMoreScrollViewFragment) fragmentList.get(i);
        // The adapter is built once per tab around the first beans list; later calls do not hand
        // their beans to it and only redraw it.
        if (fragment.mAdapter == null){
            fragment.setRecyclerViewAdapter(new RecyclerCommonAdapter<GuideStudentBean, GuideStudentViewHolder>(beans,R.layout.item_guide_student) {

                @NonNull
                @Override
                public GuideStudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(GuideTaskToStudentActivity.this).inflate(R.layout.item_guide_student,parent,false);
                    return new GuideStudentViewHolder(v);
                }

                @Override
                public void initData(GuideStudentViewHolder holder, GuideStudentBean bean) {
                    holder.tvDescribe.setText(bean.getDescriptions());
                    holder.tvTime.setText(bean.getCreate_time());
                    holder.tvUserName.setText(bean.getNickname());
                    Glide.with(holder.itemView).load(bean.getUser_icon()).into(holder.aivUser);
                    // Each row carries its bean as its tag for click handling.
                    holder.itemView.setTag(bean);
                }
            }.setRecyclerClickListener(presenter.recyclerClickListener));
        }
        if (fragment.mAdapter != null)
        fragment.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHasMore(boolean hasMore, Integer i) {
        ((LoadMoreScrollViewFragment)fragmentList.get(i)).setHasMore(hasMore);
    }

    @Override
    public int getPosition() {
        // The current page index doubles as the tab index for requests.
        return binding.vp.getCurrentItem();
    }

    @Override
    public boolean hasMore(int position) {
        // Reads the has-more flag kept by that tab's fragment, as set through setHasMore.
        return ((LoadMoreScrollViewFragment)fragmentList.get(position)).hasMore();
    }

    @Override
    public void toTaskDetailActivity(GuideStudentBean bean) {
        Intent intent = new Intent(GuideTaskToStudentActivity.this, TaskDetailForMentorActivity.class);
        // Extras are passed as strings except is_mentor, mentor_id and isMaster. mentor_id is
        // parsed from the stored user id, which throws NumberFormatException when that id is not a
        // decimal integer.
        intent.putExtra("id",String.valueOf(bean.getTask_id()));
        intent.putExtra("is_mentor",2);
        intent.putExtra("mentor_id",Integer.parseInt(GetUserInfoUtlis.GetUserInfo(this ).getUserId()));
        intent.putExtra("isMaster",true);
        intent.putExtra("user_task_id",String.valueOf(bean.getUser_task_id()));
        startActivity(intent);

    }
}
