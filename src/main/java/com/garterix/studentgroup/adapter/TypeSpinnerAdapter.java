/*
 * Feeds writer-type entries to a Spinner: each position becomes a centered TextView showing the
 * entry's name, with the entry's id stored as the view's tag. The closed view and the drop-down
 * rows are built the same way, the drop-down adding vertical padding.
 */
package com.garterix.studentgroup.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.WriterTypeBean;

import java.util.ArrayList;
import java.util.List;

public class TypeSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    List<WriterTypeBean> typeBeanList = new ArrayList<>();

    @Override
    public int getCount() {
        return typeBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the list position, not the entry's own id, which is reachable only through the
        // view tag or getItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is made on every call; convertView is not reused.
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(parent.getContext().getResources().getColor(R.color.black_50));
        textView.setText(typeBeanList.get(position).getName());
        textView.setTag(typeBeanList.get(position).getId());
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setPadding(0, parent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5), 0 , parent.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(parent.getContext().getResources().getColor(R.color.black_50));
        textView.setText(typeBeanList.get(position).getName());
        textView.setTag(typeBeanList.get(position).getId());
        return textView;
    }


    /**
     * Copies the entries into the held list; data must be non-null because addAll throws on null,
     * and no notify call is made here.
     */
    public void setData(List<WriterTypeBean> data) {
        typeBeanList.clear();
        typeBeanList.addAll(data);
    }
}
