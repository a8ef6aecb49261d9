/*
 * Caches the views of one row in a collected-articles list, found once by id so an adapter can
 * bind them directly. It includes a CheckBox alongside cover, avatar, title, counts and date.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class CollectArticleViewHolder extends RecyclerView.ViewHolder {
  public ImageView ivArticleCover;
  public AvatarImageView avMaster;
  public TextView tvArticleTitle;
  public CheckBox cbCheckStatus;
  public TextView tvReadNumber;
  public TextView tvGoodNumber;
  public TextView tvWorkDate;

  /**
   * Compared with ArticleViewHolder, this layout adds cb_check_status and reads tv_work_date where
   * that row reads tv_time.
   */
  public CollectArticleViewHolder(View collectArticle) {
    super(collectArticle);
    ivArticleCover=collectArticle.findViewById(R.id.iv_article_cover);
    avMaster=collectArticle.findViewById(R.id.av_master);
    tvArticleTitle=collectArticle.findViewById(R.id.tv_article_title);
    cbCheckStatus=collectArticle.findViewById(R.id.cb_check_status);
    tvReadNumber=collectArticle.findViewById(R.id.tv_read_number);
    tvGoodNumber=collectArticle.findViewById(R.id.tv_good_number);
    tvWorkDate=collectArticle.findViewById(R.id.tv_work_date);
  }
}
