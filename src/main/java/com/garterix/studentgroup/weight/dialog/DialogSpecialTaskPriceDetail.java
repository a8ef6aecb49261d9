/*
 * A dialog that lists settlement rows of a special task in a vertical RecyclerView. The static
 * factory builds it around one price detail bean. The private adapter reads that bean by position
 * and counts it with size. The only button dismisses the dialog.
 */
package com.garterix.studentgroup.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.WriterSpecialTaskPriceDetailBean;
import com.garterix.studentgroup.databinding.DialogWriterTaskSettlementDetailsBinding;

/**
 * 专项任务结算明细：每行一项内容、它的金额和说明。
 */
public class DialogSpecialTaskPriceDetail extends Dialog {

    private DialogWriterTaskSettlementDetailsBinding binding;

    /**
     * The constructor is private, so this is the way to create one; bean may be null.
     */
    public static DialogSpecialTaskPriceDetail newInstance(Context context, WriterSpecialTaskPriceDetailBean bean) {
        return new DialogSpecialTaskPriceDetail(context, bean);
    }

    private DialogSpecialTaskPriceDetail(@NonNull Context context, WriterSpecialTaskPriceDetailBean bean) {
        super(context, R.style.cdialog);
        binding = DialogWriterTaskSettlementDetailsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        // A null bean is replaced by a newly built one, so the adapter never holds null.
        binding.rv.setAdapter(new PriceDetailAdapter(bean == null ? new WriterSpecialTaskPriceDetailBean() : bean));
        binding.btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private static class PriceDetailAdapter extends RecyclerView.Adapter<PriceDetailViewHolder> {
        /**
         * The adapter keeps the bean as given rather than a copy, so binding reads its contents at
         * that moment.
         */
        private final WriterSpecialTaskPriceDetailBean rows;

        PriceDetailAdapter(WriterSpecialTaskPriceDetailBean rows) {
            this.rows = rows;
        }

        @NonNull
        @Override
        public PriceDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent but not attached, which lets RecyclerView add
            // it itself and size it by the parent's layout params.
            return new PriceDetailViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_writer_price_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PriceDetailViewHolder holder, int position) {
            WriterSpecialTaskPriceDetailBean.SpecialTaskPriceDetailBean row = rows.get(position);
            holder.tvContent.setText(row.getContent());
            // The price is concatenated as text with the yuan suffix, so 12.5 shows as 12.5元.
            holder.tvPrice.setText(row.getPrice() + "元");
            // Visibility is set in both branches because holders are reused. Without that, a row
            // with messages could stay hidden after a row that had none.
            if (row.getMsg_list() == null || row.getMsg_list().isEmpty()) {
                holder.tvMsg.setVisibility(View.GONE);
            } else {
                holder.tvMsg.setVisibility(View.VISIBLE);
                // Each message gets its own line, so the list a, b shows a, then b on the next
                // line.
                holder.tvMsg.setText(TextUtils.join("\n", row.getMsg_list()));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private static class PriceDetailViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;
        final TextView tvPrice;
        final TextView tvMsg;

        PriceDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder rather than on every bind.
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvMsg = itemView.findViewById(R.id.tv_msg);
        }
    }
}
