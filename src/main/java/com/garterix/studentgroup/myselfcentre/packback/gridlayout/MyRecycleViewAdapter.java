/*
 * Binds a list of strings to RecyclerView items built from one layout id chosen by the caller.
 * Each item's text is set from the list entry at that position. The first child of the item's
 * LinearLayout gets a click handler only if a listener was set through setmOnItemClickListener.
 * That handler reports the LinearLayout and the holder's current layout position to the listener.
 */
package com.garterix.studentgroup.myselfcentre.packback.gridlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

import java.util.List;

public class MyRecycleViewAdapter extends RecyclerView.Adapter<MyRecycleViewAdapter.MyViewHolder> {


    //布局填充器
    private LayoutInflater mLayoutInflater;
    //指定item布局
    private int mItemLayout;
    //数据来源
    private List<String> mDataList;
    //监听接口
    private OnItemClickListener mOnItemClickListener = null;

    //RecycleView需要的构造方法
    public MyRecycleViewAdapter(Context context, int itemLayout, List<String> dataList) {
        //生成出LayoutInflater对象
        mLayoutInflater = LayoutInflater.from(context);
        //初始化数据需要展示的itemlayout是什么样式
        mItemLayout = itemLayout;
        //初始化数据来源
        mDataList = dataList;

    }

    //创建viewHolder
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //返回一个viewholder对象
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));
    }

    //赋值数据 绑定数据
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.mTextView.setText(mDataList.get(position));

        // Only the LinearLayout's first child is made clickable, not the whole item.
        View bt = holder.linearLayout.getChildAt(0);

        //设置RecycleView的点击监听
        if (mOnItemClickListener != null) {
            //为ViewHolder中的视图设置监听
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it stays right after items above it move.
                    int layoutPosition = holder.getLayoutPosition();//ViewHolder获取当前位置
                    mOnItemClickListener.onItemClick(holder.linearLayout, layoutPosition);
                }
            });
        }
    }

    //数据的数据量
    @Override
    public int getItemCount() {
        // The count is the live size of the caller's list, which this adapter holds without
        // copying.
        return mDataList.size();
    }

    //定义内部类 ViewHolder
    //实现注入视图
    //参照ListView 的 adapter的ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        //定义线性布局
        private LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain a TextView with id tv and a LinearLayout with id
            // ll_item_vertical_recyleview, or these fields are null.
            mTextView = (TextView) itemView.findViewById(R.id.tv);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_vertical_recyleview);

        }
    }

    //定义一个点击回调接口
    public interface OnItemClickListener {
        /**
         * Receives the item's LinearLayout, not the child view that was tapped, along with its
         * layout position.
         */
        void onItemClick(View view, int postion);
    }

    /**
     * The listener is checked in onBindViewHolder, so items bound while it was null get no click
     * handler until they are bound again.
     */
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
