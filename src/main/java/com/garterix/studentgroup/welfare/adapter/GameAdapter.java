/*
 * Binds a list of game entries to list rows of two kinds, chosen per item by its city type. Type 0
 * rows are disabled label rows that show only the city name. Type 1 rows show the name, a cover
 * image, gift counts and a claim count. The constructor sets up an AsyncImageLoader with a fresh
 * memory cache and a file cache under external storage, and getView asks it for each cover. Rows
 * come from the list held by MyGameBaseAdapter, so refreshList there swaps what this adapter
 * shows.
 */
package com.garterix.studentgroup.welfare.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.welfare.data.DataGameMsg;

import java.io.File;
import java.util.List;

public class GameAdapter extends MyGameBaseAdapter<DataGameMsg> {

	private LayoutInflater mInfater;
	private AsyncImageLoader mAsyncImageLoader;
	private Context mContext;

	public GameAdapter(Context context, List<DataGameMsg> data) {
		super(context, data);
		mInfater = LayoutInflater.from(context);

		MemoryCache memoryCache = new MemoryCache();
		File cacheDir = new File(Environment.getExternalStorageDirectory(),
				"pictor_cache");
		FileCache fileCache = new FileCache(context, cacheDir, "games_img");

		mAsyncImageLoader = new AsyncImageLoader(context, memoryCache,
				fileCache);
		this.mContext = context;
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

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * ListView requires a value from 0 to getViewTypeCount() - 1, so getCityType must return 0 or
	 * 1 for every item. For any other value getView builds nothing and returns convertView as
	 * passed in.
	 */
	@Override
	public int getItemViewType(int position) {
		return data.get(position).getCityType();
	}

	/**
	 * Type 0 rows cannot be clicked or selected; other rows keep BaseAdapter's default, which is
	 * enabled.
	 */
	@Override
	public boolean isEnabled(int position) {
		if (getItemViewType(position) == 0) {
			return false;
		}
		return super.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Both branches inflate a fresh row and ignore the recycled convertView, so no text or
		// image from an earlier row can carry over into this one.
		if (getItemViewType(position) == 0) {
			convertView = mInfater.inflate(
					R.layout.layout_welfare_center_alphabet, parent, false);

			TextView textView = (TextView) convertView
					.findViewById(R.id.tv_layout_welfare_center_alphabet_item_city);
			textView.setText(data.get(position).getCityName());
		} else if (getItemViewType(position) == 1) {
			convertView = mInfater.inflate(R.layout.layout_welfare_center_game,
					parent, false);

			TextView textView1 = (TextView) convertView
					.findViewById(R.id.tv_item_city);
			textView1.setText(data.get(position).getCityName());

			String imagePath = data.get(position).getPath();
			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.tv_welfare_center_game_show);
			imageView.setTag(imagePath);
			// The path is set as the view's tag before this call. When loadBitmap returns null,
			// the error drawable is shown in place of a cover.
			Bitmap bitmap = mAsyncImageLoader.loadBitmap(imageView, imagePath);
			if (bitmap == null) {
				imageView.setImageResource(R.drawable.error_pictor);
			} else {
				imageView.setImageBitmap(bitmap);
			}

			TextView textView2 = (TextView) convertView
					.findViewById(R.id.tv_item_gift_all_nubmer);
			textView2.setText("礼包总数：" + data.get(position).getGift_cnt());

			TextView textView3 = (TextView) convertView
					.findViewById(R.id.tv_item_gift_add_nubmer);
			textView3.setText("新增礼包：" + data.get(position).getNew_gift_cnt());

			TextView textView4 = (TextView) convertView
					.findViewById(R.id.tv_welfare_center_game);
			textView4.setText(data.get(position).getDraw_cnt() + "人领取了");

			ImageView hot_grade1 = (ImageView) convertView
					.findViewById(R.id.image_hot_grade1);
			ImageView hot_grade2 = (ImageView) convertView
					.findViewById(R.id.image_hot_grade2);
			ImageView hot_grade3 = (ImageView) convertView
					.findViewById(R.id.image_hot_grade3);

		}
		return convertView;
	}
}
