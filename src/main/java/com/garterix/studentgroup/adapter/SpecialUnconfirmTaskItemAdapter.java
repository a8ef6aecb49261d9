/*
 * Shows SpecialTaskBean posting tasks as cards, one per list entry, and routes taps on parts of
 * each card to separately registered listeners. onBindViewHolder fills the card's texts, icon and
 * visibilities on every bind and tags each clickable view with the task id, the bean or an array,
 * which the listeners read back from the view. Most taps arrive at onClick, which dispatches by
 * view id, while the plus button forwards through its own listener. A nonzero freeze value from
 * the constructor disables selection, and selectAllItem arms a one-pass select-all that the next
 * round of binds applies.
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
import com.garterix.studentgroup.viewholder.SpecialUnconfirmTaskViewHolder;

import java.util.List;

/**
 * 特殊人员发帖人(传入数据集)
 */
public class SpecialUnconfirmTaskItemAdapter extends RecyclerView.Adapter<SpecialUnconfirmTaskViewHolder> implements View.OnClickListener {
    private RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener;//view事件监听
    private View.OnClickListener plusButtonListener;
    /**
     * Receives taps on the settlement-detail arrow and the reward text; the tapped view's tag is
     * the task id.
     */
    View.OnClickListener toSettleDetailListener;
    /**
     * Receives checkbox taps; the view's tag is the bean and the checkbox already shows its new
     * state.
     */
    View.OnClickListener selectItemListener;
    int isFreeze = 0;//判断是否被冻结
    /**
     * Set by selectAllItem, applied to each unfrozen row as it binds, and cleared when the last
     * position is bound.
     */
    boolean isSetted = false;
    /**
     * Checked state that an armed select-all applies to each row's checkbox.
     */
    boolean isCheck = false;

    List<SpecialTaskBean> beanList;//数据集



    /**
     * Returns this so setters can be chained; the tapped view's tag is the array built in
     * onBindViewHolder.
     */
    public SpecialUnconfirmTaskItemAdapter setPlusButtonListener(View.OnClickListener plusButtonListener) {
        this.plusButtonListener = plusButtonListener;
        return this;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show after a refresh; the list must
     * not be null because getItemCount calls size on it. isFreeze stays 0, so rows start unfrozen.
     */
    public SpecialUnconfirmTaskItemAdapter(List<SpecialTaskBean> beanList) {
        this.beanList = beanList;
    }

    /**
     * Any nonzero isFreeze makes every row frozen.
     */
    public SpecialUnconfirmTaskItemAdapter(List<SpecialTaskBean> beanList, int isFreeze) {
        this.beanList = beanList;
        this.isFreeze = isFreeze;
    }

    public SpecialUnconfirmTaskItemAdapter setToSettleDetailListener(View.OnClickListener listener) {
        this.toSettleDetailListener = listener;
        return this;
    }

    public void setSelectItemListener(View.OnClickListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    @NonNull
    @Override
    public SpecialUnconfirmTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself.
        ItemWriterTaskPublishedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_writer_task_published, parent, false);
        return new SpecialUnconfirmTaskViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialUnconfirmTaskViewHolder holder, int position) {
        ItemWriterTaskPublishedBinding binding = holder.getBinding();
        SpecialTaskBean bean = beanList.get(position);
        // The task-icon tap passes this root view to the recycler listener, so the listener reads
        // the task id from here.
        holder.itemView.setTag(bean.getTask_id());

        Glide.with(holder.itemView.getContext())//设置任务头像
                .load(bean.getType_icon())
                .into(binding.ivTaskIcon);
        binding.tvTitle.setText(bean.getTitle());//设置任务标题
        binding.tvReward.setText(bean.getPrice() + "经验值");//设置奖励
        binding.clPlusWeight.setVisibility(View.VISIBLE);
        binding.tvNote.setText(bean.getAudit_msg());//设置审核备注
        binding.tvReplyNumber.setText("回复数：" + bean.getReply_real_num());
        binding.tvTaskId.setText(String.valueOf(bean.getTask_id()));
        //判断设置发帖任务类型条目:有游戏名时显示"游戏名-类型名",否则只显示类型名
        if (bean.getGame_name() != null && !TextUtils.isEmpty(bean.getGame_name())) {
            binding.tvTaskTypeName.setText(bean.getGame_name() + "-" + bean.getType_name());
        } else {
            binding.tvTaskTypeName.setText(bean.getType_name());
        }

        binding.tvTaskStatus.setText(bean.getStatus());//设置需求状态

        binding.tvPlusButton.setTag(bean);//设置点击事件tag
        binding.tvPost.setVisibility(View.GONE);
        binding.cbConfirmStatus.setOnClickListener(this);//设置选择框点击事件
        binding.cbConfirmStatus.setTag(bean);//设置选择框tag
        binding.tvTieziStatus.setText(bean.getTiezi_status());
        binding.tvTieziAddress.setText(bean.getTiezi_url());

        binding.ivToSettlementDetail.setVisibility(View.VISIBLE);//显示进入结算详情按钮
        binding.tvPostingTime.setText("发帖时间：" + bean.getPost_time());
        // Set on every bind so each row starts with this color, whatever a recycled holder showed
        // before.
        binding.tvReplyNumber.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black_50));//文字恢复
        binding.ivRefresh.setVisibility(View.GONE);
        // With a null or empty post status the button shows the modify label.
        if (null != bean.getTiezi_status() && !TextUtils.isEmpty(bean.getTiezi_status())) {
            // Only an exact match of the literal gets the confirm label; any other non-empty
            // status gets the modify label.
            if (bean.getTiezi_status().equals("存在")) {
                binding.tvPlusButton.setText(holder.itemView.getContext().getResources().getString(R.string.confirm));
            } else {
                binding.tvPlusButton.setText(holder.itemView.getContext().getResources().getString(R.string.modify_tiezi));
            }
        } else {
            binding.tvPlusButton.setText(holder.itemView.getContext().getResources().getString(R.string.modify_tiezi));
        }
        // Replaces the bean tag set above, so the plus-button listener gets an array whose second
        // element is the bean.
        Object[] object = {4, bean};
        binding.tvPlusButton.setTag(object);
        // Reads plusButtonListener at tap time, so a listener set after binding still receives
        // taps.
        binding.tvPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                if (plusButtonListener != null) {
                    plusButtonListener.onClick(view);
                }
            }
        });

        // Frozen rows skip the select-all branch, so an armed select-all is neither applied nor
        // cleared by them.
        if (isFreeze != 0) {//被冻结
            binding.cbConfirmStatus.setEnabled(false);//设禁用选框
            binding.tvPlusButton.setVisibility(View.GONE);//隐藏按钮
            binding.ivRefresh.setVisibility(View.GONE);//隐藏刷新
        } else {//未被冻结
            binding.cbConfirmStatus.setEnabled(true);//设可用选框
            binding.tvPlusButton.setVisibility(View.VISIBLE);//显示按钮
            binding.ivRefresh.setVisibility(View.GONE);//隐藏刷新
            //判断全选
            if (isSetted) {
                binding.cbConfirmStatus.setChecked(isCheck);
            }
            // Clearing on the last position makes select-all a single pass; with 5 rows, binding
            // position 4 disarms it, and rows bound later keep the checkbox state they already
            // had.
            if (position == beanList.size() - 1) {
                isSetted = false;
            }
        }
        //view点击事件
        binding.ivTaskIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerClickListener != null) {
                    recyclerClickListener.onItemClick(holder.itemView);
                }
            }
        });
        // Title, posting time and address fall to the default case in onClick; the settlement
        // arrow and reward go to the settlement listener. All five carry the task id as tag.
        binding.tvTitle.setOnClickListener(this);
        binding.tvTitle.setTag(bean.getTask_id());
        binding.tvPostingTime.setOnClickListener(this);
        binding.tvPostingTime.setTag(bean.getTask_id());
        binding.tvTieziAddress.setOnClickListener(this);
        binding.tvTieziAddress.setTag(bean.getTask_id());
        binding.ivToSettlementDetail.setOnClickListener(this);
        binding.ivToSettlementDetail.setTag(bean.getTask_id());
        binding.tvReward.setOnClickListener(this);
        binding.tvReward.setTag(bean.getTask_id());
        // Registers the checkbox with this adapter again and tags it with the bean, so
        // selectItemListener can read the task.
        binding.cbConfirmStatus.setOnClickListener(this);
        binding.cbConfirmStatus.setTag(bean);

        // Lets a tap on the task id or type name act like a checkbox tap: it flips the box, then
        // calls onClick with the checkbox so selectItemListener sees the new state. A disabled
        // box, as in frozen rows, makes it return without change.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding.cbConfirmStatus.isEnabled()) {
                    return;
                }
                boolean isChecked = binding.cbConfirmStatus.isChecked();
                binding.cbConfirmStatus.setChecked(!isChecked);
                SpecialUnconfirmTaskItemAdapter.this.onClick(binding.cbConfirmStatus);
            }
        };

        binding.tvTaskId.setOnClickListener(listener);
        binding.tvTaskTypeName.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_confirm_status:
                if (selectItemListener != null) {
                    selectItemListener.onClick(view);
                }
                break;
            case R.id.iv_to_settlement_detail:
            case R.id.tv_reward:
                if (toSettleDetailListener != null) {
                    toSettleDetailListener.onClick(view);
                }
                break;
            case R.id.tv_plus_button:
                if (plusButtonListener != null) {
                    plusButtonListener.onClick(view);
                }
                break;
            // Reached by title, posting time and address here; the listener receives the tapped
            // view, tagged with the task id.
            default:
                if (recyclerClickListener != null) {
                    recyclerClickListener.onItemClick(view);
                }
                break;
        }
    }

    /**
     * Only arms the flags; checkboxes change when rows are bound again, and only in unfrozen rows.
     */
    public void selectAllItem(boolean isSelect) {
        isSetted = true;
        isCheck = isSelect;
    }

    public void setRecyclerViewListener(RecyclerCommonAdapter.RecyclerClickListener publisherRecyclerViewListener) {
        this.recyclerClickListener = publisherRecyclerViewListener;
    }

}
