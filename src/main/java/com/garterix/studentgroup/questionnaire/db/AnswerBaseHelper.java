/*
 * Keeps saved Option records in a SQLite table named answer, one row per answer id. addContact
 * updates the row that already has the option's answer id, or inserts a new row if there is none.
 * getAllContacts reads the rows back as Options, and deleteContact removes rows by answer id.
 * deleteTable empties the table through a database handle supplied by the caller.
 */
package com.garterix.studentgroup.questionnaire.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garterix.studentgroup.questionnaire.bean.Option;

import java.util.ArrayList;
import java.util.List;

public class AnswerBaseHelper extends SQLiteOpenHelper {


    private static final String TABLE_CONTACTS = "answer";
    private static final String KEY_ID = "_id";
    private static final String QUESTION_ID = "question_id";
    private static final String ANSWER_ID = "answer_id";
    private static final String REMARK = "remark";
    private static final String IS_OTHER = "is_other";

    /**
     * The caller chooses the database file name and version; the null factory means the default
     * cursor type is used.
     */
    public AnswerBaseHelper(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        /**
        *表的名称：answer
        * 字段：_id / question_id / answer_id / remark / is_other
        */
        String CREATE_ANSWER_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + QUESTION_ID + " INTEGER,"
                + ANSWER_ID + " INTEGER," + REMARK + " TEXT," + IS_OTHER + " INTEGER" + ")";
        // SQLiteOpenHelper runs onCreate only when the database file is first created, so this
        // table is built once.
        db.execSQL(CREATE_ANSWER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

    public boolean addContact(Option option) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The lookup matches on answer_id alone, so an option with answer id 5 replaces any
        // existing row with answer id 5, whatever its question id.
        Cursor checkCursor = db.query(TABLE_CONTACTS, new String[] {ANSWER_ID}, "answer_id= ?", new String[] { "" + option.getAnswerID()}, null, null, null);
        ContentValues values = new ContentValues();
        long result = 0;
        values.put(QUESTION_ID, option.getQuestionID());
        values.put(ANSWER_ID, option.getAnswerID());
        values.put(REMARK, option.getRemark());
        values.put(IS_OTHER,option.getIsOther());
        try {
            if (null != checkCursor && checkCursor.getCount() > 0) {
                // update returns the number of rows changed, while insert returns the new row id
                // or -1 on failure.
                result = db.update(TABLE_CONTACTS, values, "answer_id= ?",new String[]{"" + option.getAnswerID()});
            } else {
                result = db.insert(TABLE_CONTACTS, null, values);
            }
        } catch (Exception e) {
            // Any exception is only printed; result stays 0, so the method returns false.
            e.printStackTrace();
        } finally {
            if (null != checkCursor)
                checkCursor.close();
            // The database is closed after every call, whether or not the write succeeded.
            db.close();
        }
        // Example: an insert returning row id 7 gives true, and -1 or 0 gives false.
        return result <= 0 ? false : true;
    }



    public List<Option> getAllContacts() {

        List<Option> optionList = new ArrayList<Option>();
        String columnToSort = "answer_id";

        SQLiteDatabase db = this.getWritableDatabase();
        // A distinct query grouped by answer_id, so at most one row is returned for each answer
        // id; no sort order is given.
        Cursor cursor = db.query(true, TABLE_CONTACTS, new String[]{KEY_ID, QUESTION_ID, ANSWER_ID, REMARK,IS_OTHER}, null, null, columnToSort, null, null, null, null);
        Log.i("数据条数", cursor.getCount()+"个");

        // looping through all rows and adding to list
        if (cursor.moveToNext()) {
            do {
                Option option = new Option();
                // Column indexes follow the requested column order; index 0 holds _id, which is
                // not copied into the Option.
                option.setQuestionID(cursor.getInt(1));
                option.setAnswerID(cursor.getInt(2));
                option.setRemark(cursor.getString(3));
                option.setIsOther(cursor.getInt(4));
                optionList.add(option);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return optionList;
    }



    /**
     * Removes every row whose answer_id matches, and closes the database afterwards.
     */
    public void deleteContact(int answerId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CONTACTS, "answer_id = ?",new String[] {String.valueOf(answerId)});
        db.close();
    }


    /**
     * Deletes all rows but keeps the table itself; opening and closing db is left to the caller.
     */
    public void deleteTable(SQLiteDatabase db) {
        String DELETE_ANSER_TABLE = "delete from answer";
        db.execSQL(DELETE_ANSER_TABLE);
    }



}
