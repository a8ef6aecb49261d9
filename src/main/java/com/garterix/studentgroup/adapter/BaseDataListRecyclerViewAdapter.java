/*
 * Keeps items in an ArrayList owned by the adapter. setDataList empties it and copies in the given
 * entries rather than keeping the caller's list, addDataList appends, and a null argument adds
 * nothing. Neither method notifies the RecyclerView, so the caller must do that.
 */
package com.garterix.studentgroup.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataListRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<VH> {

    public List<T> dataList = new ArrayList<>();
    public List<T> getDataList() {
        return dataList;
    }
    public void setDataList(List<T> dataList) {
        this.dataList.clear();
        addDataList(dataList);
    }
    public void addDataList(List<T> dataList) {
        if(dataList!=null)
            this.dataList.addAll(dataList);
    }

    @Override
    public int getItemCount() {
        if(dataList!=null){
            return dataList.size();
        }else{
            return 0;
        }
    }
}
