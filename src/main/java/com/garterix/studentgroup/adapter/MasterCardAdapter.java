/*
 * Binds mentor cards: each card loads the mentor's avatar and level badge with Glide, shows name,
 * guiding count and pass rate, and fills up to three tag labels from the mentor's tag list. All
 * cards share the one click listener given at construction, which may be null. Each card's
 * position is stored as its item view's tag, so that listener can find which mentor was clicked.
 * The data list is the caller's own list and is read on every bind and count.
 */
package com.garterix.studentgroup.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.MentorsBean;
import com.garterix.studentgroup.weight.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MasterCardAdapter extends RecyclerView.Adapter<MasterCardAdapter.MasterCardViewHolder> {
    private List<MentorsBean> dataList;
    private View.OnClickListener itemClickListener;

    class MasterCardViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civMaster;
        TextView tvMasterName;
        ImageView ivMasterLevel;
        TextView tvGuideNumber;
        TextView tvPassRate;
        LinearLayout llMasterTabs;
        TextView tvType1;
        TextView tvType2;
        TextView tvType3;

        /**
         * Holds the three tag labels in display order, so tag i goes to the (i+1)th label; the
         * bind loop relies on exactly three entries.
         */
        List<TextView> tvTypes = new ArrayList<>();

        public MasterCardViewHolder(View itemView) {
            super(itemView);
            civMaster = itemView.findViewById(R.id.civ_master);
            ivMasterLevel = itemView.findViewById(R.id.iv_master_level);
            tvMasterName = itemView.findViewById(R.id.tv_master_name);
            tvGuideNumber = itemView.findViewById(R.id.tv_guide_number);
            tvPassRate = itemView.findViewById(R.id.tv_pass_rate);
            llMasterTabs = itemView.findViewById(R.id.ll_master_tabs);
            tvType1 = itemView.findViewById(R.id.tv_type_1);
            tvType2 = itemView.findViewById(R.id.tv_type_2);
            tvType3 = itemView.findViewById(R.id.tv_type_3);
            tvTypes.add(tvType1);
            tvTypes.add(tvType2);
            tvTypes.add(tvType3);
        }
    }

    public MasterCardAdapter(List<MentorsBean> dataList, @Nullable View.OnClickListener itemClickListener) {
        this.dataList = dataList;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MasterCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_master, parent, false);

        return new MasterCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MasterCardViewHolder holder, int position) {
        MentorsBean mentorsBean = dataList.get(position);
        Glide.with(holder.itemView.getContext()).load(mentorsBean.getUser_icon()).into(holder.civMaster);

        // The count is turned into a String because TextView.setText(int) would treat it as a
        // string resource id.
        holder.tvGuideNumber.setText(String.valueOf(mentorsBean.getGuiding_num()));
        holder.tvPassRate.setText(mentorsBean.getPass_rate());
        holder.tvMasterName.setText(mentorsBean.getNickname());
        // With an empty tag list only the row is hidden; the labels inside keep their previous
        // state, which cannot be seen.
        if (mentorsBean.getMentor_tags_l().size() == 0) {
            holder.llMasterTabs.setVisibility(View.GONE);
        } else {
            // a recycled holder may still have the tab row hidden
            holder.llMasterTabs.setVisibility(View.VISIBLE);
            // Shows at most three tags, one per fixed TextView. Tag views beyond the tag count are
            // hidden, so a recycled holder does not keep an earlier mentor's extra tags.
            for (int i = 0; i < 3; i++) {
                // For a mentor with two tags, labels 0 and 1 show them and label 2 is hidden; a
                // fourth tag or any later one is never shown.
                if (i >= mentorsBean.getMentor_tags_l().size()) {
                    holder.tvTypes.get(i).setVisibility(View.GONE);
                    continue;
                }
                holder.tvTypes.get(i).setVisibility(View.VISIBLE);
                holder.tvTypes.get(i).setText(mentorsBean.getMentor_tags_l().get(i));
            }
        }

        Glide.with(holder.itemView.getContext()).load(mentorsBean.getDesig_icon()).into(holder.ivMasterLevel);

        // The tag is the position at bind time, so a listener reading it gets the index into
        // dataList as of the last bind.
        holder.itemView.setTag(position);
        // Set on every bind, so a recycled view always carries this adapter's listener; a null
        // listener leaves the card with no click action.
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


}
