/*
 * Shows one item_location row per MeiTuanBean, with the city written into tvCity. Each bind sets
 * the bean as the row's tag and attaches the shared click listener, so the listener reads the
 * tapped city from the view rather than from a position.
 */
package com.garterix.studentgroup.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.MeiTuanBean;
import com.garterix.studentgroup.viewholder.LocationViewHolder;

import java.util.List;

/**
 * The cities found by the city search. Each row carries its MeiTuanBean as the tag for the click
 * listener.
 */
public class LocationItemAdapter extends RecyclerView.Adapter<LocationViewHolder> {
    private List<MeiTuanBean> list;
    private View.OnClickListener onClickListener;

    public LocationItemAdapter(List<MeiTuanBean> list) {
        this.list = list;
    }

    /**
     * Only rows bound after this call get the new listener; rows already on screen keep the old
     * one until they are rebound.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return LocationViewHolder.get(parent.getContext(), null, parent, R.layout.item_location, -1);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        MeiTuanBean bean = list.get(position);
        holder.setText(R.id.tvCity, bean.getCity());
        // The tag is reset on every bind, so a recycled row never carries the city of its previous
        // position.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
