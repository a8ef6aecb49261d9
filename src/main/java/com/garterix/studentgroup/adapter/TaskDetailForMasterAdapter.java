/*
 * Shows a task's progress history as a list of item_task_process rows. setDetailBean copies the
 * bean's progress_details into the adapter's own list and keeps the whole bean, because rows with
 * status 3 or 4 take their avatar and nickname from the bean's user_t or user_m rather than from
 * the row itself. onBindViewHolder picks one of four layouts per row by status. Each branch sets
 * the visibility of every view it toggles, so a recycled holder carries nothing over from its
 * previous row.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskDetailForMentorBean;
import com.garterix.studentgroup.viewholder.TaskProcessViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailForMasterAdapter extends RecyclerView.Adapter<TaskProcessViewHolder> {

    /**
     * Detail bean from the last setDetailBean call. It is null until then, and binding a status 3
     * or 4 row dereferences its user_t or user_m.
     */
    TaskDetailForMentorBean detailBean;
    /**
     * List owned by the adapter. setDetailBean clears and refills it in place, so this list object
     * never changes.
     */
    List<TaskDetailForMentorBean.ProgressDetailsBean> dataList = new ArrayList<>();

    /**
     * Replaces all rows with the bean's progress details. Nothing here notifies RecyclerView, so
     * the new rows appear only after the caller triggers a notify or a fresh layout.
     */
    public void setDetailBean(TaskDetailForMentorBean bean){
        this.detailBean = bean;
        dataList.clear();
        dataList.addAll(bean.getProgress_details());
    }

    @NonNull
    @Override
    public TaskProcessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_process, parent, false);
        return new TaskProcessViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskProcessViewHolder holder, int position) {
        TaskDetailForMentorBean.ProgressDetailsBean bean = dataList.get(position);
        // The row bean is stored as the tag so code holding only the item view can get back to its
        // data.
        holder.itemView.setTag(bean);
        holder.itemView.setVisibility(View.VISIBLE);


        // The connecting line is hidden only under the last row. With 3 rows, position 2 hides it
        // while positions 0 and 1 show it. The else branch is needed because a recycled holder may
        // have been the last row before.
        if(position==dataList.size()-1){
            holder.vLine.setVisibility(View.GONE);
        }else{
            holder.vLine.setVisibility(View.VISIBLE);
        }

        switch (bean.getStatus()){
            // Status 1 shows the ball marker with no person views and gray description text. The
            // reason view is hidden so a holder reused from a status 2 row drops its old reason.
            case 1:
                holder.vOrangeBall.setVisibility(View.VISIBLE);

                holder.tvItemNickname.setVisibility(View.GONE);
                holder.civAvatar.setVisibility(View.GONE);
                holder.tvItemMasterTab.setVisibility(View.GONE);
                holder.tvTalkReason.setVisibility(View.GONE);


                holder.tvItemTime.setText(bean.getCreate_time());
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.gray_ab));
                holder.tvTalkContent.setText(bean.getDescriptions());

                break;
            // Status 2 shows red description text with the reason line under it in black.
            case 2://拒绝
                holder.civAvatar.setVisibility(View.GONE);
                holder.tvItemMasterTab.setVisibility(View.GONE);
                holder.tvItemNickname.setVisibility(View.GONE);
                holder.vOrangeBall.setVisibility(View.VISIBLE);
                holder.tvTalkReason.setVisibility(View.VISIBLE);

                holder.tvItemTime.setText(bean.getCreate_time());
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red));
                holder.tvTalkContent.setText(bean.getDescriptions());
                holder.tvTalkReason.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
                holder.tvTalkReason.setText(bean.getReason());

                break;
            // Status 3 shows the person from the detail bean's user_t with the fixed tab label and
            // black text. The ball becomes INVISIBLE rather than GONE, so it keeps its space and
            // the row's text stays aligned with rows that show it.
            case 3://学生的  发送的身份在user_t里面
                holder.vOrangeBall.setVisibility(View.INVISIBLE);
                holder.civAvatar.setVisibility(View.VISIBLE);
                holder.tvItemNickname.setVisibility(View.VISIBLE);
                holder.tvTalkReason.setVisibility(View.GONE);
                holder.tvItemMasterTab.setVisibility(View.VISIBLE);

                holder.tvItemTime.setText(bean.getCreate_time());
                Glide.with(holder.itemView).load(detailBean.getUser_t().getUser_icon()).into(holder.civAvatar);
                holder.tvItemMasterTab.setText("学生");
                holder.tvTalkContent.setText(bean.getDescriptions());
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
                holder.tvItemNickname.setText(detailBean.getUser_t().getNickname());


                break;
            // Status 4 has the same layout as status 3, but the avatar and nickname come from
            // user_m and the text is red-orange.
            case 4://导师的
                holder.vOrangeBall.setVisibility(View.INVISIBLE);
                holder.civAvatar.setVisibility(View.VISIBLE);
                holder.tvItemMasterTab.setVisibility(View.VISIBLE);
                holder.tvItemNickname.setVisibility(View.VISIBLE);
                holder.tvTalkReason.setVisibility(View.GONE);


                holder.tvItemTime.setText(bean.getCreate_time());
                Glide.with(holder.itemView).load(detailBean.getUser_m().getUser_icon()).into(holder.civAvatar);
                holder.tvTalkContent.setText(bean.getDescriptions());
                holder.tvItemMasterTab.setText("导师");
                holder.tvTalkContent.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red_orange));
                holder.tvItemNickname.setText(detailBean.getUser_m().getNickname());
                break;
            default:
                // An unknown status hides the whole row; bind sets itemView back to visible first, so
                // a recycled holder shows again for later rows.
                holder.itemView.setVisibility(View.GONE);
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Counts the copied rows, so it is 0 until setDetailBean has run.
        return dataList.size();
    }


}
