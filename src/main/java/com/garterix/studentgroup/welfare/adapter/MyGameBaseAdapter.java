/*
 * Base for adapters over a list of T. It holds the list, an inflater and the context, and gives
 * the count, the item and a position-based id from that list.
 */
package com.garterix.studentgroup.welfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MyGameBaseAdapter<T> extends BaseAdapter{

	protected List<T> data ;
	protected LayoutInflater inflater ;
	protected Context mContext ;
	
	public MyGameBaseAdapter(Context context ,List<T> data){
		this.mContext = context ;
		this.data = data ;
		inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Replaces the held list reference rather than its contents, then asks attached views to
	 * redraw.
	 */
	public void refreshList(List<T> list){
		data = list ;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


}
