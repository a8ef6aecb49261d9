/*
 * Displays a topic detail page in one RecyclerView. When a TopicDetailBean is set, row 0 is an
 * article header (author, title, WebView body, like and read counts), row 1 is a comment-count
 * header, and each later row is a comment from dataList shifted by two; without a bean, every row
 * is a comment. Both header views and their holders are inflated once and cached in fields, and
 * two flags make each header bind once until setBean receives a different bean or setRefreshHeader
 * is called. Clickable views carry their data in view tags (user id, comment index, comment bean,
 * topic id, or -1 for the article like) and route through onClick to the listener from
 * setClickListener, if one is set.
 */
package com.garterix.studentgroup.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.AllCommentBean;
import com.garterix.studentgroup.bean.TopicDetailBean;
import com.garterix.studentgroup.utilis.HtmlUtils;
import com.garterix.studentgroup.viewholder.CommentItemViewHolder;
import com.garterix.studentgroup.viewholder.ContentDetailCommentHeaderViewHolder;
import com.garterix.studentgroup.viewholder.ContentDetailHeaderViewHolder;

import java.util.List;

public class ProductDetailHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * View types: getItemViewType returns HEADER only for position 0 and COMMENT_HEADER only for
     * position 1, and only while bean is non-null.
     */
    private static int HEADER = 0;
    private static int COMMENT_HEADER = 1;
    private static int ITEM = 2;
    /**
     * Cached holders: onCreateViewHolder hands back the same instance every time for its header
     * type, so content bound into them earlier stays in place.
     */
    private ContentDetailHeaderViewHolder headerViewHolder;
    private ContentDetailCommentHeaderViewHolder headerViewHolder2;
    /**
     * Both flags start true so the first bind fills the headers. They are cleared after binding,
     * so later rebinds, such as scrolling back up, skip the work, including reloading the WebView.
     */
    private boolean refreshHeaderView = true;
    private boolean refreshHeaderView2 = true;
    private View.OnClickListener clickListener;

    /**
     * Only the bean is set, so dataList stays null and getItemCount counts just the two header
     * rows until setDataList is called.
     */
    public ProductDetailHeaderAdapter(TopicDetailBean bean) {
        this.bean = bean;
    }

    public ProductDetailHeaderAdapter(TopicDetailBean bean, View.OnClickListener scrollListener) {
        this.scrollListener = scrollListener;
        this.bean = bean;
    }

    public TopicDetailBean getBean() {
        return bean;
    }

    private TopicDetailBean bean;

    public List<AllCommentBean.CommentsBean> getDataList() {
        return dataList;
    }

    /**
     * No notify call is made here, so the caller must notify the RecyclerView before the new
     * comments appear.
     */
    public void setDataList(List<AllCommentBean.CommentsBean> dataList) {
        this.dataList = dataList;
    }

    private List<AllCommentBean.CommentsBean> dataList;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private View.OnClickListener scrollListener;

    /**
     * Both headers are marked for rebinding only when a non-null bean is a different object from
     * the current one. Passing the same instance after editing it leaves the flags unchanged, and
     * a null bean removes both header rows through getItemCount.
     */
    public void setBean(TopicDetailBean bean) {
        if(bean != null && this.bean != bean ) {
            refreshHeaderView = true;
            refreshHeaderView2 = true;
        }
        this.bean = bean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header layout is inflated only once, and its WebView gets a hardware layer when the
        // holder is first created.
        if (viewType == HEADER) {
            if (headerView == null) {
                headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_content_detail_header, parent, false);
            }
            if (headerViewHolder == null) {
                headerViewHolder = new ContentDetailHeaderViewHolder(headerView);
                headerViewHolder.wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            return headerViewHolder;
        } else if (viewType == COMMENT_HEADER) {
            if (commentHeaderView == null) {
                commentHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_content_detail_comment_header, parent, false);
            }
            if (headerViewHolder2 == null) {
                headerViewHolder2 = new ContentDetailCommentHeaderViewHolder(commentHeaderView);
            }
            return headerViewHolder2;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_item, parent, false);
        return new CommentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0 && bean != null) {
            // When the flag is false nothing is rebound; because the holder is the cached
            // instance, it still shows the earlier content.
            if (refreshHeaderView) {
                //头布局
                ContentDetailHeaderViewHolder viewHolder = (ContentDetailHeaderViewHolder) holder;
                // is_mentor equal to 1 shows the designation icon. Any other value hides it, so a
                // header rebound for a new bean does not keep an old icon.
                if (bean.getUserd().getIs_mentor() == 1) {
                    viewHolder.ivMasterLevel.setVisibility(View.VISIBLE);
                    Glide.with(viewHolder.itemView.getContext()).load(bean.getUserd()
                            .getDesig_icon()).into(viewHolder.ivMasterLevel);
                } else {
                    viewHolder.ivMasterLevel.setVisibility(View.GONE);
                }
                Glide.with(viewHolder.itemView.getContext()).load(bean.getUserd().getUser_icon()).into(viewHolder.aivAuthor);
                // The author's user id lives on tvAuthorName's tag. An avatar click passes
                // tvAuthorName rather than the avatar to onClick, so the listener always reads the
                // id from that one view.
                viewHolder.tvAuthorName.setTag(bean.getUserd().getUser_id());
                viewHolder.aivAuthor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductDetailHeaderAdapter.this.onClick(viewHolder.tvAuthorName);
                    }
                });
                viewHolder.tvArticleTitle.setText(bean.getArticled().getTitle());
                // Example: a user_level of 5 is shown as "LV5".
                viewHolder.tvAuthorLevel.setText(String.format("LV%d", bean.getUserd().getUser_level()));
                changeFollowButton(bean.getUserd().getIs_focus() != 0, viewHolder.btFollow);
                viewHolder.btFollow.setTag(bean.getUserd().getUser_id());
                viewHolder.btFollow.setOnClickListener(this);
                viewHolder.tvAuthorName.setText(bean.getUserd().getNickname());
                WebSettings webSettings = viewHolder.wv_content.getSettings();
                HtmlUtils.setWebViewSetting(webSettings);
                // The article HTML is first processed by HtmlUtils using the pixel size of the
                // sp_12 dimension, then loaded as UTF-8 text/html with no base URL and no history
                // URL.
                viewHolder.wv_content.loadDataWithBaseURL(null, HtmlUtils.dealHtmlContent(bean.getArticled().getContent()
                        , viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.sp_12)), "text/html", "UTF-8", null);
                viewHolder.tvCreateTime.setText(bean.getArticled().getCreate_time());
                // The tag -1 marks the article's own like views; like views in comment rows carry
                // their dataList index, which is 0 or more.
                viewHolder.ivLikeNumber.setTag(-1);
                viewHolder.ivLikeNumber.setOnClickListener(this);
                viewHolder.tvLikeNumber.setText(String.valueOf(bean.getArticled().getLike_num()));
                viewHolder.tvLikeNumber.setTag(-1);
                viewHolder.tvLikeNumber.setOnClickListener(this);
                viewHolder.tvReadNumber.setText(String.valueOf(bean.getArticled().getReading()));
                // The flag is cleared before the isAuthor check, so a later setIsAuthor call
                // changes the follow button only after setRefreshHeader(true) or a new bean.
                refreshHeaderView = false;
                // The author does not see a follow button for themselves; otherwise the button is
                // shown with its label and listener set again.
                if (isAuthor) {
                    viewHolder.btFollow.setVisibility(View.GONE);
                } else {
                    viewHolder.btFollow.setVisibility(View.VISIBLE);
                    changeFollowButton(bean.getUserd().getIs_focus() != 0, viewHolder.btFollow);
                    viewHolder.btFollow.setOnClickListener(this);
                }
            }
        } else if (position == 1 && bean != null) {
            // Example: a reply_num of 12 fills the comment header as "评论 12".
            if (refreshHeaderView2) {
                //评论区
                ContentDetailCommentHeaderViewHolder commentHeaderViewHolder = (ContentDetailCommentHeaderViewHolder) holder;
                commentHeaderViewHolder.tvCommentNumber.setText(String.format("评论 %d", bean.getArticled().getReply_num()));
                refreshHeaderView2 = false;
            }
        } else {
            // the two header rows only exist when a bean is set
            int index = bean == null ? position : position - 2;
            // dataList must be non-null here. getItemCount adds comment rows only from a non-null
            // list, so this branch is only reached when one exists.
            AllCommentBean.CommentsBean commentsBean = dataList.get(index);
            final CommentItemViewHolder itemViewHolder = (CommentItemViewHolder) holder;
            Glide.with(itemViewHolder.itemView.getContext()).load(commentsBean.getUserd().getUser_icon()).into(itemViewHolder.aivCommentUser);
            // The commenter's from_uid is kept on the name view, and an avatar click forwards that
            // name view, as the author avatar does above.
            itemViewHolder.tvCommentUserName.setTag(commentsBean.getUserd().getFrom_uid());
            itemViewHolder.aivCommentUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailHeaderAdapter.this.onClick(itemViewHolder.tvCommentUserName);
                }
            });
            itemViewHolder.tvCommentUserName.setText(commentsBean.getUserd().getNickname());
            itemViewHolder.tvCommentLikeNumber.setText(String.valueOf(commentsBean.getLike_num()));
            itemViewHolder.tvCommentContent.setText(commentsBean.getContent());
            itemViewHolder.tvCommentCreateTime.setText(commentsBean.getCreate_time());
            itemViewHolder.tvCommentReplyNumber.setText(String.format("回复 ( %d ) ", commentsBean.getReply_num()));
            // The reply-count view carries the whole comment bean, so the listener gets the
            // comment without a lookup.
            itemViewHolder.tvCommentReplyNumber.setTag(commentsBean);
            itemViewHolder.tvCommentReplyNumber.setOnClickListener(this);
            itemViewHolder.ivLikeNumber.setOnClickListener(this);
            // Both like views carry the index into dataList, not the adapter position.
            itemViewHolder.ivLikeNumber.setTag(index);
            itemViewHolder.tvCommentLikeNumber.setOnClickListener(this);
            itemViewHolder.tvCommentLikeNumber.setTag(index);
            //需要分情况来展示评论。
            if (commentsBean.getReply_num() > 0) {
                itemViewHolder.llCommentReply.setVisibility(View.VISIBLE);
                int num = commentsBean.getReply_num();
                itemViewHolder.tvCommentReply1.setText(Html.fromHtml(dealRepley(commentsBean.getComment_rep().get(0).getNickname(),
                        commentsBean.getComment_rep().get(0).getContent())));
                itemViewHolder.tvCommentReply1.setTag(commentsBean.getComment_rep().get(0).getFrom_uid());
                // The second preview and the "more" link are hidden first, because a recycled
                // holder may still show them from a comment with more replies.
                itemViewHolder.tvCommentReply2.setVisibility(View.GONE);
                itemViewHolder.tvToMoreReply.setVisibility(View.GONE);
                itemViewHolder.tvToMoreReply.setTag(commentsBean.getTopic_id());
                itemViewHolder.tvToMoreReply.setOnClickListener(this);
                if (num >= 2) {
                    itemViewHolder.tvCommentReply2.setVisibility(View.VISIBLE);
                    itemViewHolder.tvCommentReply2.setText(Html.fromHtml(dealRepley(commentsBean.getComment_rep().get(1).getNickname(),
                            commentsBean.getComment_rep().get(1).getContent())));
                    itemViewHolder.tvCommentReply2.setTag(commentsBean.getComment_rep().get(1).getFrom_uid());
                    if (num > 2) {
                        //有多余两条评论
                        itemViewHolder.tvToMoreReply.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                itemViewHolder.llCommentReply.setVisibility(View.GONE);
            }
            // Only the author sees the delete and set-to-top controls. Set-to-top carries the
            // comment bean, while delete carries the comment's topic_id.
            if (isAuthor) {
                itemViewHolder.ivDeleteComment.setVisibility(View.VISIBLE);
                itemViewHolder.tvSetToTop.setVisibility(View.VISIBLE);
                itemViewHolder.tvSetToTop.setTag(commentsBean);
                itemViewHolder.tvSetToTop.setOnClickListener(this);
                itemViewHolder.ivDeleteComment.setTag(commentsBean.getTopic_id());
                itemViewHolder.ivDeleteComment.setOnClickListener(this);
            } else {
                itemViewHolder.tvSetToTop.setVisibility(View.GONE);
                itemViewHolder.ivDeleteComment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (bean != null && position == 0) {
            return HEADER;
        } else if (position == 1 && bean != null) {
            return COMMENT_HEADER;
        } else
            return ITEM;
    }

    private View headerView;
    private View commentHeaderView;
    private int header_topic_id;

    /**
     * Shows the gray "取消关注" style when isAddFollow is true (is_focus non-zero); otherwise it shows
     * the orange "关注" style.
     */
    private void changeFollowButton(boolean isAddFollow, Button bt) {
        if (isAddFollow) {
            bt.setText("取消关注");
            bt.setBackgroundResource(R.drawable.corner_dp2_gray);
        } else {
            bt.setText("关注");
            bt.setBackgroundResource(R.drawable.corner_dp2_orange);
        }
    }

    @Override
    public int getItemCount() {
        // Example: a bean plus 5 comments gives 2 + 5 = 7 rows; no bean and a null list gives 0.
        int num = 0;
        if (bean != null) {
            num += 2;
        }
        if (dataList != null) {
            num += dataList.size();
        }
        return num;
    }

    private String dealRepley(String nickname, String content) {
        // Nickname and content are HTML-escaped so that Html.fromHtml renders characters like <
        // literally; only the colored prefix is markup. A null value becomes an empty string, so a
        // reply from "Ann" with content "a<b" yields the colored "Ann:" followed by "a&lt;b".
        String replyPre = "<font color=\"#FC8500\">" + TextUtils.htmlEncode(nickname == null ? "" : nickname) + ":</font> ";
        replyPre = replyPre + TextUtils.htmlEncode(content == null ? "" : content);
        return replyPre;
    }

    /**
     * No bean is set here, so there are no header rows and every row is a comment taken directly
     * at its position.
     */
    public ProductDetailHeaderAdapter(List data) {
        this.dataList = data;
    }

    public ProductDetailHeaderAdapter(List<AllCommentBean.CommentsBean> dataList, View.OnClickListener scrollListener) {
        this.scrollListener = scrollListener;
        this.dataList = dataList;
    }

    @Override
    public void onClick(View v) {
        // The listener is copied into a local before the null check, so the check and the call use
        // the same reference.
        View.OnClickListener temp = clickListener;
        int id = v.getId();

        if (temp != null) {
            temp.onClick(v);
        }
    }

    private boolean isAuthor;

    /**
     * No notify is issued. Comment rows pick up the change on their next bind, and the article
     * header only after its refresh flag is set again.
     */
    public void setIsAuthor(boolean b) {
        isAuthor = b;
    }

    public boolean getIsAuthor() {
        return isAuthor;
    }

    /**
     * This sets only the article header's flag; the comment-count header's flag is reset only by
     * setBean.
     */
    public void setRefreshHeader(boolean b) {
        refreshHeaderView = b;
    }
}
