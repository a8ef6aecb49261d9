/*
 * Shows collected tasks, articles and works on three swipeable tabs, each a
 * LoadMoreScrollViewFragment whose paging listener belongs to MyCollectPresenter. The presenter
 * fills a tab by calling its setter (setTasksList, setArticleList or setProductList), which builds
 * that tab's adapter once and refreshes it afterwards. Paging state comes back through the
 * matching HasMore and PullLoadCompulted calls. A manage mode, toggled by manageItem and held in
 * isManageStatus, shows checkboxes on every adapter and a bottom bar with select-all and batch
 * delete. The tab index (0 task, 1 article, 2 work) is the shared key across fragmentList, titles,
 * the adapters and getViewPagerPosition.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.CollectArticleAdapter;
import com.garterix.studentgroup.adapter.CollectProductAdapter;
import com.garterix.studentgroup.adapter.CollectTaskAdapter;
import com.garterix.studentgroup.adapter.NormalCommonNavigatorAdapter;
import com.garterix.studentgroup.adapter.ViewPagerAdapter;
import com.garterix.studentgroup.bean.MyCollectProductListBean;
import com.garterix.studentgroup.bean.MyCollectTaskListBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.contract.MyCollectContract;
import com.garterix.studentgroup.databinding.ActivityMyCollectBinding;
import com.garterix.studentgroup.interfaceview.NotifyDataAdapter;
import com.garterix.studentgroup.presenter.MyCollectPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.weight.CustomAlertDialogBuilder;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyCollectActivity extends BaseAppCompatActivity implements MyCollectContract.View, View.OnClickListener {
    private ActivityMyCollectBinding binding;
    private CollectTaskAdapter taskAdapter;
    private List<Fragment> fragmentList;
    private CommonNavigator commonNavigator;
    private MyCollectPresenter presenter;
    /**
     * Shared by all three tabs. While it is false, select-all clicks and item checkbox clicks are
     * ignored and the select-all box is left as it is.
     */
    private boolean isManageStatus = false;
    private CollectProductAdapter productAdapter;
    private CollectArticleAdapter articleAdapter;
    private CustomAlertDialogBuilder deleteDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
        presenter = new MyCollectPresenter();
        // initView runs after the presenter is constructed, because it reads the presenter's
        // listener fields, but before attachView. init comes last so results are delivered to an
        // attached view.
        initView();
        presenter.attachView(this);
        presenter.init(this);
    }

    private void initView() {
        binding.topBar.tvTopBarTitle.setText("我的收藏");
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCollectActivity.this.finish();
            }
        });
        List<String> titles = new ArrayList<>();
        titles.add("任务");
        titles.add("文章");
        titles.add("作品");
        fragmentList = new ArrayList<>();
        // Fragment order must match titles and the index checks used throughout: 0 tasks, 1
        // articles, 2 works.
        LoadMoreScrollViewFragment taskFragment = LoadMoreScrollViewFragment.newInstance(false);
        taskFragment.setOnPullLoadMoreListener(presenter.taskPLMoreListener);
        fragmentList.add(taskFragment);
        LoadMoreScrollViewFragment articleFragment = LoadMoreScrollViewFragment.newInstance(false);
        articleFragment.setOnPullLoadMoreListener(presenter.articlePLMoreListener);
        fragmentList.add(articleFragment);
        LoadMoreScrollViewFragment productFragment = LoadMoreScrollViewFragment.newInstance(false);
        productFragment.setOnPullLoadMoreListener(presenter.productPLMoreListener);
        fragmentList.add(productFragment);
        binding.vpCollect.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        // With three pages, a limit of 2 keeps every fragment alive from any tab, so their
        // adapters stay attached while the user switches tabs.
        binding.vpCollect.setOffscreenPageLimit(2);
        //导航器
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NormalCommonNavigatorAdapter(this, titles, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title view's tag must be an Integer page index, otherwise this cast throws.
                int position = (int) v.getTag();
                binding.vpCollect.setCurrentItem(position);

            }
        }));
        binding.miMyCollect.setNavigator(commonNavigator);
        //viewpager和magicIndicator链接
        ViewPagerHelper.bind(binding.miMyCollect, binding.vpCollect);
        //全选
        binding.tbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isManageStatus) return;
                // Does nothing while the visible tab's fragment has no adapter yet.
                if (((LoadMoreScrollViewFragment) fragmentList.get(binding.vpCollect.getCurrentItem())).mAdapter == null)
                    return;
                // Applies the select-all box's new state to the items of the current tab only; the
                // other tabs keep their checks.
                if (binding.vpCollect.getCurrentItem() == 0) {
                    taskAdapter.setAllChecked(binding.tbSelectAll.isChecked());
                } else if (binding.vpCollect.getCurrentItem() == 2) {
                    productAdapter.setAllChecked(binding.tbSelectAll.isChecked());
                } else if (binding.vpCollect.getCurrentItem() == 1) {
                    articleAdapter.setAllChecked(binding.tbSelectAll.isChecked());
                }
            }
        });
        //滑动时初始化全选按钮状态
        binding.vpCollect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe and passes the leftmost visible
                // page index, so the box keeps following that tab's state. Outside manage mode,
                // initSelectAll changes nothing.
                initSelectAll(isSelectAll(position));
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //批量删除
        binding.btDeleteSelectItem.setOnClickListener(presenter.onClickListener);
    }

    /**
     * 判断该adapter是否全选中
     */
    private boolean isSelectAll(int position) {
        // Returns false when the tab's adapter is not built yet or the position is outside 0 to 2.
        switch (position) {
            case 0:
                if (taskAdapter != null) return taskAdapter.isSelectAll();
                break;
            case 1:
                if (articleAdapter != null) return articleAdapter.isSelectAll();
                break;
            case 2:
                if (productAdapter != null) return productAdapter.isSelectAll();
                break;
        }
        return false;
    }

    /**
     * 根据当前选中的资源初始化全选按钮体
     */
    private void initSelectAll(@Nullable Boolean selectAll) {
        // null counts as false. The setters pass null, so freshly loaded data always clears the
        // select-all box in manage mode.
        boolean isSelected = selectAll != null ? selectAll : false;
        if (isManageStatus) {
            binding.tbSelectAll.setChecked(isSelected);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter = null;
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
    public void setTasksList(List<MyCollectTaskListBean.CollectTaskBean> datas) {
        // Built and handed to fragment 0 only once, with this activity as the item change listener
        // so onClick sees checkbox changes. The manage flag is reapplied on every load so newly
        // added rows match the current mode.
        if (taskAdapter == null) {
            taskAdapter = new CollectTaskAdapter(datas)
                    .setRecyclerClickListener(presenter.taskClickListener)
                    .setItemChangeListener(this);
            ((LoadMoreScrollViewFragment) fragmentList.get(0)).setRecyclerViewAdapter(taskAdapter);
        }
        taskAdapter.setManage(isManageStatus);
        //初始化全选标志
        initSelectAll(null);
        taskAdapter.notifyData();
    }

    @Override
    public void setArticleList(List<MyCollectProductListBean.CollDataBean> datas) {
        if (articleAdapter == null) {
            articleAdapter = new CollectArticleAdapter(datas)
                    .setRecyclerClickListener(presenter.articleClickListener)
                    .setItemChangeListener(this);
            ((LoadMoreScrollViewFragment) fragmentList.get(1)).setRecyclerViewAdapter(articleAdapter);
        }
        // Same flow as setTasksList, for the article tab at index 1.
        articleAdapter.setManage(isManageStatus);
        initSelectAll(null);
        articleAdapter.notifyData();
    }

    /**
     * 显示删除对话框
     */
    @Override
    public void showDeleteDialog(View.OnClickListener listener) {
        // Built once and reused; the negative button only dismisses it.
        if (deleteDialog == null) {
            deleteDialog = new CustomAlertDialogBuilder(this)
                    .setTitle("提示")
                    .setNegativeText("再想想")
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                        }
                    })
                    .setPositiveText("确定")
                    .setContent("确定删除？")
                    .setCanceledOnTouchOutside(true);
        }
        // While the dialog is open, another call is ignored and the earlier positive listener
        // stays. Otherwise the listener is swapped for the latest delete action.
        if (!deleteDialog.isShowing()) {
            deleteDialog.setPositiveListener(listener);
            deleteDialog.getDialog().show();
        }
    }

    /**
     * 关闭删除对话框
     */
    @Override
    public void dismissDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    /**
     * 设置作品的数据
     */
    @Override
    public void setProductList(List<MyCollectProductListBean.CollDataBean> datas) {
        // Same flow as setTasksList, for the work tab at index 2; the two listeners are set in the
        // other order with the same effect.
        if (productAdapter == null) {
            productAdapter = new CollectProductAdapter(datas)
                    .setItemChangeListener(this)
                    .setRecyclerClickListener(presenter.productClickListener);
            ((LoadMoreScrollViewFragment) fragmentList.get(2)).setRecyclerViewAdapter(productAdapter);
        }
        productAdapter.setManage(isManageStatus);
        initSelectAll(null);
        productAdapter.notifyData();
    }

    @Override
    public void setTaskHasMore(Boolean hasMore) {
        ((LoadMoreScrollViewFragment) fragmentList.get(0)).setHasMore(hasMore);
    }

    @Override
    public void setTaskPullLoadCompulted(int start) {
        ((LoadMoreScrollViewFragment) fragmentList.get(0)).setPullLoadMoreCompleted(start);
    }

    @Override
    public void setArticleHasMore(boolean b) {
        ((LoadMoreScrollViewFragment) fragmentList.get(1)).setHasMore(b);
    }

    @Override
    public void setArticlePullLoadCompulted(int start) {
        ((LoadMoreScrollViewFragment) fragmentList.get(1)).setPullLoadMoreCompleted(start);
    }

    @Override
    public void setProductHasMore(Boolean hasMore) {
        ((LoadMoreScrollViewFragment) fragmentList.get(2)).setHasMore(hasMore);
    }

    @Override
    public void setProductPullLoadCompulted(int start) {
        ((LoadMoreScrollViewFragment) fragmentList.get(2)).setPullLoadMoreCompleted(start);
    }


    /**
     * Has no body; each tab receives its data through its own setter instead.
     */
    @Override
    public <T> void setDatas(T datas) {

    }

    /**
     * 获取当前页选中的item
     */
    @Override
    public Set<Integer> getDeletedItem() {
        // Returns the check set of the visible tab only, so a batch delete acts on that tab alone.
        // Any other index yields a new empty set.
        if (binding.vpCollect.getCurrentItem() == 0) {
            return taskAdapter.getItemCheckSet();
        } else if (binding.vpCollect.getCurrentItem() == 2) {
            return productAdapter.getItemCheckSet();
        } else if (binding.vpCollect.getCurrentItem() == 1) {
            return articleAdapter.getItemCheckSet();
        }
        return new HashSet<>();
    }

    /**
     * 通知刷新数据
     */
    @Override
    public void notifyRemoveItem(int position) {
        // Clears select-all, then refreshes the visible tab's adapter, which must implement
        // NotifyDataAdapter for this cast to succeed.
        binding.tbSelectAll.setChecked(false);
        ((NotifyDataAdapter) (((LoadMoreScrollViewFragment) fragmentList.get(binding.vpCollect.getCurrentItem()))
                .mAdapter)).notifyData();
    }

    @Override
    public int getViewPagerPosition() {
        return binding.vpCollect.getCurrentItem();
    }

    @Override
    public void toArticleDetail(String topicId) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        intent.putExtra("topicID", topicId);
        startActivity(intent);
    }

    /**
     * 跳转到作品详情界面
     */
    @Override
    public void toProductDetail(String proId) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("topicID", proId);
        startActivity(intent);
    }

    @Override
    public void toTaskDetail(TaskBean task) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        // The task id is sent as a String. mentor_id is added only when getMentor_d returns
        // non-null.
        intent.putExtra("id", String.valueOf(task.getId()));
        intent.putExtra("is_mentor", task.getIs_mentor());
        if (task.getMentor_d() != null)
            intent.putExtra("mentor_id", task.getMentor_d().getUser_id());
        startActivity(intent);
    }

    /**
     * 点击管理时触发
     */
    public void manageItem(View view) {
        // The clicked view must be a TextView, because its label is swapped here.
        TextView manage = (TextView) view;
        // Flips manage mode, shows or hides the bottom bar, and pushes the new mode to every
        // adapter already built so all tabs switch together. Tabs without data pick up the mode
        // later in their setter.
        isManageStatus = !isManageStatus;
        if (isManageStatus) {
            binding.clBottom.setVisibility(View.VISIBLE);
            manage.setText("完成");
        } else {
            binding.clBottom.setVisibility(View.GONE);
            manage.setText("管理");
        }
        if (taskAdapter != null) {
            taskAdapter.setManage(isManageStatus);
            taskAdapter.notifyDataSetChanged();
        }
        if (articleAdapter != null) {
            articleAdapter.setManage(isManageStatus);
            articleAdapter.notifyDataSetChanged();
        }
        if (productAdapter != null) {
            productAdapter.setManage(isManageStatus);
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Item checkbox callback, registered on each adapter through setItemChangeListener, and the
     * view must be a CheckBox. Checking an item rechecks whether the tab is now fully selected:
     * with 3 rows and 2 checked, checking the third makes isSelectAll true and ticks the box.
     * Unchecking any item clears select-all.
     */
    @Override
    public void onClick(View v) {
        if (!isManageStatus) return;
        CheckBox cb = (CheckBox) v;
        //判断是选中还是移除
        boolean isChecked = cb.isChecked();
        if (isChecked) {
            //判断是否是全选中了
            initSelectAll(isSelectAll(binding.vpCollect.getCurrentItem()));
        } else {
            if (binding.tbSelectAll.isChecked()) {
                binding.tbSelectAll.setChecked(false);
            }
        }
    }
}
