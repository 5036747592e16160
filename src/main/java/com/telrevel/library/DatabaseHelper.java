/*
 * Stores name and email rows in a single table of the Student.db SQLite file. SQLiteOpenHelper
 * calls onCreate the first time the file is opened and onUpgrade when the version passed to super
 * is higher than the stored one. Each data method opens the writable database itself.
 */
package com.telrevel.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Student.db";
    public static final String TABLE_NAME = "student_table";
    public static final String COL = "ID";
    public static final String COL_1 = "NAME";
    public static final String COL_2 = "EMAIL";

    public DatabaseHelper(Context context)  {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or unique constraint, so identical rows can exist side by side.
        db.execSQL("create table " + TABLE_NAME + " (ID INTEGER,NAME VARCHAR,EMAIL VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)    {
        // A version change throws away every stored row instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }



    public boolean insertData(String name,String email) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Every insert writes ID 1, which is the same value getAllData filters on.
        contentValues.put(COL,1);
        contentValues.put(COL_1,name);
        contentValues.put(COL_2,email);
        // SQLiteDatabase.insert returns the new rowid, or -1 on failure, and only -1 is mapped to
        // false.
        long result = db.insert(TABLE_NAME,null ,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    public Cursor getAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller owns the returned Cursor and must close it.
        Cursor res = db.rawQuery("select * from "+TABLE_NAME+" WHERE "+COL+"=1",null);
        return res;
    }

    public Integer deleteData (String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows were removed. Rows from insertData all carry ID 1, so passing "1"
        // removes all of them.
        return db.delete(TABLE_NAME, "ID = ?",new String[] {id});
    }

}
