/*
 * Keeps the generated binding of one top card row public, with its root used as the RecyclerView
 * item view.
 */
package com.garterix.studentgroup.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.databinding.ItemTaskCenterTopCardBinding;

public class TaskCenterTopCardRecyclerViewHolder extends RecyclerView.ViewHolder {
    public ItemTaskCenterTopCardBinding binding;

    public TaskCenterTopCardRecyclerViewHolder(@NonNull ItemTaskCenterTopCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
