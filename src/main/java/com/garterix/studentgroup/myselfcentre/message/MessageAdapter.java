/*
 * Binds the shared list of MessageDatas rows to the ListView, drawing each row's message and time
 * and graying both when its marker is "灰". It keeps the caller's list reference, so rows that
 * MessageActivity adds appear once notifyDataSetChanged is called. changeBg marks one row gray in
 * place and refreshes the list.
 */
package com.garterix.studentgroup.myselfcentre.message;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garterix.studentgroup.R;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private List<MessageDatas> list = null;
    private LayoutInflater mInflater = null;

    public MessageAdapter(Context context, List<MessageDatas> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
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
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_message, null);
            vh.tvMsg = convertView.findViewById(R.id.tv_layout_message_msg);
            vh.tvTime = convertView.findViewById(R.id.tv_layout_message_time);
            // The holder is stored on the view so that reuse skips the findViewById lookups.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvMsg.setText(list.get(position).getStrMsg());
        vh.tvTime.setText(list.get(position).getStrTime());
        // Colors reset to black on every bind, because a recycled view may still be gray from an
        // earlier row.
        vh.tvMsg.setTextColor(Color.BLACK);
        vh.tvTime.setTextColor(Color.BLACK);
        if (list.get(position).getTitleColor().equals("灰")) {
            vh.tvMsg.setTextColor(Color.GRAY);
            vh.tvTime.setTextColor(Color.GRAY);
        }
        return convertView;
    }

    /**
     * An index outside 0..size-1 matches no row, so nothing changes, but the list still refreshes.
     */
    public void changeBg(int index) {
        for (int i = 0; i < list.size(); i++) {
            if (i == index) {
                list.get(i).setTitleColor("灰");
            }
        }
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tvMsg = null;
        TextView tvTime = null;
    }
}
