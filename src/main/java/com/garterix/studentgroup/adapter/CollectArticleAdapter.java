/*
 * Shows collected articles in a RecyclerView and, in a manage mode, lets the user tick rows for
 * batch actions. Selection is kept as a set of adapter positions. Each row's check box carries its
 * position as a tag, onClick adds or removes that position, and onBindViewHolder reads the set
 * back to draw the tick. setManage and notifyData both empty the set, so a caller that changes
 * mode or data starts with nothing selected. Row clicks and long clicks go to the
 * RecyclerClickListener, while check-box clicks go to itemChangeListener so a host screen can
 * refresh its select-all control through isSelectAll.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.MyCollectProductListBean;
import com.garterix.studentgroup.interfaceview.NotifyDataAdapter;
import com.garterix.studentgroup.viewholder.CollectArticleViewHolder;
import com.garterix.studentgroup.weight.GlideRoundBottomTransform;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectArticleAdapter extends RecyclerView.Adapter<CollectArticleViewHolder> implements View.OnClickListener, View.OnLongClickListener, NotifyDataAdapter {

    /**
     * When true, check boxes are shown and plain row clicks are no longer forwarded to
     * recyclerClickListener.
     */
    private boolean isManage;
    //选中的状态
    private Set<Integer> itemCheckSet = new HashSet<>();

    //适配器的数据源
    private List<MyCollectProductListBean.CollDataBean> dataList;

    //item选中的监听
    private View.OnClickListener itemChangeListener;

    private RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener;

    /**
     * Switching mode in either direction also empties the selection, so entering manage mode
     * always starts with no ticks.
     */
    public void setManage(boolean manage) {
        isManage = manage;
        initItemCheckSet();
    }

    private void initItemCheckSet() {
        if (itemCheckSet == null) {
            itemCheckSet = new HashSet<>();
        }
        itemCheckSet.clear();
    }

    public CollectArticleAdapter setItemChangeListener(View.OnClickListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
        return this;
    }

    public CollectArticleAdapter setRecyclerClickListener(RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
        return this;
    }

    public CollectArticleAdapter(List<MyCollectProductListBean.CollDataBean> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public CollectArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_collect_article, parent, false);

        CollectArticleViewHolder collectArticleViewHolder = new CollectArticleViewHolder(itemView);

        // One adapter instance handles clicks for every row; the clicked row is identified
        // afterwards by the position tag written in onBindViewHolder.
        collectArticleViewHolder.itemView.setOnClickListener(this);

        collectArticleViewHolder.itemView.setOnLongClickListener(this);

        collectArticleViewHolder.cbCheckStatus.setOnClickListener(this);

        return collectArticleViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectArticleViewHolder holder, int position) {

        MyCollectProductListBean.CollDataBean collDataBean = dataList.get(position);

        // Tags are rewritten on every bind, so a recycled view reports the position it currently
        // shows rather than an earlier one.
        holder.itemView.setTag(position);

        Glide.with(holder.itemView.getContext())
                .load(collDataBean.getUser_icon())
                .into(holder.avMaster);

        // The cover is center-cropped first and only then passed through
        // GlideRoundBottomTransform, so the rounding applies to the cropped image.
        Glide.with(holder.itemView.getContext())
                .load(collDataBean.getIcon())
                .transform(new CenterCrop(), new GlideRoundBottomTransform(holder.itemView.getContext()))
                .into(holder.ivArticleCover);

        holder.tvArticleTitle.setText(collDataBean.getTitle());

        holder.cbCheckStatus.setTag(position);

        holder.tvWorkDate.setText(collDataBean.getCreate_time());
        holder.tvGoodNumber.setText(String.valueOf(collDataBean.getLike_num()));
        holder.tvReadNumber.setText(String.valueOf(collDataBean.getReading()));

        if (isManage) {
            holder.cbCheckStatus.setVisibility(View.VISIBLE);
        } else {
            holder.cbCheckStatus.setVisibility(View.GONE);
        }

        // The tick is set on every bind, even outside manage mode, so a recycled check box never
        // carries over another row's state.
        if (itemCheckSet.contains(position)) {
            holder.cbCheckStatus.setChecked(true);
        } else {
            holder.cbCheckStatus.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        // The CheckBox has already toggled when its click listener runs, so isChecked is the new
        // state and decides between adding and removing the tagged position.
        if (v.getId() == R.id.cb_check_status) {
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

    /**
     * Selecting all adds positions 0 to size-1, e.g. {0,1,2} for three items; the full rebind then
     * ticks every visible box.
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

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press so no plain click follows; with no listener the
        // event is left unhandled.
        if (recyclerClickListener != null) {
            recyclerClickListener.onItemLongClick(v);
            return true;
        }
        return false;
    }

    public Set<Integer> getItemCheckSet() {
        return itemCheckSet;
    }

    public void removeItemSet(Set<Integer> removeSet) {
        this.notifyDataSetChanged();
    }

    //控制全选按钮
    public Boolean isSelectAll() {
        // An empty list reports false, because otherwise 0 == 0 would mark select-all as checked.
        // With five items and five selected positions the result is true.
        if (dataList.size() == 0) {
            return false;
        } else {
            return itemCheckSet.size() == dataList.size();
        }
    }


    /**
     * Positions in the set would point at other rows once the data changes, so the selection is
     * dropped before the redraw.
     */
    @Override
    public void notifyData() {
        itemCheckSet.clear(); //这里进行清理
        this.notifyDataSetChanged();
    }
}
