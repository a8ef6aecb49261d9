/*
 * Caches the views of one article row: the author avatar, cover image, title, like and read
 * counts, date, delete icon and a time label. All are looked up by id once at construction, so
 * binding a recycled row only writes values.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class MyArticleViewHolder extends RecyclerView.ViewHolder{

    public AvatarImageView avMaster;
    public ImageView ivArticleCover;
    public TextView tvArticleTitle;
    public TextView tvGoodNumber;
    public TextView tvWorkDate;
    public TextView tvReadNumber;
    public ImageView ivDelete;
    public TextView tvTime;

    public MyArticleViewHolder(View itemView) {
        super(itemView);
        avMaster=itemView.findViewById(R.id.av_master);
        ivArticleCover=itemView.findViewById(R.id.iv_article_cover);
        tvArticleTitle=itemView.findViewById(R.id.tv_article_title);
        tvGoodNumber=itemView.findViewById(R.id.tv_good_number);
        tvWorkDate=itemView.findViewById(R.id.tv_work_date);
        tvReadNumber=itemView.findViewById(R.id.tv_read_number);
        // The delete icon is only located. Any click handling for it must be set where the row is
        // bound.
        ivDelete=itemView.findViewById(R.id.iv_delete);
        // tvTime is a separate view from tvWorkDate, and both are looked up.
        tvTime = itemView.findViewById(R.id.tv_time);
    }
}
