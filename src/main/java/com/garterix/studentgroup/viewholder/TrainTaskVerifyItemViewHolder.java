/*
 * Keeps the generated binding of one verified training-task row public and uses its root as the
 * item view.
 */
package com.garterix.studentgroup.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.databinding.ItemTrainTaskVerifyedBinding;

public class TrainTaskVerifyItemViewHolder extends RecyclerView.ViewHolder {
    public ItemTrainTaskVerifyedBinding binding;
    public TrainTaskVerifyItemViewHolder(@NonNull ItemTrainTaskVerifyedBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
