/*
 * A WheelViewAdapter that shows each element of an array as one row of text. WheelView asks it for
 * the count and for one view per visible index, and registers an observer on it; nothing in this
 * class calls notifyChanged, so that observer never fires from here.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.ui.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 以数组为数据的滚轮适配器，每一项显示为一行居中的文字
 *
 * @param <T> 数组元素类型，显示其toString()
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private Context context;
    private T[] items;
    private DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // WheelView always passes null here, so each call builds a new TextView. A null element is
        // shown as "null" through String.valueOf.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setText(String.valueOf(items[index]));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        textView.setMinHeight((int) (40 * context.getResources().getDisplayMetrics().density));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Returning null makes WheelView show no rows for an empty array.
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
