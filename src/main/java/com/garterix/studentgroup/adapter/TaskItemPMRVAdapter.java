/*
 * Binds TaskBean data into item_task rows through the shared RecyclerCommonAdapter base. initData
 * fills one row: title, merchant, offline location and distance, deadline, icon, a rounded type
 * badge tinted by the bean's colour string, and an optional mentor avatar. A flag read from
 * IsTestUtils then decides the final visibility of the company and introduction lines and the
 * wording of the award text.
 */
package com.garterix.studentgroup.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.utilis.IsTestUtils;
import com.garterix.studentgroup.viewholder.CommonTaskViewHolder;

import java.util.List;

public class TaskItemPMRVAdapter extends RecyclerCommonAdapter<TaskBean, CommonTaskViewHolder> {

    /**
     * Stored from the constructor. onCreateViewHolder inflates item_task directly and does not
     * read it.
     */
    private int layoutId;

    public TaskItemPMRVAdapter(List allData, int layoutId) {
        super(allData, layoutId);
        this.layoutId = layoutId;
    }

    @Override
    public TaskItemPMRVAdapter setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        super.setRecyclerClickListener(recyclerClickListener);
        return this;
    }

    @NonNull
    @Override
    public CommonTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new CommonTaskViewHolder(inflate);
    }

    @Override
    public void initData(CommonTaskViewHolder holder, TaskBean bean) {

        holder.tvTaskName.setText(bean.getTitle());
        // This first choice of company visibility is overridden by the IsTestUtils block further
        // down.
        if(bean.getMerchant_name()!=null&&!TextUtils.isEmpty(bean.getMerchant_name())){
            holder.tvTaskCompany.setVisibility(View.VISIBLE);
            holder.tvTaskCompany.setText(bean.getMerchant_name());
        }else{
            holder.tvTaskCompany.setVisibility(View.GONE);
        }

        holder.tvTaskIntroduce.setText(bean.getSett_name());
        holder.tvLineStatus.setText(bean.getIs_online()==1?"线上":"线下");
        // Online tasks hide the distance line and its divider. Offline tasks show
        // "place/distance", e.g. a place "Park" and distance "1.2km" give "Park/1.2km".
        if(bean.getIs_online()==1){
            //如果是线上，那么不用显示这个
            holder.tvTaskDistance.setVisibility(View.GONE);
            holder.divide7.setVisibility(View.GONE);
        }else{
            holder.divide7.setVisibility(View.VISIBLE);
            holder.tvTaskDistance.setVisibility(View.VISIBLE);
            holder.tvTaskDistance.setText(bean.getPlace_name()+"/"+bean.getDistance());
        }



        // The end date is shown with a fixed suffix appended.
        holder.tvTaskDeadline.setText(bean.getEnd_date()+"截止");

        Glide.with(holder.itemView).load(bean.getTask_icon()).into(holder.ivTaskIcon);
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without the leading '#'.
        drawable.setColor(Color.parseColor(bean.getSt_color()));
        drawable.setCornerRadius(holder.itemView.getContext().getResources().getDimension(R.dimen.dp_2));
        // setBackground only exists from API 16 (JELLY_BEAN). Older devices use the older
        // setBackgroundDrawable.
        if(android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.JELLY_BEAN){
            holder.tvTaskTypeIcon.setBackground(drawable);
        }else{
            holder.tvTaskTypeIcon.setBackgroundDrawable(drawable);
        }
        holder.tvTaskTypeIcon.setText(bean.getStr_do_type());

        // Only is_mentor 2 shows the mentor title and avatar, and it needs mentor_d to be present.
        // Other values use INVISIBLE, so the row keeps its height and layout.
        if(bean.getIs_mentor()==2){
            holder.tvMasterTitle.setVisibility(View.VISIBLE);
            holder.rvMasterAvatar.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView).load(bean.getMentor_d().getUser_icon()).into(holder.rvMasterAvatar);
        }else{
            holder.tvMasterTitle.setVisibility(View.INVISIBLE);
            holder.rvMasterAvatar.setVisibility(View.INVISIBLE);
        }

        // Runs after the lines above so it has the final say on these views. A null flag takes the
        // else branch, the same as any non-zero value.
        if(IsTestUtils.getIsTest()!=null&&IsTestUtils.getIsTest()==0){
            // The company line stays visible only when there is a merchant name, as chosen above.
            holder.tvTaskCompany.setVisibility(TextUtils.isEmpty(bean.getMerchant_name())?View.GONE:View.VISIBLE);
            holder.tvTaskIntroduce.setVisibility(View.VISIBLE);

            holder.tvTaskAward.setText(bean.getMoney_str());
        }else{
            holder.tvTaskIntroduce.setVisibility(View.GONE);
            holder.tvTaskCompany.setVisibility(View.GONE);
            // Swaps the currency word in the money text for the points word, e.g. "50元" becomes
            // "50积分".
            holder.tvTaskAward.setText(bean.getMoney_str().replace("元","积分"));

        }


        holder.itemView.setTag(bean);
    }




}
