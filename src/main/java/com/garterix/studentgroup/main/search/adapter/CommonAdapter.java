/*
 * Binds a list of DatesAllTask records to list rows, inflating one layout_common_task view per row
 * that shows a title, type, time, optional money, experience, points, a picture and a status
 * label. The constructor builds an AsyncImageLoader over a new MemoryCache and a FileCache placed
 * under "pictor_cache" on external storage, and getView asks that loader for each row's picture.
 * Row views are recycled through a ViewHolder kept in the view's tag. Any field one position
 * changes must therefore be set again for the next, so the picture, money and status branches each
 * set a value on every path.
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
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.main.search.bean.DatesAllTask;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;

import java.io.File;
import java.util.List;

public class CommonAdapter extends BaseAdapter {
    private LayoutInflater mInflater = null;
    private List<DatesAllTask> datas = null;
    private AsyncImageLoader asyncImageLoader = null;
    /**
     * The list is stored by reference, not copied, so getCount and getView always read its current
     * contents; a null list makes the first getCount throw NullPointerException.
     */
    public CommonAdapter(Context context ,List<DatesAllTask> list) {
        this.mInflater = LayoutInflater.from(context);
        datas = list;
        MemoryCache memoryCache = new MemoryCache();
        // Every adapter in this package uses this same directory and the "games_img" name for its
        // FileCache, while each instance creates its own MemoryCache.
        final File sdCard = Environment.getExternalStorageDirectory();
        final File cacheDir = new File(sdCard, "pictor_cache");
        FileCache fileCache = new FileCache(context, cacheDir, "games_img");
                asyncImageLoader = new AsyncImageLoader(context, memoryCache,
                fileCache);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
        // A null convertView means no row is offered for reuse: inflate one and look up its nine
        // child views once, storing them in a ViewHolder on the tag. A reused row gets its holder
        // back from the tag without any findViewById calls.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_common_task, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_common_task_title);
            holder.tvTitleType = (TextView) convertView.findViewById(R.id.tv_common_task_type);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_common_task_time);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_common_task_money);
            holder.tvPX = (TextView) convertView.findViewById(R.id.tv_common_task_px);
            holder.tvPoint = (TextView) convertView.findViewById(R.id.tv_common_task_point);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_common_task);
            holder.tvStatue = (TextView) convertView.findViewById(R.id.tv_common_task_statue);
            holder.imageStatue = (ImageView) convertView.findViewById(R.id.image_common_task_statue);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(datas.get(position).getStrTitle());
        holder.tvTitleType.setText(datas.get(position).getStrTitleType());
        holder.tvTime.setText(datas.get(position).getStrTime());
        // equals is called on the money value, so a null value throws here. The literal "无" hides
        // the money view; any other value is shown with "元" appended, so "15" displays as "15元".
        if(datas.get(position).getStrMoney().equals("无")){
            holder.tvMoney.setVisibility(View.GONE);
        }else{
            // recycled rows may have been hidden before
            holder.tvMoney.setVisibility(View.VISIBLE);
            holder.tvMoney.setText(datas.get(position).getStrMoney()+"元");
        }
        // Experience and points go after fixed labels, so a PX value of 10 displays as "经验值+10".
        holder.tvPX.setText("经验值+"+datas.get(position).getStrPX());
        holder.tvPoint.setText("积  分+"+datas.get(position).getStrPoint());
        // The path is put on the image view's tag before loadBitmap runs, so the view always
        // carries the path of the row it now shows. A null result shows the error_pictor drawable
        // and a non-null one is set at once, so a recycled row never keeps the previous row's
        // picture.
        String path = datas.get(position).getPath();
        holder.imageView.setTag(path);
        Bitmap bitmap = asyncImageLoader.loadBitmap(holder.imageView, path);
        if(bitmap == null){
            holder.imageView.setImageResource(R.drawable.error_pictor);
        }else{
            holder.imageView.setImageBitmap(bitmap);
        }
        // The status comes from getStrTitleType, the same value shown in tvTitleType. "1", "2" and
        // "3" each get a label and the launcher icon as background; any other value clears both,
        // so a reused row drops the old status. A null type throws at the first equals.
        if(datas.get(position).getStrTitleType().equals("1")){
            holder.tvStatue.setText("进行中");
            holder.imageStatue.setBackgroundResource(R.mipmap.ic_launcher);
        }else if(datas.get(position).getStrTitleType().equals("2")){
            holder.tvStatue.setText("审核中");
            holder.imageStatue.setBackgroundResource(R.mipmap.ic_launcher);
        }else if(datas.get(position).getStrTitleType().equals("3")){
            holder.tvStatue.setText("已结束");
            holder.imageStatue.setBackgroundResource(R.mipmap.ic_launcher);
        }else{
            holder.tvStatue.setText("");
            holder.imageStatue.setBackgroundResource(0);
        }
        return convertView;
    }
    /**
     * Holds the child views found once per inflated row; an instance lives in that row's tag for
     * its whole life.
     */
    private class ViewHolder{
        private ImageView imageView = null;
        private TextView tvTitle = null ;
        private TextView tvTitleType = null ;
        private TextView tvTime = null;
        private TextView tvMoney = null ;
        private TextView tvPX = null;
        private TextView tvPoint = null;
        private ImageView imageStatue = null;
        private TextView tvStatue = null ;
    }
}
