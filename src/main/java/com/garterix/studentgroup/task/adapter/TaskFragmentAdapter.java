/*
 * Builds task rows showing a title, type, deadline, money, two bonus values and a picture fetched
 * through an AsyncImageLoader. The constructor sets up a memory cache and a file cache in a
 * pictor_cache folder under external storage. For each row, getView asks the loader for a bitmap
 * and shows an error drawable when none comes back. Rows are recycled through a ViewHolder stored
 * in the view's tag.
 */
package com.garterix.studentgroup.task.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.task.bean.DateTaskFragment;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;

import java.io.File;
import java.util.List;

public class TaskFragmentAdapter extends BaseAdapter {
    private List<DateTaskFragment> datas;

    private LayoutInflater mInflater = null;
    /**
     * Created once per adapter, so all rows share the same memory and file caches.
     */
    private AsyncImageLoader asyncImageLoader;
    private Context context;


    public TaskFragmentAdapter(Context context, List<DateTaskFragment> datas) {
        mInflater = LayoutInflater.from(context);
        this.datas = datas;

        MemoryCache memoryCache = new MemoryCache();
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard, "pictor_cache");
        FileCache fileCache = new FileCache(context, dir,
                "games_img");
        asyncImageLoader = new AsyncImageLoader(context, memoryCache, fileCache);
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();

            //获取控件所在布局
            view = mInflater.inflate(R.layout.layout_task_fragment_task, null);

            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_task_fragment_task_title);
            viewHolder.tvTitleType = (TextView) view.findViewById(R.id.tv_task_fragment_task_type);
            viewHolder.tvTime = (TextView) view.findViewById(R.id.tv_task_fragment_task_time);
            viewHolder.tvMoney = (TextView) view.findViewById(R.id.tv_task_fragment_task_money);
            viewHolder.tvPX = (TextView) view.findViewById(R.id.tv_task_fragment_task_px);
            viewHolder.tvPoint = (TextView) view.findViewById(R.id.tv_task_fragment_task_point);

            viewHolder.imageView = (ImageView) view.findViewById(R.id.image_task_fragment_task);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvTitle.setText(datas.get(i).getStrTitle());
        viewHolder.tvTitleType.setText(datas.get(i).getStrTitleType());
        viewHolder.tvTime.setText(datas.get(i).getStrTime()+" 截止");
        Log.i("金钱", datas.get(i).getStrMoney());

        // Money equal to "无" hides the money view. Otherwise the view is shown with "元" appended,
        // so "50" becomes "50元". Visibility is set in both branches because a recycled row may
        // arrive hidden or shown from its earlier item.
        if(datas.get(i).getStrMoney().equals("无")){
            Log.i("绘制金钱", "第"+i);
            viewHolder.tvMoney.setVisibility(View.GONE);
        }else{
            viewHolder.tvMoney.setVisibility(View.VISIBLE);
            viewHolder.tvMoney.setText(datas.get(i).getStrMoney()+"元");
        }

        // Both bonus values get a leading plus sign, so "20" shows as "+20".
        viewHolder.tvPX.setText("+"+datas.get(i).getStrPX());
        viewHolder.tvPoint.setText("+"+datas.get(i).getStrPoint());

        String path = datas.get(i).getPath();
        // The row's image path is stored as the image view's tag before loading, replacing any
        // path left there by a recycled row.
        viewHolder.imageView.setTag(path);
        // A null result means no bitmap was available. The error drawable is then set, so a
        // recycled row does not keep the previous item's picture.
        final Bitmap bit = asyncImageLoader.loadBitmap(viewHolder.imageView, path);
        if(bit == null){

            Log.i(datas.get(i).getStrTitle(), "图片未获取");
            viewHolder.imageView.setImageResource(R.drawable.error_pictor);
        }else{
            viewHolder.imageView.setImageBitmap(bit);
        }

        return view;
    }


    /**
     * Holds the seven views that are looked up once for each inflated row.
     */
    private class ViewHolder {

        private ImageView imageView = null;
        private TextView tvTitle = null;
        private TextView tvTitleType = null;
        private TextView tvTime = null;
        private TextView tvMoney = null;
        private TextView tvPX = null;
        private TextView tvPoint = null;
    }

}
