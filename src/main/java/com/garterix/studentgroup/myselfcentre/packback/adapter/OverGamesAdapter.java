/*
 * Shows a list of games in a ListView, one row per game with a logo, name, size and a clean
 * button. Rows are reused through a ViewHolder kept in the row's tag, and every getView call
 * rebinds that holder to the current position. The logo comes from an AsyncImageLoader backed by a
 * memory cache and a file cache. Pressing clean deletes the game from the GameDatabaseHelper store
 * and from the held list, then asks the list to redraw.
 */
package com.garterix.studentgroup.myselfcentre.packback.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class OverGamesAdapter extends BaseAdapter {

    private Context context = null;
    /**
     * The caller's list object is kept as it is, not copied, so removals in the clean handler also
     * change the caller's list.
     */
    private List<MyGames> overGamesList = null;
    private LayoutInflater mInflater = null;
    private AsyncImageLoader asyncImageLoader = null;
    private GameDatabaseHelper gameDatabaseHelper = null;


    private ListView listView = null;



    public OverGamesAdapter(Context context, List<MyGames> gamesList,ListView listView) {
        this.context = context;
        this.overGamesList = gamesList;
        mInflater = LayoutInflater.from(context);
        MemoryCache memoryCache = new MemoryCache();
        // Image files go in a pictor_cache folder at the root of external storage, and games_img
        // is passed to FileCache as a second name.
        File cacheDir = Environment.getExternalStorageDirectory();
        File cacheDirFile = new File(cacheDir, "pictor_cache");
        FileCache fileCache = new FileCache(context, cacheDirFile, "games_img");
        asyncImageLoader = new AsyncImageLoader(context, memoryCache, fileCache);
        this.listView = listView;
        gameDatabaseHelper = new GameDatabaseHelper(context);
    }

    @Override
    public int getCount() {
        return overGamesList.size();
    }

    @Override
    public Object getItem(int position) {
        return overGamesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after a row is removed the id of every row below it
        // shifts down by one.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A new row is inflated, and its holder and clean listener are set up only once; a
        // recycled row takes both back from its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.over_agmes_adapter, null);
            viewHolder.logoImage = (ImageView) convertView.findViewById(R.id.image_over_games_logo_adapter);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_over_games_name_adapter);
            viewHolder.tvVersion = (TextView) convertView.findViewById(R.id.tv_over_games_apk_version);
            viewHolder.tvSize = (TextView) convertView.findViewById(R.id.tv_over_games_apk_size_adapter);
            viewHolder.btnClean = (Button) convertView.findViewById(R.id.btn_clean_games_over_games_adapter);
            viewHolder.btnClean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the row may be recycled, so read the position bound last
                    int clickedPosition = (Integer) v.getTag();
                    // The database row is deleted by game id first, while the index still points
                    // at that game. The same entry is then removed from the list, and
                    // notifyDataSetChanged makes the ListView call getView again with the smaller
                    // count.
                    gameDatabaseHelper.deleteContact(overGamesList.get(clickedPosition).getGameid());
                    MyGames myGames = overGamesList.get(clickedPosition);
                    overGamesList.remove(myGames);
                    notifyDataSetChanged();
                }
            });

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The position is set on every bind, for new and recycled rows alike, so the shared click
        // handler always reads the position this row shows now.
        viewHolder.btnClean.setTag(position);



        String imgUrl = overGamesList.get(position).getImageUrl();
        // The view is tagged with its URL before the load call. A null result shows the error
        // picture, and a returned bitmap is shown at once.
        viewHolder.logoImage.setTag(imgUrl);
        Bitmap cachedImage = asyncImageLoader.loadBitmap(viewHolder.logoImage, imgUrl);
        if (cachedImage == null) {
            viewHolder.logoImage.setImageResource(R.drawable.error_pictor);
        } else {
            viewHolder.logoImage.setImageBitmap(cachedImage);
        }


        viewHolder.tvName.setText(overGamesList.get(position).getGameName());

        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        // The length is divided by 1048576 and kept to one decimal, so an end length of 5242880
        // shows as 5.0MB and 1572864 shows as 1.5MB.
        String st = decimalFormat.format(overGamesList.get(position).getEndLength() / (1024 * 1024f)) + "MB";
        viewHolder.tvSize.setText(
                st
        );

        // The version text is set to empty for every row.
        viewHolder.tvVersion.setText("");


        return convertView;
    }


    /**
     * Keeps the row's child views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        ImageView logoImage = null;
        TextView tvName = null;
        TextView tvVersion = null;
        TextView tvSize = null;

        Button btnClean = null;
    }
}
