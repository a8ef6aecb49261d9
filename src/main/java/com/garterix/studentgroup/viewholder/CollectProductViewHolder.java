/*
 * Caches the views of one row in a collected-products list: play icon, cover, good and read
 * counts, date, title, avatar, a selection CheckBox and a tab label, each found once by id.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class CollectProductViewHolder extends RecyclerView.ViewHolder {
  public ImageView ivPlayVideo;
  public ImageView ivProductCover;
  public TextView tvGoodNumber;
  public TextView tvReadNumber;
  public TextView tvWorkDate;
  public TextView tvWorkTitle;
  public AvatarImageView aivMaster;
  public CheckBox cbCheckStatus;
  public TextView tvTab;
  public ImageView ivTab;
  public CollectProductViewHolder(View collectProduct) {
    super(collectProduct);
    // Field names do not always match their ids: ivPlayVideo binds iv_play_movie and tvTab binds
    // tv_work_tab.
    ivPlayVideo =collectProduct.findViewById(R.id.iv_play_movie);
    ivProductCover=collectProduct.findViewById(R.id.iv_product_cover);
    tvGoodNumber=collectProduct.findViewById(R.id.tv_good_number);
    tvReadNumber=collectProduct.findViewById(R.id.tv_read_number);
    tvWorkDate=collectProduct.findViewById(R.id.tv_work_date);
    tvWorkTitle=collectProduct.findViewById(R.id.tv_work_title);
    aivMaster=collectProduct.findViewById(R.id.aiv_master);
    cbCheckStatus=collectProduct.findViewById(R.id.cb_check_status);
    tvTab=collectProduct.findViewById(R.id.tv_work_tab);
  }
}
