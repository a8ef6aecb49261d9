/*
 * Shows task cards from the inherited dataList, built from a data-bound card layout, and limits
 * the list to its first four entries.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.databinding.ItemTaskCenterTopCardBinding;
import com.garterix.studentgroup.viewholder.TaskCenterTopCardRecyclerViewHolder;

/**
 * 使用recyclerview
 */
public class TaskCenterTopCardRecyclerViewAdapter extends BaseDataListRecyclerViewAdapter<TaskCenterTopCardRecyclerViewHolder, TaskBean>{

    @NonNull
    @Override
    public TaskCenterTopCardRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTaskCenterTopCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_task_center_top_card, parent, false);
        return new TaskCenterTopCardRecyclerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCenterTopCardRecyclerViewHolder holder, int position) {
        ItemTaskCenterTopCardBinding binding = holder.binding;
        // Reads the bean for this position from the list held by the base adapter.
        TaskBean bean = dataList.get(position);
    }

    //最多显示4项
    @Override
    public int getItemCount() {
        int count = 0;
        // A null list gives 0 rows; with 6 entries the count is capped at 4, and with 3 entries it
        // is 3.
        if (null != this.dataList){
            if (dataList.size()>4){
                count = 4;
            }else {
                count = dataList.size();
            }
        }
        return count;
    }

}
