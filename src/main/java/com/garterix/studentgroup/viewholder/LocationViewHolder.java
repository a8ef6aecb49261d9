/*
 * Wraps a RecyclerView row view and caches its child views by id in a SparseArray, so each
 * findViewById runs once per id per holder. get inflates the row only when no view is passed and
 * always returns a new holder, on which getView and setText read or fill children by id.
 */
package com.garterix.studentgroup.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the city lists whose views are looked up by id on first use and kept.
 */
public class LocationViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;
    private Context mContext;

    public LocationViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    /**
     * Inflates layoutId into parent's layout params when no view is given.
     */
    public static LocationViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        return new LocationViewHolder(context, convertView);
    }

    /**
     * An id that isn't found stores null, so the next call searches again; the cast is unchecked,
     * so asking for the wrong view type fails with ClassCastException where the caller assigns the
     * result.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public LocationViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
