/*
 * Shows a pull-to-load-more list of mentors. It extends plain Activity rather than
 * BaseAppCompatActivity. The presenter is attached before initView, which reads its listeners, and
 * presenter.init() takes no context. The list arrives through setDatas. The top-bar arrow and list
 * items share presenterImp.onClickListener, and the interface offers back() and two navigation
 * methods for it to call.
 */
package com.garterix.studentgroup.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.MasterListAdapter;
import com.garterix.studentgroup.contract.MoreMasterListContract;
import com.garterix.studentgroup.databinding.ActivityPullMoreListBinding;
import com.garterix.studentgroup.presenter.MoreMasterListPresenterImp;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;

import java.util.List;
import java.util.Map;

public class MoreMasterListActivity extends Activity implements MoreMasterListContract.MoreMasterListViewInterface {

    private ActivityPullMoreListBinding binding;
    private MoreMasterListPresenterImp presenterImp;
    protected MasterListAdapter masterListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pull_more_list);
        presenterImp = new MoreMasterListPresenterImp();
        presenterImp.attachView(this);
        // initView must come first so the load listener and adapter exist before the presenter
        // starts loading.
        initView();
        presenterImp.init();
    }

    private void initView() {
        binding.topBar.tvTopBarTitle.setText("导师列表");
        binding.pmrvList.setLinearLayout();
        binding.pmrvList.setOnPullLoadMoreListener(presenterImp.pullLoadMoreListener);
        // Has-more starts as false, and nothing in this class sets it again.
        binding.pmrvList.setHasMore(false);
        // An empty placeholder adapter with no items, replaced on the first setDatas call.
        binding.pmrvList.setAdapter(new RecyclerView.Adapter() {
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
        // The arrow does not finish the activity directly; it goes through the presenter's
        // listener, and back() is the interface method that finishes.
        binding.topBar.ivBackArrow.setOnClickListener(presenterImp.onClickListener);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void pmrvRefreshCompleted(int state) {
        binding.pmrvList.setPullLoadMoreCompleted(state);
    }

    @Override
    public void toClassMasterListActivity(String btId) {
        Intent intent = new Intent(this, ClassMasterListActivity.class);
        // Passes the category id as "bt_id" to ClassMasterListActivity.
        intent.putExtra("bt_id", btId);
        startActivity(intent);
    }

    @Override
    public void toMasterDetailListActivity(String mid) {
        Intent intent = new Intent(this, MasterDetailActivity.class);
        // Uses the "mid" key that MasterDetailActivity.onCreate reads.
        intent.putExtra("mid", mid);
        startActivity(intent);
    }


    @Override
    public <T> void setDatas(T datas) {
        // The first call wraps datas, cast to a raw List, in a new adapter and installs it. Later
        // calls do not use datas; they only call notifyDataSetChanged on that adapter.
        if (masterListAdapter == null) {
            masterListAdapter = new MasterListAdapter((List) datas);
            binding.pmrvList.setAdapter(masterListAdapter);
            masterListAdapter.setRecyclerClickListener(presenterImp.onClickListener);
        }
        masterListAdapter.notifyDataSetChanged();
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
    protected void onDestroy() {
        super.onDestroy();
        presenterImp.detachView();
        presenterImp = null;
    }
}
