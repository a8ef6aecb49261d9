/*
 * Binds a list of downloaded or downloading games to rows that show a logo, the name, the
 * downloaded and total size, a progress bar and two buttons. The action button's label mirrors
 * each game's status string, and a click sends ACTION_START or ACTION_STOP to DownloadService,
 * installs the finished apk, or launches the installed app. The clean button removes the game from
 * the list, tells the service to delete it and removes its database record. The owner of the list
 * calls updataProgress, stopApk and upDataStatus to change a game's stored length or status, and
 * each call redraws the list. games2Datas converts a MyGames into the GameAllListDatas object the
 * service reads from the "fileInfo" extra.
 */
package com.garterix.studentgroup.myselfcentre.packback.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.utilis.ConvertUtil;
import com.garterix.studentgroup.utilis.app.InstallApkTools;
import com.garterix.studentgroup.utilis.downloader.DownloadService;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.welfare.data.HanziToPinYin;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class MyGamesAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	// 图片异步加载器
	private AsyncImageLoader asyncImageLoader;
	
	/**
	 * Changes here are shared with whoever passed the list in: the clean button removes entries,
	 * and the update methods change entries in place.
	 */
	private List<MyGames> gamesList;
	private Context mContext;
	public  MyGamesAdapter(Context context,List<MyGames> list){
		this.gamesList = list;
		mInflater = LayoutInflater.from(context);
		
		// Logo images are cached in memory and under "pictor_cache" on external storage.
		MemoryCache memoryCache = new MemoryCache();
		File mfile = Environment.getExternalStorageDirectory();
		File file = new File(mfile, "pictor_cache");
		FileCache fileCache = new FileCache(context, file, "games_img");
		asyncImageLoader = new AsyncImageLoader(context, memoryCache, fileCache);
		mContext = context;
	}
	
	@Override
	public int getCount() {
		return gamesList.size();
	}

	@Override
	public Object getItem(int position) {
		return gamesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,ViewGroup arg2) {
		final ViewHolder holder;
		if(convertView == null){
			MyGames data = gamesList.get(position);
			DecimalFormat df=new DecimalFormat("##0.0");//格式化小数
			float length = ((float)data.getLength()) / (1024*1024);
			float endLength = ((float)data.getEndLength()) / (1024*1024);
			
			String totalLength = df.format(length);
			String progressLength = df.format(endLength);
			float downloadLength = ConvertUtil.convertToFloat(totalLength, 0.00f);
			float apkLength = ConvertUtil.convertToFloat(progressLength, 0.00f);
			String allSize = progressLength + "M";
			String apkName1 = gamesList.get(position).getApkName();
			String gamesStatus = gamesList.get(position).getStatu();
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.layout_my_games_adapter, null);
			
			holder.logoImage = (ImageView)convertView.findViewById(R.id.image_my_games_logo_adapter);
			holder.tvName = (TextView)convertView.findViewById(R.id.tv_my_games_name_adapter);
			holder.tvSize = (TextView)convertView.findViewById(R.id.tv_my_games_apk_size_adapter);
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.progressBar_my_games_adapter);
			holder.btnDownload = (Button)convertView.findViewById(R.id.btn_my_games_adapter_download_adapter);
			holder.btnClean = (Button)convertView.findViewById(R.id.btn_my_games_adapter_clean_adapter);
			// The click handlers are made only when a row is inflated and are then reused for
			// other rows, so they read the row position from the button tag, which getView resets
			// on every bind.
			holder.btnClean.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					GameDatabaseHelper helper = new GameDatabaseHelper(mContext);
					int position = (Integer)arg0.getTag();
					MyGames myGames = gamesList.get(position);
					
					Log.i("delete", myGames.getGameName());
					// The entry is removed before notifyDataSetChanged, and myGames is still held,
					// so the service request and database delete below use the removed game.
					gamesList.remove(position);
					Intent intent = new Intent(mContext,DownloadService.class);
					intent.setAction("ACTION_DELETE");
					GameAllListDatas info = games2Datas(myGames);
					Log.i("delete_info", info.getName());
					intent.putExtra("fileInfo", info);
					mContext.startService(intent);
					
					helper.deleteContact(myGames.getGameid());
					
					notifyDataSetChanged();
					
				}
			});
			holder.btnDownload.setTag(data);
			
			holder.btnDownload.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The current button label chooses the action: "继续" resumes the download and
					// switches the label to "暂停", and "暂停" stops it and switches back to "继续".
					String status = holder.btnDownload.getText().toString();
					int position = (Integer)arg0.getTag();
					MyGames myGames = gamesList.get(position);
					GameAllListDatas info = games2Datas(myGames);
					if(status.equals("继续")){
						Log.i("MyGamesAdapter1", status);
						holder.btnDownload.setText("暂停");
						
						Intent intent = new Intent(mContext, DownloadService.class);
						intent.setAction("ACTION_START");
						
						intent.putExtra("fileInfo", info);
						mContext.startService(intent);
					}else if(status.equals("安装")){
						//开始安装
						String localPath = Environment.getExternalStorageDirectory()+ "/" + info.getPinying() + ".apk";
						Log.i("点击安装", localPath);
						InstallApkTools.installApk(mContext, localPath);
					}else  if(status.equals("打开")){
						PackageManager packageManager = mContext.getPackageManager();
						String  apkName = myGames.getApkName();
						// The app is launched only when a package name is stored and the package
						// manager returns a launch intent for it; otherwise the click does
						// nothing.
						if(!TextUtils.isEmpty(apkName)){
							Intent intent = packageManager.getLaunchIntentForPackage(apkName);
							if(intent != null){
								mContext.startActivity(intent);
							}
						}
					}
					else if(status.equals("暂停")){
						holder.btnDownload.setText("继续");
						Intent intent = new Intent(mContext,DownloadService.class);
						intent.setAction("ACTION_STOP");
						intent.putExtra("fileInfo", info);
						mContext.startService(intent);
					}
				}
			});
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		holder.btnClean.setTag(position);
		// Tags are set on every bind, including when a view is reused, so the click handlers
		// always see this row's position.
		holder.btnDownload.setTag(position);
		MyGames myGames = gamesList.get(position);
		String imgUrl = myGames.getImageUrl();
		Bitmap bitmap = asyncImageLoader.loadBitmap(holder.logoImage, imgUrl);
		
		// The logo tag records what is shown: "1" for the error picture, or the image URL for a
		// loaded bitmap, so the image is set again only when it changes.
		if (bitmap == null) {
			
			if(holder.logoImage.getTag()==null|| !holder.logoImage.getTag().equals("1")){
				holder.logoImage.setImageResource(R.drawable.error_pictor);
				holder.logoImage.setTag("1");
			}
		} else {
			if(holder.logoImage.getTag()==null||(!holder.logoImage.getTag().equals(imgUrl))){
				holder.logoImage.setImageBitmap(bitmap);
				holder.logoImage.setTag(imgUrl);
			}
		}
		
		holder.tvName.setText(gamesList.get(position).getGameName());
		// Status maps to the button label as follows: "下载" shows "暂停", "暂停" shows "继续", and "安装"
		// and "打开" show themselves. Any other status keeps the label the reused view already had.
		if(myGames.getStatu().equals("下载")){
			Log.i("MyGamesAdapter2222", myGames.getStatu());
			holder.btnDownload.setText("暂停");
		}else  if(myGames.getStatu().equals("暂停")){
			holder.btnDownload.setText("继续");
		}else if(myGames.getStatu().equals("安装")){
			holder.btnDownload.setText("安装");
		}else if(myGames.getStatu().equals("打开")){
			holder.btnDownload.setText("打开");
		}
		//已下载大小/总大小
		DecimalFormat df=new DecimalFormat("##0.0");//格式化小数
		// length is the downloaded byte count and endLength the total. For example, 5242880 and
		// 20971520 bytes become 5.0 and 20.0 MB, giving the text "5.0MB/20.0MB".
		float length = ((float)myGames.getLength()) / (1024*1024);
		float endLength = ((float)myGames.getEndLength()) / (1024*1024);
		
		String totalLength = df.format(length);
		String progressLength = df.format(endLength);
		String allSize = totalLength + "MB/" + progressLength + "MB";
		
		holder.tvSize.setText(allSize);
		//progressbar
		float i = ConvertUtil.convertToFloat(totalLength, 0.00f);
		float j = ConvertUtil.convertToFloat(progressLength, 0.00f);
		// The percentage is computed from the rounded MB values, so with the example above it is
		// 5.0 * 100 / 20.0 = 25.
		float baifenbi = i*100/j;
		int p = (int)baifenbi;
		holder.progressBar.setProgress(p);
	
		return convertView;
	}

	private class ViewHolder{
		ImageView logoImage = null;
		TextView tvName = null;
		TextView tvSize = null;
		ProgressBar progressBar = null;
		Button btnDownload = null;
		Button btnClean = null;
	}
	
	/**
	 * progress is a percentage from 0 to 100 that sets the stored downloaded length. For example,
	 * 25 of 20971520 gives 5242880. Status becomes "安装" only at exactly 100.0 and "下载" for any
	 * other value.
	 */
	public void updataProgress(int gameid,float progress){
		for(int i = 0;i<gamesList.size();i++){
			if(gamesList.get(i).getGameid() == gameid){
				MyGames myGames = gamesList.get(i);
				myGames.setLength((int)(progress/100*gamesList.get(i).getEndLength()));
				Log.i("安装包大小", gamesList.get(i).getEndLength() + "  M");
				Log.i("下载大小", (int)(gamesList.get(i).getEndLength()*progress) + "   P");
				if(progress== 100.0){
					myGames.setStatu("安装");
				}else{
					myGames.setStatu("下载");
				}
			}
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * Each game with a matching id is marked "暂停", so its button shows "继续" on the next bind.
	 */
	public void stopApk(int gameid){
		for(int i = 0;i<gamesList.size();i++){
			if(gamesList.get(i).getGameid() == gameid){
				gamesList.get(i).setStatu("暂停");
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Stores the package name that the "打开" click later uses to find a launch intent, and sets the
	 * status to "打开".
	 */
	public void upDataStatus(int gameid,String apkName){
		for(int i=0 ;i<gamesList.size();i++){
			if(gamesList.get(i).getGameid() == gameid){
				MyGames myGames1 = gamesList.get(i);
				myGames1.setApkName(apkName);
				myGames1.setStatu("打开");
			}
		}
		
		notifyDataSetChanged();
	}
	public GameAllListDatas games2Datas(MyGames myGames){
		String name = myGames.getGameName();
		int gameid = myGames.getGameid();
		String gameLogo = myGames.getImageUrl();
		String gameUrl = myGames.getGameUrl();
		// The pinyin of the name becomes the apk file name, which the install branch in getView
		// also uses.
		String pingyin = HanziToPinYin.getPingYin(name);
		DecimalFormat df=new DecimalFormat("##0.0");//格式化小数
		float length = ((float)myGames.getLength()) / (1024*1024);
		float endLength = ((float)myGames.getEndLength()) / (1024*1024);
		
		String totalLength = df.format(length);
		String progressLength = df.format(endLength);
		// The progress value is worked out the same way as the progress bar in getView, from the
		// rounded MB strings.
		int progress = (int)(ConvertUtil.convertToFloat(totalLength, 0.00f) *100/ConvertUtil.convertToFloat(progressLength, 0.00f));
		String allSize = progressLength + "M";
		String apkName = myGames.getApkName();
		String games_status = myGames.getStatu();
		// Apart from id, names, logo, URL, lengths, progress, status and package name, the
		// constructor gets fixed literal values.
		GameAllListDatas info = new GameAllListDatas(gameid, name, pingyin, allSize, 0, "无", "wu", 1, gameLogo, false, false, gameUrl, myGames.getLength(), myGames.getEndLength(), progress, games_status, apkName);
		return info;
		
	}
}
