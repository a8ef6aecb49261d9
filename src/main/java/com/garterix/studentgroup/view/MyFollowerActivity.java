/*
 * Shows the accounts that follow the signed-in user as a pull-to-load list. The activity is the
 * view half of MyFollowerPresenter. onCreate attaches itself, hooks the list to the presenter's
 * pull and row-click listeners, then calls presenter.init. The presenter then fills the list
 * through setDatas, drives paging through setPullLoadMoreCompleted and hasMore, reports messages
 * through showMsgToast and opens a profile through toUserDetail. The presenter is detached and
 * released in onDestroy.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.bean.FollowerBean;
import com.garterix.studentgroup.contract.MyFollowerContract;
import com.garterix.studentgroup.databinding.ActivityMyFollowerBinding;
import com.garterix.studentgroup.presenter.MyFollowerPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.viewholder.FollowerViewHolder;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.List;
import java.util.Map;

public class MyFollowerActivity
        extends BaseAppCompatActivity
        implements MyFollowerContract.View {
    ActivityMyFollowerBinding binding;
    MyFollowerPresenter presenter;

    private RecyclerCommonAdapter<FollowerBean, FollowerViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_follower);
        binding.topBar.tvTopBarTitle.setText("我的粉丝");
        // Created and attached before initPMRV, which reads presenter.pullLoadMoreListener; init
        // runs last so delivered data finds the list ready.
        presenter = new MyFollowerPresenter();
        presenter.attachView(this);

        initPMRV();
        initClickListener();
        presenter.init(this);
    }

    private void initClickListener() {
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Sets a vertical linear layout and the presenter's paging listener on the list before any
     * rows exist.
     */
    private void initPMRV() {
        binding.pmrvList.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);
        binding.pmrvList.setLinearLayout();
        //空的占位adapter,数据到达后在setDatas中替换
        binding.pmrvList.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return 0;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Never reached: with getItemCount at 0, RecyclerView never requests a holder from
                // this adapter.
                return null;
            }
        });
    }


    /**
     * Only the first call uses datas, which must be a List of FollowerBean, to build the real
     * adapter and replace the placeholder; every later call ignores its argument and just calls
     * notifyDataSetChanged on the existing adapter.
     */
    @Override
    public <T> void setDatas(T datas) {
        if (adapter == null) {
            adapter = new RecyclerCommonAdapter<FollowerBean, FollowerViewHolder>
                    ((List<FollowerBean>) datas,
                            R.layout.item_follower) {
                @NonNull
                @Override
                public FollowerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follower, parent, false);

                    FollowerViewHolder followerViewHolder = new FollowerViewHolder(view);
                    return followerViewHolder;
                }

                @Override
                public void initData(FollowerViewHolder viewHolder, FollowerBean bean) {
                    // Glide runs only when the icon URL is non-null and non-empty; otherwise the
                    // avatar view is not touched.
                    if (bean.getUser_icon() != null && !TextUtils.isEmpty(bean.getUser_icon())) {
                        Glide.with(viewHolder.itemView.getContext()).load(bean.getUser_icon()).into(viewHolder.aivUser);
                    }
                    viewHolder.tvNickname.setText(bean.getNickname());
                    viewHolder.tvPersonIntroduce.setText(bean.getAbstractX());
                    // The row tag here is just the follower's F_user_id, not the bean, so the
                    // single shared row-click listener receives an id for the tapped row.
                    viewHolder.itemView.setTag(bean.getF_user_id());
                }
            }
                    .setRecyclerClickListener(presenter.recyclerClickListener);
            binding.pmrvList.setAdapter(adapter);
        }
        // Also runs on the first call, after the new adapter is set.
        adapter.notifyDataSetChanged();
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
    public void setPullLoadMoreCompleted(int loadStatus) {
        binding.pmrvList.setPullLoadMoreCompleted(loadStatus);
    }

    @Override
    public void hasMore(boolean hasMore) {
        binding.pmrvList.setHasMore(hasMore);
    }

    @Override
    public void toUserDetail(String mid) {
        Intent intent = new Intent(this, MasterDetailActivity.class);
        // The profile screen receives the id under the "mid" extra key.
        intent.putExtra("mid", mid);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate; the field is nulled so the activity no longer holds
        // the presenter.
        presenter.detachView();
        presenter = null;
    }
}
