/*
 * Reply row holder that reuses CommentDetailHeaderViewHolder's field lookups unchanged.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;

public class CommentReplyItemViewHolder extends CommentDetailHeaderViewHolder{
  public CommentReplyItemViewHolder(View commentReplyItem) {
    super(commentReplyItem);
  }
}
