/*
 * Shows each SearchFireDatas in a row with its 1-based position and its keyword. Inflated rows are
 * reused through a ViewHolder kept in the row's tag. The list is held by reference, so changes to
 * it need notifyDataSetChanged.
 */
package com.garterix.studentgroup.main.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garterix.studentgroup.R;

import java.util.List;

/**
 * Rows of the hot keyword list, numbered from 1 in the order the server sent them.
 */
public class SearchAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<SearchFireDatas> list;

    public SearchAdapter(Context context, List<SearchFireDatas> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_search_fire, parent, false);
            holder.tvNumber = convertView.findViewById(R.id.tv_search_fire_number);
            holder.tvKeyword = convertView.findViewById(R.id.tv_search_fire_keyword);
            // The holder rides on the row, so a recycled row skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position 0 shows "1".
        holder.tvNumber.setText(String.valueOf(position + 1));
        holder.tvKeyword.setText(list.get(position).getKeyword());
        return convertView;
    }

    private class ViewHolder {
        private TextView tvNumber;
        private TextView tvKeyword;
    }
}
