/*
 * Lists task-pool entries, each showing the task id, a name, and an apply button. The adapter
 * itself is the click listener for every apply button and forwards clicks to the listener set
 * through setListener. Each button carries its row bean as its tag, so the receiver can tell which
 * task was tapped from the view alone.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.WriterTaskPoolBean;

import java.util.List;

public class TaskPoolAdapter extends RecyclerView.Adapter<TaskPoolAdapter.TaskPoolViewHolder> implements View.OnClickListener {

    List<WriterTaskPoolBean.WriterTaskPoolItemBean> beanList;
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The listener set from outside. While it is null, taps on the apply buttons are ignored.
     */
    View.OnClickListener  listener;

    public TaskPoolAdapter(List<WriterTaskPoolBean.WriterTaskPoolItemBean> beanList) {
        this.beanList=beanList;
    }

    @NonNull
    @Override
    public TaskPoolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_pool, parent, false);
        return new TaskPoolViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskPoolViewHolder holder, int position) {
        WriterTaskPoolBean.WriterTaskPoolItemBean bean = beanList.get(position);
        // String.valueOf is used so a numeric id is not taken as a string resource id by setText.
        holder.tvItemId.setText(String.valueOf(bean.getTask_id()));
        // KOL entries show "game-KOL name". Others show the game name alone, which appears as the
        // text "null" when it is missing.
        if(bean.getKOL()){
            holder.tvTaskName.setText(bean.getGame_name()+"-"+bean.getKOL_name());
        }else{
            holder.tvTaskName.setText(String.valueOf(bean.getGame_name()));
        }
        // The same adapter instance handles every button, and the tag set next tells rows apart.
        holder.tvToApply.setOnClickListener(this);
        holder.tvToApply.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public void onClick(View v) {
        if(listener!=null){
            listener.onClick(v);
        }
    }

    /**
     * Looks up the three text views once per holder so binding does not search the view tree
     * again.
     */
    public static class TaskPoolViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemId ;
        public TextView tvTaskName;
        public TextView tvToApply;
        public TaskPoolViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItemId = itemView.findViewById(R.id.tv_item_id);
            tvTaskName = itemView.findViewById(R.id.tv_task_name);
            tvToApply = itemView.findViewById(R.id.tv_to_apply);


        }
    }
}
