/*
 * Shows tasks grouped into sections. Each outer row is a titled block holding a nested
 * RecyclerView whose child SpecialUnconfirmTaskItemAdapter lists that group's beans. Child
 * adapters are created in onBindViewHolder, kept in adapterList at the same index as their group
 * in dataList, and handed the settlement, select, item-click and plus listeners held here. Outer
 * holders are never recycled, so each newly bound holder gets its group's stored child adapter.
 * selectAll records a selection state, pushes it into existing children and applies it to children
 * built later.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.SpecialTaskBean;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.databinding.ItemLayoutUnconfirmLayoutBinding;
import com.garterix.studentgroup.utilis.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialUnconfirmTaskAdapter extends RecyclerView.Adapter<SpecialUnconfirmTaskAdapter.SpecialUnconfirmLayoutViewHolder> {
    private View.OnClickListener plusButtonListener;
    private RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener;
    private View.OnClickListener settleDetailListener;
    private View.OnClickListener selectItemListener;

    /**
     * Index i holds the child adapter for group i of dataList once that group has been bound.
     */
    List<SpecialUnconfirmTaskItemAdapter> adapterList; // Child adapter List
    List<List<SpecialTaskBean>> dataList;
    /**
     * Stays null until selectAll is first called. After that, the last value is applied to each
     * child built.
     */
    private Boolean selectAllState;

    public SpecialUnconfirmTaskAdapter(List<List<SpecialTaskBean>> dataList) {
        this.dataList = dataList;
        adapterList = new ArrayList<>();
    }

    public SpecialUnconfirmTaskAdapter setPlusButtonListener(View.OnClickListener onClickListener) {
        this.plusButtonListener = onClickListener;
        return this;
    }

    public SpecialUnconfirmTaskAdapter setRecyclerClickListener(RecyclerCommonAdapter.RecyclerClickListener listener) {
        this.recyclerClickListener = listener;
        return this;
    }

    /**
     * Rebinds every group. Existing child adapters are reused and refreshed in the else branch of
     * onBindViewHolder.
     */
    public void notifyChange() {
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpecialUnconfirmLayoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLayoutUnconfirmLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_layout_unconfirm_layout, null, false);
        SpecialUnconfirmLayoutViewHolder vh = new SpecialUnconfirmLayoutViewHolder(binding);
        // Non-recyclable holders keep each group's nested list on its own holder instead of being
        // reused for another position.
        vh.setIsRecyclable(false);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialUnconfirmLayoutViewHolder holder, int position) {
        ItemLayoutUnconfirmLayoutBinding layoutBinding = (holder).getBinding();
        layoutBinding.tvLayoutTitle.setText(StringUtils.getLayoutTitle(position));

        // Child adapters are built only until there is one per group. After that, binds reuse
        // the existing child, so new listeners set later do not reach children already
        // built.
        while (adapterList.size() > dataList.size()) {
            // Drops children for groups removed from dataList; e.g. 3 children and 2 groups leaves
            // children 0 and 1.
            adapterList.remove(adapterList.size() - 1);
        }
        if (adapterList.size() != dataList.size()) {
            SpecialUnconfirmTaskItemAdapter itemAdapter = null;
            // The first group's child is built with an extra argument of 1, while the other groups
            // use the one-argument constructor.
            if (position == 0) {
                itemAdapter = new SpecialUnconfirmTaskItemAdapter((List<SpecialTaskBean>) dataList.get(position), 1);
            } else {
                itemAdapter = new SpecialUnconfirmTaskItemAdapter((List<SpecialTaskBean>) dataList.get(position));
            }
            if (selectAllState != null) {
                itemAdapter.selectAllItem(selectAllState);
            }
            itemAdapter.setToSettleDetailListener(settleDetailListener);
            itemAdapter.setSelectItemListener(selectItemListener);
            itemAdapter.setRecyclerViewListener(recyclerClickListener);
            // The plus listener is wrapped so it reads plusButtonListener at click time. Unlike
            // the other listeners, a later setPlusButtonListener call therefore still reaches
            // children already built.
            itemAdapter.setPlusButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (plusButtonListener != null) {
                        plusButtonListener.onClick(v);
                    }
                }
            });
            // Replaces an existing entry at this index. Otherwise List.add inserts at position,
            // which throws if position is beyond the current size, so groups must first be bound
            // from 0 upward.
            if (adapterList.size() > position && adapterList.get(position) != null) {
                adapterList.set(position, itemAdapter);
            } else {
                adapterList.add(position, itemAdapter);
            }
            holder.rv.setAdapter(itemAdapter);
            holder.rv.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.rv.addItemDecoration(new NormalRecyclerDecoration(MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee), MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_1)));
            layoutBinding.rv.setTag(itemAdapter);
        } else {
            // A reload binds new holders (these are never recycled), which get the group's child
            // adapter here.
            if (holder.rv.getAdapter() != adapterList.get(position)) {
                holder.rv.setAdapter(adapterList.get(position));
                holder.rv.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                holder.rv.addItemDecoration(new NormalRecyclerDecoration(MyApplication.getContext().getResources().getColor(R.color.recycler_divide_gray_ee), MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_1)));
            }
            // Refreshes the child so changes in its group's beans show after notifyChange.
            adapterList.get(position).notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setToSettleDetailListener(View.OnClickListener toSettleDetailListener) {
        this.settleDetailListener = toSettleDetailListener;
    }

    public void setSelectItemListener(View.OnClickListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Applies to every child adapter built so far. Groups not yet bound get the same selection
     * when their adapter is built.
     */
    public void selectAll(boolean isSelectedAll) {
        selectAllState = isSelectedAll;
        for(SpecialUnconfirmTaskItemAdapter adapter : adapterList) {
            adapter.selectAllItem(isSelectedAll);
            // Each child is redrawn at once, so visible rows show the new selection.
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Exposes the nested RecyclerView directly as rv, the same view as binding.rv.
     */
    public class SpecialUnconfirmLayoutViewHolder extends RecyclerView.ViewHolder {
        private ItemLayoutUnconfirmLayoutBinding binding;
        public RecyclerView rv;

        public ItemLayoutUnconfirmLayoutBinding getBinding() {
            return binding;
        }

        public SpecialUnconfirmLayoutViewHolder(ItemLayoutUnconfirmLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            rv = binding.rv;
        }
    }
}
