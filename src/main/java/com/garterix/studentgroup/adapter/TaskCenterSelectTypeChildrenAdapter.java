/*
 * Shows the child types of one parent as toggle buttons, each labelled with its alias and tagged
 * with its id as an Integer. Checked state comes from a selection set supplied from outside and
 * shared with other grids, and taps are handed unchanged to one listener that updates that set.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TasksCenterBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TaskCenterSelectTypeChildrenAdapter extends RecyclerView.Adapter<TaskCenterSelectTypeChildrenAdapter.TaskCenterSelectTypeChildrenViewHolder> implements View.OnClickListener {

    List<TasksCenterBean.AllTypesBean.ChildrenBean> list = new ArrayList<>();

    private View.OnClickListener listener;

    /**
     * Not owned here; it is the set passed in through setSelectIds, which must be called before
     * binding because onBindViewHolder reads it.
     */
    HashSet<Integer> selectIds;

    public List<TasksCenterBean.AllTypesBean.ChildrenBean> getList() {
        return list;
    }

    /**
     * Copies the children into this adapter's own list, so the caller's list is not kept.
     */
    public void setList(List<TasksCenterBean.AllTypesBean.ChildrenBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void setSelectIds(HashSet<Integer> selectIds) {
        this.selectIds = selectIds;
    }

    public TaskCenterSelectTypeChildrenAdapter() {
    }

    @NonNull
    @Override
    public TaskCenterSelectTypeChildrenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_type, null, false);
        return new TaskCenterSelectTypeChildrenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCenterSelectTypeChildrenViewHolder holder, int position) {
        TasksCenterBean.AllTypesBean.ChildrenBean bean = list.get(position);
        // The same label for both states keeps the text fixed while the toggle changes.
        holder.tb.setTextOn(bean.getAlias());
        holder.tb.setTextOff(bean.getAlias());
        // Tagged as an Integer so the listener can cast the tag straight back to an Integer id.
        holder.tb.setTag(Integer.valueOf(bean.getId()));
        holder.tb.setOnClickListener(this);
        // Checked state is set both ways on every bind because a recycled holder keeps the state
        // of the row it showed before.
        if (selectIds.contains(bean.getId())){
            holder.tb.setChecked(true);
        }else {
            holder.tb.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the ToggleButton itself so the listener can read its tag and its new checked state.
     */
    @Override
    public void onClick(View view) {
        if (null != listener) {
            listener.onClick(view);
        }
    }

    public class TaskCenterSelectTypeChildrenViewHolder extends RecyclerView.ViewHolder {
        ToggleButton tb;

        public TaskCenterSelectTypeChildrenViewHolder(@NonNull View itemView) {
            super(itemView);
            tb = itemView.findViewById(R.id.tb);
        }
    }
}
