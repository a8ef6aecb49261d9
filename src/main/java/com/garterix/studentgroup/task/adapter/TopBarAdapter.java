/*
 * Displays a list of strings, one per row, each in a single text view, and reuses rows through a
 * ViewHolder kept in the view's tag.
 */
package com.garterix.studentgroup.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garterix.studentgroup.R;

import java.util.List;

public class TopBarAdapter extends BaseAdapter{

    private List<String> list;
    private LayoutInflater mInflate;

    public TopBarAdapter(Context context, List<String> list) {
        this.list = list;
        mInflate = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated with no parent and its text view is cached in the tag. A recycled
        // row gets the holder back from the tag. Both paths then set the text for position i.
        if(view == null) {
            view = mInflate.inflate(R.layout.popupwindow_task_fragment_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) view.findViewById(R.id.tv_popup_task_fragment_menu);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)view.getTag();
        }
        viewHolder.tv.setText(list.get(i));

        return view;
    }


    private class ViewHolder{
        TextView tv;

    }
    @Override
    public long getItemId(int i) {
        return i;
    }
}
