/*
 * Wraps a generated view binding for one row. Its root view is passed to RecyclerView as the item
 * view, and the binding stays public so child views are reached through typed fields instead of
 * findViewById.
 */
package com.garterix.studentgroup.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.databinding.ItemTaskCenterOnlineTopTypeBinding;

public class ItemTaskCenterOnlineTopRecyclerViewHolder extends RecyclerView.ViewHolder {
    public ItemTaskCenterOnlineTopTypeBinding binding;
    public ItemTaskCenterOnlineTopRecyclerViewHolder(@NonNull ItemTaskCenterOnlineTopTypeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
