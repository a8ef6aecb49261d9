/*
 * Shows rewards bought with points as rows with an image, title, point price, remaining count and
 * an exchange button. Rows are recycled through a ViewHolder in the row's tag. The image height is
 * fixed when a row is first inflated, from the width given to the constructor. Images come from an
 * AsyncImageLoader set up with a new memory cache and a file cache under external storage. Each
 * call resets the image and the button, so recycled rows take on this item's state.
 */
package com.garterix.studentgroup.welfare.adapter;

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
import com.garterix.studentgroup.utilis.DensityUtil;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.welfare.data.PointsDatas;

import java.io.File;
import java.util.List;

public class PointsGetAdapter extends BaseAdapter {

    private List<PointsDatas> list;

    private LayoutInflater mInflater;

    private Context context;

    /**
     * Read only for the image height, once per inflated row.
     */
    private int width;

    private AsyncImageLoader asyncImageLoader;

    public PointsGetAdapter(Context context, List<PointsDatas> list, int width) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.width = width;

        MemoryCache memoryCache = new MemoryCache();
        File cacheDir = new File(Environment.getExternalStorageDirectory(),
                "points_cache");
        FileCache fileCache = new FileCache(context, cacheDir, "points_img");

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
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_points_everybody, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_points_everybody_adapter);

            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            // The height is 68/200 of the width left after a 60dp margin. Multiplying before
            // dividing keeps integer precision. For example, a width of 1080 with the margin at
            // 180px gives (1080 - 180) * 68 / 200 = 306.
            params.height = (width - DensityUtil.dip2px(context, 60)) * 68 / 200;
            holder.imageView.setLayoutParams(params);

            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title_points_everybody_adapter);
            holder.tvPoint = (TextView) convertView.findViewById(R.id.tv_points_everybody_adapter);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tv_number_points_everybody_adapter);
            holder.btnExchange = (TextView) convertView.findViewById(R.id.btn_points_everybody_adapter);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String imagePath = list.get(position).getImagePath();
        holder.imageView.setTag(imagePath);
        // Clearing first stops a recycled row from showing the previous item's bitmap while this
        // item's image is looked up.
        holder.imageView.setImageDrawable(null);
        Bitmap bitmap = asyncImageLoader.loadBitmap(holder.imageView,
                imagePath);
        if (bitmap == null) {
            // The error image goes in the background; the previous bitmap was cleared above, so a
            // recycled view shows the error image until this item's image loads.
            holder.imageView.setBackgroundResource(R.drawable.error_pictor);
        } else {
            holder.imageView.setImageBitmap(bitmap);
        }
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvPoint.setText(list.get(position).getPoint() + "积分");
        // A count of 0 gets its own label. Any other value, including a negative one, is shown as
        // a number.
        if (Integer.valueOf(list.get(position).getNumber()) == 0) {
            holder.tvNumber.setText("无剩余");
        } else {
            holder.tvNumber.setText("剩余 " + list.get(position).getNumber() + "份");
        }

        // Each branch sets the text, the enabled state and the background, so a recycled row never
        // keeps the other state's button.
        if (list.get(position).isHave()) {
            holder.btnExchange.setText("立即兑换");
            holder.btnExchange.setEnabled(true);
            holder.btnExchange.setBackgroundResource(R.drawable.shape_button_bg);
        } else {
            holder.btnExchange.setText("抢光了");
            holder.btnExchange.setEnabled(false);
            holder.btnExchange.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
        }

        return convertView;
    }

    /**
     * Holds a row's views, so the image size set at inflation stays with the row through reuse.
     */
    private class ViewHolder {
        private ImageView imageView;
        private TextView tvTitle;
        private TextView tvPoint;
        private TextView btnExchange;
        private TextView tvNumber;
    }

}
