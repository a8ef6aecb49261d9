/*
 * Caches the product picture, description, order number, unit cost and total cost views of one
 * order row, found by id once so recycled rows are refilled cheaply.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

public class MyOrderListViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivProductPictue;
    public TextView tvOrderDescribe;
    public TextView tvOrderNumber;
    public TextView tvOrderSingleCost;
    public TextView tvOrderTotalCost;

    public MyOrderListViewHolder(View itemView) {
        super(itemView);

        // The field name ivProductPictue differs in spelling from the id it reads,
        // iv_product_picture.
        ivProductPictue=itemView.findViewById(R.id.iv_product_picture);
        tvOrderDescribe=itemView.findViewById(R.id.tv_order_describe);
        tvOrderNumber=itemView.findViewById(R.id.tv_order_number);
        tvOrderSingleCost=itemView.findViewById(R.id.tv_order_single_cost);
        tvOrderTotalCost=itemView.findViewById(R.id.tv_order_total_cost);
    }
}
