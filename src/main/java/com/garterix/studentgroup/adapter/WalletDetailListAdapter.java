/*
 * Lists wallet records grouped by month, with each bean's table value picking the row type: 1
 * gives a month header with income and spend totals, and any other value gives a single record.
 * Header rows show a top spacer except at the very top. Record rows color their amount by sign and
 * hide their bottom divider when the next row is a header or the list ends.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.WalletDetailItemBean;
import com.garterix.studentgroup.databinding.ItemMoneyPageBinding;
import com.garterix.studentgroup.databinding.ItemMoneyPageTitleBinding;

import java.util.List;

public class WalletDetailListAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed in, not copied, so outside changes show up after a notify call.
     */
    List<WalletDetailItemBean> list;

    public WalletDetailListAdapter(List<WalletDetailItemBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType, meaning a bean whose table is 1; every other value
        // falls through to a record row.
        if (viewType == 1) {
            ItemMoneyPageTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_money_page_title, parent, false);
            return new WalletDetailTitleViewHolder(binding);
        }
        ItemMoneyPageBinding binding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_money_page, parent, false);
        return new WalletDetailItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WalletDetailItemBean walletDetailItemBean = list.get(position);
        if (holder instanceof WalletDetailTitleViewHolder) {
            ItemMoneyPageTitleBinding binding = ((WalletDetailTitleViewHolder)holder).binding;
            // The first row needs no gap above it, while later headers get the spacer to separate
            // month groups.
            if (position == 0) {
                binding.vSpacer.setVisibility(View.GONE);
            } else {
                binding.vSpacer.setVisibility(View.VISIBLE);
            }
            binding.tvMonth.setText(walletDetailItemBean.getName());
            // Totals are turned into floats and shown with two decimals, e.g. 12.5 is shown as
            // 12.50.
            binding.tvInMoney.setText(String.format("%.2f", Float.valueOf(walletDetailItemBean.getIncome())));
            binding.tvOutMoney.setText(String.format("%.2f", Float.valueOf(walletDetailItemBean.getSpend())));

        } else if (holder instanceof WalletDetailItemViewHolder) {
            ItemMoneyPageBinding binding = ((WalletDetailItemViewHolder)holder).binding;
            binding.tvContent.setText(walletDetailItemBean.getRemark());

            // Zero and positive amounts are green and negatives red, e.g. "-3.5" is red; a money
            // string that is not a number throws NumberFormatException.
            if (Float.parseFloat(walletDetailItemBean.getMoney()) >= 0) {
                binding.tvNumber.setTextColor(holder.itemView.getResources().getColor(R.color.light_green_21));
            } else {
                binding.tvNumber.setTextColor(holder.itemView.getResources().getColor(R.color.red_45));
            }
            binding.tvNumber.setText(walletDetailItemBean.getMoney());
            binding.tvTime.setText(walletDetailItemBean.getCreate_time());

            // The divider is hidden before a header or on the last row and shown between two
            // records; e.g. in [header, record, record, header], position 1 shows it and position
            // 2 hides it.
            if ((position + 1) < list.size()) {
                if (list.get(position + 1).getTable() == 1) {
                    binding.vDivide.setVisibility(View.GONE);
                } else {
                    binding.vDivide.setVisibility(View.VISIBLE);
                }
            } else if ((position + 1) >= list.size()) {
                binding.vDivide.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getTable();
    }

    public class WalletDetailItemViewHolder extends RecyclerView.ViewHolder {

        public ItemMoneyPageBinding binding;

        public WalletDetailItemViewHolder(ItemMoneyPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class WalletDetailTitleViewHolder extends RecyclerView.ViewHolder {

        public ItemMoneyPageTitleBinding binding;

        public WalletDetailTitleViewHolder(ItemMoneyPageTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
