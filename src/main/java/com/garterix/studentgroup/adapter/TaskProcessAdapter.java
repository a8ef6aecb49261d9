/*
 * Shows the progress history of a task from a list of progress details given to the constructor.
 * Each item_task_process row picks one of four layouts by status. The connecting line is hidden
 * under the last row. Status 3 and 4 rows load the avatar from the row's own user_icon, and they
 * keep the nickname hidden.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskProcessBean;
import com.garterix.studentgroup.viewholder.TaskProcessViewHolder;

import java.util.List;

public class TaskProcessAdapter extends RecyclerView.Adapter<TaskProcessViewHolder> {

    /**
     * Held by reference, so the caller's later changes to the list show after RecyclerView is
     * notified.
     */
    List<TaskProcessBean.ProgressDetailsBean> dataList ;

    public TaskProcessAdapter(List<TaskProcessBean.ProgressDetailsBean> dataList){
        this.dataList = dataList;
    }



    @NonNull
    @Override
    public TaskProcessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_process, parent, false);
        return new TaskProcessViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskProcessViewHolder holder, int position) {
        TaskProcessBean.ProgressDetailsBean bean = dataList.get(position);
        // The bean is stored as the tag so code holding only the item view can find its row.
        holder.itemView.setTag(bean);
        // Only the last row hides the connecting line; with 4 rows, only position 3 does. The else
        // branch restores the line on a holder that was last before it was recycled.
        if(position==dataList.size()-1){
            holder.vLine.setVisibility(View.GONE);
        }else{
            holder.vLine.setVisibility(View.VISIBLE);
        }

        // Resetting to VISIBLE before the switch is what undoes a hide made by the default branch
        // on an earlier bind.
        holder.itemView.setVisibility(View.VISIBLE);
        switch (bean.getStatus()){
            // Status 1 shows the ball marker, hides the avatar, tab, nickname and reason, and uses
            // gray text.
            case 1://沟通
                holder.civAvatar.setVisibility(View.GONE);
                holder.tvItemMasterTab.setVisibility(View.GONE);
                holder.vOrangeBall.setVisibility(View.VISIBLE);
                holder.tvItemNickname.setVisibility(View.GONE);
                holder.tvTalkReason.setVisibility(View.GONE);

                holder.tvItemTime.setText(bean.getCreate_time());
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.gray_ab));
                holder.tvTalkContent.setText(bean.getDescriptions());

                break;
            // Status 2 keeps the person views hidden, shows red description text and adds the
            // reason line in black.
            case 2://拒绝
                holder.civAvatar.setVisibility(View.GONE);
                holder.tvItemMasterTab.setVisibility(View.GONE);
                holder.vOrangeBall.setVisibility(View.VISIBLE);
                holder.tvItemNickname.setVisibility(View.GONE);
                holder.tvTalkReason.setVisibility(View.VISIBLE);

                holder.tvItemTime.setText(bean.getCreate_time());
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red));
                holder.tvTalkContent.setText(bean.getDescriptions());
                holder.tvTalkReason.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
                holder.tvTalkReason.setText(bean.getReason());

                break;
            // Status 3 shows the avatar and tab with black text and leaves the nickname hidden.
            // The ball is INVISIBLE, not GONE, so the row keeps its spacing.
            case 3://学徒
                holder.civAvatar.setVisibility(View.VISIBLE);
                holder.tvItemMasterTab.setVisibility(View.VISIBLE);
                holder.vOrangeBall.setVisibility(View.INVISIBLE);
                holder.tvItemNickname.setVisibility(View.GONE);
                holder.tvTalkReason.setVisibility(View.GONE);

                holder.tvItemTime.setText(bean.getCreate_time());
                // The avatar comes from the row bean itself, not from a separate user object.
                Glide.with(holder.itemView).load(bean.getUser_icon()).into(holder.civAvatar);
                holder.tvItemMasterTab.setText("学生");
                holder.tvTalkContent.setText(bean.getDescriptions());
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));


                break;
            // Status 4 has the status 3 layout with red-orange description text.
            case 4://导师
                holder.civAvatar.setVisibility(View.VISIBLE);
                holder.tvItemMasterTab.setVisibility(View.VISIBLE);
                holder.vOrangeBall.setVisibility(View.INVISIBLE);
                holder.tvItemNickname.setVisibility(View.GONE);
                holder.tvTalkReason.setVisibility(View.GONE);

                holder.tvItemTime.setText(bean.getCreate_time());
                Glide.with(holder.itemView).load(bean.getUser_icon()).into(holder.civAvatar);
                holder.tvItemMasterTab.setText("导师");
                holder.tvTalkContent.setText(bean.getDescriptions());
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red_orange));
                break;
            default:
                // An unknown status hides the row; itemView is made visible again before the
                // switch on rebind.
                holder.itemView.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
