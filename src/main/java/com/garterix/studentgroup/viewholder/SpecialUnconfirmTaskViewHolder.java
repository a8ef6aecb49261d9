/*
 * Wraps the generated binding of one published-task row and gives its root view to RecyclerView.
 */
package com.garterix.studentgroup.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.databinding.ItemWriterTaskPublishedBinding;

public class SpecialUnconfirmTaskViewHolder extends RecyclerView.ViewHolder {
    /**
     * This field is package-private, so code outside this package reaches it through getBinding().
     */
    ItemWriterTaskPublishedBinding binding;

    public ItemWriterTaskPublishedBinding getBinding() {
        return binding;
    }

    public SpecialUnconfirmTaskViewHolder(ItemWriterTaskPublishedBinding binding) {
        super(binding.getRoot());
        this.binding=binding;
    }
}
