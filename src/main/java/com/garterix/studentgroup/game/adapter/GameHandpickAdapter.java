/*
 * Shows sections, each with a title and a nested MyGridView of games. Every bind creates a new
 * GameCenterAdapter over that section's GameAllListDatas list, so the grids share the same entry
 * objects that this adapter's update methods change. The height value is passed on as the width
 * that GameCenterAdapter uses to size its thumbnails.
 */
package com.garterix.studentgroup.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.game.bean.GameBean;
import com.garterix.studentgroup.weight.MyGridView;

import java.util.List;

public class GameHandpickAdapter extends BaseAdapter{
	private List<GameBean> list;
	private LayoutInflater mInflater;
	private Context mContext;
	private int height;
	public GameHandpickAdapter(Context context, List<GameBean> list,int height) {
		super();
		this.list = list;
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.height = height;
	}
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_handpick_game_item, null);
			holder.teTitle = (TextView) convertView.findViewById(R.id.tv_adapter_handpick_game_item);
			holder.myGridView = (MyGridView)convertView.findViewById(R.id.grid__adapter_handpick_game_item);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// When list is null, getCount would already have failed, so in practice this check only
		// guards the binding done here.
		if(list!=null){
			holder.teTitle.setText(list.get(position).getTitle());
			List<GameAllListDatas> datas =  list.get(position).getDatas();
			// Because the inner adapter is rebuilt on each bind, notifyDataSetChanged here redraws
			// the grids from the updated entries.
			GameCenterAdapter gameCenterAdapter = new GameCenterAdapter(mContext, datas,height);
			holder.myGridView.setAdapter(gameCenterAdapter);
		}
		
		return convertView;
	}
	private class ViewHolder{
		TextView teTitle = null;
		MyGridView myGridView = null;
	}
	/**
	 * Changes every entry with the ID in every section. Progress 100 sets 安装; any other progress
	 * leaves the status as it is.
	 */
	public void updataBean(int id,float progress){
		for(int i=0;i<list.size();i++){
			List<GameAllListDatas> datas =  list.get(i).getDatas();
			for(int j=0;j<datas.size();j++){
				if(datas.get(j).getGameID()==id){
					GameAllListDatas data = datas.get(j);
					data.setProgress(progress);
					if(progress==100f){
						data.setStatus("安装");
					}
				}
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Marks matching entries 打开 and stores str as the package name to launch.
	 */
	public void updataBeanStatus(int id,String str){
		for(int i=0;i<list.size();i++){
			List<GameAllListDatas> datas =  list.get(i).getDatas();
			for(int j=0;j<datas.size();j++){
				if(datas.get(j).getGameID()==id){
					GameAllListDatas data = datas.get(j);
					data.setStatus("打开");
					data.setApkPackageName(str);
				}
			}
		}
		notifyDataSetChanged();
	}


	
}
