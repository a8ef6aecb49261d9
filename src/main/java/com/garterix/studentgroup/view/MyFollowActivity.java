/*
 * Shows the accounts the signed-in user follows in a pull-to-load list, and lets the user unfollow
 * one of them. The activity is the passive view of MyFollowPresenter. onCreate attaches itself,
 * wires the list to the presenter's pull and click listeners, then calls presenter.init. From then
 * on the presenter pushes rows through setDatas, paging state through setPullLoadMoreCompleted and
 * hasMore, and messages through showMsgToast. Unfollowing goes through a confirm dialog that the
 * presenter opens with showCancelFocust and closes with dismissCancelDialog, and the presenter is
 * detached and dropped in onDestroy.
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
import com.garterix.studentgroup.contract.MyFollowContract;
import com.garterix.studentgroup.databinding.ActivityMyFollowBinding;
import com.garterix.studentgroup.presenter.MyFollowPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.viewholder.FollowViewHolder;
import com.garterix.studentgroup.viewholder.FollowerViewHolder;
import com.garterix.studentgroup.weight.CustomAlertDialogBuilder;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.List;
import java.util.Map;

public class MyFollowActivity
        extends BaseAppCompatActivity
        implements MyFollowContract.View {
    ActivityMyFollowBinding binding;
    MyFollowPresenter presenter;
    private RecyclerCommonAdapter<FollowerBean, FollowViewHolder> adapter;
    /**
     * Null until the first unfollow prompt; showCancelFocust builds it then and reuses it for
     * every later prompt.
     */
    CustomAlertDialogBuilder cancelDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_follow);
        binding.topBar.tvTopBarTitle.setText("我的关注");
        // The presenter must exist and be attached before initPMRV, which reads its
        // pullLoadMoreListener; init runs last so any data it delivers finds the list already set
        // up.
        presenter = new MyFollowPresenter();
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
     * Prepares the pull-to-load list with a vertical linear layout and the presenter's paging
     * listener before any data exists.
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
                // Never reached: getItemCount is 0, so RecyclerView never asks this adapter for a
                // holder.
                return null;
            }
        });
    }


    /**
     * The first call builds the real adapter from datas, which must be a List of FollowerBean, and
     * swaps it in for the placeholder; later calls ignore their argument and only call
     * notifyDataSetChanged, so new rows show only through the data the adapter already holds.
     */
    @Override
    public <T> void setDatas(T datas) {
        if (adapter == null) {
            adapter = new RecyclerCommonAdapter<FollowerBean, FollowViewHolder>
                    ((List<FollowerBean>) datas,
                            R.layout.item_follow) {
                @NonNull
                @Override
                public FollowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent, false);

                    FollowViewHolder followViewHolder = new FollowViewHolder(view);
                    return followViewHolder;
                }

                @Override
                public void initData(FollowViewHolder viewHolder, FollowerBean bean) {
                    // Glide is only called for a non-null, non-empty URL; otherwise the avatar
                    // view is left as it is.
                    if (bean.getUser_icon() != null && !TextUtils.isEmpty(bean.getUser_icon())) {
                        Glide.with(viewHolder.itemView.getContext()).load(bean.getUser_icon()).into(viewHolder.aivUser);
                    }
                    viewHolder.tvNickname.setText(bean.getNickname());
                    viewHolder.tvPersonIntroduce.setText(bean.getAbstractX());
                    // One listener object from the presenter serves every row, so this tag is the
                    // only per-row data a row click carries; here it is the whole bean.
                    viewHolder.itemView.setTag(bean);

                    // The cancel button of every row shares the presenter's onClickListener and
                    // gets the bean as its tag, so that listener can tell which account to
                    // unfollow.
                    viewHolder.tvCancelFollow.setOnClickListener(presenter.onClickListener);
                    viewHolder.tvCancelFollow.setTag(bean);

                }
            }
                    .setRecyclerClickListener(presenter.recyclerClickListener);
            binding.pmrvList.setAdapter(adapter);
        }
        // Also runs on the first call, right after the new adapter is installed.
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
    public void toUserDetail(String id) {
        // Opens MasterDetailActivity with the id under the "mid" extra key.
        Intent intent = new Intent(this, MasterDetailActivity.class);
        intent.putExtra("mid", id);
        startActivity(intent);
    }

    /**
     * Builds the confirm dialog once, then on each request swaps in the caller's positive
     * listener, so confirming acts on the row that asked; a request while the dialog is already
     * showing is ignored and its current listener is kept.
     */
    @Override
    public void showCancelFocust(View.OnClickListener clickListener) {
        if (cancelDialog == null) {
            cancelDialog = new CustomAlertDialogBuilder(this);
            cancelDialog.setTitle("提示")
                    .setContent("是否取消关注？")
                    .setNegativeText("再想想")
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The negative button only closes the dialog; nothing is reported back
                            // to the presenter.
                            cancelDialog.dismiss();
                        }
                    })
                    .setPositiveText("确认")
                    .setCanceledOnTouchOutside(true);
        }
        if (cancelDialog != null && !cancelDialog.getDialog().isShowing()) {
            cancelDialog.setPositiveListener(clickListener);
            cancelDialog.getDialog().show();
        }

    }

    @Override
    public void dismissCancelDialog() {
        // Guarded so a call before any dialog was built, or while it is hidden, does nothing.
        if (cancelDialog != null && cancelDialog.getDialog().isShowing()) {
            cancelDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with attachView in onCreate, and nulling the field drops the
        // activity's reference to the presenter.
        presenter.detachView();
        presenter = null;
    }
}
