/*
 * Feeds a list of DateGameTask records to list rows built from layout_search_game_adapter, each
 * showing a picture, title, three count lines and a welfare title and detail. The constructor sets
 * up an AsyncImageLoader with a new MemoryCache and a FileCache under "pictor_cache" on external
 * storage, and getView pulls each row's picture from it. Row views are reused through a ViewHolder
 * stored in the view's tag. Rows alternate between two background pairs chosen by whether the
 * position is even or odd.
 */
package com.garterix.studentgroup.main.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.main.search.bean.DateGameTask;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;

import java.io.File;
import java.util.List;

public class GameAdapter extends BaseAdapter {
    private List<DateGameTask> list;
    private LayoutInflater mInflater;
    private AsyncImageLoader asyncImageLoader;
    /**
     * Only the reference is kept, so later changes to the caller's list show up in getCount and
     * getView; a null list fails on the first getCount.
     */
    public GameAdapter( Context context,List<DateGameTask> list){
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
        MemoryCache memoryCache = new MemoryCache();
        // Cache location and name match the other two adapters in this package, but this instance
        // gets its own MemoryCache.
        final File sdCard = Environment.getExternalStorageDirectory();
        final File cacheDir = new File(sdCard, "pictor_cache");
        FileCache fileCache = new FileCache(context, cacheDir, "games_img");
        asyncImageLoader = new AsyncImageLoader(context, memoryCache,
                fileCache);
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
        return 0;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GameAdapter.ViewHolder holder;
        // Inflation and the nine findViewById lookups happen only when no row is offered for
        // reuse; a reused row gets its holder back from the tag.
        if (convertView == null) {
            holder = new GameAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_search_game_adapter, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_search_game);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_search_game_title);
            holder.tvWelfareAllNubmer = (TextView) convertView.findViewById(R.id.tv_search_game_all_welfare);
            holder.TvWelfareAddNubmer = (TextView) convertView.findViewById(R.id.tv_search_game_add_welfare);
            holder.tvGetWelfareNubmer = (TextView) convertView.findViewById(R.id.tv_search_game_get_welfare);
            holder.tvWelfareTitle = (TextView) convertView.findViewById(R.id.tv_search_game_welfare_title);
            holder.tvWelfareDetaile = (TextView) convertView.findViewById(R.id.tv_search_game_welfare_detaile);
            holder.rlTop = (RelativeLayout) convertView.findViewById(R.id.rl_search_game_adapter_top);
            holder.llBottom = (LinearLayout) convertView.findViewById(R.id.ll_search_game_adapter_bottom);
            convertView.setTag(holder);
        } else {
            holder = (GameAdapter.ViewHolder) convertView.getTag();
        }
        // The tag is set to this row's path before loadBitmap is called. A null bitmap shows
        // error_pictor and a non-null one is set directly, so both branches overwrite whatever the
        // recycled view showed.
        String path = list.get(position).getPath();
        holder.imageView.setTag(path);
        Bitmap bitmap = asyncImageLoader.loadBitmap(holder.imageView, path);
        if(bitmap == null){
            holder.imageView.setImageResource(R.drawable.error_pictor);
        }else{
            holder.imageView.setImageBitmap(bitmap);
        }
        holder.tvTitle.setText(list.get(position).getTitle());
        // Each count is joined to a fixed label, so a total of 12 shows as "礼包总数：12"; the third
        // line puts the count between "已有" and "人领取过".
        holder.tvWelfareAllNubmer.setText("礼包总数："+list.get(position).getWelfareAllNubmer());
        holder.TvWelfareAddNubmer.setText("新增礼包："+list.get(position).getWelfareAddNubmer());
        holder.tvGetWelfareNubmer.setText("已有"+list.get(position).getWelfareGetNUbmer()+"人领取过");
        holder.tvWelfareTitle.setText(list.get(position).getWelfareTltle());
        holder.tvWelfareDetaile.setText(list.get(position).getWelfareDetaile());
        // Parity picks the background pair: rows 0, 2 and 4 get the first top and bottom
        // drawables, rows 1 and 3 the second. Both views are set on every call, so a recycled row
        // switches to its new position's look.
        if(position%2 == 0){
            holder.rlTop.setBackgroundResource(R.drawable.layout_search_game_top);
            holder.llBottom.setBackgroundResource(R.drawable.layout_search_game_bottom);
        }else{
            holder.rlTop.setBackgroundResource(R.drawable.layout_search_game_top1);
            holder.llBottom.setBackgroundResource(R.drawable.layout_search_game_bottom_1);
        }
        return convertView;
    }
    /**
     * Caches the child views of one inflated row; an instance lives in that row's tag.
     */
    private class ViewHolder {
        ImageView imageView = null;
        TextView tvTitle = null;
        TextView tvWelfareAllNubmer = null;
        TextView TvWelfareAddNubmer = null;
        TextView tvGetWelfareNubmer = null;
        TextView tvWelfareTitle = null;
        TextView tvWelfareDetaile = null;
        TextView tvGet = null;
        RelativeLayout rlTop = null;
        LinearLayout llBottom = null;
    }
}
