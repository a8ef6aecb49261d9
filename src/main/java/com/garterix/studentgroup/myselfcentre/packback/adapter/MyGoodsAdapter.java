/*
 * Binds a list of Goods to rows, each showing an image and a title. The image height is worked out
 * once, when a row is inflated, from the width passed to the constructor, so every row's image
 * keeps the same proportion. Images come from an async loader that caches them in memory and under
 * "points_cache" on external storage. A placeholder background is used when no bitmap is ready.
 */
package com.garterix.studentgroup.myselfcentre.packback.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.packback.bean.Goods;
import com.garterix.studentgroup.utilis.DensityUtil;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;

import java.io.File;
import java.util.List;

public class MyGoodsAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	// 图片异步加载器
	private AsyncImageLoader asyncImageLoader;
	
	private List<Goods> list;
	
	/**
	 * Width in pixels that sets the image height, passed in by the caller.
	 */
	private int  width;
	
	private Context context;
	
	public MyGoodsAdapter(Context context,List<Goods> list,int width){
		this.list = list;
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.width = width;
		MemoryCache memoryCache = new MemoryCache();
		File mfile = Environment.getExternalStorageDirectory();
		File file = new File(mfile, "points_cache");
		FileCache fileCache = new FileCache(context, file, "points_img");
		asyncImageLoader = new AsyncImageLoader(context, memoryCache, fileCache);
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.my_goods_adapter, null);
			holder.imageView = (ImageView)convertView.findViewById(R.id.image_my_goods_adapter);
			ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
			// The height is 68/200 of the width minus 60dp, using integer math. For example, a
			// width of 1080 and a dip2px result of 180 give (900 * 68) / 200 = 306.
			layoutParams.height = ((width - DensityUtil.dip2px(context, 60))*68)/200;
			
			holder.imageView.setLayoutParams(layoutParams);
			holder.tvTitle = (TextView)convertView.findViewById(R.id.tv_title_my_goods_adapter);
			holder.btnCheck  = (TextView)convertView.findViewById(R.id.btn_my_goods_adapter);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		String url = list.get(position).getPath();
		final int id = list.get(position).getId();
		// The URL is tagged on the image view on every bind, including reused views, before the
		// loader is asked for the bitmap.
		holder.imageView.setTag(url);
		Bitmap bitmap = asyncImageLoader.loadBitmap(holder.imageView, url);
		if (bitmap == null) {
			// The old bitmap is cleared so a reused view does not keep the previous item's picture
			// behind the placeholder background.
			holder.imageView.setImageBitmap(null);
			holder.imageView.setBackgroundResource(R.drawable.error_pictor);
		} else {
			holder.imageView.setImageBitmap(bitmap);
		}
		
		holder.tvTitle.setText(list.get(position).getTitle());
		return convertView;
	}

	private class ViewHolder{
		ImageView imageView = null;
		TextView tvTitle = null;
		TextView btnCheck = null;
	}
}
