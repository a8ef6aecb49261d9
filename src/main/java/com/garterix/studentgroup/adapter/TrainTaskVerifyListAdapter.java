/*
 * Backs a RecyclerView of verified train-task items: a string list decides how many rows exist,
 * and each row is a data-binding layout wrapped in its own holder. onBindViewHolder sets nothing,
 * so every row shows the layout as inflated.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.ItemTrainTaskVerifyedBinding;
import com.garterix.studentgroup.viewholder.TrainTaskVerifyItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrainTaskVerifyListAdapter extends RecyclerView.Adapter<TrainTaskVerifyItemViewHolder> {

    /**
     * Declared as a raw List and returned as List<String>; only setDataList fills it, and only
     * with strings.
     */
    List dataList = new ArrayList<>();

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * Clears then appends in place; null leaves the list empty, and nothing is notified here.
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
    public TrainTaskVerifyItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTrainTaskVerifyedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_train_task_verifyed, parent, false);
        return new TrainTaskVerifyItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TrainTaskVerifyItemViewHolder holder, int position) {

    }
}
