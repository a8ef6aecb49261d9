/*
 * Holds the views of one header row in a RecyclerView list, each looked up once by id from the
 * inflated item view when the holder is built. An adapter then reads these public fields to show
 * the title, author, counts, follow button, video player and web content. Nothing here sets text
 * or adds listeners. findViewById returns null for any id the inflated layout lacks, so each field
 * may be null for a layout without that view.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

//文章和视频详情的HeaderView
public class ContentDetailHeaderViewHolder extends RecyclerView.ViewHolder{
    public TextView tvArticleTitle;
    public TextView tvAuthorLevel;
    public TextView tvAuthorName;
    public TextView tvCreateTime;
    public TextView tvLikeNumber;
    public TextView tvReadNumber;
    public AvatarImageView aivAuthor;
    public Button btFollow;
    public FrameLayout rlVv;
    public  UniversalVideoView uvvProduct;
    public UniversalMediaController mediaController;
    public WebView wv_content;
    public ImageView ivMasterLevel;
    public ImageView ivLikeNumber;
    public VideoView vvProduct;

    public ContentDetailHeaderViewHolder(View itemView) {
        super(itemView);

        tvArticleTitle=itemView.findViewById(R.id.tv_article_title);
        tvAuthorLevel=itemView.findViewById(R.id.tv_author_level);
        tvAuthorName=itemView.findViewById(R.id.tv_author_name);
        tvCreateTime=itemView.findViewById(R.id.tv_create_time);
        tvLikeNumber=itemView.findViewById(R.id.tv_like_number);
        tvReadNumber=itemView.findViewById(R.id.tv_read_number);
        aivAuthor=itemView.findViewById(R.id.aiv_author);
        btFollow=itemView.findViewById(R.id.bt_follow);
        rlVv=itemView.findViewById(R.id.rl_vv);
        // The video view and the media controller are only looked up here, and nothing in this
        // constructor attaches the controller to the video view.
        uvvProduct=itemView.findViewById(R.id.uvv_product);
        mediaController=itemView.findViewById(R.id.media_controller);
        // The web view is only located. What it loads and how it is configured are decided
        // wherever this holder is bound.
        wv_content = itemView.findViewById(R.id.wv_content);
        ivMasterLevel = itemView.findViewById(R.id.iv_master_level);
        ivLikeNumber = itemView.findViewById(R.id.iv_like_number);

    }
}
