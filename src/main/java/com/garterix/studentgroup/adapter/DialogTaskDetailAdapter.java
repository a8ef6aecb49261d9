/*
 * Lists settlement price entries, showing each entry's content and price followed by one gray text
 * line per message in its message list. The message lines are built fresh inside a container on
 * every bind. The adapter keeps the list it was given rather than a copy, so changes to that list
 * appear once the caller notifies the adapter.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.WriterSpecialTaskPriceDetailBean;

import java.util.List;

public class DialogTaskDetailAdapter extends RecyclerView.Adapter<DialogTaskDetailAdapter.DialogTaskDetailVieHolder> {
    List<WriterSpecialTaskPriceDetailBean.SpecialTaskPriceDetailBean> dataList;

    public static class DialogTaskDetailVieHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvPrice;
        LinearLayout llMsg;

        public DialogTaskDetailVieHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content_title);
            tvPrice = itemView.findViewById(R.id.tv_content_price_change);
            llMsg = itemView.findViewById(R.id.ll_content_msg);
        }
    }

    /**
     * Keeps the caller's list by reference; a null list makes getItemCount throw.
     */
    public DialogTaskDetailAdapter(List<WriterSpecialTaskPriceDetailBean.SpecialTaskPriceDetailBean> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public DialogTaskDetailVieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settlement_detail, parent, false);
        return new DialogTaskDetailVieHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogTaskDetailVieHolder holder, int position) {
        WriterSpecialTaskPriceDetailBean.SpecialTaskPriceDetailBean dataBean = dataList.get(position);
        holder.tvContent.setText(dataBean.getContent());
        holder.tvPrice.setText(dataBean.getPrice());
        // Rows from previous items are removed from llMsg before new ones are added; a null
        // getMsg_list throws here.
        holder.llMsg.removeAllViews();
        for (String s :
                dataBean.getMsg_list()) {
            // Message lines are created in code rather than inflated, using the container's
            // context and the light gray text color.
            TextView textView = new TextView(holder.llMsg.getContext());
            textView.setTextColor(holder.llMsg.getContext().getResources().getColor(R.color.text_light_gray));
            textView.setText(s);
            holder.llMsg.addView(textView);
        }

        // Items bound to the same holder can have different numbers of message lines, so the item
        // is asked to measure and lay out again.
        holder.itemView.requestLayout();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
