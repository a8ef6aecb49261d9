/*
 * Binds a list of GameAllListDatas entries to grid cells, each showing a square thumbnail, a name,
 * a player count, a progress bar and one action button, and starts or stops downloads through
 * DownloadService. Each entry's status string (下载, 下载中, 暂停, 安装, 打开) and its progress together
 * decide the button label in getView. The click listener reads that label back to choose between
 * starting, pausing, installing or launching. The public update methods change the shared entries
 * by game ID and then call notifyDataSetChanged so getView redraws the cells. getView itself also
 * rewrites the status in one case.
 */
package com.garterix.studentgroup.game.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.myselfcentre.setsystemmessage.SetSystemMsgActivity;
import com.garterix.studentgroup.utilis.ConvertUtil;
import com.garterix.studentgroup.utilis.DensityUtil;
import com.garterix.studentgroup.utilis.app.InstallApkTools;
import com.garterix.studentgroup.utilis.downloader.DownloadService;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.ImageLoader;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.weight.DoubleButtonDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class GameCenterAdapter extends  BaseAdapter{
	private Context context;
	private List<GameAllListDatas> list;
	private LayoutInflater mInflater;
	private WindowManager manager; 
	private int screenWidth;
	private AsyncImageLoader asyncImageLoader;
	private ImageLoader imageLoader;
	private MyApplication myApplication;
	/**
	 * Preferences file "setWifi"; its "wifi" value turns the WiFi-only download rule on whenever
	 * it is non-empty and not "1".
	 */
	private SharedPreferences sp;
	public GameCenterAdapter(Context context, List<GameAllListDatas> list,int screenWidth) {
		this.context = context;
		this.list =list;
		this.mInflater = LayoutInflater.from(context);
		this.screenWidth = screenWidth;
		 //初始化图片加载器
        MemoryCache memoryCache=new MemoryCache();
        // Thumbnails are cached on disk under the external storage root in "pictor_cache", with
        // FileCache given the "games_img" name, and also in memory through MemoryCache.
        File cacheDir=new File(Environment.getExternalStorageDirectory(),"pictor_cache");
        FileCache fileCache=new FileCache(context,cacheDir, "games_img");
        asyncImageLoader=new AsyncImageLoader(context, memoryCache, fileCache);
        // The application object supplies getIsWifi, which the click handler checks before
        // starting a download when the WiFi rule is on.
        myApplication = (MyApplication) context.getApplicationContext();
        sp = context.getSharedPreferences("setWifi", Context.MODE_PRIVATE);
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


	/**
	 * Builds or reuses a cell, sets up a new click listener for this position, and then sets the
	 * label, background and clickability from the entry's progress and status.
	 */
	@SuppressLint("SetTextI18n")
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final GameAllListDatas mFileInfo = list.get(position);
		if (convertView == null) {
			
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.layout_handpick_game_adapter, null);
			
			//imageView宽高
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((screenWidth-DensityUtil.dip2px(context, 40))/2,(screenWidth-DensityUtil.dip2px(context, 40))/2);
			// The thumbnail is square, with a side of (screenWidth - dip2px(40)) / 2; for a 1080
			// px screen where dip2px gives 120, the side is 480 px. The size is set only when the
			// view is first inflated, so reused views keep it.
			holder.imageView=(ImageView) convertView.findViewById(R.id.image_handpick_game_adapter);
			holder.imageView.setLayoutParams(params);
			holder.btnDownload = (Button)convertView.findViewById(R.id.btn_download_handpick);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.download_progress_handpick);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// While an entry is 下载中 the button is locked and keeps whatever text it has; in every
		// other state the label starts out as the status string and may be replaced below.
		if(list.get(position).getStatus().equals("下载中")){
			holder.btnDownload.setClickable(false);
		}else{
			holder.btnDownload.setText(list.get(position).getStatus());
		}

        final ViewHolder finalViewHolder = holder;
        // The listener is set again on every bind, so a reused view acts on its current position
        // and entry, not on the one it was created for.
        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The action is chosen by the visible label, not by the status. A label such as
				// "45.00%" falls through to the last branch.
				String str = finalViewHolder.btnDownload.getText().toString();
				if((str.equals("下载")||str.equals("暂停"))&&!list.get(position).getStatus().equals("下载中")){
					v.setClickable(false);
					Log.i("btnDownload2", "clickable," + v.isClickable());
					// WiFi rule on: the download starts only when getIsWifi() returns 0. Rule off
					// (preference missing, empty or "1"): the download starts at once.
					if(!TextUtils.isEmpty(sp.getString("wifi", null))&&!sp.getString("wifi", null).equals("1")){
						//打开选项
						Log.i("WiFi限制开关", "打开");
						//执行下载
						if(myApplication.getIsWifi()==0){
							Log.i("有WiFi", "下载");
							// The label is cleared and the background removed because the progress
							// display takes over once updates arrive.
							finalViewHolder.btnDownload.setBackgroundColor(Color.TRANSPARENT);
							finalViewHolder.btnDownload.setText("");
							Intent intent = new Intent(context,DownloadService.class);
							intent.setAction("ACTION_START");
			                intent.putExtra("fileInfo", mFileInfo);  
			                context.startService(intent);
			                // Marking the entry 下载中 before notifyDataSetChanged keeps the redraw
			                // from making the button clickable again.
			                list.get(position).setStatus("下载中");
			                notifyDataSetChanged();
						}else{
							//无WiFi，显示提示框，按钮可再次点击
							v.setClickable(true);
							showDialog();
						}
					}
					else{
						list.get(position).setStatus("下载中");
						Log.i("WiFi限制开关", "关闭");
						//直接下载
						finalViewHolder.btnDownload.setBackgroundColor(Color.TRANSPARENT);
						finalViewHolder.btnDownload.setText("获取中");
						Intent intent = new Intent(context,DownloadService.class);
						intent.setAction("ACTION_START");
					    intent.putExtra("fileInfo", mFileInfo);  
					    context.startService(intent);
					    notifyDataSetChanged();
					}
				}else if(str.equals("安装")){
					//安装尚未安装的文件 
					String path = Environment.getExternalStorageDirectory()+"/"+mFileInfo.getPinying()+".apk";
					// The APK is looked for at <external storage>/<pinying>.apk and passed to
					// InstallApkTools.
					InstallApkTools.installApk(context, path);
				}
				else if(str.equals("打开")){
					//直接打开
					PackageManager packageManager = context.getPackageManager();
					String packageName = mFileInfo.getApkPackageName();
					if (!TextUtils.isEmpty(packageName)) {
						// getLaunchIntentForPackage gives null when the package has no launchable
						// activity, so nothing is started in that case.
						Intent intent = packageManager.getLaunchIntentForPackage(packageName);
						if (intent != null) {
							context.startActivity(intent);
						}
					}
				}
				else{
					//暂停下载
					if(!list.get(position).getStatus().equals("下载中")){
						// Reached when the label shows a percentage or other text while the status
						// is not 下载中. It sends ACTION_STOP with the same fileInfo and shows 暂停.
						Log.i("btnDownload3", "clickable," + v.isClickable());
						finalViewHolder.btnDownload.setText("暂停");
						list.get(position).setStatus("暂停");
						Intent intent = new Intent(context, DownloadService.class);
						intent.setAction("ACTION_STOP");
						intent.putExtra("fileInfo", mFileInfo);
						context.startService(intent);
					}
				}

			}
		});
		holder.tvName = (TextView) convertView.findViewById(R.id.tv_handpick_game_adapter_name);
		holder.tvPlayer = (TextView) convertView.findViewById(R.id.tv_handpick_game_adapter_player);
		
		String uri=list.get(position).getPath();
		//开启异步加载图片  
			if(!list.get(position).getPath().equals(holder.imageView.getTag())){
				// The image path is stored as the tag, so the image is reloaded only when a reused
				// view is bound to a different path. A null result shows the error picture.
				holder.imageView.setTag(uri);
				Bitmap bitmap1=asyncImageLoader.loadBitmap(holder.imageView, uri);
	            if(bitmap1==null){
	            	holder.imageView.setImageResource(R.drawable.error_pictor);
	            }else{
	            	holder.imageView.setImageBitmap(bitmap1);
	            }
			}

		holder.tvName.setText(list.get(position).getName());

			String str = "";
			// Counts above 10000 are shown in units of 10000 with two decimals: 12345 becomes
			// 1.2345 and then "1.23万人在玩". Exactly 10000 shows "10000人在玩".
			if(list.get(position).getPlayer()>10000){
				double d = (double)list.get(position).getPlayer()/10000;
				DecimalFormat fnum  = new DecimalFormat("#.00");
				str = fnum.format(d);
				str = str+"万人在玩";
			}else {
				str = list.get(position).getPlayer()+ "人在玩";
			}
			holder.tvPlayer.setText(str);
			
			DecimalFormat df =new DecimalFormat("0.00");
			// Progress is formatted to two decimals, converted back with ConvertUtil and cast to
			// int: 45.678 becomes "45.68", then 45.
			holder.progressBar.setProgress((int)ConvertUtil.convertToFloat(df.format(list.get(position).getProgress()), 0));
			
			if (list.get(position).getProgress()>0&&list.get(position).getProgress()<100&&!list.get(position).getStatus().equals("暂停")) {
					if(!holder.btnDownload.isClickable()&&!list.get(position).getStatus().equals("下载中")){
						holder.btnDownload.setClickable(true);
						Log.i("clickable", "0");
					}
					// An unfinished, unpaused download shows its percentage as the label, e.g.
					// "45.68%".
					holder.btnDownload.setBackgroundColor(Color.TRANSPARENT);
					holder.btnDownload.setText(df.format(list.get(position).getProgress())+"%");
					// The status is set back to 下载 after each percentage redraw, so a later tap on
					// the percentage label takes the stop branch of the listener.
					list.get(position).setStatus("下载");
			}else if(list.get(position).getProgress()==100f&&list.get(position).getStatus().equals("安装")){
				if(!holder.btnDownload.isClickable()&&!list.get(position).getStatus().equals("下载中")){
					holder.btnDownload.setClickable(true);
					Log.i("clickable", "1");
				}
				// Only a complete download whose status is 安装 shows the install label.
				// updataProgress sets that status when progress reaches 100.
				holder.btnDownload.setText("安装");

			}else if(list.get(position).getProgress()==100f&&list.get(position).getStatus().equals("打开")){
				if(!holder.btnDownload.isClickable()&&!list.get(position).getStatus().equals("下载中")){
					holder.btnDownload.setClickable(true);
					Log.i("clickable", "2");
				}
				holder.btnDownload.setText("打开");
			}
			else if(list.get(position).getProgress()==0){
				// setBackground needs API 16 (JELLY_BEAN). Older versions use
				// setBackgroundResource with the same drawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					holder.btnDownload.setBackground(holder.btnDownload.getContext().getResources().getDrawable(R.drawable.shape_button_bg));
				} else {
					holder.btnDownload.setBackgroundResource(R.drawable.shape_button_bg);
				}
				// At zero progress the label resets to 下载 unless a start request is still pending
				// (status 下载中).
				if(!list.get(position).getStatus().equals("下载中")){
					if(!holder.btnDownload.isClickable()){
						holder.btnDownload.setClickable(true);
						Log.i("clickable", "3");
					}
					holder.btnDownload.setText("下载");
				}
				
			}else if(list.get(position).getStatus().equals("暂停")){
					// A paused entry with partial progress keeps the transparent background and
					// shows 暂停. A tap on that label starts the download again.
					holder.btnDownload.setBackgroundColor(Color.TRANSPARENT);
					holder.btnDownload.setText("暂停");
					if(!holder.btnDownload.isClickable()&&!list.get(position).getStatus().equals("下载中")){
						Log.i("clickable", "4");
						holder.btnDownload.setClickable(true);
					}


			}

		return convertView;
	}
	/**
	 * Caches the cell's child views in the root view's tag. tvName and tvPlayer are looked up
	 * again on every bind.
	 */
	private class ViewHolder {
		ImageView imageView = null;
		TextView tvName = null;
		TextView tvPlayer = null;
		ProgressBar progressBar = null;
		Button btnDownload = null;
	}

	/**
	 * Sets every entry with a matching game ID back to zero progress and status 下载, then redraws.
	 */
	public void resetApk(int id){
		for(int i=0;i<list.size();i++){
			if(list.get(i).getGameID()==id){
				GameAllListDatas d = list.get(i);
				d.setProgress(0);
				d.setStatus("下载");
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Progress 100 marks the entry 安装; any other value marks it 下载中. getView later turns an
	 * in-progress status into 下载.
	 */
	public void updataProgress(int id,float progress){
		for(int i=0;i<list.size();i++){
			if(list.get(i).getGameID()==id){
				list.get(i).setProgress(progress);
				if(progress==100){
					list.get(i).setStatus("安装");
				}else{
					list.get(i).setStatus("下载中");
				}
				
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Has the same effect on the entries as resetApk: zero progress and status 下载.
	 */
	public void deleteApk(int id){
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getGameID()==id){
				GameAllListDatas d = list.get(i);
				d.setProgress(0);
				d.setStatus("下载");
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Only the status changes to 暂停; the progress is kept, so getView shows the paused label.
	 */
	public void stopApk(int id){
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getGameID()==id){
				GameAllListDatas d = list.get(i);
				d.setStatus("暂停");
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * str is stored as the package name that the 打开 label later launches.
	 */
	public void updataStatus(int id,String str){
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getGameID()==id){
				GameAllListDatas d = list.get(i);
				d.setStatus("打开");
				d.setApkPackageName(str);
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * The prompt offers to dismiss or to open SetSystemMsgActivity, where the WiFi rule can be
	 * changed.
	 */
	private void showDialog() {
		DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(context);
		builder.setTitle("");
		builder.setMessage("请取消WiFi下载限制或打开WiFi网络后再尝试下载");
		// Set Button
		builder.setPositiveButton("取消", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("去设置", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(context, SetSystemMsgActivity.class);
				context.startActivity(intent);
				dialog.dismiss();
			}
		});
		DoubleButtonDialog dialog = builder.create(false);
		dialog.show();
	}
}
