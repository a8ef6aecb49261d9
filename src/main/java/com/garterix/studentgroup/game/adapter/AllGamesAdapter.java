/*
 * Feeds a list of games that mixes header rows (view type 0) with game rows, binding the name,
 * icon, new/hot badge, size, player count, description, type and a download button. Each game
 * row's button text doubles as its state: the click listener reads the text to decide whether to
 * start a download through DownloadService, stop it, install the finished apk or launch the
 * installed app. Progress and status live in the GameAllListDatas entries. updataProgress and
 * upDataStatus change them by game ID and call notifyDataSetChanged, and getView then turns
 * progress and status back into button text. Icons come from an AsyncImageLoader with a memory
 * cache and a file cache.
 */
package com.garterix.studentgroup.game.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.myselfcentre.setsystemmessage.SetSystemMsgActivity;
import com.garterix.studentgroup.utilis.app.InstallApkTools;
import com.garterix.studentgroup.utilis.downloader.DownloadService;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.weight.DoubleButtonDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class AllGamesAdapter extends BaseAdapter {
    private LayoutInflater mInfater = null;// layout
    private AsyncImageLoader asyncImageLoader;
    private List<GameAllListDatas> data;
    private Context context;
    /**
     * Preferences file setWifi; its wifi key decides in the click listener whether a download must
     * wait for the getIsWifi() check.
     */
    private SharedPreferences sp;
    /**
     * The application object, cast from the context; its getIsWifi() value decides whether a
     * restricted download may start.
     */
    private MyApplication myApplication;

    /*
    *set data
    */
    public AllGamesAdapter(Context context, List<GameAllListDatas> list) {
        mInfater = LayoutInflater.from(context);

        MemoryCache memoryCache = new MemoryCache();
        File sdCardDir = Environment.getExternalStorageDirectory();
        File cacheDir = new File(sdCardDir, "pictor_cache");
        FileCache fileCache = new FileCache(context, cacheDir, "games_img");
        asyncImageLoader = new AsyncImageLoader(context, memoryCache, fileCache);

        this.data = list;
        this.context = context;
        myApplication = (MyApplication) context.getApplicationContext();
        sp = context.getSharedPreferences("setWifi", 0);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {

        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType passes each entry's type straight through, so every entry's type must be
        // 0 or 1, the range the list accepts for a count of 2.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        return data.get(position).getType();
    }

    @Override
    public boolean isEnabled(int position) {

        // Header rows cannot be clicked or selected. Game rows fall back to BaseAdapter's default,
        // which is enabled.
        if (getItemViewType(position) == 0) {
            return false;
        }
        return super.isEnabled(position);
    }

    @SuppressLint("SetTextI18n")
    @Override

    /*
    *get view
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the click listener created below can send this row's entry to
        // DownloadService.
        final GameAllListDatas mFileInfo = data.get(position);

        int type = getItemViewType(position);
        switch (type) {
            case 0:
                // Header rows inflate their layout on each call and show only the entry name.
                convertView = mInfater.inflate(R.layout.layout_welfare_center_alphabet, null);
                TextView item_tv_city = (TextView) convertView
                        .findViewById(R.id.tv_layout_welfare_center_alphabet_item_city);
                item_tv_city.setText(data.get(position).getName());

                break;
            default:
                final ViewHolder finalViewHolder;

                // Game rows reuse a recycled convertView together with its ViewHolder, so
                // findViewById runs only when a row is first inflated.
                if (convertView == null) {
                    finalViewHolder = new ViewHolder();
                    convertView = mInfater.inflate(R.layout.layout_all_games_adapter, null);
                    finalViewHolder.tvGameName = (TextView) convertView.findViewById(R.id.tv_all_game_adapter_name);//name
                    finalViewHolder.imageLogo = (ImageView) convertView.findViewById(R.id.image_all_game_adapter_show);//picutre
                    finalViewHolder.tvDownloadUrl = (TextView) convertView.findViewById(R.id.tv_all_game_adapter_url);//url
                    finalViewHolder.imageHotNew = (ImageView) convertView.findViewById(R.id.image_all_game_adapter_type);//game type
                    finalViewHolder.tvSize = (TextView) convertView.findViewById(R.id.tv_all_game_adapter_size);//size
                    finalViewHolder.tvPlayer = (TextView) convertView.findViewById(R.id.tv_all_game_adapter_player);//tv_all_game_adapter_player
                    finalViewHolder.tvIntro = (TextView) convertView.findViewById(R.id.tv_all_game_adapter_make);//make
                    finalViewHolder.tvGameType = (TextView) convertView.findViewById(R.id.tv_all_game_adapter_type);//type
                    finalViewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.download_progress_games_all);//download progress
                    finalViewHolder.btnDownload = (Button) convertView.findViewById(R.id.btn_download_games_all);//button
                    convertView.setTag(finalViewHolder);
                } else {
                    finalViewHolder = (ViewHolder) convertView.getTag();
                }
                finalViewHolder.tvGameName.setText(data.get(position).getName());//name

                //set PICTURE
                String imageUrl = data.get(position).getPath();

                // The image view's tag holds the URL it last loaded, so a recycled row showing the
                // same URL skips loading again. A new URL is stored first; then a null from
                // loadBitmap shows the error_pictor drawable.
                if (!data.get(position).getPath().equals(finalViewHolder.imageLogo.getTag())) {
                    finalViewHolder.imageLogo.setTag(imageUrl);

                    Bitmap bitmap = asyncImageLoader.loadBitmap(finalViewHolder.imageLogo, imageUrl);
                    if (bitmap == null) {
                        finalViewHolder.imageLogo.setImageResource(R.drawable.error_pictor);
                    } else {
                        finalViewHolder.imageLogo.setImageBitmap(bitmap);
                    }
                }
                //SET url
                finalViewHolder.tvDownloadUrl.setText(data.get(position).getGameDownloadUrl());
                //Set game type
                if (data.get(position).getNewGame() == true) {
                    finalViewHolder.imageHotNew.setImageResource(0);
                    finalViewHolder.imageHotNew.setImageResource(R.drawable.newgame);

                } else if (data.get(position).getNewGame() == false && data.get(position).getHotGame() == true) {
                    finalViewHolder.imageHotNew.setImageResource(R.drawable.hot);

                } else if (data.get(position).getNewGame() == false && data.get(position).getHotGame() == false) {
                    finalViewHolder.imageHotNew.setImageResource(0);
                }
                //Set size
                String gameSize = data.get(position).getSize();
                finalViewHolder.tvSize.setText(gameSize);
                //Set people
                if (data.get(position).getPlayer() > 10000) {
                    double people = data.get(position).getPlayer() / 10000.0;
                    DecimalFormat decimalFormat = new DecimalFormat("#.00");
                    String p = decimalFormat.format(people);
                    String player = p + "万人在玩";
                    finalViewHolder.tvPlayer.setText(player);
                } else {
                    String player = data.get(position).getPlayer() + "人在玩";
                    finalViewHolder.tvPlayer.setText(player);
                }
                //Set make
                String gameIntro = data.get(position).getMake();
                finalViewHolder.tvIntro.setText(gameIntro);
                //Set game type
                String gameType = data.get(position).getGameType();
                finalViewHolder.tvGameType.setText(gameType);

                /*
                *The download button listener
                 */
                finalViewHolder.btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is the state. 暂停 or 下载 starts the download, 打开 launches the app
                        // and 安装 installs it. Any other text, such as the percentage shown while
                        // downloading or the empty text set on start, stops the download.
                        String status = finalViewHolder.btnDownload.getText().toString();
                        switch (status) {
                            case "暂停":
                            case "下载":
                                //the wifi setting is present and not "1": download only if getIsWifi() is 0
                                if (!TextUtils.isEmpty(sp.getString("wifi", null)) && !sp.getString("wifi", null).equals("1")) {
                                    if (myApplication.getIsWifi() == 0) {
                                        // Starting clears the button's background and text and
                                        // marks the entry 下载. notifyDataSetChanged then rebinds
                                        // the row, which shows a percentage once progress is above
                                        // 0.
                                        finalViewHolder.btnDownload.setBackgroundColor(0);
                                        finalViewHolder.btnDownload.setText("");
                                        Intent intent = new Intent(context, (DownloadService.class));
                                        intent.setAction("ACTION_START");
                                        intent.putExtra("fileInfo", mFileInfo);
                                        context.startService(intent);
                                        data.get(position).setStatus("下载");
                                        notifyDataSetChanged();
                                    } else {
                                        showDialog();
                                    }
                                    //otherwise download directly
                                } else {
                                    // The wifi preference is blank or "1" here, so the download
                                    // starts without checking getIsWifi().
                                    finalViewHolder.btnDownload.setBackgroundColor(0);
                                    finalViewHolder.btnDownload.setText("");
                                    Intent intent = new Intent(context, (DownloadService.class));
                                    intent.setAction("ACTION_START");
                                    intent.putExtra("fileInfo", mFileInfo);
                                    context.startService(intent);
                                    data.get(position).setStatus("下载");
                                    notifyDataSetChanged();
                                }
                                break;
                            case "打开":
                                PackageManager packageManager = context.getPackageManager();
                                // Get the names
                                String packageNames = mFileInfo.getApkPackageName();
                                // The app is launched only when upDataStatus has stored a package
                                // name and the package manager returns a launch intent for it;
                                // otherwise the click does nothing.
                                if (!TextUtils.isEmpty(packageNames)) {
                                    Intent intent9 = packageManager.getLaunchIntentForPackage(packageNames);
                                    //jump
                                    if (intent9 != null) {
                                        context.startActivity(intent9);
                                    }
                                }
                                break;
                            case "安装":
                                // The apk path is the external storage root, then the entry's
                                // getPinying() value, then .apk.
                                InstallApkTools.installApk(context, (Environment.getExternalStorageDirectory() + "/" + mFileInfo.getPinying() + ".apk"));
                                break;
                            default:
                                //the text shows the progress: set it to "pause" and stop downloading
                                finalViewHolder.btnDownload.setText("暂停");
                                // Status 暂停 keeps the next bind from showing a percentage.
                                // ACTION_STOP carries the same fileInfo extra that started the
                                // download.
                                data.get(position).setStatus("暂停");
                                Intent intent = new Intent(context, (DownloadService.class));
                                intent.setAction("ACTION_STOP");
                                intent.putExtra("fileInfo", mFileInfo);
                                context.startService(intent);
                                break;
                        }
                    }
                });
                //set progress
                finalViewHolder.progressBar.setProgress((int) data.get(position).getProgress());
                // when the progress is at 0-100,or set the paused description
                if (data.get(position).getProgress() > 0 && data.get(position).getProgress() < 100 & !data.get(position).getStatus().equals("暂停")) {
                    finalViewHolder.btnDownload.setBackgroundColor(0);
                    DecimalFormat df = new DecimalFormat("0.00");
                    String Strprogress = df.format(data.get(position).getProgress()) + "" + "%";
                    finalViewHolder.btnDownload.setText(Strprogress);
                } else if (data.get(position).getProgress() == 100 && data.get(position).getStatus().equals("安装")) {
                    finalViewHolder.btnDownload.setText("安装");
                } else if (data.get(position).getProgress() == 100 && data.get(position).getStatus().equals("打开")) {
                    finalViewHolder.btnDownload.setText("打开");
                } else if (data.get(position).getProgress() == 0) {
                    finalViewHolder.btnDownload.setText("下载");
                } else if (data.get(position).getStatus().equals("暂停")) {
                    finalViewHolder.btnDownload.setBackgroundColor(0);
                    finalViewHolder.btnDownload.setText("暂停");
                }
                break;
        }
        return convertView;
    }

    //update the progress of a game
    public void updataProgress(int id, float progress) {
        // Every entry with this game ID is updated, not just the first. Reaching exactly 100 sets
        // the status to 安装, which getView shows as the install button.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getGameID() == id) {
                GameAllListDatas file = (GameAllListDatas) data.get(i);
                file.setProgress(progress);
                if (progress == 100) {
                    file.setStatus("安装");
                }
            }
        }
        notifyDataSetChanged();
    }

    //mark a game as installed, to update the status
    public void upDataStatus(int gameID, String apkPackageName) {
        // Marks every matching entry 打开 and stores the package name that the 打开 branch of the
        // click listener launches.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getGameID() == gameID) {
                GameAllListDatas gameAllListDatas = (GameAllListDatas) data.get(i);
                gameAllListDatas.setStatus("打开");
                gameAllListDatas.setApkPackageName(apkPackageName);
            }
        }
        notifyDataSetChanged();
    }

    //set dialog
    private void showDialog() {
        // Shown when the wifi preference restricts downloads and getIsWifi() is not 0. The
        // positive button only dismisses the dialog; the negative button opens
        // SetSystemMsgActivity so the restriction can be changed.
        DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage("请取消WiFi下载限制或打开WiFi网络后再尝试下载");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Intent intent = new Intent(context, SetSystemMsgActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.create(false).show();
    }

    /**
     * Cache of one game row's child views, stored as the row view's tag when the row is first
     * inflated.
     */
    private class ViewHolder {
        ImageView imageLogo = null;
        ImageView imageHotNew = null;
        TextView tvGameName = null;
        TextView tvSize = null;
        TextView tvPlayer = null;
        TextView tvIntro = null;
        TextView tvDownloadUrl = null;
        TextView tvGameType = null;
        ProgressBar progressBar = null;
        Button btnDownload = null;
    }
}
