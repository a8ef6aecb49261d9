/*
 * Feeds one RecyclerView for a topic detail screen. When a TopicDetailBean is set, position 0 is
 * the article header (author, title, follow button, likes, reads, and a video or an HTML body),
 * position 1 is the comment-count header, and every later position is a comment from dataList.
 * Without a bean, every row is a comment. Both header views and holders are created once, cached
 * in fields and returned for every request of their type, and the refresh flags stop them from
 * being rebound after the first bind of each new bean. Clicks on header and comment controls are
 * forwarded to clickListener, with their data carried in view tags.
 */
package com.garterix.studentgroup.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ArticleDetailHeaderAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * When true, the next bind of position 0 fills the article header, and it is then cleared.
     * This keeps repeated binds from reloading the WebView or restarting the video. setBean and
     * setRefreshHeader raise it again.
     */
    private boolean refreshHeaderView = true;
    /**
     * Same role as refreshHeaderView, for the comment-count header at position 1; only setBean
     * raises it again.
     */
    private boolean refreshHeaderView2 = true;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static int HEADER = 0;
    private static int COMMENT_HEADER = 1;
    private static int ITEM = 2;
    /**
     * When true, the follow button is hidden and each comment row shows its set-to-top and delete
     * controls.
     */
    private boolean isAuthor = false;

    private TopicDetailBean bean;
    private List<AllCommentBean.CommentsBean> dataList;

    /**
     * Cached single instances, so the header keeps its WebView and video state for as long as the
     * adapter lives.
     */
    private ContentDetailHeaderViewHolder headerViewHolder;
    private ContentDetailCommentHeaderViewHolder headerViewHolder2;
    private View headerView;
    private View commentHeaderView;
    private View.OnClickListener clickListener;
    /**
     * Called with the header's itemView right after HTML content has been handed to the WebView;
     * it is not called for video articles.
     */
    private View.OnClickListener scrollListener;

    public ArticleDetailHeaderAdapter(TopicDetailBean bean) {
        this.bean = bean;
    }


    public ArticleDetailHeaderAdapter(TopicDetailBean bean, View.OnClickListener scrollListener2) {
        this.bean = bean;
        this.scrollListener = scrollListener2;
    }

    public ArticleDetailHeaderAdapter(List<AllCommentBean.CommentsBean> dataList) {
        this.dataList = dataList;

    }

    public ArticleDetailHeaderAdapter(List<AllCommentBean.CommentsBean> dataList, View.OnClickListener scrollListener) {
        this.scrollListener = scrollListener;
        this.dataList = dataList;
    }

    public TopicDetailBean getBean() {
        return bean;
    }

    /**
     * The flags are raised only for a non-null bean that is a different instance, so setting the
     * same object again does not rebind the headers. Passing null removes both header rows. This
     * method does not notify the RecyclerView.
     */
    public void setBean(TopicDetailBean bean) {
        if (bean != null && this.bean != bean) {
            this.refreshHeaderView = true;
            this.refreshHeaderView2 = true;
        }
        this.bean = bean;
    }

    public List<AllCommentBean.CommentsBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference without notifying; the caller must trigger the refresh.
     */
    public void setDataList(List<AllCommentBean.CommentsBean> dataList) {
        this.dataList = dataList;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            // The inflated view is kept and reused, so a second HEADER request gets the same view
            // rather than a new one.
            if (headerView == null) {
                headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_content_detail_header, parent, false);
            }
            if (headerViewHolder == null) {
                headerViewHolder = new ContentDetailHeaderViewHolder(headerView);
                // The hardware layer and the WebView settings are applied only when the holder is
                // first created.
                headerViewHolder.wv_content.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                HtmlUtils.setWebViewSetting(headerViewHolder.wv_content.getSettings());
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

        // Comment rows, unlike the headers, get a fresh view and holder for each holder
        // RecyclerView asks for.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_item, parent, false);
        return new CommentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (position == 0 && bean != null) {
            if (refreshHeaderView) {
                ContentDetailHeaderViewHolder viewHolder = (ContentDetailHeaderViewHolder) holder;

                //如果是导师
                if (bean.getUserd().getIs_mentor() == 1) {
                    viewHolder.ivMasterLevel.setVisibility(View.VISIBLE);
                    Glide.with(viewHolder.itemView.getContext()).load(bean.getUserd().getDesig_icon()).into(viewHolder.ivMasterLevel);
                } else {
                    viewHolder.ivMasterLevel.setVisibility(View.GONE);
                }
                Glide.with(viewHolder.itemView.getContext()).load(bean.getUserd().getUser_icon()).into(viewHolder.aivAuthor);
                // The author id is tagged on the name view, and the avatar click forwards that
                // view, so the listener reads the id from its tag.
                viewHolder.tvAuthorName.setTag(bean.getUserd().getUser_id());
                viewHolder.aivAuthor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArticleDetailHeaderAdapter.this.onClick(viewHolder.tvAuthorName);
                    }
                });

                viewHolder.tvArticleTitle.setText(bean.getArticled().getTitle());
                viewHolder.tvAuthorLevel.setText(String.format("LV%d",bean.getUserd().getUser_level() ));
                changeFollowButton(bean.getUserd().getIs_focus() != 0,viewHolder.btFollow);
                viewHolder.btFollow.setTag(bean.getUserd().getUser_id());
                viewHolder.btFollow.setOnClickListener(this);


                viewHolder.tvAuthorName.setText(bean.getUserd().getNickname());
                viewHolder.tvCreateTime.setText(bean.getArticled().getCreate_time());

                // 点赞
                viewHolder.ivLikeNumber.setTag(-1);
                viewHolder.ivLikeNumber.setOnClickListener(this);
                viewHolder.tvLikeNumber.setText(String.valueOf(bean.getArticled().getLike_num()));
                viewHolder.tvLikeNumber.setTag(-1);
                viewHolder.tvLikeNumber.setOnClickListener(this);


                //阅读
                viewHolder.tvReadNumber.setText(String.valueOf(bean.getArticled().getReading()));

                // When is_video is 1, the content field is used as the video path. Playback starts
                // 150 ms after the bind through postDelayed, rather than inside this call.
                if (bean.getArticled().getIs_video() == 1) {
                    viewHolder.wv_content.setVisibility(View.GONE);
                    viewHolder.rlVv.setVisibility(View.VISIBLE);
                    viewHolder.uvvProduct.setMediaController(viewHolder.mediaController);
                    viewHolder.uvvProduct.setVideoPath(bean.getArticled().getContent());
                    viewHolder.uvvProduct.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.uvvProduct.start();
                        }
                    }, 150);
                } else {
                    viewHolder.rlVv.setVisibility(View.GONE);
                    viewHolder.wv_content.setVisibility(View.VISIBLE);

                    // 文章内容
                    viewHolder.wv_content.loadDataWithBaseURL(null, HtmlUtils.dealHtmlContent(bean.getArticled().getContent(),viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.sp_14)),
                            "text/html", "UTF-8", null);

                    if (scrollListener != null) {
                        scrollListener.onClick(viewHolder.itemView);
                    }
                }

                // Cleared in both the video and the HTML branch, before the follow state is
                // applied.
                refreshHeaderView = false;

                // 关注
                if (isAuthor) {
                    viewHolder.btFollow.setVisibility(View.GONE);
                } else {
                    viewHolder.btFollow.setVisibility(View.VISIBLE);
                    // For non-authors the follow button text and background follow is_focus: 0
                    // means not followed, any other value means followed.
                    changeFollowButton(!(bean.getUserd().getIs_focus() == 0),viewHolder.btFollow);
                    viewHolder.btFollow.setOnClickListener(this);

                }

            }
        } else if (position == 1 && bean != null) {
            if (refreshHeaderView2) {
                ContentDetailCommentHeaderViewHolder viewHolder = (ContentDetailCommentHeaderViewHolder) holder;

                //Comment table
                viewHolder.tvCommentNumber.setText(String.format("评论 %d", bean.getArticled().getReply_num()));
                refreshHeaderView2 = false;
            }

        } else {
            CommentItemViewHolder articleViewHolder = (CommentItemViewHolder) holder;
            // 有文章时前两项是头部
            int index = position - (this.bean == null ? 0 : 2);
            AllCommentBean.CommentsBean bean = this.dataList.get(index);

            Glide.with(articleViewHolder.itemView.getContext())
                    .load(bean.getUserd().getUser_icon())
                    .into(articleViewHolder.aivCommentUser);
            // The commenter's from_uid rides on the name view's tag, which is the view the avatar
            // click forwards.
            articleViewHolder.tvCommentUserName.setTag(bean.getUserd().getFrom_uid());
            articleViewHolder.aivCommentUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArticleDetailHeaderAdapter.this.onClick(articleViewHolder.tvCommentUserName);
                }
            });

            articleViewHolder.tvCommentUserName.setText(bean.getUserd().getNickname());
            articleViewHolder.tvCommentLikeNumber.setText(String.valueOf(bean.getLike_num()));
            articleViewHolder.tvCommentContent.setText(bean.getContent());
            articleViewHolder.tvCommentCreateTime.setText(bean.getCreate_time());
            articleViewHolder.tvCommentReplyNumber.setText(String.format("回复 ( %d ) ", bean.getReply_num()));
            // The reply-count view carries the whole comment, and both like views carry the list
            // index. The click listener reads these tags to act on the right comment.
            articleViewHolder.tvCommentReplyNumber.setTag(bean);
            articleViewHolder.tvCommentReplyNumber.setOnClickListener(this);
            articleViewHolder.ivLikeNumber.setOnClickListener(this);

            articleViewHolder.ivLikeNumber.setTag(index);
            articleViewHolder.tvCommentLikeNumber.setOnClickListener(this);
            articleViewHolder.tvCommentLikeNumber.setTag(index);
            if (bean.getReply_num() > 0) {
                articleViewHolder.llCommentReply.setVisibility(View.VISIBLE);
                // "More replies" starts hidden and is shown only when reply_num is above 2. With
                // reply_num 1, only the first preview shows. With 2, both previews show. With 3,
                // both previews show plus the link.
                articleViewHolder.tvToMoreReply.setVisibility(View.GONE);

                // Requires comment_rep to hold at least one entry whenever reply_num is above 0,
                // and two entries when reply_num is 2 or more.
                articleViewHolder.tvCommentReply1.setText(Html.fromHtml(dealRepley(bean.getComment_rep().get(0).getNickname(), bean.getComment_rep().get(0).getContent())));
                articleViewHolder.tvCommentReply1.setTag(bean.getComment_rep().get(0).getFrom_uid());

                // Reset on every bind because holders are recycled, and a previous comment may
                // have shown a second reply.
                articleViewHolder.tvCommentReply2.setVisibility(View.GONE);
                articleViewHolder.tvToMoreReply.setTag(bean.getTopic_id());
                articleViewHolder.tvToMoreReply.setOnClickListener(this);
                //至少2条回复
                if (bean.getReply_num() >= 2) {
                    articleViewHolder.tvCommentReply2.setVisibility(View.VISIBLE);
                    articleViewHolder.tvCommentReply2.setText(Html.fromHtml(dealRepley(bean.getComment_rep().get(1).getNickname(), bean.getComment_rep().get(1).getContent())));
                    articleViewHolder.tvCommentReply2.setTag(bean.getComment_rep().get(1).getFrom_uid());


                    //大于2
                    if (bean.getReply_num() > 2) {
                        // 设置查看更多的可见性
                        articleViewHolder.tvToMoreReply.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                articleViewHolder.llCommentReply.setVisibility(View.GONE);
            }

            // 发布者
            if (isAuthor) {
                articleViewHolder.ivDeleteComment.setVisibility(View.VISIBLE);

                articleViewHolder.tvSetToTop.setVisibility(View.VISIBLE);
                articleViewHolder.tvSetToTop.setTag(bean);
                articleViewHolder.tvSetToTop.setOnClickListener(this);
                articleViewHolder.ivDeleteComment.setTag(bean.getTopic_id());
                articleViewHolder.ivDeleteComment.setOnClickListener(this);

            } else {
                articleViewHolder.tvSetToTop.setVisibility(View.GONE);
                articleViewHolder.ivDeleteComment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Followed shows the cancel label on a gray background; not followed shows the follow label on
     * orange.
     */
    private void changeFollowButton(boolean isFollowed, Button button) {
        if (isFollowed) {
            button.setText("取消关注");
            button.setBackgroundResource(R.drawable.corner_dp2_gray);
        } else {
            button.setText("关注");
            button.setBackgroundResource(R.drawable.corner_dp2_orange);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both header types depend on bean being non-null, matching the offset used in
        // onBindViewHolder and getItemCount.
        if (position == 0 && bean != null) {
            return HEADER;
        }
        if (position == 1 && bean != null) {
            return COMMENT_HEADER;
        }
        return ITEM;
    }

    @Override
    public int getItemCount() {
        // A bean with three comments gives 2 + 3 = 5 rows. A null list counts as zero comments.
        return (bean == null ? 0 : 2) + (this.dataList == null ? 0 : this.dataList.size());
    }

    /**
     * Nickname and content are HTML-escaped before being placed into the markup, so their text
     * cannot add tags. String.valueOf turns a null into the text "null".
     */
    private String dealRepley(String nickame, String content) {
        return "<font color=\"#FC8500\">" + TextUtils.htmlEncode(String.valueOf(nickame)) + ":</font> "
                + TextUtils.htmlEncode(String.valueOf(content));
    }

    /**
     * Every internal click is routed here and passed on unchanged. Nothing happens when no
     * clickListener is set.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }


    public void setIsAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public boolean getIsAuthor() {
        return this.isAuthor;
    }

    /**
     * Affects only the article header; the comment-count header stays as last bound.
     */
    public void setRefreshHeader(boolean refreshHeader) {
        this.refreshHeaderView = refreshHeader;
    }
}
