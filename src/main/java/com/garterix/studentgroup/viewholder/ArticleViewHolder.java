/*
 * Caches the views of one article list row, looking each one up by id once in the constructor. An
 * adapter can then bind cover, avatar, title, read count, good count and time without repeating
 * findViewById.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class ArticleViewHolder extends RecyclerView.ViewHolder {
  public ImageView ivArticleCover;
  public AvatarImageView avMaster;
  public TextView tvArticleTitle;
  public TextView tvReadNumber;
  public TextView tvGoodNumber;
  public TextView tvTime;

  /**
   * The row View must come from a layout containing all six ids; a missing id leaves that field
   * null.
   */
  public ArticleViewHolder(View ivArticle) {
    super(ivArticle);
    ivArticleCover=ivArticle.findViewById(R.id.iv_article_cover);
    avMaster=ivArticle.findViewById(R.id.av_master);
    tvArticleTitle=ivArticle.findViewById(R.id.tv_article_title);
    tvReadNumber=ivArticle.findViewById(R.id.tv_read_number);
    tvGoodNumber=ivArticle.findViewById(R.id.tv_good_number);
    tvTime=ivArticle.findViewById(R.id.tv_time);
  }
}
