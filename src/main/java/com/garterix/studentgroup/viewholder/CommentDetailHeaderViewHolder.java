/*
 * Caches the views of a comment-detail header: user avatar, name, content, creation time, like
 * count and like icon, each looked up once by id. CommentReplyItemViewHolder reuses this class
 * unchanged.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class CommentDetailHeaderViewHolder extends RecyclerView.ViewHolder {
  public AvatarImageView aivCommentUser;
  public TextView tvCommentUserName;
  public TextView tvCommentContent;
  public TextView tvCommentCreateTime;
  public TextView tvCommentLikeNumber;
  public ImageView ivLikeNumber;

  /**
   * Because CommentReplyItemViewHolder calls this constructor, any reply-item layout must contain
   * the same six ids.
   */
  public CommentDetailHeaderViewHolder(View commentDetailHeader) {
    super(commentDetailHeader);
    tvCommentUserName=commentDetailHeader.findViewById(R.id.tv_comment_user_name);
    tvCommentContent=commentDetailHeader.findViewById(R.id.tv_comment_content);
    tvCommentCreateTime=commentDetailHeader.findViewById(R.id.tv_comment_create_time);
    tvCommentLikeNumber=commentDetailHeader.findViewById(R.id.tv_comment_like_number);
    aivCommentUser=commentDetailHeader.findViewById(R.id.aiv_comment_user);
    ivLikeNumber=commentDetailHeader.findViewById(R.id.iv_like_number);
  }
}
