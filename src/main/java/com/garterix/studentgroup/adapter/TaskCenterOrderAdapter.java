/*
 * Shows one button for each entry of a string map, labelled with the entry's value and tagged with
 * its key, and forwards every tap to one listener, which reads the key from the button's tag. Rows
 * follow the map's iteration order, which is the HashMap's hash order and not insertion order.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

import java.util.HashMap;
import java.util.Map;

public class TaskCenterOrderAdapter extends RecyclerView.Adapter<TaskCenterOrderAdapter.TaskCenterOrderViewHolder> implements View.OnClickListener {


    Map<String, String> list = new HashMap<>();
    View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public Map<String, String> getList() {
        return list;
    }

    /**
     * Copies the entries into this adapter's own map, so later changes to the caller's map don't
     * reach the list; getList, by contrast, hands out the internal map itself.
     */
    public void setList(Map<String, String> list) {
        this.list.clear();
        this.list.putAll(list);
    }

    @NonNull
    @Override
    public TaskCenterOrderAdapter.TaskCenterOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_order_list, parent, false);
        return new TaskCenterOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCenterOrderAdapter.TaskCenterOrderViewHolder holder, int position) {
        // Builds an array of the keys on each bind and picks the one at this position, so position
        // i shows the i-th key in HashMap order.
        String tag = (String) list.keySet().toArray()[position];
        holder.button.setText(list.get(tag));
        holder.button.setOnClickListener(this);
        holder.button.setTag(tag);
    }

    @Override
    public int getItemCount() {
        return list.keySet().size();
    }

    @Override
    public void onClick(View view) {
        if (null != listener) {
            listener.onClick(view);
        }
    }

    /**
     * Looks the button up once per holder so binds only set its text, tag and listener.
     */
    public class TaskCenterOrderViewHolder extends RecyclerView.ViewHolder {

        public TaskCenterOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.bt);
        }

        Button button;
    }
}
