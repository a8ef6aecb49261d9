/*
 * Keeps its own copy of the items and turns each into a plain padded TextView row for
 * MaterialSpinner's popup. WriterTypeBean items are read through their name and id; any other item
 * shows String.valueOf(item) and uses its position as its row id. Rows reuse a recycled view when
 * it is a TextView.
 */
package com.garterix.studentgroup.weight.spinner;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.WriterTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a MaterialSpinner's list: a type's name, or the item's text for other items. A
 * type's id is the row's id.
 */
public class MaterialSpinnerAdapter<T> extends BaseAdapter {

    /**
     * A private copy: changing the caller's list later has no effect until setItems is called
     * again.
     */
    private final List<T> items = new ArrayList<>();

    public void setItems(List<T> items) {
        this.items.clear();
        // A null list leaves the adapter empty, and observers are still notified.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        Integer id = getItemTypeId(position);
        // Example: a WriterTypeBean with id 7 at position 2 gives 7; a String at position 2 gives
        // 2.
        return id == null ? position : id;
    }

    /**
     * The id of a type item, null for other items.
     */
    public Integer getItemTypeId(int position) {
        T item = items.get(position);
        return item instanceof WriterTypeBean ? ((WriterTypeBean) item).getId() : null;
    }

    public String getItemText(int position) {
        T item = items.get(position);
        // String.valueOf turns a null item into the text "null" instead of throwing.
        return item instanceof WriterTypeBean ? ((WriterTypeBean) item).getName() : String.valueOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is made.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // Padding, gravity and color are set on every call so reused and new rows look alike.
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.dp_10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(parent.getResources().getColor(R.color.black_33));
        textView.setText(getItemText(position));
        return textView;
    }
}
