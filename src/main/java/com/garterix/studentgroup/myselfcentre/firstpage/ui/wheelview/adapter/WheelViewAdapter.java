package com.garterix.studentgroup.myselfcentre.firstpage.ui.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	/**
     * Gets items count
     * @return the count of wheel items
     */
	public int getItemsCount();
	
    /**
     * Gets a wheel item view
     * @param index the item index
     * @return the item view or null
     */
	public View getItem(int index, View convertView, ViewGroup parent);
	
    /**
     * Gets a view that is shown when there are no items. That view is placed in the wheel center.
     * @return the empty item view or null
     */
	public View getEmptyItem(View convertView, ViewGroup parent);

	public void registerDataSetObserver(DataSetObserver observer);
	public void unregisterDataSetObserver(DataSetObserver observer);
}
