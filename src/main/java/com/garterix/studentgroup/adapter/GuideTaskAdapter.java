package com.garterix.studentgroup.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.GuideTaskItemBean;
import com.garterix.studentgroup.viewholder.GuideTaskViewHolder;

import java.util.List;

/**
 * Binds guide task rows; the itemView tag carries the bound bean for click handlers.
 */
public class GuideTaskAdapter extends RecyclerCommonAdapter<GuideTaskItemBean, GuideTaskViewHolder> {
    public GuideTaskAdapter(List dataList, int vhLayoutId) {
        super(dataList, vhLayoutId);
    }

    @NonNull
    @Override
    public GuideTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getVhLayoutId(), parent, false);
        return new GuideTaskViewHolder(itemView);
    }

    @Override
    public void initData(GuideTaskViewHolder vh, final GuideTaskItemBean data) {
        //加载任务图标
        if (data.getTask_icon() != null && !TextUtils.isEmpty(data.getTask_icon())) {
            Glide.with(vh.itemView.getContext()).load(data.getTask_icon()).into(vh.ivTaskIcon);
        } else {
            // A recycled holder may still show an earlier task's icon.
            Glide.with(vh.itemView.getContext()).clear(vh.ivTaskIcon);
            vh.ivTaskIcon.setImageResource(R.drawable.loading);
        }

        //获取任务的名字
        vh.tvTaskName.setText(data.getTitle());
        //获取任务的截止日期
        vh.tvTaskDeadline.setText(data.getEnd_date() + "截止");
        //获取任务的佣金
        String commissions = String.format("%.1f经验值", data.getCommissions());
        vh.tvTaskAward.setText("佣金：" + commissions);
        // A zero unread count hides the badge; otherwise it is made visible again because the
        // holder may be recycled.
        if (data.getUndeal_num() == 0) {
            vh.tvMsgNumber.setVisibility(View.GONE);
        } else {
            vh.tvMsgNumber.setVisibility(View.VISIBLE);
            vh.tvMsgNumber.setText(String.valueOf(data.getUndeal_num()));
        }

        // Only 1 counts as online; any other value shows the offline label.
        if (data.getIs_online() == 1) {
            vh.tvLineStatus.setText("线上");
        } else {
            vh.tvLineStatus.setText("线下");
        }
        vh.tvTaskDoingNumber.setText("进行中：" + String.valueOf(data.getIng_num()));
        vh.tvTaskCompletedNumber.setText("已完成：" + String.valueOf(data.getEnd_num()));
        //将数据存入itemView的tag
        vh.itemView.setTag(data);

    }
}
