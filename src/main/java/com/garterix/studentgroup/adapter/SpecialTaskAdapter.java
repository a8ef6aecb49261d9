/*
 * Binds a list of task beans into one of two card layouts, chosen for the whole list by
 * viewStatus. Statuses up to 2 use the unpublished layout and any higher status uses the published
 * layout. onBindViewHolder fills in the text, tags each clickable view with the data its handler
 * needs and points every listener back at this adapter. onClick then routes by view id to the
 * listener registered through the fluent setters, and row clicks and long clicks go to the
 * RecyclerClickListener. Changing viewStatus through setViewStatus affects only later binds and
 * view-type lookups, so callers must notify the adapter afterwards for rows already shown.
 */
package com.garterix.studentgroup.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.SpecialTaskBean;
import com.garterix.studentgroup.databinding.ItemWriterTaskPublishedBinding;
import com.garterix.studentgroup.databinding.ItemWriterTaskUnpublishBinding;

import java.util.List;

/**
 * Implements both listener interfaces itself, so one instance handles every click in every row.
 * Handlers tell views apart by id and read their data from the view's tag.
 */
public class SpecialTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {


    private List<SpecialTaskBean> beans;
    /**
     * Selects the layout and per-status behaviour: 0, 1 and 2 are unpublished variants and 3 is
     * the published variant with a modify button. Values above 3 get the published layout without
     * the status-3 extras, and negative values get the unpublished layout with the row hidden.
     */
    int viewStatus;
    private View.OnClickListener plusButtonListener;
    private View.OnClickListener postListener;
    private RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener;
    private View.OnClickListener refreshNumberListener;
    private View.OnClickListener toSettleDetailListener;

    /**
     * Registers one listener for both the submit button (tv_post) and the plus button
     * (tv_plus_button). Each of those views is tagged with an Object[] of viewStatus and the bean.
     */
    public SpecialTaskAdapter setPlusButtonListener(View.OnClickListener listener) {
        this.plusButtonListener = listener;
        this.postListener = listener;
        return this;
    }

    public SpecialTaskAdapter setToSettleDetailListener(View.OnClickListener toSettleDetailListener) {
        this.toSettleDetailListener = toSettleDetailListener;
        return this;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * Takes effect only on the next bind or view-type lookup. Rows already on screen keep their
     * layout and handlers until the adapter is notified of a change.
     */
    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    /**
     * Leaves viewStatus at 0, so rows use the unpublished layout with the submit button. The list
     * is held as given, and getItemCount reads its size on each call.
     */
    public SpecialTaskAdapter(List<SpecialTaskBean> beans) {
        this.beans = beans;
    }

    public SpecialTaskAdapter(List<SpecialTaskBean> beans, int viewStatus) {
        this.viewStatus = viewStatus;
        this.beans = beans;
    }

    public SpecialTaskAdapter setRecyclerClickListener(RecyclerCommonAdapter.RecyclerClickListener listener) {
        this.recyclerClickListener = listener;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 for statuses up to 2, and 1 otherwise.
        if (viewType == 0) {
            ItemWriterTaskUnpublishBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_writer_task_unpublish, parent, false);
            return new WriterTaskUnpublishViewHolder(binding);
        } else {
            ItemWriterTaskPublishedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_writer_task_published, parent, false);
            return new WriterTaskPublishedViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpecialTaskBean bean = beans.get(position);
        if (holder instanceof SpecialTaskAdapter.WriterTaskUnpublishViewHolder) {
            ItemWriterTaskUnpublishBinding binding = ((WriterTaskUnpublishViewHolder) holder).getBinding();
            Glide.with(holder.itemView.getContext()).load(bean.getType_icon()).into(binding.ivTaskIcon);

            // A root click and long click reach onClick's default branch and onLongClick. The tag
            // carries the task id for those listeners.
            holder.itemView.setOnClickListener(this);
            holder.itemView.setOnLongClickListener(this);
            holder.itemView.setTag(bean.getTask_id());
            binding.tvTitle.setText(bean.getTitle());
            binding.tvReward.setText(bean.getPrice() + "经验值");
            // A non-empty audit message shows the note row. Otherwise the row is hidden, so a
            // reused holder does not keep an older note visible.
            if(bean.getAudit_msg() != null && !TextUtils.isEmpty(bean.getAudit_msg())) {
                binding.llPlusWeight.setVisibility(View.VISIBLE);
                binding.tvNote.setText(bean.getAudit_msg());
            }else {
                binding.llPlusWeight.setVisibility(View.GONE);
            }
            binding.tvTaskId.setText(String.valueOf(bean.getTask_id()));
            // Without a game name the type name is shown. With one, the label reads the game name,
            // a hyphen and the detail name.
            if (bean.getGame_name() == null || TextUtils.isEmpty(bean.getGame_name())) { //非游戏
                binding.tvTaskTypeName.setText(bean.getType_name());
            } else {
                binding.tvTaskTypeName.setText(bean.getGame_name() + "-" + bean.getDetail_name());
            }
            binding.tvTaskStatus.setText(bean.getStatus());
            // The submit handler receives both the status and the bean through this tag, e.g. {2,
            // bean} when the list shows status 2.
            binding.tvPost.setTag(new Object[]{viewStatus, bean});
            binding.tvPost.setOnClickListener(this);
            binding.tvPost.setVisibility(View.VISIBLE);
            binding.tvReward.setOnClickListener(null);
            binding.tvReward.setClickable(false);
            // Each case sets visibility and listeners again because holders are reused across
            // binds. tvPost visibility and the reward listener are reset above, before the switch,
            // so a holder carries no state over when viewStatus changes.
            switch (viewStatus) {
                // Status 0 shows the submit button, enabled only when the bean allows delivery.
                // The root click listener is removed, so tapping the row does nothing while a long
                // click still works.
                case 0:
                    binding.tvDeliveryTime.setVisibility(View.VISIBLE);
                    binding.tvDeliveryTime.setText("交稿时间：" + bean.getDelivery_time());
                    binding.tvPostingTime.setText("发帖时间：" + bean.getPost_time());
                    binding.tvPost.setText("提交");
                    binding.tvPost.setEnabled(bean.getCan_delivery());
                    binding.tvPost.setClickable(bean.getCan_delivery());
                    binding.ivToSettlementDetail.setVisibility(View.GONE);
                    binding.ivToSettlementDetail.setOnClickListener(this);
                    holder.itemView.setOnClickListener(null);
                    break;

                // Status 1 shows no submit button and no delivery time. The row keeps the root
                // click listener set above.
                case 1:
                    binding.tvDeliveryTime.setVisibility(View.GONE);
                    binding.tvPostingTime.setText("发帖时间：" + bean.getPost_time());
                    binding.tvPost.setVisibility(View.GONE);
                    binding.ivToSettlementDetail.setVisibility(View.GONE);
                    binding.ivToSettlementDetail.setOnClickListener(this);
                    break;

                // Status 2 gates the post button on can_post. The settlement icon and the reward
                // text both open settlement detail, each tagged with the task id.
                case 2:
                    binding.tvDeliveryTime.setVisibility(View.GONE);
                    binding.tvPostingTime.setText("发帖时间：" + bean.getPost_time());
                    binding.tvPost.setText(holder.itemView.getContext().getResources().getString(R.string.post));
                    binding.tvPost.setEnabled(bean.getCan_post());
                    binding.tvPost.setClickable(bean.getCan_post());
                    binding.ivToSettlementDetail.setVisibility(View.VISIBLE);
                    binding.ivToSettlementDetail.setTag(bean.getTask_id());
                    binding.ivToSettlementDetail.setOnClickListener(this);
                    binding.tvReward.setOnClickListener(this);
                    binding.tvReward.setTag(bean.getTask_id());
                    break;
                // Only negative statuses reach here, because 3 and above select the published
                // holder. The whole row is hidden.
                default:
                    holder.itemView.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof SpecialTaskAdapter.WriterTaskPublishedViewHolder) {
            ItemWriterTaskPublishedBinding binding = ((WriterTaskPublishedViewHolder) holder).getBinding();
            Glide.with(holder.itemView.getContext()).load(bean.getType_icon()).into(binding.ivTaskIcon);
            binding.tvTitle.setText(bean.getTitle());

            holder.itemView.setOnClickListener(this);
            holder.itemView.setOnLongClickListener(this);
            holder.itemView.setTag(bean.getTask_id());
            binding.tvReward.setText(bean.getPrice() + "经验值");
            binding.tvReward.setTag(bean.getTask_id());
            // The note row is shown for every published row, even when the audit message is empty.
            binding.clPlusWeight.setVisibility(View.VISIBLE);
            binding.tvNote.setText(bean.getAudit_msg());
            binding.tvReplyNumber.setText("回复数：" + bean.getReply_real_num());
            binding.tvReplyNumber.setOnClickListener(this);
            // The reply count and the refresh icon carry the whole bean, so the refresh listener
            // gets the bean and not just its id.
            binding.tvReplyNumber.setTag(bean);
            binding.ivRefresh.setTag(bean);
            binding.ivRefresh.setOnClickListener(this);

            binding.tvTaskId.setText(String.valueOf(bean.getTask_id()));
            if (bean.getGame_name() == null || TextUtils.isEmpty(bean.getGame_name())) { //非游戏
                binding.tvTaskTypeName.setText(bean.getType_name());
            } else {
                // Unlike the unpublished layout, the suffix here is the type name, not the detail
                // name.
                binding.tvTaskTypeName.setText(bean.getGame_name() + "-" + bean.getType_name());
            }
            binding.tvTaskStatus.setText(bean.getStatus());

            binding.tvPlusButton.setTag(new Object[] {viewStatus, bean});
            binding.tvPlusButton.setOnClickListener(this);
            binding.tvPost.setVisibility(View.GONE);
            binding.tvTieziStatus.setText(bean.getTiezi_status());
            binding.tvTieziAddress.setText(bean.getTiezi_url());
            // The settlement icon is visible for every published status, but only status 3
            // attaches its click listener below. The same holds for the reward text.
            binding.ivToSettlementDetail.setVisibility(View.VISIBLE);
            binding.ivToSettlementDetail.setTag(bean.getTask_id());
            binding.tvPostingTime.setText("发帖时间：" + bean.getPost_time());
            // Status 3 enables the plus button only when the bean can be modified, labelling it
            // modify or locked, and hides the confirm checkbox.
            if(viewStatus == 3) {
                if(bean.getCan_modify()) {
                    binding.tvPlusButton.setText(holder.itemView.getContext().getResources().getString(R.string.modify_tiezi));
                }else {
                    binding.tvPlusButton.setText(holder.itemView.getContext().getResources().getString(R.string.locked));
                }
                binding.tvReplyNumber.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.writer_blue));
                binding.tvPlusButton.setEnabled(bean.getCan_modify());
                binding.tvPlusButton.setClickable(bean.getCan_modify());
                binding.ivToSettlementDetail.setOnClickListener(this);
                binding.tvReward.setOnClickListener(this);
                binding.cbConfirmStatus.setVisibility(View.GONE);
            }
        }
    }

    public void setRefreshNumberListener(View.OnClickListener listener) {
        this.refreshNumberListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Routing is by view id, so this one handler serves both layouts wherever their views
        // share these ids.
        switch (v.getId()) {
            case R.id.tv_post:
                if (postListener != null) {
                    postListener.onClick(v);
                }
                break;

            case R.id.tv_plus_button:
                if (plusButtonListener != null) {
                    plusButtonListener.onClick(v);
                }
                break;

            // Both ids go to the settlement listener, and the clicked view's tag holds the task
            // id.
            case R.id.iv_to_settlement_detail:
            case R.id.tv_reward:
                if(toSettleDetailListener != null) {
                    toSettleDetailListener.onClick(v);
                }
                break;
            case R.id.iv_refresh:
            case R.id.tv_reply_number:
                if(refreshNumberListener != null) {
                    refreshNumberListener.onClick(v);
                }
                break;
            // Any other view, including the row root unless its id matches a case above, goes to
            // the item click listener.
            default:
                if (recyclerClickListener != null) {
                    recyclerClickListener.onItemClick(v);
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The long click is consumed only when a listener is registered. Returning false otherwise
        // reports it as unhandled.
        if (recyclerClickListener != null) {
            recyclerClickListener.onItemLongClick(v);
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on viewStatus and not on position, so every row in one list shares
        // a layout.
        if (viewStatus <= 2) { //未发布
            return 0;
        } else {
            return 1;  //已发布
        }
    }

    /**
     * Keeps the unpublished-layout binding so onBindViewHolder can reach its views directly.
     */
    public class WriterTaskUnpublishViewHolder extends RecyclerView.ViewHolder {
        private ItemWriterTaskUnpublishBinding binding;

        public ItemWriterTaskUnpublishBinding getBinding() {
            return binding;
        }

        public WriterTaskUnpublishViewHolder(ItemWriterTaskUnpublishBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the published-layout binding so onBindViewHolder can reach its views directly.
     */
    public class WriterTaskPublishedViewHolder extends RecyclerView.ViewHolder {
        private ItemWriterTaskPublishedBinding binding;

        public ItemWriterTaskPublishedBinding getBinding() {
            return binding;
        }

        public WriterTaskPublishedViewHolder(ItemWriterTaskPublishedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
