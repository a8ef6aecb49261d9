/*
 * Lays out mentor categories. Each item_more_master row gets the category name and a "more" text
 * and icon, then one freshly inflated item_class_master card per mentor inside llClassMasters. All
 * clickable views share recyclerClickListener and carry a String tag: the category id on the
 * "more" views and the mentor's user id on each card.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.MentorsBean;
import com.garterix.studentgroup.bean.MoreMasterBean;
import com.garterix.studentgroup.viewholder.ClassMasterCardViewHolder;

import java.util.List;

/**
 * One row per mentor category: its name with a "more" link, then a card for each of its mentors.
 * The "more" views carry the category id as their tag and each mentor card its user id as a
 * String, for the one click listener to tell them apart.
 */
public class MasterListAdapter extends RecyclerView.Adapter<MasterListAdapter.MasterClassViewHolder> {

    private List<MoreMasterBean.DataBean> dataList;
    private View.OnClickListener recyclerClickListener;

    /**
     * Holds the row's views, looked up once when the row is made, so binding does not search the
     * view tree again.
     */
    class MasterClassViewHolder extends RecyclerView.ViewHolder {
        TextView tvMasterClassName;
        TextView tvToMoreClassMaster;
        ImageView ivToMoreIcon;
        LinearLayout llClassMasters;

        MasterClassViewHolder(View itemView) {
            super(itemView);
            tvMasterClassName = itemView.findViewById(R.id.tv_master_class_name);
            tvToMoreClassMaster = itemView.findViewById(R.id.tv_to_more_class_master);
            ivToMoreIcon = itemView.findViewById(R.id.iv_to_more_icon);
            llClassMasters = itemView.findViewById(R.id.ll_class_masters);
        }
    }

    public MasterListAdapter(List<MoreMasterBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setRecyclerClickListener(View.OnClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
    }

    @NonNull
    @Override
    public MasterClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_master, parent, false);
        return new MasterClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MasterClassViewHolder holder, int position) {
        MoreMasterBean.DataBean dataBean = dataList.get(position);
        holder.tvMasterClassName.setText(dataBean.getName());
        // The text and the icon carry the same id, so a tap on either reaches the listener with
        // that category; for example, bt_id 12 becomes the tag "12".
        holder.tvToMoreClassMaster.setTag(String.valueOf(dataBean.getBt_id()));
        holder.ivToMoreIcon.setTag(String.valueOf(dataBean.getBt_id()));
        holder.tvToMoreClassMaster.setOnClickListener(recyclerClickListener);
        holder.ivToMoreIcon.setOnClickListener(recyclerClickListener);

        // A recycled row may still hold the cards of another category.
        holder.llClassMasters.removeAllViews();
        // With no mentor list the row keeps only its heading, because the cards were already
        // cleared above.
        if (dataBean.getMentors() == null) {
            return;
        }
        for (MentorsBean mentor : dataBean.getMentors()) {
            View card = LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.item_class_master, holder.llClassMasters, false);
            ClassMasterCardViewHolder cardHolder = new ClassMasterCardViewHolder(card);
            cardHolder.tvClassMasterName.setText(mentor.getNickname());
            // A user_level of 3 shows as "LV3".
            cardHolder.tvMasterLevel.setText("LV" + mentor.getUser_level());
            cardHolder.tvMasterAbstract.setText(mentor.getAbstractX());
            cardHolder.tvAboutTaskIntroduce.setText(cardHolder.appendPassRateAndGuidingNumber(mentor.getPass_rate(),
                    String.valueOf(mentor.getGuiding_num())));
            if (mentor.getMentor_tags_l() != null && !mentor.getMentor_tags_l().isEmpty()) {
                cardHolder.tvItemMasterClassTab.setText(mentor.getMentor_tags_l().get(0));
            } else {
                // INVISIBLE, not GONE, keeps the tag's space in the card. Each card is new on
                // every bind, so this hidden state cannot leak into another mentor's card.
                cardHolder.tvItemMasterClassTab.setVisibility(View.INVISIBLE);
            }
            // Glide.with(card) ties both image loads to the card view.
            Glide.with(card).load(mentor.getDesig_icon()).into(cardHolder.ivMasterTitle);
            Glide.with(card).load(mentor.getUser_icon()).into(cardHolder.aivMasterClass);
            card.setTag(String.valueOf(mentor.getUser_id()));
            card.setOnClickListener(recyclerClickListener);
            holder.llClassMasters.addView(card);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
