/*
 * Lists collected works in a RecyclerView, each row showing author avatar, rounded cover, counts,
 * date, title, a play badge for videos and an optional tag label. A manage mode adds per-row check
 * boxes whose ticked adapter positions are kept in itemCheckSet. Each row's check box is tagged
 * with its position on bind; onClick updates the set from that tag and notifies
 * itemChangeListener, and setAllChecked fills or empties the set and rebinds all rows. Plain row
 * clicks reach recyclerClickListener only outside manage mode, while long clicks always reach it.
 * setManage and notifyData both clear the selection.
 */
package com.garterix.studentgroup.adapter;

import android.text.TextUtils;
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
import com.garterix.studentgroup.viewholder.CollectProductViewHolder;
import com.garterix.studentgroup.weight.GlideRoundTransform;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectProductAdapter extends RecyclerView.Adapter<CollectProductViewHolder> implements View.OnLongClickListener, View.OnClickListener, NotifyDataAdapter {

    /**
     * Compared with getIs_video(): a value of 1 shows the play badge, any other value hides it.
     */
    private static int IS_VEDIO = 1;
    private static int NOT_VEDIO = 0;

    /**
     * Controls check-box visibility in onBindViewHolder and blocks forwarding of plain row clicks
     * in onClick.
     */
    private boolean isManage;
    //已经选中的项
    private Set<Integer> itemCheckSet = new HashSet<>();

    //item选中的监听
    private View.OnClickListener itemChangeListener;

    private RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener;

    //适配器的数据源
    private List<MyCollectProductListBean.CollDataBean> dataList;

    public CollectProductAdapter(List<MyCollectProductListBean.CollDataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Entering or leaving manage mode always resets the selection through initItemCheckSet.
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

    public CollectProductAdapter setItemChangeListener(View.OnClickListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
        return this;
    }

    public CollectProductAdapter setRecyclerClickListener(RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
        return this;
    }

    @NonNull
    @Override
    public CollectProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_collect_product, parent, false);

        CollectProductViewHolder collectProductViewHolder = new CollectProductViewHolder(itemView);

        // The adapter itself is the listener for rows and check boxes; the position tag set in
        // onBindViewHolder tells the handlers which item was touched.
        collectProductViewHolder.itemView.setOnClickListener(this);

        collectProductViewHolder.itemView.setOnLongClickListener(this);

        collectProductViewHolder.cbCheckStatus.setOnClickListener(this);

        return collectProductViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectProductViewHolder holder, int position) {

        MyCollectProductListBean.CollDataBean collDataBean = dataList.get(position);

        // Written on every bind so recycled views carry their current position.
        holder.itemView.setTag(position);

        Glide.with(holder.itemView.getContext())
                .load(collDataBean.getUser_icon())
                .into(holder.aivMaster);

        // Crops to fill the cover first, then applies GlideRoundTransform to the cropped bitmap.
        Glide.with(holder.itemView.getContext())
                .load(collDataBean.getIcon())
                .transform(new CenterCrop(), new GlideRoundTransform(holder.itemView.getContext()))
                .into(holder.ivProductCover);

        holder.tvGoodNumber.setText(String.valueOf(collDataBean.getLike_num()));
        holder.tvReadNumber.setText(String.valueOf(collDataBean.getReading()));

        holder.tvWorkDate.setText(collDataBean.getCreate_time());

        holder.tvWorkTitle.setText(collDataBean.getTitle());

        if (collDataBean.getIs_video() == IS_VEDIO) {
            holder.ivPlayVideo.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlayVideo.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not a tag
        // exists; TextUtils.isEmpty already treats null as empty.
        if (collDataBean.getTag_name() == null || TextUtils.isEmpty(collDataBean.getTag_name())) {
            holder.tvTab.setVisibility(View.INVISIBLE);
        } else {
            holder.tvTab.setVisibility(View.VISIBLE);
            holder.tvTab.setText(collDataBean.getTag_name());
        }

        holder.cbCheckStatus.setTag(position);

        // Here the tick is only updated in manage mode; outside it the box is hidden and keeps
        // whatever checked state it last had.
        if (isManage) {
            holder.cbCheckStatus.setVisibility(View.VISIBLE);
            if (itemCheckSet.contains(position)) {
                holder.cbCheckStatus.setChecked(true);
            } else {
                holder.cbCheckStatus.setChecked(false);
            }
        } else {
            holder.cbCheckStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long press as handled so no click is delivered afterwards;
        // without a listener it returns false.
        if (recyclerClickListener != null) {
            recyclerClickListener.onItemLongClick(v);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The CheckBox has toggled before this runs, so isChecked is the state the user just
        // chose.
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
     * Selecting all adds every index from 0 to size-1; for four items the set becomes {0,1,2,3}.
     * Deselecting empties the set. Both end with a full rebind so visible ticks match.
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
        // An empty list returns false so select-all is not shown as checked; otherwise it is true
        // only when the set holds as many positions as there are items.
        if (dataList.size() == 0) {
            return false;
        } else {
            return itemCheckSet.size() == dataList.size();
        }
    }

    /**
     * Clears selection before redrawing because stored positions no longer match rows after the
     * data changes.
     */
    @Override
    public void notifyData() {
        itemCheckSet.clear(); //这里进行清理
        this.notifyDataSetChanged();
    }
}
