/*
 * Caches the views of one work or product card: a play icon, cover image, like and read counts,
 * date, title, author avatar and a tab label. Each one is looked up once by id when the holder is
 * created.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class ProductViewHolder extends RecyclerView.ViewHolder{

    public ImageView ivPlayVideo;
    public ImageView ivProductCover;
    public TextView tvGoodNumber;
    public TextView tvReadNumber;
    public TextView tvWorkDate;
    public TextView tvWorkTitle;
    public AvatarImageView aivMaster;
    public TextView tvTab;

    public ProductViewHolder(View itemView) {
        super(itemView);
        // ivPlayVideo reads the id iv_play_movie, so a search by one name will not find the other.
        ivPlayVideo=itemView.findViewById(R.id.iv_play_movie);
        ivProductCover=itemView.findViewById(R.id.iv_product_cover);
        tvGoodNumber=itemView.findViewById(R.id.tv_good_number);
        tvReadNumber=itemView.findViewById(R.id.tv_read_number);
        tvWorkDate=itemView.findViewById(R.id.tv_work_date);
        tvWorkTitle=itemView.findViewById(R.id.tv_work_title);
        aivMaster=itemView.findViewById(R.id.aiv_master);
        // tvTab reads the id tv_work_tab.
        tvTab=itemView.findViewById(R.id.tv_work_tab);
    }
}
