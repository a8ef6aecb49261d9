/*
 * Displays a comment's detail page as one list: an optional header for the comment itself at
 * position 0, followed by its replies. The constructor used fills either headerBean or list, and
 * the setters fill the other. The header view and its holder are created once and reused, and its
 * binding is guarded by isRefresh, so the header is redrawn only after setHeaderBean or
 * setRefreshHeader(true). Every like icon and like count, in the header and in replies, is tagged
 * with its adapter position and routed to the single clickListener.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.CommentDetailBean;
import com.garterix.studentgroup.viewholder.CommentDetailHeaderViewHolder;
import com.garterix.studentgroup.viewholder.CommentReplyItemViewHolder;

import java.util.List;

public class CommentDetailHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for the comment header; ITEM is used for every reply row.
     */
    private static int HEADER = 0;

    private static int ITEM = 1;

    private CommentDetailBean headerBean;

    private List<CommentDetailBean.ReplysBean> list;

    /**
     * Starts true so the first bind of position 0 draws the header.
     */
    private boolean isRefresh = true;

    /**
     * Cached so every request for the header type returns the same holder and view.
     */
    private CommentDetailHeaderViewHolder headerViewHolder;

    private View headerView;

    private View.OnClickListener clickListener;

    public CommentDetailHeaderAdapter(CommentDetailBean headerBean) {
        this.headerBean = headerBean;
    }

    public CommentDetailHeaderAdapter(List<CommentDetailBean.ReplysBean> list) {
        this.list = list;
    }

    public CommentDetailBean getHeaderBean() {
        return headerBean;
    }

    /**
     * Marks the header for redraw on its next bind, since binding otherwise skips it once drawn.
     */
    public void setHeaderBean(CommentDetailBean headerBean) {
        this.headerBean = headerBean;
        isRefresh = true;
    }

    public List<CommentDetailBean.ReplysBean> getList() {
        return list;
    }

    public void setList(List<CommentDetailBean.ReplysBean> list) {
        this.list = list;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The header layout is inflated only once; later requests reuse the cached view and
        // holder.
        if (viewType == HEADER) {
            if (headerView == null) {
                headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_detail_header, parent, false);
            }
            if (headerViewHolder == null) {
                headerViewHolder = new CommentDetailHeaderViewHolder(headerView);
            }
            return headerViewHolder;
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_detail, parent, false);
            CommentReplyItemViewHolder itemViewHolder = new CommentReplyItemViewHolder(itemView);

            return itemViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Position 0 is the header only when headerBean is set, matching getItemViewType; without
        // it position 0 is the first reply.
        if (position == 0 && headerBean != null) {
            // When false, the header keeps what it showed last time and nothing is rebound.
            if (isRefresh) {
                CommentDetailHeaderViewHolder headerViewHolder = (CommentDetailHeaderViewHolder) holder;
                Glide.with(headerViewHolder.itemView.getContext()).load(headerBean.getUserd().getUser_icon()).into(headerViewHolder.aivCommentUser);
                headerViewHolder.tvCommentCreateTime.setText(headerBean.getComment().getCreate_time());
                headerViewHolder.tvCommentContent.setText(headerBean.getComment().getContent());
                headerViewHolder.tvCommentLikeNumber.setText(String.valueOf(headerBean.getComment().getLike_num()));
                headerViewHolder.tvCommentUserName.setText(headerBean.getUserd().getNickname());

                // Tags hold the adapter position, not a reply index, so the header is tagged 0
                // and, with a header present, reply 0 carries tag 1.
                headerViewHolder.tvCommentLikeNumber.setTag(position);
                headerViewHolder.ivLikeNumber.setTag(position);
                headerViewHolder.ivLikeNumber.setOnClickListener(clickListener);
                headerViewHolder.tvCommentLikeNumber.setOnClickListener(clickListener);
                // Cleared after drawing so scrolling the header back into view does not rebind it.
                isRefresh = false;
            }
        } else {
            CommentReplyItemViewHolder itemViewHolder = (CommentReplyItemViewHolder) holder;

            // When a header exists it occupies position 0, so the reply index is position - 1.
            // For example, position 3 maps to reply 2. Without a header the index is the position.
            CommentDetailBean.ReplysBean replysBean = list.get(headerBean == null ? position : position - 1);
            Glide.with(itemViewHolder.itemView.getContext()).load(replysBean.getUserd().getUser_icon()).into(itemViewHolder.aivCommentUser);
            itemViewHolder.tvCommentContent.setText(replysBean.getContent());
            itemViewHolder.tvCommentLikeNumber.setText(String.valueOf(replysBean.getLike_num()));
            itemViewHolder.tvCommentUserName.setText(replysBean.getUserd().getNickname());
            itemViewHolder.tvCommentCreateTime.setText(replysBean.getCreate_time());
            itemViewHolder.ivLikeNumber.setTag(position);
            itemViewHolder.ivLikeNumber.setOnClickListener(clickListener);
            itemViewHolder.tvCommentLikeNumber.setTag(position);
            itemViewHolder.tvCommentLikeNumber.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A header plus four replies gives 5; a null list counts as 0, and no header and no list
        // gives an empty adapter.
        int hasHeader = headerBean == null ? 0 : 1;
        int listCount = list == null ? 0 : list.size();
        return hasHeader + listCount;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0 && headerBean != null) {
            return HEADER;
        }

        return ITEM;
    }

    /**
     * Passing true makes the next bind of position 0 redraw the header from headerBean.
     */
    public void setRefreshHeader(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
