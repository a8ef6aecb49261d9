/*
 * Keeps the generated binding of one unverified training-task row public and uses its root as the
 * item view.
 */
package com.garterix.studentgroup.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.databinding.ItemTrainTaskUnverifyedBinding;

public class TrainTaskUnverifyItemViewHolder extends RecyclerView.ViewHolder {
    public ItemTrainTaskUnverifyedBinding binding;
    public TrainTaskUnverifyItemViewHolder(@NonNull ItemTrainTaskUnverifyedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
