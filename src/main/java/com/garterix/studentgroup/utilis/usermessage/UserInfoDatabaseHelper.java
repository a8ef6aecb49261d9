/*
 * Keeps UserInfo records in a SQLite table named user inside user.db, which onCreate builds the
 * first time the database opens. Each method opens the writable database itself. The readers
 * rebuild UserInfo objects from fixed column positions. addUserInfo never looks for an existing
 * user_id, so adding the same user twice leaves two rows.
 */
package com.garterix.studentgroup.utilis.usermessage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDatabaseHelper extends SQLiteOpenHelper{
    static String name="user.db";//数据库名
    static int dbVersion=1;//数据库版本
    private static final String TABLE_NAME = "user"; //表名
    /**
     * The column order id, login_status, user_id, sid, is_set_password, mobile fixes the cursor
     * indices 1 to 5 that getUserInfo and getAllUserInfo read.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //建表
        db.execSQL("create table user(" +
                "id integer primary key autoincrement," +//创建id
                "login_status text," +//登陆状态
                "user_id text," +//登陆ID
                "sid text," +
                "is_set_password text," +//密码是否已经设置
                "mobile text)"//登陆手机号
        );
    }
    public UserInfoDatabaseHelper(Context context) {
        super(context, name, null, dbVersion);
    }
    /**
     * This method is empty, so raising dbVersion would leave the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    /**
     * 向表中添加数据
     */
    public void  addUserInfo(UserInfo userInfo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", userInfo.getUserId());
        values.put("sid", userInfo.getSid());
        values.put("login_status", userInfo.getLoginStatues());
        // Integer flags go into text columns. SQLite stores them as text, and getInt converts them
        // back when they are read.
        values.put("is_set_password", userInfo.getSetPassword());
        values.put("mobile", userInfo.getPhone());
        // The returned row id, or -1 on failure, is ignored.
        db.insert(TABLE_NAME, null, values);
        db.close();
    }
    /***
     * 清空用户表数据
     */
    public void insertUserInfo() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM user");
        db.close();
    }
    /**
     * 按用户ID更新用户信息
     */
    public int UpDataUserInfo(UserInfo userInfo){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", userInfo.getUserId());
        values.put("sid", userInfo.getSid());
        values.put("login_status", userInfo.getLoginStatues());
        values.put("is_set_password", userInfo.getSetPassword());
        values.put("mobile", userInfo.getPhone());
        // Returns how many rows had this user_id. A result of 0 means nothing was updated and no
        // new row was added.
        return db.update(TABLE_NAME,values,"user_id=?",new String[]{userInfo.getUserId()});
    }
    /**
     * 获取用户信息，通过id获取
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = null;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from user where user_id =?", new String[]{userId});
        // Only the first matching row is read; with no match the method returns null.
        if (cursor.moveToFirst()) {
            userInfo = new UserInfo();
            // Index 2 is user_id, 3 is sid, 1 is login_status, 4 is is_set_password and 5 is
            // mobile, following the onCreate column order.
            userInfo.setUserId(cursor.getString(2));
            userInfo.setSid(cursor.getString(3));
            userInfo.setLoginStatues(cursor.getInt(1));
            userInfo.setSetPassword(cursor.getInt(4));
            userInfo.setPhone(cursor.getString(5));
        }
        cursor.close();
        return userInfo;
    }

    /**
     * 判断数据库中是否已有该用户的数据
     */
    public  boolean CheckIsDataAlreadyInDBorNot(String userId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Query = "Select * from user where user_id =?";
        Cursor cursor = db.rawQuery(Query,new String[]{userId});
                // Any matching row counts, including duplicates left by repeated addUserInfo
                // calls.
                if(cursor.getCount() > 0){
            cursor.close();
            return true;
                }
        cursor.close();
        return false;
    }


    /**
     * 获取所有数据
     */
    public List<UserInfo> getAllUserInfo(){
        List<UserInfo> list=new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT*FROM " + TABLE_NAME;
        Cursor cursor = db.rawQuery(selectQuery, null);
        //遍历
        if(cursor.moveToFirst()){
            do{
                UserInfo userInfo=new UserInfo();
                userInfo.setUserId(cursor.getString(2));
                userInfo.setSid(cursor.getString(3));
                userInfo.setLoginStatues(cursor.getInt(1));
                userInfo.setSetPassword(cursor.getInt(4));
                userInfo.setPhone(cursor.getString(5));
                list.add(userInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return  list;
    }

}
