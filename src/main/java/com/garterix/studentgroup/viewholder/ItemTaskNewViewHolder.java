/*
 * Keeps the generated binding of one new-style task row, giving its root to RecyclerView and
 * exposing the binding for direct access to child views.
 */
package com.garterix.studentgroup.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.databinding.ItemTaskItemNewBinding;

public class ItemTaskNewViewHolder extends RecyclerView.ViewHolder{

    public ItemTaskItemNewBinding binding;

    public ItemTaskNewViewHolder(@NonNull ItemTaskItemNewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
