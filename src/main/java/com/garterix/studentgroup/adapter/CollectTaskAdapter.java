/*
 * Binds collected tasks into a RecyclerView: title, optional merchant name, online or offline
 * label with place and distance for offline tasks, deadline, icon, a colored type badge, reward
 * text and an optional mentor avatar. A manage mode shows per-row check boxes, and the ticked
 * adapter positions are held in itemCheckSet. onBindViewHolder tags each row and check box with
 * its position; onClick turns a check-box click into an add or remove on the set and informs
 * itemChangeListener, or forwards a row click when not managing. setAllChecked, isSelectAll and
 * notifyData let the host screen drive and read the selection.
 */
package com.garterix.studentgroup.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.MyCollectTaskListBean;
import com.garterix.studentgroup.interfaceview.NotifyDataAdapter;
import com.garterix.studentgroup.viewholder.CollectTaskViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and casts
 * it to CollectTaskViewHolder.
 */
public class CollectTaskAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener, NotifyDataAdapter {


    /**
     * When true, check boxes are visible and row clicks are not forwarded.
     */
    private boolean isManage;
    //已经选中的项
    private Set<Integer> itemCheckSet;

    //item选中的监听
    private View.OnClickListener itemChangeListener;
    //item的监听
    private RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener;

    //适配器的数据源
    private List<MyCollectTaskListBean.CollectTaskBean> dataList;

    /**
     * Also creates or clears the selection set, so each mode change begins with nothing ticked.
     */
    public void setManage(boolean manage) {
        isManage = manage;
        initItemCheckSet();
    }

    /**
     * itemCheckSet has no initializer in this class; this method is where it is created, on the
     * first setManage call.
     */
    private void initItemCheckSet() {
        if (itemCheckSet == null) {
            itemCheckSet = new HashSet<>();
        }
        itemCheckSet.clear();
    }


    public CollectTaskAdapter setItemChangeListener(View.OnClickListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
        return this;
    }

    public CollectTaskAdapter(List<MyCollectTaskListBean.CollectTaskBean> dataList) {
        this.dataList = dataList;
    }

    public CollectTaskAdapter setRecyclerClickListener(RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_collect_task, parent, false);

        CollectTaskViewHolder collectTaskViewHolder = new CollectTaskViewHolder(itemView);

        // All rows and check boxes share this adapter as click listener; the row is identified by
        // the position tag set during binding.
        collectTaskViewHolder.itemView.setOnClickListener(this);

        collectTaskViewHolder.itemView.setOnLongClickListener(this);

        collectTaskViewHolder.cbSelected.setOnClickListener(this);

        return collectTaskViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CollectTaskViewHolder collectTaskViewHolder = (CollectTaskViewHolder) holder;

        MyCollectTaskListBean.CollectTaskBean collectTaskBean = dataList.get(position);

        collectTaskViewHolder.tvTaskName.setText(collectTaskBean.getTitle());

        // A null or empty merchant name removes the company line with GONE, so it takes no space.
        if (collectTaskBean.getMerchant_name() != null && !TextUtils.isEmpty(collectTaskBean.getMerchant_name())) {
            collectTaskViewHolder.tvTaskCompany.setVisibility(View.VISIBLE);
            collectTaskViewHolder.tvTaskCompany.setText(collectTaskBean.getMerchant_name());
        } else {
            collectTaskViewHolder.tvTaskCompany.setVisibility(View.GONE);
        }

        collectTaskViewHolder.tvTaskIntroduce.setText(collectTaskBean.getSett_name());

        // Only is_online == 1 counts as online; any other value is shown as offline.
        String onlineStatus = collectTaskBean.getIs_online() == 1 ? "线上" : "线下";

        collectTaskViewHolder.tvLineStatus.setText(onlineStatus);

        // Online tasks hide the divider and distance. Offline ones show place and distance joined
        // by a slash, e.g. place "A" and distance "2km" give "A/2km".
        if (collectTaskBean.getIs_online() == 1) {
            collectTaskViewHolder.divide7.setVisibility(View.GONE);
            collectTaskViewHolder.tvTaskDistance.setVisibility(View.GONE);
        } else {
            collectTaskViewHolder.divide7.setVisibility(View.VISIBLE);
            collectTaskViewHolder.tvTaskDistance.setVisibility(View.VISIBLE);
            //设置地区
            String address = collectTaskBean.getPlace_name() + "/" + collectTaskBean.getDistance();
            collectTaskViewHolder.tvTaskDistance.setText(address);
        }
        // The deadline text is the end date followed by the 截止 suffix.
        collectTaskViewHolder.tvTaskDeadline.setText(collectTaskBean.getEnd_date() + "截止");

        //设置图标
        Glide.with(collectTaskViewHolder.itemView).load(collectTaskBean.getTask_icon()).into(collectTaskViewHolder.ivTaskIcon);

        //动态设置圆角矩阵
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A new rounded background is built on every bind from the task's own color string;
        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on an
        // unrecognised value. getDimension converts dp_2 to pixels for the corner radius.
        gradientDrawable.setColor(Color.parseColor(collectTaskBean.getSt_color()));
        float radius = collectTaskViewHolder.itemView.getContext().getResources().getDimension(R.dimen.dp_2);
        gradientDrawable.setCornerRadius(radius);
        // setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            collectTaskViewHolder.tvTaskTypeIcon.setBackground(gradientDrawable);
        } else {
            collectTaskViewHolder.tvTaskTypeIcon.setBackgroundDrawable(gradientDrawable);
        }
        collectTaskViewHolder.tvTaskTypeIcon.setText(collectTaskBean.getStr_do_type());
        collectTaskViewHolder.tvTaskAward.setText(collectTaskBean.getMoney_str());

        // Only is_mentor == 2 shows the mentor title and avatar, loaded from getMentor_d();
        // otherwise both become INVISIBLE, keeping their layout space.
        if (collectTaskBean.getIs_mentor() == 2) {
            collectTaskViewHolder.tvMasterTitle.setVisibility(View.VISIBLE);
            collectTaskViewHolder.rvMasterAvatar.setVisibility(View.VISIBLE);
            Glide.with(collectTaskViewHolder.itemView)
                    .load(collectTaskBean.getMentor_d().getUser_icon())
                    .into(collectTaskViewHolder.rvMasterAvatar);
        } else {
            collectTaskViewHolder.tvMasterTitle.setVisibility(View.INVISIBLE);
            collectTaskViewHolder.rvMasterAvatar.setVisibility(View.INVISIBLE);
        }

        // Position tags are refreshed on every bind so recycled views report the item they
        // currently display.
        holder.itemView.setTag(position);

        collectTaskViewHolder.cbSelected.setTag(position);

        // Ticks are refreshed only in manage mode; outside it the box is hidden.
        if (isManage) {
            collectTaskViewHolder.cbSelected.setVisibility(View.VISIBLE);
            if (itemCheckSet.contains(position)) {
                collectTaskViewHolder.cbSelected.setChecked(true);
            } else {
                collectTaskViewHolder.cbSelected.setChecked(false);
            }
        } else {
            collectTaskViewHolder.cbSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks from the view with id tb_selected are treated as selection toggles; the CheckBox
        // has already flipped, so isChecked is the new state.
        if (v.getId() == R.id.tb_selected) {
            boolean isChecked = ((CheckBox) v).isChecked();
            if (isChecked) {
                itemCheckSet.add((Integer) v.getTag());
            } else {
                itemCheckSet.remove((Integer) v.getTag());
            }
            if (itemChangeListener != null) {
                itemChangeListener.onClick(v);
            }
        } else if (!isManage && recyclerClickListener != null) {
            recyclerClickListener.onItemClick(v);
        }
    }


    @Override
    public boolean onLongClick(View v) {
        // Consumes the long press when a listener exists, so no click follows it.
        if (recyclerClickListener != null) {
            recyclerClickListener.onItemLongClick(v);
            return true;
        }
        return false;
    }

    /**
     * Adds positions 0 to size-1 when selecting all, e.g. {0,1,2} for three tasks, or clears the
     * set; the full rebind makes visible check boxes match.
     */
    public void setAllChecked(boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < dataList.size(); i++) {
                itemCheckSet.add(i);
            }
        } else {
            itemCheckSet.clear();
        }
        notifyDataSetChanged();
    }

    public Set<Integer> getItemCheckSet() {
        return itemCheckSet;
    }

    public void removeItemSet(Set<Integer> removeSet) {
        this.notifyDataSetChanged();
    }

    //控制全选按钮
    public Boolean isSelectAll() {
        // Returns false for an empty list so select-all is not shown as active; otherwise true
        // when every position is in the set.
        if (dataList.size() == 0) {
            return false;
        } else {
            return itemCheckSet.size() == dataList.size();
        }
    }

    /**
     * Old positions would map to different tasks after the data changes, so the selection is
     * cleared before rebinding.
     */
    @Override
    public void notifyData() {
        itemCheckSet.clear(); //这里进行清理
        this.notifyDataSetChanged();
    }
}
