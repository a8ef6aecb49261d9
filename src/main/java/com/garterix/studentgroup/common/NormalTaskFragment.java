/*
 * Hosts four paged lists, one per task state, behind a tab indicator and lets an owner feed each
 * list by index. onCreateView builds the child fragments, then the ViewPager, then the indicator,
 * in that order because the pager adapter needs the list and the indicator is bound to the pager.
 * Index i always means the same page in fragmentList and titles, from 0 (all) to 3, and every
 * by-index method reaches its child through fragmentList, so initFragmentList must have run and
 * the index must be from 0 to 3.
 */
package com.garterix.studentgroup.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.NormalCommonNavigatorAdapter;
import com.garterix.studentgroup.adapter.ViewPagerAdapter;
import com.garterix.studentgroup.databinding.Layout4TypeViewPagerBinding;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 类与方法含义：
 * 公共任务模块
 * 属性：
 * viewpager
 * mi4type
 */

public class NormalTaskFragment extends Fragment {
    private List<Fragment> fragmentList;
    /**
     * Order here is the page order: all, awaiting submit, awaiting review, awaiting confirm,
     * matching the order in which children are added to fragmentList.
     */
    private String[] titleArray = new String[]{"全部", "待提交", "待审核", "待确认"};
    private List<String> titles = Arrays.asList(titleArray);

    private LoadMoreScrollViewFragment allTaskFragment;
    private LoadMoreScrollViewFragment unconfirmFragment;
    private LoadMoreScrollViewFragment unreviewFragment;
    private LoadMoreScrollViewFragment unsubmitFragment;
    private Layout4TypeViewPagerBinding binding;
    ViewPager.OnPageChangeListener onPageChangeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_4_type_view_pager, container, false);
        initFragmentList();
        initViewPager();
        initMi4Type();
        return binding.getRoot();
    }

    /**
     * 初始化fragmentList
     */
    public void initFragmentList() {
        // The null guard keeps the same four children when the view is recreated, and lets an
        // owner call this before onCreateView to configure children early.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();

            allTaskFragment = LoadMoreScrollViewFragment.newMatchParentInstance(new NormalRecyclerDecoration(
                    MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee),
                    MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_7)));
            fragmentList.add(allTaskFragment);
            // Added second, so it sits at index 1 under the awaiting-submit tab; the add order
            // must follow titleArray.
            unsubmitFragment = LoadMoreScrollViewFragment.newMatchParentInstance(new NormalRecyclerDecoration(
                    MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee),
                    MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_7)));
            fragmentList.add(unsubmitFragment);
            unreviewFragment = LoadMoreScrollViewFragment.newMatchParentInstance(new NormalRecyclerDecoration(
                    MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee),
                    MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_7)));
            fragmentList.add(unreviewFragment);
            unconfirmFragment = LoadMoreScrollViewFragment.newMatchParentInstance(new NormalRecyclerDecoration(
                    MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee),
                    MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_7)));
            fragmentList.add(unconfirmFragment);
        }
    }

    /**
     * Only stored; initViewPager attaches it, so it must be set before onCreateView, and a later
     * call replaces the stored one without reaching a pager that is already built.
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /**
     * 初始化mi4Type
     */
    private void initMi4Type() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NormalCommonNavigatorAdapter(binding.getRoot().getContext(), titles, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects the tab view's tag to hold its Integer page index; the cast throws
                // ClassCastException on any other tag and NullPointerException when there is none.
                int i = (int) v.getTag();
                binding.vpPlmr.setCurrentItem(i);
            }
        }));
        binding.mi4Type.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.mi4Type, binding.vpPlmr);
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        // With four pages, a limit of 4 keeps every child alive, so each list's adapter and scroll
        // position survive switching tabs.
        binding.vpPlmr.setOffscreenPageLimit(4);
        binding.vpPlmr.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList, titles));

        if (onPageChangeListener != null) {
            binding.vpPlmr.addOnPageChangeListener(onPageChangeListener);
        }
    }

    /**
     * 设置每个child fragment 的adapter
     */
    public NormalTaskFragment setRecyclerAdapter(RecyclerView.Adapter adapter, Integer fragmentId) {
        // fragmentId must be non-null and from 0 to 3; returns this so several adapters can be set
        // in one chain once fragmentList exists.
        LoadMoreScrollViewFragment fragment = (LoadMoreScrollViewFragment) fragmentList.get(fragmentId);
        fragment.setRecyclerViewAdapter(adapter);
        return this;
    }

    /**
     * 设置child fragment listener
     */
    public void setChildFragmentOnPullLoadMoreListener(PullLoadMoreRecyclerView.PullLoadMoreListener listener, Integer fragmentId) {
        LoadMoreScrollViewFragment fragment = (LoadMoreScrollViewFragment) fragmentList.get(fragmentId);
        fragment.setOnPullLoadMoreListener(listener);
    }

    /**
     * 给具体fragment 设置加载完成状态
     */
    public void setPullLoadMoreCompleted(int fragmentId){
        LoadMoreScrollViewFragment fragment = (LoadMoreScrollViewFragment) fragmentList.get(fragmentId);
        // Always passes 0 to the child, whose own code decides what that argument means.
        fragment.setPullLoadMoreCompleted(0);
    }

    public void setHasMoreOfChildFragment(Boolean hasMore,Integer fragmentId){
        LoadMoreScrollViewFragment fragment = (LoadMoreScrollViewFragment) fragmentList.get(fragmentId);
        fragment.setHasMore(hasMore);

    }

    /**
     * 判断某个child fragment是否还有更多数据
     */
    public Boolean hasMoreOfChildFragment(Integer fragmentId){
        LoadMoreScrollViewFragment fragment = (LoadMoreScrollViewFragment) fragmentList.get(fragmentId);
        // Delegates to the child's own flag, which is set earlier through
        // setHasMoreOfChildFragment.
        return fragment.hasMore();
    }


    /**
     * 通知某一个child fragment data change
     */
    public void notificationDataChange(Integer fragmentId) {
        LoadMoreScrollViewFragment fragment = (LoadMoreScrollViewFragment) fragmentList.get(fragmentId);
        // Reads the child's mAdapter directly, so it must be non-null for that child or this
        // throws NullPointerException.
        fragment.mAdapter.notifyDataSetChanged();
    }

    //返回当前viewPager的页码
    public int vpCurrentItem(){
        // Uses binding, which exists only after onCreateView.
        return binding.vpPlmr.getCurrentItem();
    }

}
