package com.garterix.studentgroup.utilis.message;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notice database (notice.db) with its table notice_info, one row a notice: id, status
 * (未读 or 已读), title, wordTitle, wordPath, content and createTime. Ids are not unique, as
 * NoticeActivity reads them. init opens it once; getDB hands the open database on.
 */
public class DBHelper extends SQLiteOpenHelper {
	private static SQLiteDatabase db;

	private DBHelper(Context context) {
		super(context, "notice.db", null, 1);
	}

	/** Opens the database, making the table on first use. The exception is the one NoticeActivity catches. */
	public static void init(Context context) throws PackageManager.NameNotFoundException {
		if (db == null || !db.isOpen()) {
			db = new DBHelper(context.getApplicationContext()).getWritableDatabase();
		}
	}

	public static SQLiteDatabase getDB() {
		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE notice_info (id INTEGER, status TEXT, title TEXT, wordTitle TEXT,"
				+ " wordPath TEXT, content TEXT, createTime TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
