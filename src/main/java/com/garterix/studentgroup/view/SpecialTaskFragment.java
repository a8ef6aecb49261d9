/*
 * Hosts five task-status pages in a ViewPager with a tab indicator above it. The first four pages
 * are load-more list fragments, and the fifth is a SpecialUnconfirmFragment with its own total,
 * selection and confirm controls. A parent screen fills and refreshes the pages through the
 * index-based methods, which reach each page by its position in fragmentList, and drives the fifth
 * page through the unconfirm methods. fragmentList and unconfirmFragment are built in
 * onCreateView, so those methods may only be called after the view exists.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.NormalCommonNavigatorAdapter;
import com.garterix.studentgroup.adapter.ViewPagerAdapter;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.databinding.LayoutIndicatorViewPagerBinding;
import com.garterix.studentgroup.interfaceview.PullLoadMoreRecyclerViewInterface;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;
import com.garterix.studentgroup.weight.SpecialUnconfirmFragment;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SpecialTaskFragment extends Fragment {
    LayoutIndicatorViewPagerBinding binding;
    private LoadMoreScrollViewFragment unsubmitTaskFragment;//待提交
    private LoadMoreScrollViewFragment unverifyFragment;//待审核
    private LoadMoreScrollViewFragment unpublishFragment;//待发贴
    private LoadMoreScrollViewFragment publishedFragment;//已发帖
    private SpecialUnconfirmFragment unconfirmFragment;//待确认
    private String[] titleArray = new String[]{"待提交","待审核","待发贴","已发帖","待确认"};
    /**
     * Tab titles are matched to pages by position, so this order must stay the same as the order
     * in which pages are added to fragmentList.
     */
    private List<String> titles = Arrays.asList(titleArray);
    private List<Fragment> fragmentList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_indicator_view_pager,container,false);
        // The pages must exist before the pager adapter is built from fragmentList, and the pager
        // must be set up before the indicator is bound to it.
        initFragmentList();
        initViewPager();
        initMi4Type();
        return binding.getRoot();
    }
    public void initFragmentList() {
        // Built only once, so a recreated view reuses the same page instances and any adapters or
        // listeners already set on them.
        if (fragmentList==null){
            fragmentList  = new ArrayList<>();
            //0 待提交
            unsubmitTaskFragment = LoadMoreScrollViewFragment.newMatchParentInstance(new NormalRecyclerDecoration(MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee),MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5)));
            fragmentList.add(unsubmitTaskFragment);
            //1 待审核
            unverifyFragment = LoadMoreScrollViewFragment.newMatchParentInstance(new NormalRecyclerDecoration(MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee),MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5)));
            fragmentList.add(unverifyFragment);
            //2 待发贴
            unpublishFragment = LoadMoreScrollViewFragment.newMatchParentInstance(new NormalRecyclerDecoration(MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee),MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5)));
            fragmentList.add(unpublishFragment);
            //3 已发帖
            publishedFragment = LoadMoreScrollViewFragment.newMatchParentInstance(new NormalRecyclerDecoration(MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee),MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5)));
            fragmentList.add(publishedFragment);
            //4 待确认
            unconfirmFragment = new SpecialUnconfirmFragment();
            fragmentList.add(unconfirmFragment);
        }
    }


    private void initViewPager() {
        // A limit of 5 with five pages keeps every other page retained rather than destroyed as
        // the user swipes.
        binding.vpPlmr.setOffscreenPageLimit(5);
        binding.vpPlmr.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),fragmentList,titles));
    }
    private void initMi4Type(){
        CommonNavigator commonNavigatorAll = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs across the indicator's width instead of letting them
        // scroll.
        commonNavigatorAll.setAdjustMode(true);
        commonNavigatorAll.setAdapter(new NormalCommonNavigatorAdapter(getContext(),titles,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expects each tab view to carry its position as an Integer tag; tapping a tab
                // selects that page.
                int index = (int) view.getTag();
                binding.vpPlmr.setCurrentItem(index);
            }
        }));
        binding.miPageTag.setNavigator(commonNavigatorAll);
        // Keeps the indicator in step with pager swipes and page changes.
        ViewPagerHelper.bind(binding.miPageTag,binding.vpPlmr);
    }

    //自定义Fragment接口方法

    public SpecialTaskFragment setRecyclerAdapter(RecyclerView.Adapter adapter,Integer index){
        ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)).setRecyclerViewAdapter(adapter);
        return  this;
    }

    public void setChildFragmentOnPullLoadMoreListener(PullLoadMoreRecyclerView.PullLoadMoreListener listener,Integer index) {
        if ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)!=null){
            ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)).setOnPullLoadMoreListener(listener);
        }
    }

    public void setPullLoadMoreCompleted(int index) {
        // Always passes 0 to the page's setPullLoadMoreCompleted.
        if ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)!=null){
            ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)).setPullLoadMoreCompleted(0);
        }
    }

    public void setHasMoreOfChildFragment(Boolean hasMore, Integer index) {
        if ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)!=null){
            ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)).setHasMore(hasMore);
        }
    }

    public Boolean hasMoreOfChildFragment(Integer index) {
        if ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)!=null){
            return ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)).hasMore();
        }else {
            return false;
        }
    }

    public void notificationDataChange(Integer index) {
        if ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)!=null){
            ((PullLoadMoreRecyclerViewInterface)fragmentList.get(index)).notifyChange();
        }
    }
    //获取当前页面
    public int vpCurrentItem(){

        // Falls back to page 0 when the pager is missing.
        if (binding.vpPlmr!=null) return binding.vpPlmr.getCurrentItem();
        return 0;
    }

    public void setUnconfirmTotal(String s) {
        // This and the following unconfirm methods go straight to the fifth page and need
        // initFragmentList to have run first.
        unconfirmFragment.setTotalPrice(s);
    }

    public void selectedAll(boolean selectedAll) {
        unconfirmFragment.setSelectedAll(selectedAll);
    }

    public void unconfirmSelectAll(boolean selectAll) {
        unconfirmFragment.selecteAll(selectAll);
    }

    public void setConfirmTaskClickListener(View.OnClickListener onClickListener) {
        unconfirmFragment.setConfirmTaskClickListener(onClickListener);
    }

    public void setSelectItemCheckBoxListener(View.OnClickListener clickListener) {
        unconfirmFragment.setSelectItemCheckBoxListener(clickListener);
    }
}
