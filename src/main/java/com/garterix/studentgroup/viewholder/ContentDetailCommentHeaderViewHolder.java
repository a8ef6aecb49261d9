/*
 * Header row for a content-detail comment list; it caches the single TextView that shows the
 * comment count, found once by id.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

public class ContentDetailCommentHeaderViewHolder extends RecyclerView.ViewHolder {
  public TextView tvCommentNumber;
  public ContentDetailCommentHeaderViewHolder(View commentHeader) {
    super(commentHeader);
    tvCommentNumber=commentHeader.findViewById(R.id.tv_comment_number);
  }
}
