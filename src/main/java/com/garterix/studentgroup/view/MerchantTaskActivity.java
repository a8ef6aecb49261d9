/*
 * Lists the tasks of the merchant given by the "merchant_id" extra in a pull-to-load-more list.
 * The presenter supplies the load listener, and through the View interface it installs the real
 * TaskItemPMRVAdapter, the has-more flag and the completion state. Task clicks end in
 * toTaskDetailActivity. The presenter must be attached before init(), which reads its listener,
 * and init() stores merchantId before presenter.init(this) runs, so getMerchantId already has a
 * value.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.TaskItemPMRVAdapter;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.contract.MerchantTaskContract;
import com.garterix.studentgroup.databinding.ActivityMerchantTaskBinding;
import com.garterix.studentgroup.presenter.MerchantTaskPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.util.Map;

public class MerchantTaskActivity extends BaseAppCompatActivity implements MerchantTaskContract.View {

    ActivityMerchantTaskBinding binding;
    MerchantTaskPresenter presenter;
    String merchantId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_task);
        presenter = new MerchantTaskPresenter();
        presenter.attachView(this);
        // init() must come before presenter.init(this), because it wires
        // presenter.pullLoadMoreListener and reads merchantId.
        init();
        presenter.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // After detaching, the presenter reference is null for the rest of the activity's life.
        presenter = null;
    }

    private void init(){
        binding.topBar.tvTopBarTitle.setText("商家相关任务");
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.plmrv.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);
        binding.plmrv.setLinearLayout();
        // A placeholder with zero items that setAdapter later replaces; since getItemCount returns
        // 0, onCreateViewHolder is never called.
        binding.plmrv.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        // Read here, before presenter.init(this), so getMerchantId can answer the presenter's
        // first request.
        merchantId = getIntent().getStringExtra("merchant_id");
    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        ToastUtils.ToastShow(this, msg);
    }

    @Override
    public String getMerchantId() {
        return merchantId;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        binding.plmrv.setHasMore(hasMore);
    }

    @Override
    public <T> void setDatas(T datas) {

    }

    @Override
    public void setAdapter(TaskItemPMRVAdapter taskItemPMRVAdapter) {
        // Swaps out the empty placeholder adapter that init() installed.
        binding.plmrv.setAdapter(taskItemPMRVAdapter);
    }

    @Override
    public void setPullLoadCompleted(int state) {
        // state is passed to the list as given.
        binding.plmrv.setPullLoadMoreCompleted(state);
    }

    @Override
    public void toTaskDetailActivity(TaskBean taskBean) {
        // Builds the same extras as MasterDetailActivity.toTaskDetailActivity: id as a String,
        // is_mentor, and mentor_id only when mentor_d is present.
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("id", String.valueOf(taskBean.getId()));
        intent.putExtra("is_mentor", taskBean.getIs_mentor());
        if (taskBean.getMentor_d() != null){
            intent.putExtra("mentor_id", taskBean.getMentor_d().getUser_id());
        }
        startActivity(intent);
    }
}
