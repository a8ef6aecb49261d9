package com.garterix.studentgroup.utilis.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载任务: downloads one game's apk (already sized on storage by DownloadService) in the given
 * number of threads, each owning a part of the file recorded in ThreadDBService. Progress goes out
 * as ACTION_UPDATE about twice a second and is written to the game's row; a pause keeps each
 * thread's position (ACTION_STOPD), a delete drops the file and every record (ACTION_DELETED), and
 * the end marks the row "安装" (ACTION_FINISH).
 */
public class DownLoadTask {

    /** Runs the init and download threads of every task. */
    public static ExecutorService sExecutorService = Executors.newCachedThreadPool();

    private static final long UPDATE_INTERVAL = 500;

    private Context mContext;
    private GameAllListDatas mFileInfo;
    private int mThreadCount;
    private ThreadDBService mThreadDBService;
    private GameDatabaseHelper mGameDatabaseHelper;
    private long mFinished = 0;
    private long mLastUpdate = 0;
    private int mRunningThreads = 0;
    private volatile boolean isPause = false;
    private volatile boolean isDelete = false;

    public DownLoadTask(Context context, GameAllListDatas fileInfo, int threadCount) {
        this.mContext = context;
        this.mFileInfo = fileInfo;
        this.mThreadCount = Math.max(1, threadCount);
        this.mThreadDBService = new ThreadDBService(context);
        this.mGameDatabaseHelper = new GameDatabaseHelper(context);
    }

    public void download() {
        String url = mFileInfo.getGameDownloadUrl();
        List<ThreadDBService.ThreadInfo> threads = mThreadDBService.getThreads(url);
        if (threads.isEmpty()) {
            //第一次下载: 按线程数分段
            long length = mFileInfo.getEndLendth();
            long part = length / mThreadCount;
            for (int i = 0; i < mThreadCount; i++) {
                long end = i == mThreadCount - 1 ? length - 1 : (i + 1) * part - 1;
                ThreadDBService.ThreadInfo threadInfo = new ThreadDBService.ThreadInfo(i, i * part, end, 0);
                mThreadDBService.insertThread(url, threadInfo);
                threads.add(threadInfo);
            }
        }
        synchronized (this) {
            for (ThreadDBService.ThreadInfo threadInfo : threads) {
                mFinished += threadInfo.finished;
            }
            mRunningThreads = threads.size();
        }
        for (ThreadDBService.ThreadInfo threadInfo : threads) {
            sExecutorService.execute(new DownloadThread(threadInfo));
        }
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        this.isPause = pause;
    }

    /**
     * Running threads stop and the last of them drops the records; a task whose threads have all
     * ended drops them at once.
     */
    public void setDelete(boolean delete) {
        this.isDelete = delete;
        synchronized (this) {
            if (delete && mRunningThreads == 0) {
                deleted();
            }
        }
    }

    private File apkFile() {
        return new File(Environment.getExternalStorageDirectory(), mFileInfo.getPinying() + ".apk");
    }

    private synchronized void addFinished(int length) {
        mFinished += length;
        long now = System.currentTimeMillis();
        if (now - mLastUpdate > UPDATE_INTERVAL) {
            mLastUpdate = now;
            saveGame("下载");
            float finished = mFinished * 100f / mFileInfo.getEndLendth();
            mFileInfo.setProgress(finished);
            Intent intent = broadcast("ACTION_UPDATE");
            intent.putExtra("finished", finished);
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Called as each thread ends; the last one tells how the whole task ended.
     */
    private synchronized void threadEnded() {
        mRunningThreads--;
        if (mRunningThreads > 0) {
            return;
        }
        if (isDelete) {
            deleted();
        } else if (isPause) {
            saveGame("暂停");
            mFileInfo.setStatus("暂停");
            mContext.sendBroadcast(broadcast("ACTION_STOPD"));
        } else if (mFinished >= mFileInfo.getEndLendth()) {
            mThreadDBService.deletetThread(mFileInfo.getGameDownloadUrl());
            //从安装包读取包名, 安装后据此打开游戏
            PackageInfo packageInfo = mContext.getPackageManager().getPackageArchiveInfo(apkFile().getPath(), 0);
            if (packageInfo != null) {
                mFileInfo.setApkPackageName(packageInfo.packageName);
            }
            saveGame("安装");
            mFileInfo.setStatus("安装");
            mFileInfo.setProgress(100);
            mContext.sendBroadcast(broadcast("ACTION_FINISH"));
        } else {
            //线程出错, 保存进度后等待重新下载
            saveGame("暂停");
            mContext.sendBroadcast(broadcast("ACTION_DOWNLOAD_FAIL"));
        }
    }

    private void deleted() {
        File file = apkFile();
        if (file.exists()) {
            file.delete();
        }
        mThreadDBService.deletetThread(mFileInfo.getGameDownloadUrl());
        mGameDatabaseHelper.deleteContact(mFileInfo.getGameID());
        mContext.sendBroadcast(broadcast("ACTION_DELETED"));
    }

    private void saveGame(String statue) {
        String apkName = mFileInfo.getApkPackageName() == null ? "" : mFileInfo.getApkPackageName();
        mGameDatabaseHelper.updateContact(new MyGames(mFileInfo.getName(), (int) mFinished, mFileInfo.getEndLendth(),
                mFileInfo.getGameID(), statue, mFileInfo.getPath(), mFileInfo.getGameDownloadUrl(), apkName));
    }

    private Intent broadcast(String action) {
        Intent intent = new Intent(action);
        intent.putExtra("id", mFileInfo.getGameID());
        intent.putExtra("fileInfo", mFileInfo);
        return intent;
    }

    /**
     * Downloads one part of the file, from where it stopped to its end.
     */
    class DownloadThread implements Runnable {
        private ThreadDBService.ThreadInfo mThreadInfo;

        DownloadThread(ThreadDBService.ThreadInfo threadInfo) {
            this.mThreadInfo = threadInfo;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            InputStream input = null;
            String url = mFileInfo.getGameDownloadUrl();
            try {
                long start = mThreadInfo.start + mThreadInfo.finished;
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setReadTimeout(5 * 1000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Range", "bytes=" + start + "-" + mThreadInfo.end);
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_PARTIAL && code != HttpURLConnection.HTTP_OK) {
                    return;
                }
                input = conn.getInputStream();
                if (code == HttpURLConnection.HTTP_OK) {
                    //服务器不支持断点: 跳过已有部分
                    long skipped = 0, count;
                    while (skipped < start && (count = input.skip(start - skipped)) > 0) {
                        skipped += count;
                    }
                }
                raf = new RandomAccessFile(apkFile(), "rwd");
                raf.seek(start);
                byte[] buffer = new byte[1024 * 16];
                long remaining = mThreadInfo.end - start + 1;
                int len;
                while (remaining > 0 && (len = input.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
                    raf.write(buffer, 0, len);
                    remaining -= len;
                    mThreadInfo.finished += len;
                    addFinished(len);
                    if (isPause || isDelete) {
                        break;
                    }
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(new Throwable(e.getMessage()));
                e.printStackTrace();
            } finally {
                mThreadDBService.updateThread(url, mThreadInfo.threadId, mThreadInfo.finished);
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (raf != null) {
                        raf.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
                threadEnded();
            }
        }
    }
}
