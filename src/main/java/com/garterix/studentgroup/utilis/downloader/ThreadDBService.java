package com.garterix.studentgroup.utilis.downloader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载线程记录: the part of an apk that each download thread owns (start and end byte) and how far
 * it got, kept per download URL so a paused download goes on where it stopped.
 */
public class ThreadDBService extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "download_thread.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_THREAD = "thread_info";

    public ThreadDBService(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_THREAD + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "thread_id INTEGER, url TEXT, start INTEGER, end INTEGER, finished INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //添加线程记录
    public synchronized void insertThread(String url, ThreadInfo threadInfo) {
        ContentValues values = new ContentValues();
        values.put("thread_id", threadInfo.threadId);
        values.put("url", url);
        values.put("start", threadInfo.start);
        values.put("end", threadInfo.end);
        values.put("finished", threadInfo.finished);
        getWritableDatabase().insert(TABLE_THREAD, null, values);
    }

    //更新线程已下载的长度
    public synchronized void updateThread(String url, int threadId, long finished) {
        ContentValues values = new ContentValues();
        values.put("finished", finished);
        getWritableDatabase().update(TABLE_THREAD, values, "url = ? and thread_id = ?",
                new String[]{url, String.valueOf(threadId)});
    }

    //查询一个下载的全部线程
    public synchronized List<ThreadInfo> getThreads(String url) {
        List<ThreadInfo> threads = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("select thread_id, start, end, finished from " + TABLE_THREAD
                + " where url = ? order by thread_id", new String[]{url});
        while (cursor.moveToNext()) {
            threads.add(new ThreadInfo(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2), cursor.getLong(3)));
        }
        cursor.close();
        return threads;
    }

    //删除一个下载的全部线程
    public synchronized void deletetThread(String url) {
        getWritableDatabase().delete(TABLE_THREAD, "url = ?", new String[]{url});
    }

    /**
     * One download thread's part: bytes start to end of the file, of which finished are written.
     */
    public static class ThreadInfo {
        final int threadId;
        final long start;
        final long end;
        long finished;

        ThreadInfo(int threadId, long start, long end, long finished) {
            this.threadId = threadId;
            this.start = start;
            this.end = end;
            this.finished = finished;
        }
    }
}
