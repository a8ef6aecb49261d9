/*
 * Binds task records to list rows inflated through data binding, and opens a detail screen when a
 * row is tapped. onBindViewHolder fills each row from the inherited dataList and stores the
 * TaskBean on the row view as its tag. onClick reads that tag back, and toTaskDetailActivity packs
 * the task's id and mentor fields into an Intent. The adapter itself is the click listener for
 * every row.
 */
package com.garterix.studentgroup.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.databinding.ItemTaskItemNewBinding;
import com.garterix.studentgroup.view.TaskDetailActivity;
import com.garterix.studentgroup.viewholder.ItemTaskNewViewHolder;

public class NewTaskItemRVAdapter extends BaseDataListRecyclerViewAdapter<ItemTaskNewViewHolder, TaskBean> implements View.OnClickListener {

    @NonNull
    @Override
    public ItemTaskNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTaskItemNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_task_item_new, parent, false);

        return new ItemTaskNewViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTaskNewViewHolder holder, int position) {
        ItemTaskItemNewBinding binding = holder.binding;
        TaskBean taskBean = dataList.get(position);
        binding.tvTaskName.setText(taskBean.getTitle());
        // The unit comes from the marker in money_str, and the marker is stripped from the number.
        // For example, "50元" shows "50" with unit "元/篇", and "20积分" shows "20" with "积分/篇". The 元
        // check runs first, so a string holding both markers takes that branch.
        if (taskBean.getMoney_str().contains("元")) {
            binding.tvTaskAwardUnit.setText("元/篇");
            binding.tvTaskAward.setText(taskBean.getMoney_str().replace("元", ""));
        } else if (taskBean.getMoney_str().contains("积分")) {
            binding.tvTaskAwardUnit.setText("积分/篇");
            binding.tvTaskAward.setText(taskBean.getMoney_str().replace("积分", ""));
        }

        binding.tvTaskAccountLine.setText("月结");
        // Online tasks (is_online 1) hide the whole address block; any other value shows distance
        // and place.
        if (taskBean.getIs_online() == 1) {
            binding.llAddress.setVisibility(View.GONE);
        } else {
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvTaskDistance.setText(taskBean.getDistance());
            binding.tvTaskLocation.setText(taskBean.getPlace_name());
        }
        if (taskBean.getIs_mentor() == 2) {
            binding.tvMasterStatus.setVisibility(View.VISIBLE);
        } else {
            binding.tvMasterStatus.setVisibility(View.GONE);
        }
        // The tag must be set before a click can arrive, since onClick casts it back to TaskBean.
        holder.itemView.setTag(taskBean);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is only a default branch, so every clicked view is handled as a task row.
        switch (v.getId()) {
            default: {
                TaskBean bean = (TaskBean) v.getTag();
                toTaskDetailActivity(v.getContext(), bean);
                break;
            }
        }
    }

    private void toTaskDetailActivity(Context currentContext, TaskBean bean) {
        Intent intent = new Intent(currentContext, TaskDetailActivity.class);
        // The id is sent as a String and is_mentor as an int; mentor_id is added only when
        // mentor_d is present.
        intent.putExtra("id", String.valueOf(bean.getId()));
        intent.putExtra("is_mentor", bean.getIs_mentor());
        if (bean.getMentor_d() != null) {
            intent.putExtra("mentor_id", bean.getMentor_d().getUser_id());
        }
        currentContext.startActivity(intent);
    }

}
