/*
 * Binds the user's own task rows through RecyclerCommonAdapter. initData fills each row from its
 * TaskBean: icon, status text, award, deadline, and which action button to show. Both setters
 * return this, so a caller can chain them while building the adapter.
 */
package com.garterix.studentgroup.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.utilis.StringUtils;

import java.util.List;

/**
 * Binds the rows of the user's own tasks: the task, its status, and one action button. The button
 * deletes the row when is_delete is 2 and confirms the task in the statuses that wait for the
 * student's confirmation (6 to 8); it carries the TaskBean as its tag for onClickListener. The row
 * itself carries the TaskBean for the recycler click listener.
 */
public class MyTaskItemPMRVAdapter extends RecyclerCommonAdapter<TaskBean, MyTaskItemPMRVAdapter.MyTaskViewHolder> {

    private View.OnClickListener onClickListener;

    public MyTaskItemPMRVAdapter(List<TaskBean> list, int vhLayoutId) {
        super(list, vhLayoutId);
    }

    public MyTaskItemPMRVAdapter setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Overridden only to return this adapter's own type, so a chain can go on with
     * setOnClickListener.
     */
    @Override
    public MyTaskItemPMRVAdapter setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        super.setRecyclerClickListener(recyclerClickListener);
        return this;
    }

    @NonNull
    @Override
    public MyTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyTaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(getVhLayoutId(), parent, false));
    }

    @Override
    public void initData(MyTaskViewHolder holder, TaskBean bean) {
        // With no icon, any pending Glide load is cleared before the placeholder is set. Otherwise
        // an image requested for the row's previous task could land on top of the placeholder.
        if (bean.getTask_icon() != null && !TextUtils.isEmpty(bean.getTask_icon())) {
            Glide.with(holder.itemView).load(bean.getTask_icon()).into(holder.ivTaskIcon);
        } else {
            Glide.with(holder.itemView).clear(holder.ivTaskIcon);
            holder.ivTaskIcon.setImageResource(R.drawable.loading);
        }
        holder.tvTaskName.setText(bean.getTitle());
        holder.tvTaskStatus.setText(StringUtils.getStatusString(bean.getMin_status()));
        holder.tvTaskAward.setText(bean.getMoney_str());
        holder.tvTaskDeadline.setText(bean.getEnd_date() + "截止");
        // is_delete 2 wins over the status: a task with is_delete 2 and min_status 7 shows "删除",
        // not "确认完成". Statuses 6, 7 and 8 inclusive get the confirm button, and every other row
        // hides it with GONE.
        if (bean.getIs_delete() == 2) {
            holder.tvConfirm.setVisibility(View.VISIBLE);
            holder.tvConfirm.setText("删除");
        } else if (bean.getMin_status() >= 6 && bean.getMin_status() <= 8) {
            holder.tvConfirm.setVisibility(View.VISIBLE);
            holder.tvConfirm.setText("确认完成");
        } else {
            holder.tvConfirm.setVisibility(View.GONE);
        }
        // The tag and listener are set even when the button is hidden, so every bind overwrites
        // whatever a recycled row held.
        holder.tvConfirm.setTag(bean);
        holder.tvConfirm.setOnClickListener(onClickListener);
        holder.itemView.setTag(bean);
    }

    /**
     * Caches the row's views. Each id must exist in the layout that vhLayoutId names; otherwise
     * the field is null and initData fails on it.
     */
    public static class MyTaskViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTaskIcon;
        TextView tvTaskName;
        TextView tvTaskStatus;
        TextView tvTaskAward;
        TextView tvTaskDeadline;
        TextView tvConfirm;

        public MyTaskViewHolder(View itemView) {
            super(itemView);
            ivTaskIcon = itemView.findViewById(R.id.iv_task_icon);
            tvTaskName = itemView.findViewById(R.id.tv_task_name);
            tvTaskStatus = itemView.findViewById(R.id.tv_task_status);
            tvTaskAward = itemView.findViewById(R.id.tv_task_award);
            tvTaskDeadline = itemView.findViewById(R.id.tv_task_deadline);
            tvConfirm = itemView.findViewById(R.id.tv_confirm);
        }
    }
}
