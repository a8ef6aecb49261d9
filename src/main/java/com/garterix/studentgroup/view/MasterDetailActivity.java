/*
 * Shows the profile page of the user whose id arrives in the "mid" extra. The page has a header, a
 * like counter with a focus button, and three pages (works, articles, tasks), each held in a
 * LoadMoreScrollViewFragment. onCreate builds the fragments before the pager and the indicator,
 * then hands control to the presenter. The presenter calls back through the view interface:
 * showDetail fills the header, showProducts/showArticles/showGuideTasks fill fragments 0, 1 and 2,
 * and setHasMore/setPullLoadMoreCompleted reach the same fragments by index. The presenter's
 * shared listeners are wired into views, so it must exist before any init method runs; onDestroy
 * detaches it and clears the reference.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.ArticleAdapter;
import com.garterix.studentgroup.adapter.NormalCommonNavigatorAdapter;
import com.garterix.studentgroup.adapter.ProductsAdapter;
import com.garterix.studentgroup.adapter.TaskItemPMRVAdapter;
import com.garterix.studentgroup.adapter.ViewPagerAdapter;
import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.bean.MasterDetailBean;
import com.garterix.studentgroup.bean.ProductBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.contract.MasterDetailContract;
import com.garterix.studentgroup.databinding.ActivityMasterDetailBinding;
import com.garterix.studentgroup.presenter.MasterDetailPresenterImp;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MasterDetailActivity extends BaseAppCompatActivity implements MasterDetailContract.MasterDetailViewInterface {

    private ActivityMasterDetailBinding binding;
    private List<Fragment> fragmentList;
    private MasterDetailPresenterImp presenterImp;
    /**
     * Tab order must match the order of fragmentList in initFragment: index 0 is works, 1 is
     * articles and 2 is tasks, and indicator tab i selects pager page i.
     */
    private String[] titleStrings = {
            "作品",
            "文章",
            "任务"
    };
    /**
     * Arrays.asList returns a fixed-size view backed by titleStrings; the pager adapter and the
     * navigator adapter share this one list.
     */
    private List<String> titleList = Arrays.asList(titleStrings);
    private String mId;
    /**
     * True only when a user is logged in and "mid" equals that user's id. It must be settled
     * before initViewAndListener, which reads it to hide or show the focus button.
     */
    private Boolean isAuthor = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_master_detail);
        binding.rlLoading.setVisibility(View.GONE);   //隐藏转圈动画界面
        mId = getIntent().getStringExtra("mid");
        // Because of short-circuit &&, GetUserInfo is only consulted after checkLogin returns
        // true.
        if (ToLoginDialogUtils.checkLogin(this) && mId.equals(GetUserInfoUtlis.GetUserInfo(this).getUserId())) {
            isAuthor = true;
        }
        // The presenter is created and attached before the init methods because they read
        // presenterImp.onClickListener.
        presenterImp = new MasterDetailPresenterImp();
        presenterImp.attachView(this);
        initTopBar();
        // initFragment must come before initViewAndListener and initMagicIndicator, which both
        // read fragmentList.
        initFragment();
        initViewAndListener();
        initMagicIndicator();
        // Runs last, so when the presenter's callbacks arrive the fragments, pager and indicator
        // are already in place.
        presenterImp.init(this);
    }

    private void initTopBar() {
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initViewAndListener later puts a different listener on the same arrow, replacing
                // this one; both end in finish().
                back(view);
            }
        });
        binding.topBar.tvTopBarTitle.setText("个人页");
    }

    private void initViewAndListener() {
        binding.vpMasterWorks.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),
                fragmentList, titleList));
        // With three pages, a limit of 3 keeps every fragment alive while swiping, so each
        // fragment keeps the adapter attached to it by the show methods.
        binding.vpMasterWorks.setOffscreenPageLimit(3);
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // On their own page, authors get no focus button and no listener is set for it here.
        if (isAuthor) {
            binding.tvFocusButton.setVisibility(View.GONE);
        } else {
            binding.tvFocusButton.setVisibility(View.VISIBLE);
            binding.tvFocusButton.setOnClickListener(presenterImp.onClickListener);
        }
        //设置点赞监听
        binding.llLike.setOnClickListener(presenterImp.onClickListener);
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(LoadMoreScrollViewFragment.newInstance(false, "works"));
        fragmentList.add(LoadMoreScrollViewFragment.newInstance(false, "articles"));
        fragmentList.add(LoadMoreScrollViewFragment.newInstance(false, "tasks"));
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //true为铺满，即标题均分，false为自适应标题的宽度。
        commonNavigator.setAdjustMode(true);
        // Each tab view carries its index as its tag, and the click handler casts that tag to int
        // to select the matching pager page.
        commonNavigator.setAdapter
                (new NormalCommonNavigatorAdapter(this, titleList, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int index = (int) view.getTag();
                        binding.vpMasterWorks.setCurrentItem(index);
                    }
                }));
        binding.masterDetailVpMagicindicator.setNavigator(commonNavigator);
        // Links indicator and pager, so swiping the pager also moves the indicator.
        ViewPagerHelper.bind(binding.masterDetailVpMagicindicator, binding.vpMasterWorks);
    }

    @Override
    public Map<String, String> getIdParams() {
        // Starts from the shared base params and adds c_user_id, which is the profile's "mid".
        Map<String, String> params = baseParams();
        params.put("c_user_id", mId);
        return params;
    }

    @Override
    public void setHasMore(boolean hasMore, int index) {
        // index is a position in fragmentList (0 works, 1 articles, 2 tasks); a value outside 0–2
        // throws IndexOutOfBoundsException.
        LoadMoreScrollViewFragment fragment = (LoadMoreScrollViewFragment) fragmentList.get(index);
        fragment.setHasMore(hasMore);
    }

    @Override
    public void setPullLoadMoreCompleted(int index) {
        LoadMoreScrollViewFragment fragment = (LoadMoreScrollViewFragment) fragmentList.get(index);
        // Whatever the index, the state passed to the fragment is always 0.
        fragment.setPullLoadMoreCompleted(0);
    }

    @Override
    public String getMId() {
        return mId;
    }

    @Override
    public void refreshLikeNumber(int number) {
        // Writes into tvFocusNum, the same view that showDetail fills with like_num.
        binding.tvFocusNum.setText(String.valueOf(number));
    }

    @Override
    public void resetFocus(boolean focus) {
        // true gives "取消关注" on a gray background; false restores "关注" on an orange one.
        if (focus) {
            binding.tvFocusButton.setText("取消关注");
            binding.tvFocusButton.setBackgroundResource(R.drawable.corner_gray);
        } else {
            binding.tvFocusButton.setText("关注");
            binding.tvFocusButton.setBackgroundResource(R.drawable.corner_orange);
        }
    }

    @Override
    public void toTaskDetailActivity(TaskBean taskBean) {
        // The task id is sent as a String; mentor_id is added only when mentor_d is present,
        // otherwise the extra is absent.
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("id", String.valueOf(taskBean.getId()));
        intent.putExtra("is_mentor", taskBean.getIs_mentor());
        if (taskBean.getMentor_d() != null){
            intent.putExtra("mentor_id", taskBean.getMentor_d().getUser_id());
        }
        startActivity(intent);
    }

    @Override
    public void toArticleDetailActivity(String topicId) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        intent.putExtra("topicID", topicId);
        startActivity(intent);
    }

    @Override
    public void toProductDetailActivity(String topicId) {
        Intent intent = new Intent(MasterDetailActivity.this, ProductDetailActivity.class);
        intent.putExtra("topicID", topicId);
        startActivity(intent);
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
    public <T> void setDatas(T datas) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach happens before the reference is cleared; any use of presenterImp after this point
        // hits null.
        presenterImp.detachView();
        presenterImp = null;
    }

    void back(View view) {
        finish();
    }

    @Override
    public void showDetail(MasterDetailBean masterDetailBean) {
        binding.tvMasterDetailName.setText(masterDetailBean.getUserd().getNickname());
        binding.tvFocusNum.setText(String.valueOf(masterDetailBean.getUserd().getLike_num()));
        // Only the followed state (is_focus == 1) changes the button here; any other value leaves
        // the text and background set by the layout.
        if (masterDetailBean.getUserd().getIs_focus() == 1) {
            binding.tvFocusButton.setText("取消关注");
            binding.tvFocusButton.setBackgroundResource(R.drawable.corner_gray);
        }
        // Attached even for the author, whose button stays GONE after initViewAndListener.
        binding.tvFocusButton.setOnClickListener(presenterImp.onClickListener);
        // The introduction is replaced only by non-empty text, so null or "" keeps the layout's
        // default.
        if (masterDetailBean.getUserd().getAbstractX() != null &&
                !TextUtils.isEmpty(masterDetailBean.getUserd().getAbstractX())) {
            binding.tvMasterDetailIntroduce.setText(masterDetailBean.getUserd().getAbstractX());
        }
        // Tags fill the existing TextView children of llTabs in order. The loop stops at the
        // shorter of tag count and child count: for example, 5 tags and 3 children fill 3 views. A
        // non-TextView child is skipped but still uses up its tag.
        if (masterDetailBean.getMentor().getMentor_tags_l() != null &&
                !masterDetailBean.getMentor().getMentor_tags_l().isEmpty()) {
            binding.llTabs.setVisibility(View.VISIBLE);
            for (int i = 0; i < masterDetailBean.getMentor().getMentor_tags_l().size() && i < binding.llTabs.getChildCount(); i++) {
                if (binding.llTabs.getChildAt(i) instanceof TextView) {
                    ((TextView) binding.llTabs.getChildAt(i)).setText((CharSequence) masterDetailBean.getMentor().getMentor_tags_l().get(i));
                    binding.llTabs.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.llTabs.setVisibility(View.GONE);
        }
        // The level is shown with an "LV" prefix; for example, level 3 becomes "LV3".
        binding.tvMasterLevel.setText("LV" + String.valueOf(masterDetailBean.getUserd().getUser_level()));
        // The pass rate is shown as the string it arrives as, with no formatting.
        binding.tvPassedTasksPercent.setText(masterDetailBean.getMentor().getPass_rate());
        binding.tvGuideTasksNow.setText(String.valueOf(masterDetailBean.getMentor().getGuiding_num()));
        binding.tvGuidedTasksNumber.setText(String.valueOf(masterDetailBean.getMentor().getGuided_num()));
        // Glide loads the title badge and the avatar asynchronously into their image views.
        Glide.with(this).load(masterDetailBean.getMentor().getDesig_icon()).into(binding.ivMasterTitle);
        Glide.with(this).load(masterDetailBean.getUserd().getUser_icon()).into(binding.aivMasterDetail);
    }

    @Override
    public void showGuideTasks(List<TaskBean> tasks) {
        // The first call creates the adapter around this tasks list and attaches the presenter's
        // click and load-more listeners. Later calls do not use the tasks argument; they only call
        // notifyDataSetChanged on the existing adapter.
        if (((LoadMoreScrollViewFragment) fragmentList.get(2)).mAdapter == null) {
            ((LoadMoreScrollViewFragment) fragmentList.get(2)).setRecyclerViewAdapter(new TaskItemPMRVAdapter(tasks, R.layout.item_task)
                    .setRecyclerClickListener(presenterImp.taskClickListener));
            ((LoadMoreScrollViewFragment) fragmentList.get(2)).setOnPullLoadMoreListener(presenterImp.taskListener);
        }
        ((LoadMoreScrollViewFragment) fragmentList.get(2)).mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showArticles(List<ArticleBean> articles) {
        // Same lazy pattern as showGuideTasks, for fragment 1 with ArticleAdapter and the article
        // listeners.
        if (((LoadMoreScrollViewFragment) fragmentList.get(1)).mAdapter == null) {
            ((LoadMoreScrollViewFragment) fragmentList.get(1)).setRecyclerViewAdapter(new ArticleAdapter(articles, R.layout.item_article)
                    .setRecyclerClickListener(presenterImp.articleClickListener));
            ((LoadMoreScrollViewFragment) fragmentList.get(1)).setOnPullLoadMoreListener(presenterImp.articleListener);
        }
        ((LoadMoreScrollViewFragment) fragmentList.get(1)).mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProducts(List<ProductBean> products) {
        // Same lazy pattern, for fragment 0 with ProductsAdapter and the product listeners.
        if (((LoadMoreScrollViewFragment) fragmentList.get(0)).mAdapter == null) {
            ((LoadMoreScrollViewFragment) fragmentList.get(0)).setRecyclerViewAdapter(new ProductsAdapter(products, R.layout.item_work)
                    .setRecyclerClickListener(presenterImp.productClickListener));
            ((LoadMoreScrollViewFragment) fragmentList.get(0)).setOnPullLoadMoreListener(presenterImp.productListener);
        }
        ((LoadMoreScrollViewFragment) fragmentList.get(0)).mAdapter.notifyDataSetChanged();
    }
}
