/*
 * Shows a task's change history as item_task_process rows, taken from a list of change records
 * passed to the constructor. Each row chooses one of four layouts by its status. For status 3 and
 * 4 rows the avatar and nickname come from the record's own user, and times are formatted from
 * register_time through StringUtils.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskDetailChangeInfoBean;
import com.garterix.studentgroup.utilis.StringUtils;
import com.garterix.studentgroup.viewholder.TaskProcessViewHolder;

import java.util.List;

public class TaskDetailProcessAdapter extends RecyclerView.Adapter<TaskProcessViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to its list reach the adapter.
     * They show on screen only after RecyclerView is notified.
     */
    List<TaskDetailChangeInfoBean.ChangeInfo> list ;

    public TaskDetailProcessAdapter(List<TaskDetailChangeInfoBean.ChangeInfo> list){
        this.list = list;
    }


    @NonNull
    @Override
    public TaskProcessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_process, parent, false);
        return new TaskProcessViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskProcessViewHolder holder, int position) {
        // Unlike the other progress adapters, this one never touches vLine, so every row keeps the
        // line as the layout defines it.
        TaskDetailChangeInfoBean.ChangeInfo bean = list.get(position);

        // Visibility is reset to VISIBLE before the switch so that a holder hidden by the default
        // branch appears again when reused for a known status.
        holder.itemView.setTag(bean);
        holder.itemView.setVisibility(View.VISIBLE);

        switch (bean.getStatus()){
            // Status 1 has the ball marker only, hides the person views and the reason, and shows
            // gray text.
            case 1://沟通
                holder.vOrangeBall.setVisibility(View.VISIBLE);

                holder.tvItemNickname.setVisibility(View.GONE);
                holder.civAvatar.setVisibility(View.GONE);
                holder.tvItemMasterTab.setVisibility(View.GONE);
                holder.tvTalkReason.setVisibility(View.GONE);


                // register_time goes through StringUtils.Timestamp2Date, so each branch shows a
                // converted date rather than the raw value.
                holder.tvItemTime.setText(StringUtils.Timestamp2Date(bean.getRegister_time()));
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.gray_ab));
                holder.tvTalkContent.setText(bean.getDescription());

                break;
            // Status 2 shows red description text plus the reason in black, and hides the person
            // views.
            case 2://拒绝
                holder.civAvatar.setVisibility(View.GONE);
                holder.tvItemMasterTab.setVisibility(View.GONE);
                holder.tvItemNickname.setVisibility(View.GONE);
                holder.vOrangeBall.setVisibility(View.VISIBLE);
                holder.tvTalkReason.setVisibility(View.VISIBLE);

                holder.tvItemTime.setText(StringUtils.Timestamp2Date(bean.getRegister_time()));
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red));
                holder.tvTalkContent.setText(bean.getDescription());
                holder.tvTalkReason.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
                holder.tvTalkReason.setText(bean.getReason());

                break;
            // Status 3 shows the record's user with the fixed tab label and black text. The ball
            // is INVISIBLE rather than GONE so the row keeps the same indent.
            case 3://学徒
                holder.vOrangeBall.setVisibility(View.INVISIBLE);
                holder.civAvatar.setVisibility(View.VISIBLE);
                holder.tvItemNickname.setVisibility(View.VISIBLE);
                holder.tvTalkReason.setVisibility(View.GONE);
                holder.tvItemMasterTab.setVisibility(View.VISIBLE);

                holder.tvItemTime.setText(StringUtils.Timestamp2Date(bean.getRegister_time()));
                // The user object is dereferenced for the icon and nickname, so status 3 and 4
                // records need a user.
                Glide.with(holder.itemView).load(bean.getUser().getUser_icon()).into(holder.civAvatar);
                holder.tvItemMasterTab.setText("学生");
                holder.tvTalkContent.setText(bean.getDescription());
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
                holder.tvItemNickname.setText(bean.getUser().getNickname());


                break;
            // Status 4 has the same person layout as status 3, with red-orange description text.
            case 4://导师
                holder.vOrangeBall.setVisibility(View.INVISIBLE);
                holder.tvItemMasterTab.setVisibility(View.VISIBLE);
                holder.civAvatar.setVisibility(View.VISIBLE);
                holder.tvItemNickname.setVisibility(View.VISIBLE);
                holder.tvTalkReason.setVisibility(View.GONE);

                holder.tvItemMasterTab.setText("导师");
                holder.tvItemTime.setText(StringUtils.Timestamp2Date(bean.getRegister_time()));
                Glide.with(holder.itemView).load(bean.getUser().getUser_icon()).into(holder.civAvatar);
                holder.tvTalkContent.setText(bean.getDescription());
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red_orange));
                holder.tvItemNickname.setText(bean.getUser().getNickname());
                break;
            default:
                // An unknown status hides the row; itemView visibility is reset before the switch
                // on rebind.
                holder.itemView.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
