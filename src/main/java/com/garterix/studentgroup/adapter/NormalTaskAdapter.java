/*
 * Fills task cards from a list held by reference and reports taps to an optional external
 * listener. onBindViewHolder writes every field of the recycled CommonTaskViewHolder and shows or
 * hides parts by the task's online and mentor flags. It also tags the row with its adapter
 * position. The adapter is itself each row's click listener and forwards the tapped view, so the
 * receiver reads the position from its tag.
 */
package com.garterix.studentgroup.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.viewholder.CommonTaskViewHolder;

import java.util.List;

public class NormalTaskAdapter extends RecyclerView.Adapter<CommonTaskViewHolder> implements View.OnClickListener {
    private List<TaskBean> list;
    private View.OnClickListener clickListener;

    public NormalTaskAdapter(List<TaskBean> list){
        this.list = list;
    }

    @NonNull
    @Override
    public CommonTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task,parent,false);
        CommonTaskViewHolder viewHolder = new CommonTaskViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonTaskViewHolder holder, int position) {
        TaskBean bean = list.get(position);
        holder.tvTaskName.setText(bean.getTitle());
        // A null or empty merchant name hides the company line. Both branches set visibility, so a
        // recycled row doesn't keep its previous state.
        if (bean.getMerchant_name()!=null&&!TextUtils.isEmpty(bean.getMerchant_name())) {
            holder.tvTaskCompany.setVisibility(View.VISIBLE);
            holder.tvTaskCompany.setText(bean.getMerchant_name());
        }else {
            holder.tvTaskCompany.setVisibility(View.GONE);
        }

        holder.tvTaskIntroduce.setText(bean.getSett_name());
        // Only is_online 1 counts as online; any other value is shown and laid out as offline.
        holder.tvLineStatus.setText(bean.getIs_online()==1?"线上":"线下");

        if(bean.getIs_online()==1){
            holder.divide7.setVisibility(View.GONE);
            holder.tvTaskDistance.setVisibility(View.GONE);
        }else {
            holder.divide7.setVisibility(View.VISIBLE);
            holder.tvTaskDistance.setVisibility(View.VISIBLE);
            // Place and distance are joined by a slash, e.g. place "A" and distance "2km" give
            // "A/2km".
            holder.tvTaskDistance.setText(bean.getPlace_name()+"/"+bean.getDistance());
        }

        holder.tvTaskDeadline.setText(bean.getEnd_date()+"截止");
        Glide.with(holder.itemView).load(bean.getTask_icon()).into(holder.ivTaskIcon);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Color.parseColor expects a string such as "#FF8800" and throws IllegalArgumentException
        // for anything it cannot parse.
        gradientDrawable.setColor(Color.parseColor(bean.getSt_color()));
        gradientDrawable.setCornerRadius(holder.itemView.getContext().getResources().getDimension(R.dimen.dp_2));
        // setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.tvTaskTypeIcon.setBackground(gradientDrawable);
        } else {
            holder.tvTaskTypeIcon.setBackgroundDrawable(gradientDrawable);
        }
        holder.tvTaskTypeIcon.setText(bean.getStr_do_type());
        holder.tvTaskAward.setText(bean.getMoney_str());
        if(bean.getIs_mentor() == 2){
            holder.tvMasterTitle.setVisibility(View.VISIBLE);
            holder.rvMasterAvatar.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView).load(bean.getMentor_d().getUser_icon()).into(holder.rvMasterAvatar);
        }else {
            // INVISIBLE rather than GONE keeps the space of the mentor area, so the card layout
            // doesn't shift between rows with and without a mentor.
            holder.tvMasterTitle.setVisibility(View.INVISIBLE);
            holder.rvMasterAvatar.setVisibility(View.INVISIBLE);
        }

        // The position is stored as an Integer tag for the listener set through
        // setItemClickListener.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(View.OnClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if(clickListener != null){
            clickListener.onClick(v);
        }
    }
}
