/*
 * Manages APK downloads as a started service, keeping one task per download URL. ACTION_START runs
 * an InitThread on the shared executor. That thread asks the server for the file length,
 * preallocates the .apk on external storage, stores a game record and posts to mHandler, which
 * creates and starts the DownLoadTask on the main thread. ACTION_STOP pauses a task, and
 * ACTION_DELETE removes the file and the task. A package-added receiver, registered in onCreate
 * and removed in onDestroy, marks installed games.
 */
package com.garterix.studentgroup.utilis.downloader;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadService extends Service {
    /**
     * Filled by the handler and read by onStartCommand, both on the main thread, so the map is
     * only touched from that thread.
     */
    private Map<String, DownLoadTask> mTasks = new LinkedHashMap<String, DownLoadTask>();
    private InitThread mInitThread = null;
    private GameDatabaseHelper gameDatabaseHelper = new GameDatabaseHelper(this);
    private ThreadDBService threadDBService = new ThreadDBService(this);

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
     @Override
     public void handleMessage(Message msg) {
         // Message 0 comes from InitThread once the length is known and the file is preallocated.
         if (msg.what == 0){
             GameAllListDatas fileInfo = (GameAllListDatas) msg.obj;
             DownLoadTask task = new DownLoadTask(DownloadService.this, fileInfo, 1);
             task.download();
             // Keyed by URL, so a later ACTION_START for the same game replaces the earlier entry.
             mTasks.put(fileInfo.getGameDownloadUrl(), task);
         }
     }
    };



    //安装完成: 把系统广播的包名记为"打开", 以ACTION_INSTALLED转给各页面
    private BroadcastReceiver mInstallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Package broadcasts carry a package: URI whose scheme-specific part is the package
            // name, so package:com.example.game yields com.example.game.
            String apkName = intent.getData().getSchemeSpecificPart();
            // Every stored record with a matching apkName is updated and broadcast separately.
            for (MyGames myGames : gameDatabaseHelper.getAllContacts()) {
                if (apkName.equals(myGames.getApkName())) {
                    myGames.setStatu("打开");
                    gameDatabaseHelper.updateContact(myGames);
                    Intent installed = new Intent("ACTION_INSTALLED");
                    installed.putExtra("apkName", apkName);
                    sendBroadcast(installed);
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Without this data scheme the filter would not match package broadcasts, because they
        // carry a package: URI.
        filter.addDataScheme("package");
        ContextCompat.registerReceiver(this, mInstallReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(mInstallReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null allows clients only to start the service, never to bind to it.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Each action reads the "fileInfo" extra; a null intent from a sticky restart carries no
        // action and is ignored.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if ("ACTION_START".equals(intent.getAction())) {
            Log.i("ds", "start");
            GameAllListDatas fileInfo = (GameAllListDatas) intent.getSerializableExtra("fileInfo");
            mInitThread = new InitThread(fileInfo);
            // Both branches run the InitThread. The else branch first clears the stored game
            // record, the thread records and the task, but only when the .apk is missing.
            if(mTasks == null||mTasks.get(fileInfo.getGameDownloadUrl())==null){
                DownLoadTask.sExecutorService.execute(mInitThread);
            }else{
                File file;
                file = new File(Environment.getExternalStorageDirectory(),fileInfo.getPinying()+".apk");
                if(!file.exists()){
                    gameDatabaseHelper.deleteContact(fileInfo.getGameID());
                    threadDBService.deletetThread(fileInfo.getGameDownloadUrl());
                    mTasks.remove(fileInfo.getGameDownloadUrl());
                }
                DownLoadTask.sExecutorService.execute(mInitThread);
            }
        } else if ("ACTION_STOP".equals(intent.getAction())) {
            Log.i("ds", "stop");
            GameAllListDatas fileInfo = (GameAllListDatas) intent.getSerializableExtra("fileInfo");
            // Pausing only sets a flag on the task; with no task for the URL the stop does
            // nothing.
            DownLoadTask task = mTasks.get(fileInfo.getGameDownloadUrl());
            if (task != null) {
                task.setPause(true);
            }



        }else if("ACTION_DELETE".equals(intent.getAction())){
            Log.i("ds", "delete");
            GameAllListDatas fileInfo = (GameAllListDatas) intent.getSerializableExtra("fileInfo");
            File file;
            file = new File(Environment.getExternalStorageDirectory(),fileInfo.getPinying()+".apk");
            if(file.exists()){
                file.delete();
            }
            DownLoadTask task = mTasks.get(fileInfo.getGameDownloadUrl());
            if (task != null) {
                // A running task is flagged for deletion and dropped from the map now; a paused
                // one is dropped from the map while its records are deleted and ACTION_DELETED is
                // sent from here.
                if (!task.isPause()) {
                    task.setDelete(true);
                    mTasks.remove(fileInfo.getGameDownloadUrl());
                }else{
                    mTasks.remove(fileInfo.getGameDownloadUrl());
                    gameDatabaseHelper.deleteContact(fileInfo.getGameID());
                    threadDBService.deletetThread(fileInfo.getGameDownloadUrl());
                    Intent intent_deleted = new Intent();
                    intent_deleted.setAction("ACTION_DELETED");
                    intent_deleted.putExtra("fileInfo", fileInfo);
                    intent_deleted.putExtra("id", fileInfo.getGameID());
                    sendBroadcast(intent_deleted);
                }
            }

            // Checked after every delete, even when no task was found, so the service stops once
            // nothing is tracked.
            if(mTasks.size()==0){
                stopSelf();
            }
        }
        // The default return value is START_STICKY, so the system may restart the service with the
        // null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }


    class InitThread extends Thread {
        private GameAllListDatas mFileInfo = null;

        InitThread(GameAllListDatas mFileInfo) {
            this.mFileInfo = mFileInfo;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            try {
                URL url = new URL(mFileInfo.getGameDownloadUrl());
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(5 * 1000);
                conn.setRequestMethod("GET");
                int length = -1;
                // Only a 200 response is used. Any other code, or a missing Content-Length
                // (getContentLength gives -1), leaves length at or below 0, and the thread then
                // returns without a broadcast.
                if (conn.getResponseCode() == 200) {
                    length = conn.getContentLength();  ///文件长度
                }
                if (length <= 0) {
                    return;
                }
                File file = new File(Environment.getExternalStorageDirectory(),mFileInfo.getPinying()+".apk");
                // In rwd mode, content writes go to storage synchronously. For a 1,048,576-byte
                // response, setLength creates a 1,048,576-byte file and endLength becomes
                // 1,048,576 before any data is fetched.
                raf = new RandomAccessFile(file, "rwd");
                raf.setLength(length);  //先要设置长度
                mFileInfo.setEndLendth(length);
                mHandler.obtainMessage(0, mFileInfo).sendToTarget();
                int id = mFileInfo.getGameID();
                String title = mFileInfo.getName();
                int startLength = mFileInfo.getStartLength();
                String pinying = mFileInfo.getPath();
                String url_pinying = mFileInfo.getGameDownloadUrl();
                // Stored with status 下载 and with the start length and total length taken from
                // mFileInfo.
                MyGames downloadinfo = new MyGames(title,startLength,length,id,"下载",pinying,url_pinying,"");
                gameDatabaseHelper.addContact(downloadinfo);

            } catch (Exception e) {
                // Any failure, such as a malformed URL or an I/O error, sends only its message to
                // Bugly and then broadcasts ACTION_DOWNLOAD_FAIL with the file info and game id.
                // The inner try keeps a failing broadcast inside the thread.
                CrashReport.postCatchedException(new Throwable(e.getMessage()));
                e.printStackTrace();
                try{

                    Intent intent = new Intent();
                    intent.setAction("ACTION_DOWNLOAD_FAIL");
                    intent.putExtra("fileInfo", mFileInfo);
                    intent.putExtra("id", mFileInfo.getGameID());
                    sendBroadcast(intent);
                }catch (Exception e1){
                    CrashReport.postCatchedException(new Throwable(e1.getMessage()));
                    e1.printStackTrace();
                }

            } finally {
                // Runs on every path, including the early return.
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
