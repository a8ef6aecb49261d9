/*
 * Base adapter for a RecyclerView whose rows all share one layout. Rows are made through
 * LocationViewHolder.get with the layout id given at construction, and onBindViewHolder hands each
 * position's item to the subclass's convert.
 */
package com.garterix.studentgroup.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.viewholder.LocationViewHolder;

import java.util.List;

/**
 * A list of one row layout; subclasses fill each row from its item in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<LocationViewHolder> {
    /**
     * These fields are protected so that a subclass can swap the list, as MeituanAdapter.setDatas
     * does.
     */
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses mLayoutId.
        return LocationViewHolder.get(mContext, null, parent, mLayoutId, -1);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks onBindViewHolder to read from
        // it.
        return mDatas != null ? mDatas.size() : 0;
    }

    public abstract void convert(LocationViewHolder holder, T t);
}
