/*
 * Binds one article card per list item: the cover image, the author avatar, like and read counts,
 * the title and the creation time. It extends RecyclerCommonAdapter, and initData is the per-item
 * binding method it overrides from that class. onCreateViewHolder always inflates
 * R.layout.item_article.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.viewholder.ArticleViewHolder;
import com.garterix.studentgroup.weight.GlideRoundBottomTransform;

import java.util.List;

public class ArticleAdapter extends RecyclerCommonAdapter<ArticleBean, ArticleViewHolder> {

    private int layoutId;

    /**
     * @param dataList            数据源
     * @param layoutId            item的布局id
     */
    public ArticleAdapter(List dataList, int layoutId) {
        super(dataList, layoutId);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the layout params from the XML, and leaves
        // adding the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void initData(ArticleViewHolder holder, ArticleBean bean) {

        // CenterCrop runs first so the picture fills the cover area, then
        // GlideRoundBottomTransform shapes that cropped bitmap. Swapping the order would round a
        // bitmap that is cropped afterwards.
        Glide.with(holder.itemView.getContext())
                .load(bean.getIcon())
                .transform(new CenterCrop(), new GlideRoundBottomTransform(holder.itemView.getContext()))
                .into(holder.ivArticleCover);

        Glide.with(holder.itemView.getContext())
                .load(bean.getUser_icon())
                .into(holder.avMaster);


        // Counts go through String.valueOf. If an int were passed to setText, it would be read as
        // a string resource id rather than shown as a number.
        holder.tvGoodNumber.setText(String.valueOf(bean.getLike_num()));
        holder.tvReadNumber.setText(String.valueOf(bean.getReading()));
        holder.tvArticleTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getCreate_time());
    }
}
