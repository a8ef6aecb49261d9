/*
 * Holds a list of strings for a RecyclerView of unverified train-task items, each inflated from a
 * data-binding layout into its own view holder. The item count follows the list size, and binding
 * sets nothing, so only the number of rows depends on the data.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.ItemTrainTaskUnverifyedBinding;
import com.garterix.studentgroup.viewholder.TrainTaskUnverifyItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrainTaskUnverifyListAdapter extends RecyclerView.Adapter<TrainTaskUnverifyItemViewHolder> {


    List<String> dataList = new ArrayList<>();

    /**
     * Returns the backing list itself, so edits made through it change the adapter's rows.
     */
    public List<String> getDataList() {
        return dataList;
    }

    /**
     * Replaces contents in place; a null argument just empties the list, and the adapter is not
     * notified here.
     */
    public void setDataList(List<String> dataList) {
        this.dataList.clear();
        addDataList(dataList);
    }

    private void addDataList(List<String> dataList){
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
    }


    @NonNull
    @Override
    public TrainTaskUnverifyItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTrainTaskUnverifyedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_train_task_unverifyed, parent, false);
        return new TrainTaskUnverifyItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TrainTaskUnverifyItemViewHolder holder, int position) {

    }
}
