/*
 * Keeps one SQLite table of game records and converts its rows to and from MyGames objects. Writes
 * go through addContact, which updates or inserts, or through updateContact; both match rows by
 * game_id rather than the _id key. Every reader maps the fixed column positions 2 to 9 onto
 * MyGames fields, so those readers depend on the column order set in onCreate. The two status
 * readers filter on exact status strings that must match what callers store in statu.
 */
package com.garterix.studentgroup.utilis.gamemanage;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Recycle")
public class GameDatabaseHelper extends SQLiteOpenHelper {

    //版本
    private static final int DATABASE_VERSION = 1;
    //名字
    private static final String DATABASE_NAME = "student_group.db";

    //表
    private static final String TABLE_CONTACTS = "student_game";

    /**
     * Column names shared by the CREATE statement, the ContentValues writes and the query
     * selections.
     */
    private static final String KEY_ID = "_id";
    private static final String KEY_LIST_ID = "list_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_LENGTH = "length";
    private static final String KEY_END_LENGTH = "end_length";
    private static final String KEY_GAME_ID = "game_id";
    private static final String KEY_STATUE = "statue";
    private static final String KEY_IMAGE_URL = "image_url";
    private static final String KEY_URL = "url";
    private static final String KEY_VERSION = "game_version";
    private static final String KEY_APK_PACKAGE_NAME = "game_package_name";
    private static final String KEY_SAVE_FILE_PATH = "save_file_path";


    //构造函数
    public GameDatabaseHelper(Context context) {super(context, DATABASE_NAME, null, DATABASE_VERSION);    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order sets the cursor indexes used by the select-star readers: 0 is _id, 1 is
        // list_id, then name through game_package_name at 2 to 9.
        String CREATE_STUDENT_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_LIST_ID + " INTEGER,"+ KEY_NAME + " TEXT,"+ KEY_LENGTH +
                " INTEGER," + KEY_END_LENGTH + " INTEGER," + KEY_GAME_ID + " INTEGER,"+ KEY_STATUE + " TEXT,"+
                KEY_IMAGE_URL + " TEXT,"+ KEY_URL + " TEXT,"+KEY_APK_PACKAGE_NAME + " TEXT)";
        db.execSQL(CREATE_STUDENT_TABLE);
    }



    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * DATABASE_VERSION is 1, so this runs only if that constant is raised, and then it changes
     * nothing, leaving the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    //添加
    public boolean addContact(MyGames games) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Looks up the game_id first so the branch below can choose between updating existing rows
        // and inserting a new one.
        Cursor cursor = db.query(TABLE_CONTACTS, new String[]{KEY_GAME_ID}, KEY_GAME_ID + "= ?", new String[]{ games.getGameid()+""}, null, null, null);
        // Stays 0 if anything in the try block throws, so the method then returns false.
        long row = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_NAME, games.getGameName());
            values.put(KEY_LENGTH, games.getLength());
            values.put(KEY_END_LENGTH, games.getEndLength());
            values.put(KEY_GAME_ID, games.getGameid());
            values.put(KEY_STATUE, games.getStatu());
            values.put(KEY_IMAGE_URL, games.getImageUrl());
            values.put(KEY_URL, games.getGameUrl());
            values.put(KEY_APK_PACKAGE_NAME, games.getApkName());



            //检测数据是否存在，存在则更新，否则插入数据
            if (cursor != null && cursor.getCount() > 0) {
                // update returns the number of matching rows changed, and every row sharing this
                // game_id gets the same values.
                row = db.update(TABLE_CONTACTS, values, KEY_GAME_ID + "= ?", new String[]{games.getGameid()+""});
            } else {
                // insert returns the new row id, or -1 on failure; list_id is never put, so it is
                // left NULL.
                row = db.insert(TABLE_CONTACTS, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closes the database after every call; the next getWritableDatabase or
            // getReadableDatabase call opens it again.
            db.close();
        }
        // For example, an update touching 1 row or an insert returning row id 5 gives true, while
        // -1 or 0 gives false.
        return row > 0;
    }


    /**
     * Package-private; matches by name, and when several rows share a name only the first one the
     * cursor returns is used.
     */
    MyGames getMyGames(String name){

        SQLiteDatabase dbreader = this.getReadableDatabase();
        Cursor cursor = dbreader.rawQuery("select * from "+TABLE_CONTACTS+ " where "+KEY_NAME+"=?" ,new String[]{name});
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
       // If no row matches, null is returned. Indexes follow the CREATE column order: 2=name,
       // 3=length, 4=end_length, 5=game_id, 6=statue, 7=image_url, 8=url, 9=game_package_name.
       return new MyGames(cursor.getString(2), cursor.getInt(3), cursor.getInt(4),cursor.getInt(5),cursor.getString(6),cursor.getString(7),cursor.getString(8),cursor.getString(9));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


    //获取所有数据
    public List<MyGames> getAllContacts() {
        List<MyGames> listData = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Distinct query grouped by game_id, so the list holds one entry per game_id even if
        // addContact paths left duplicates.
        Cursor cursor = db.query(true, TABLE_CONTACTS, new String[]{KEY_ID, KEY_LIST_ID, KEY_NAME, KEY_LENGTH, KEY_END_LENGTH, KEY_GAME_ID, KEY_STATUE, KEY_IMAGE_URL, KEY_URL, KEY_APK_PACKAGE_NAME}, null, null, KEY_GAME_ID, null, null, null, null);
        // Logs the row count under a tag for debugging.
        Log.i("数据条数", cursor.getCount() + "个");
        while (cursor.moveToNext()) {
            MyGames myGames = new MyGames();
            myGames.setGameName(cursor.getString(2));
            // The integer columns are read as strings and parsed, so a NULL value there would make
            // parseInt throw NumberFormatException.
            myGames.setLength(Integer.parseInt(cursor.getString(3)));
            myGames.setEndLength(Integer.parseInt(cursor.getString(4)));
            myGames.setGameid(Integer.parseInt(cursor.getString(5)));
            myGames.setStatu(cursor.getString(6));
            myGames.setImageUrl(cursor.getString(7));
            myGames.setGameUrl(cursor.getString(8));
            myGames.setApkName(cursor.getString(9));
            listData.add(myGames);
        }
        cursor.close();

        return listData;
    }


    //获取打开状态的数据
    public List<MyGames> getStatueGames() {
        List<MyGames> listData = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Returns only rows whose statu exactly equals the literal 打开; any other spelling is left
        // out.
        Cursor cursor = db.rawQuery("select * from " + TABLE_CONTACTS + " where " + KEY_STATUE + "=?", new String[]{"打开"});

        // moveToFirst returns false on an empty result, so no rows gives an empty list rather than
        // null.
        if (cursor.moveToFirst()) {
            do {
                MyGames myGames = new MyGames();
                myGames.setGameName(cursor.getString(2));
                myGames.setLength(Integer.parseInt(cursor.getString(3)));
                myGames.setEndLength(Integer.parseInt(cursor.getString(4)));
                myGames.setGameid(Integer.parseInt(cursor.getString(5)));
                myGames.setStatu(cursor.getString(6));
                myGames.setImageUrl(cursor.getString(7));
                myGames.setGameUrl(cursor.getString(8));
                myGames.setApkName(cursor.getString(9));
                listData.add(myGames);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listData;
    }

    //获取暂停状态的数据
    public List<MyGames> getStatueGamesPause() {
        List<MyGames> listData = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Same mapping as getStatueGames, filtered on the literal 暂停 instead.
        Cursor cursor = db.rawQuery("select * from " + TABLE_CONTACTS + " where " + KEY_STATUE + "=?", new String[]{"暂停"});



        if (cursor.moveToFirst()) {
            do {

                MyGames myGames = new MyGames();
                myGames.setGameName(cursor.getString(2));
                myGames.setLength(Integer.parseInt(cursor.getString(3)));
                myGames.setEndLength(Integer.parseInt(cursor.getString(4)));
                myGames.setGameid(Integer.parseInt(cursor.getString(5)));
                myGames.setStatu(cursor.getString(6));
                myGames.setImageUrl(cursor.getString(7));
                myGames.setGameUrl(cursor.getString(8));
                myGames.setApkName(cursor.getString(9));

                listData.add(myGames);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return listData;
    }



    //更新数据
    public void updateContact(MyGames myGames) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The single update runs inside a transaction: it is committed only if
            // setTransactionSuccessful is reached, and rolled back if put or update throws first.
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(KEY_NAME, myGames.getGameName());
            values.put(KEY_LENGTH, myGames.getLength());
            values.put(KEY_END_LENGTH, myGames.getEndLength());
            values.put(KEY_GAME_ID, myGames.getGameid());
            values.put(KEY_STATUE, myGames.getStatu());
            values.put(KEY_IMAGE_URL, myGames.getImageUrl());
            values.put(KEY_URL, myGames.getGameUrl());
            values.put(KEY_APK_PACKAGE_NAME, myGames.getApkName());

            // updating row 更新行
            db.update(TABLE_CONTACTS, values, KEY_GAME_ID + "= ?",
                    new String[]{String.valueOf(myGames.getGameid())});

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }


    //根据id删除
    public void deleteContact(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by game_id, not by the _id primary key, so every row carrying that game_id is
        // removed.
        db.delete(TABLE_CONTACTS, KEY_GAME_ID + " = ?"
                , new String[]{String.valueOf(id)});
        db.close();
    }


    //学生数据的条数
    public int getContactsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts by loading every row into a cursor; an empty table gives 0.
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();


        return count;
    }




    public boolean tabIsExist(String tabName){
        boolean result = false;
        // A null name gives false without opening the database.
        if(tabName == null){
            return false;
        }
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
            // The name is trimmed first, so surrounding spaces still match; it is compared against
            // the entries in sqlite_master whose type is table.
            Cursor cursor = db.rawQuery(sql, new String[]{tabName.trim()});
            if(cursor.moveToNext()){
                int count = cursor.getInt(0);
                if(count>0){
                    result = true;
                }
            }
            cursor.close();

        } catch (Exception e) {
        }
        return result;
    }



    //根据id查找
    public MyGames find(int gameid) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Only the first matching row is read; null is returned when no row has this game_id.
        Cursor cursor = db.rawQuery("select * from " + TABLE_CONTACTS + " where " + KEY_GAME_ID + "=?", new String[]{String.valueOf(gameid)});
        MyGames myGames = null;
        if (cursor.moveToNext()) {
            myGames = new MyGames();
            myGames.setGameName(cursor.getString(2));
            myGames.setLength(Integer.parseInt(cursor.getString(3)));
            myGames.setEndLength(Integer.parseInt(cursor.getString(4)));
            myGames.setGameid(Integer.parseInt(cursor.getString(5)));
            myGames.setStatu(cursor.getString(6));
            myGames.setImageUrl(cursor.getString(7));
            myGames.setGameUrl(cursor.getString(8));
            myGames.setApkName(cursor.getString(9));
        }
        cursor.close();
        // Closes the database like addContact and deleteContact do; later calls reopen it through
        // the helper.
        db.close();
        return myGames;
    }


}
