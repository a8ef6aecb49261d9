/*
 * A generic base adapter over a List<T>. For each row, onBindViewHolder sets the adapter itself as
 * click and long-click listener on the row view, tags the view with its position and passes the
 * item to the subclass's initData. Clicks are forwarded to an optional RecyclerClickListener,
 * which can read the position back from the view tag. By default, rows are inflated from the
 * layout id given to the constructor and wrapped in BaseScrollViewHolder; subclasses may override
 * this.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RecyclerCommonAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener, View.OnLongClickListener {

    public int getVhLayoutId() {
        return vhLayoutId;
    }

    private int vhLayoutId;

    private List<T> list;
    /**
     * vhLayoutId stays 0 with this constructor, so a subclass using it must override
     * onCreateViewHolder, because the default one inflates vhLayoutId.
     */
    public RecyclerCommonAdapter(List<T> list) {
        this.list = list;
    }
    public RecyclerCommonAdapter(List<T> list,int vhId) {
        this.list = list;
        this.vhLayoutId = vhId;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public RecyclerCommonAdapter setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
        return this;
    }

    private RecyclerClickListener recyclerClickListener;

    public interface  RecyclerClickListener {
        void onItemClick(View view);

        void onItemLongClick(View view);
    }
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(vhLayoutId,parent,false);
        // The cast is unchecked and holds only when VH is BaseScrollViewHolder or a supertype of
        // it. Subclasses with another holder type override this method, as ProductsAdapter does.
        return  (VH) new BaseScrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
        // The tag is the adapter position at bind time.
        holder.itemView.setTag(position);
        //得到具体的ViewHolder、实体数据
        initData(holder,list.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is used directly with no copy or check.
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if(recyclerClickListener != null) {
            recyclerClickListener.onItemClick(view);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press is consumed (true) only when a listener exists; returning false otherwise
        // leaves the event unconsumed.
        if(recyclerClickListener != null) {
            recyclerClickListener.onItemLongClick(view);
            return true;
        }
        return false;
    }

    public class BaseScrollViewHolder extends RecyclerView.ViewHolder {
        /**
         * 软引用保存获取被优化的View
         */
        public SoftReference<Map<Integer, View>> childViewMapRefrence = new SoftReference<>(new HashMap<Integer, View>());

        public BaseScrollViewHolder(View itemView) {
            super(itemView);
            // The field below is assigned the same view that was passed to super.
            this.itemView = itemView;
        }

        /**
         * 根据ID查找元素
         *
         * @param integer 资源ID
         * @return View
         */
        @Nullable
        public View getOrFind(Integer integer) {
            // The map is only softly referenced, so the garbage collector may clear it under
            // memory pressure; a null map or a missing key falls back to findViewById.
            Map<Integer, View> childViewMap = childViewMapRefrence.get();
            if (childViewMap != null && childViewMap.containsKey(integer)) {
                return childViewMap.get(integer);
            }
            return itemView.findViewById(integer);
        }

        public View itemView;
    }

    /**
     * 初始化子项数据绑定
     * @param holder BaseScrollViewHolder
     * @param t 绑定实体数据
     */
    public abstract void initData(VH holder, T t);

}
