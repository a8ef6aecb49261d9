/*
 * Caches the views of one comment in a list: author, content, time, like and reply counts, two
 * reply preview lines, a link to more replies, the reply container, a set-to-top label and a
 * delete icon. Each view is looked up once by id so an adapter can bind them directly.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class CommentItemViewHolder extends RecyclerView.ViewHolder {
  public ImageView ivLikeNumber;
  public ImageView ivDeleteComment;
  public AvatarImageView aivCommentUser;
  public TextView tvCommentUserName;
  public TextView tvSetToTop;
  public TextView tvCommentContent;
  public TextView tvCommentCreateTime;
  public TextView  tvCommentLikeNumber;
  public TextView tvCommentReplyNumber;
  public TextView tvCommentReply1;
  public TextView tvCommentReply2;
  public TextView tvToMoreReply;
  public LinearLayout llCommentReply;

  public CommentItemViewHolder(View commentItem) {
    super(commentItem);
    aivCommentUser=commentItem.findViewById(R.id.aiv_comment_user);
    tvCommentContent=commentItem.findViewById(R.id.tv_comment_content);
    tvCommentCreateTime=commentItem.findViewById(R.id.tv_comment_create_time);
    tvCommentLikeNumber=commentItem.findViewById(R.id.tv_comment_like_number);
    // Two fixed TextViews hold the reply previews; llCommentReply is their enclosing container,
    // and tvToMoreReply is the entry for the remaining replies.
    tvCommentReply1 =commentItem.findViewById(R.id.tv_comment_reply1);
    tvCommentReply2=commentItem.findViewById(R.id.tv_comment_reply2);
    tvCommentReplyNumber=commentItem.findViewById(R.id.tv_comment_reply_number);
    tvToMoreReply=commentItem.findViewById(R.id.tv_to_more_reply);
    tvCommentUserName=commentItem.findViewById(R.id.tv_comment_user_name);
    // The set-to-top label and the delete icon below are per-row views, so an adapter can show or
    // hide them for each comment.
    tvSetToTop=commentItem.findViewById(R.id.tv_set_to_top);
    llCommentReply=commentItem.findViewById(R.id.ll_comment_reply);
    ivDeleteComment=commentItem.findViewById(R.id.iv_delete_comment);
    ivLikeNumber=commentItem.findViewById(R.id.iv_like_number);
  }
}
