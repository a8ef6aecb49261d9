/*
 * Lists tasks of one category, with the category name, an is_value flag and an id taken from the
 * launching Intent. When is_value is true, the sub-category indicator is shown, the presenter
 * fetches the sub-type list for the id, and a tab navigator is built from
 * presenter.getTitleList(). Otherwise the indicator is hidden, the id itself becomes
 * requestTypeId, and presenter.init starts loading. In both cases the pull-to-load list uses the
 * presenter's adapter and pull-load listener. requestTypeId is the state shared with the
 * presenter, written through setRequestTypeId and read back through getRequestTypeId.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.NormalCommonNavigatorAdapter;
import com.garterix.studentgroup.contract.TaskListTypeContract;
import com.garterix.studentgroup.databinding.ActivityPullableListWithMagicIndicatorBinding;
import com.garterix.studentgroup.presenter.TaskListTypePresenter;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;

import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 任务列表-分类
 */
public class TaskListTypeActivity extends BaseAppCompatActivity implements TaskListTypeContract.View {

    ActivityPullableListWithMagicIndicatorBinding binding;
    TaskListTypePresenter presenter;
    /**
     * requestTypeId is null until either initView copies id into it or the presenter calls
     * setRequestTypeId.
     */
    String titleText, id, requestTypeId;
    boolean isBigType; // 是否有小分类（如果是，调用小分类API）

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pullable_list_with_magic_indicator);
        presenter = new TaskListTypePresenter();
        presenter.attachView(this);

        initView();
    }


    @Override
    public <T> void setDatas(T data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Dropping the reference after detachView keeps the activity from holding the presenter
        // once it is destroyed.
        presenter = null;
    }

    /**
     * @return 基础参数
     */
    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }


    @Override
    public void showMsgToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public String getRequestTypeId() {
        return requestTypeId;
    }

    @Override
    public void finishPullLoad(int requestType, int result) {
        // Passes the request type and result straight to the list, which decides how to end
        // the pull or load-more animation.
        binding.pmrv.pullLoadActionFinished(requestType, result);

    }


    @Override
    public void setRequestTypeId(String id) {
        requestTypeId = id;
    }

    private void initView() {
        titleText = getIntent().getStringExtra("text");
        // A missing extra defaults to false, so the flat-list branch is taken.
        isBigType = getIntent().getBooleanExtra("is_value", false);
        id = getIntent().getStringExtra("id");

        binding.topBar.tvTopBarTitle.setText(titleText);// 设置顶部标题
        if (isBigType) {
            binding.mi.setVisibility(View.VISIBLE);
            // In this branch, requestTypeId is not assigned here and presenter.init is not called.
            // The type list request is started before initMagicIndicator reads
            // presenter.getTitleList().
            presenter.getTypeList(id);
            initMagicIndicator();
        } else {
            binding.mi.setVisibility(View.GONE);
            // Without sub-categories, the category id itself is the type id the presenter requests
            // with.
            requestTypeId = id;
            presenter.init(this);
        }

        binding.pmrv.setLinearLayout();
        binding.pmrv.setAdapter(presenter.getAdapter());
        // The adapter and listener are attached after either branch, so both paths share the same
        // list wiring.
        binding.pmrv.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Tab titles and the click listener both come from the presenter, so a tab click is
        // handled there. The indicator line width is the dp_30 dimension.
        commonNavigator.setAdapter(new NormalCommonNavigatorAdapter(this, presenter.getTitleList(), presenter.miOnClickListener).setLineWidth(getResources().getDimension(R.dimen.dp_30)));
        binding.mi.setNavigator(commonNavigator);
    }


}
