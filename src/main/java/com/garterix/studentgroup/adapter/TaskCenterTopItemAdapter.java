/*
 * Shows rows inflated from a data-bound top-item layout for a list of strings held by the base
 * adapter, with each holder keeping its binding.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.ItemTaskCenterTopItemBinding;

/**
 * 使用recyclerview
 */
public class TaskCenterTopItemAdapter extends BaseDataListRecyclerViewAdapter<TaskCenterTopItemAdapter.TaskCenterTopItemViewHolder, String>{


    @NonNull
    @Override
    public TaskCenterTopItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTaskCenterTopItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_task_center_top_item,parent,false);
        return new TaskCenterTopItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCenterTopItemViewHolder holder, int position) {
    }

    /**
     * Holds the binding so views in the row can be reached without looking them up again.
     */
    public class TaskCenterTopItemViewHolder extends RecyclerView.ViewHolder{
        ItemTaskCenterTopItemBinding binding;

        public ItemTaskCenterTopItemBinding getBinding() {
            return binding;
        }

        public TaskCenterTopItemViewHolder(@NonNull ItemTaskCenterTopItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
