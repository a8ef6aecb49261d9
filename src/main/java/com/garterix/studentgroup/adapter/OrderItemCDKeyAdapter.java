/*
 * Lists the key and password pairs of an order in data-bound rows, each row with two copy buttons.
 * The adapter owns its list, which setList replaces and addList extends. Taps on either button are
 * forwarded to a listener set through setCopyListener.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.OrderCDKeyBean;
import com.garterix.studentgroup.databinding.ItemOrderDetailCdkeyBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderItemCDKeyAdapter extends RecyclerView.Adapter<OrderItemCDKeyAdapter.OrderItemCDKeyViewHolder> implements View.OnClickListener {

    List<OrderCDKeyBean.OrderCDKeyAwardBean.CDKeyBean> list = new ArrayList<>();
    private View.OnClickListener copyListener;

    /**
     * Clears the list and then copies the elements in, so later changes to the caller's list don't
     * reach the adapter.
     */
    public void setList(List<OrderCDKeyBean.OrderCDKeyAwardBean.CDKeyBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void addList(List<OrderCDKeyBean.OrderCDKeyAwardBean.CDKeyBean> list) {
        this.list.addAll(list);
    }

    @NonNull
    @Override
    public OrderItemCDKeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderDetailCdkeyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_detail_cdkey, parent, false);

        OrderItemCDKeyViewHolder itemViewHolder = new OrderItemCDKeyViewHolder(binding);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemCDKeyViewHolder holder, int position) {
        ItemOrderDetailCdkeyBinding binding = holder.binding;

        OrderCDKeyBean.OrderCDKeyAwardBean.CDKeyBean bean = list.get(position);
        binding.tvCdkey.setText(bean.getSn());
        // Each button's tag holds the exact text it copies, sn or pwd, so the shared listener can
        // read the value from the clicked view alone.
        binding.btCopyCdkey.setTag(bean.getSn());
        binding.tvPwd.setText(bean.getPwd());
        binding.btCopyPwd.setTag(bean.getPwd());
        binding.btCopyPwd.setOnClickListener(this);
        binding.btCopyCdkey.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setCopyListener(View.OnClickListener listener) {
        this.copyListener = listener;
    }

    /**
     * Taps on both buttons of every row arrive here; with no listener set they are ignored.
     */
    @Override
    public void onClick(View v) {
        if (copyListener != null) {
            copyListener.onClick(v);
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views without lookups.
     */
    public static class OrderItemCDKeyViewHolder extends RecyclerView.ViewHolder {
        public OrderItemCDKeyViewHolder(ItemOrderDetailCdkeyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemOrderDetailCdkeyBinding binding;
    }
}
