/*
 * Binds ProductBean items through RecyclerCommonAdapter. The base class wires row clicks and calls
 * initData for each position, while this subclass inflates its own item layout. It then fills the
 * like and read counts, date, title, author avatar, a center-cropped rounded cover, a play icon
 * and a tag label.
 */
package com.garterix.studentgroup.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.ProductBean;
import com.garterix.studentgroup.viewholder.ProductViewHolder;
import com.garterix.studentgroup.weight.GlideRoundTransform;

import java.util.List;

public class ProductsAdapter extends RecyclerCommonAdapter<ProductBean,ProductViewHolder> {

    private int layoutId;

    /**
     * The workItem id goes to the base class and to layoutId, but onCreateViewHolder below always
     * inflates R.layout.item_work, whatever workItem is.
     */
    public ProductsAdapter(List list, int workItem) {
        super(list,workItem);
        this.layoutId = workItem;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void initData(ProductViewHolder holder, ProductBean  bean) {
        holder.tvGoodNumber.setText(String.valueOf(bean.getLike_num()));
        holder.tvReadNumber.setText(String.valueOf(bean.getReading()));
        holder.tvWorkDate.setText(bean.getCreate_time());
        holder.tvWorkTitle.setText(bean.getTitle());
        Glide.with(holder.itemView.getContext()).load(bean.getUser_icon()).into(holder.aivMaster);
        // CenterCrop runs before GlideRoundTransform, so corners are rounded on the
        // already-cropped image.
        Glide.with(holder.itemView.getContext()).load(bean.getIcon()).transform(new CenterCrop(),
                new GlideRoundTransform(holder.itemView.getContext())).into(holder.ivProductCover);
        // The play icon follows is_video when it is non-null (1 shows it, any other value hides
        // it). Only when is_video is null does it fall back to checking the tag name against the
        // two fixed video tag names.
        if(bean.getIs_video() != null) {
            if(bean.getIs_video() == 1) {
                holder.ivPlayVideo.setVisibility(View.VISIBLE);
            }else {
                holder.ivPlayVideo.setVisibility(View.GONE);
            }
        }else {
            if("短片".equals(bean.getTag_name()) || "长片".equals(bean.getTag_name())) {
                holder.ivPlayVideo.setVisibility(View.VISIBLE);
            }else {
                holder.ivPlayVideo.setVisibility(View.GONE);
            }
        }
        // An empty tag hides the label and a present tag shows it again, because a reused holder
        // may still have it hidden from an earlier product.
        if(bean.getTag_name() != null && !TextUtils.isEmpty(bean.getTag_name())) {
            holder.tvTab.setText(bean.getTag_name());
            holder.tvTab.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the label's space, so the rest of the row does not
            // shift when there is no tag.
            holder.tvTab.setVisibility(View.INVISIBLE);
        }
    }
}
