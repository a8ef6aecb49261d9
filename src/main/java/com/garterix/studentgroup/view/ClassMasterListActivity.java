/*
 * Lists mentors grouped by category tabs, using a ViewPager of LoadMoreScrollViewFragment pages
 * under a MagicIndicator tab strip, driven by ClassMasterListPresenterImp. The presenter first
 * calls initViewPager with the categories, then setDataForFragment, setHasMore and
 * setPullLoadMoreCompleted for each page, addressing pages by the fragment's sTag. fragmentList
 * and titleList are held by reference in the pager and navigator adapters, so they are cleared and
 * refilled in place and never replaced. bt_id from the intent is added to every id request.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.garterix.studentgroup.bean.ClassMasterBean;
import com.garterix.studentgroup.bean.MentorsBean;
import com.garterix.studentgroup.contract.ClassMasterListContract;
import com.garterix.studentgroup.databinding.ActivityClassMasterBinding;
import com.garterix.studentgroup.presenter.ClassMasterListPresenterImp;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.viewholder.ClassMasterCardViewHolder;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ClassMasterListActivity extends BaseAppCompatActivity implements ClassMasterListContract.ClassMasterListViewInterface {
    private ActivityClassMasterBinding binding;
    private ClassMasterListPresenterImp presenterImp;
    private CommonNavigator commonNavigator;
    /**
     * The same list instance is shared with ViewPagerAdapter; replacing it instead of mutating it
     * would leave the pager showing old pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Shared with both the pager adapter and the tab navigator adapter, which read titles from it
     * by position.
     */
    private List<String> titleList = new ArrayList<>();
    private String bt_id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_class_master);
        presenterImp = new ClassMasterListPresenterImp();
        presenterImp.attachView(this);
        bt_id = getIntent().getStringExtra("bt_id");
        initTopBar();
        initMagicIndicator();
        // If init calls initViewPager immediately, the adapter created there is replaced on the
        // next lines. The replacement wraps the same two lists, so the pages already added still
        // show.
        presenterImp.init(null);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        binding.vpMasterClass.setAdapter(adapter);
        binding.vpMasterClass.addOnPageChangeListener(presenterImp.vpOnPageChangeListener);
    }

    private void initTopBar() {
        binding.topBar.tvTopBarTitle.setText("分类");
        binding.topBar.ivBackArrow.setOnClickListener(presenterImp.onClickListener);
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        NormalCommonNavigatorAdapter commonNavigatorAdapter = new NormalCommonNavigatorAdapter(this, titleList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab's tag is its position. The size check ignores taps on titles that have
                // no fragment yet, which would make setCurrentItem go out of range.
                Integer position = (Integer) v.getTag();
                if (position < fragmentList.size()) {
                    binding.vpMasterClass.setCurrentItem(position);
                }
            }
        });
        commonNavigatorAdapter.setLineWidth(getResources().getDimension(R.dimen.dp_30));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        binding.masterClassVpMagicindicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.masterClassVpMagicindicator, binding.vpMasterClass);
        //需要设置方法，否则不能点击进行切换。
    }

    @Override
    public void initViewPager(List<ClassMasterBean.TableDatasBean> classList) {
        //这里默认的是缓存范围的fragment
        binding.vpMasterClass.setOffscreenPageLimit(classList.size());
        if (binding.vpMasterClass.getAdapter() == null) {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
            binding.vpMasterClass.setAdapter(adapter);
        }
        // Cleared rather than reassigned, because both adapters hold these exact lists.
        titleList.clear();
        fragmentList.clear();
        for (int i = 0; i < classList.size(); i++) {
            // Each page is built from the string form of its category's min_id. All pages share
            // the presenter's one pull-load-more listener.
            fragmentList.add(LoadMoreScrollViewFragment.newInstance(true, String.valueOf(classList.get(i).getMin_id())));
            LoadMoreScrollViewFragment loadMoreScrollViewFragment = (LoadMoreScrollViewFragment) fragmentList.get(i);
            loadMoreScrollViewFragment.setOnPullLoadMoreListener(presenterImp.pullLoadMoreListener);
            titleList.add(classList.get(i).getName());
        }
        // Both adapters are notified so the pages and the tab titles change together.
        binding.vpMasterClass.getAdapter().notifyDataSetChanged();
        binding.masterClassVpMagicindicator.getNavigator().notifyDataSetChanged();
    }

    @Override
    public void setDataForFragment(List<MentorsBean> bean, @Nullable String tag) {
        LoadMoreScrollViewFragment fragment = null;
        if (tag == null) {
            fragment = (LoadMoreScrollViewFragment) fragmentList.get(0);
        } else {
            fragment = findFragmentBySTag(tag);
        }
        if (fragment != null) {
            if (fragment.mAdapter == null) {
                RecyclerCommonAdapter<MentorsBean, ClassMasterCardViewHolder> adapter = new RecyclerCommonAdapter<MentorsBean, ClassMasterCardViewHolder>(bean, R.layout.item_class_master) {

                    @NonNull
                    @Override
                    public ClassMasterCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View view =
                                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_master, parent, false);
                        ClassMasterCardViewHolder holder = new ClassMasterCardViewHolder(view);
                        return holder;
                    }

                    @Override
                    public void initData(ClassMasterCardViewHolder holder, MentorsBean data) {
                        holder.tvAboutTaskIntroduce.setText(holder.appendPassRateAndGuidingNumber(data.getPass_rate(), String.valueOf(data.getGuiding_num())));
                        // Only the first mentor tag is shown. With none, the label is made
                        // INVISIBLE, which keeps its layout space.
                        if (data.getMentor_tags_l().size() > 0) {
                            holder.tvItemMasterClassTab.setText(data.getMentor_tags_l().get(0));
                            holder.tvItemMasterClassTab.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvItemMasterClassTab.setVisibility(View.INVISIBLE);
                        }
                        // A missing or empty abstract removes its view with GONE, so the card
                        // closes up.
                        if (data.getAbstractX() != null && !TextUtils.isEmpty(data.getAbstractX())) {
                            holder.tvMasterAbstract.setText(data.getAbstractX());
                            holder.tvMasterAbstract.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvMasterAbstract.setVisibility(View.GONE);
                        }
                        holder.tvMasterLevel.setText("LV" + String.valueOf(data.getUser_level()));
                        holder.tvClassMasterName.setText(data.getNickname());
                        Glide.with(holder.itemView).load(data.getDesig_icon()).into(holder.ivMasterTitle);
                        // The card's tag is the mentor's user id as a string, for the presenter's
                        // recycler click listener to read.
                        holder.itemView.setTag(String.valueOf(data.getUser_id()));
                        Glide.with(ClassMasterListActivity.this).load(data.getUser_icon()).into(holder.aivMasterClass);
                    }
                };
                adapter.setRecyclerClickListener(presenterImp.recyclerClickListener);
                fragment.setRecyclerViewAdapter(adapter);
            } else {
                fragment.mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void toMasterDetailActivity(String mid) {
        Intent intent = new Intent(ClassMasterListActivity.this, MasterDetailActivity.class);
        intent.putExtra("mid",mid);
        startActivity(intent);
    }

    @Override
    public void setPullLoadMoreCompleted(@Nullable String tag) {
        // Returns early with no pages because get(currentItem) would throw on an empty list.
        if (fragmentList.size() == 0) return;
        LoadMoreScrollViewFragment loadMoreScrollViewFragment = (LoadMoreScrollViewFragment) this.fragmentList.get(binding.vpMasterClass.getCurrentItem());
        // Falls back to the visible page when the tag is null or matches no page, so the loading
        // spinner always stops somewhere.
        if (tag == null || findFragmentBySTag(tag) == null) {
            loadMoreScrollViewFragment.setPullLoadMoreCompleted(0);
        } else {
            loadMoreScrollViewFragment = findFragmentBySTag(tag);
            loadMoreScrollViewFragment.setPullLoadMoreCompleted(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenterImp != null) {
            presenterImp.detachView();
            presenterImp = null;
        }
    }

    /**
     * Linear search that returns the first page whose sTag equals the tag, or null for a null or
     * unmatched tag.
     */
    private LoadMoreScrollViewFragment findFragmentBySTag(@Nullable String tag) {
        for (int i = 0; i < fragmentList.size(); i++) {
            LoadMoreScrollViewFragment loadMoreScrollViewFragment = (LoadMoreScrollViewFragment) fragmentList.get(i);
            if (tag != null && tag.equals(loadMoreScrollViewFragment.getSTag())) {
                return (LoadMoreScrollViewFragment) fragmentList.get(i);
            }
        }
        return null;
    }

    @Override
    public <T> void setDatas(T data) {
        for (int i = 0; i < fragmentList.size(); i++) {
            LoadMoreScrollViewFragment loadMoreScrollViewFragment = (LoadMoreScrollViewFragment) fragmentList.get(i);
            if (data == loadMoreScrollViewFragment.getSTag()) {
                //暂不处理
            }

        }

    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public int getCurrentItem() {
        return binding.vpMasterClass.getCurrentItem();
    }

    @Override
    public void setHasMore(Integer id, boolean isNeedLoadMore) {
        LoadMoreScrollViewFragment loadMoreScrollViewFragment = findFragmentBySTag(String.valueOf(id));
        if (loadMoreScrollViewFragment != null) {
            loadMoreScrollViewFragment.setHasMore(isNeedLoadMore);
        }
    }

    @Override
    public Map<String, String> getIdParams() {
        Map<String, String> map = baseParams();
        map.put("bt_id", bt_id);
        return map;
    }
}
