/*
 * Stores common-phrase strings in a local SQLite table and looks them up by substring. The
 * constructor opens a writable database right away, so the table is created on first use.
 * insertData appends rows holding only the plain text of each phrase. query returns the distinct
 * words that contain the given text.
 */
package com.fenvilio.extend.ui.im;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.SpannableString;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBManage extends SQLiteOpenHelper {
    static String database_name= "android_sqlite.db";
    // 常量：数据库版本
    static int init_version=1;
    // 常量：数据表名称
    static String tab_name="commonWords";
    // 常量：第一个字段：_id
    static String tab_field01="_id";
    // 常量：第二个字段：word
    static String tab_field02="word";
    // 当前使用的数据库
    SQLiteDatabase mDatabase;

    public DBManage(Context context) {
        // Version 1 with an empty onUpgrade, so the schema is only ever built by onCreate.
        super(context, database_name, null, init_version);
        this.mDatabase = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an integer primary key, so SQLite assigns it. word has no unique constraint, so
        // the same phrase can be stored many times.
        db.execSQL("create table " +tab_name+" ( " +tab_field01+" integer primary key , "
                +tab_field02+" text  not null ) ");
    }

    public boolean insertData(List<SpannableString> list) {
        int number = 0;
        for(SpannableString s :list) {
            ContentValues v = new ContentValues();
            // toString drops any spans, so only the characters are saved.
            v.put(tab_field02, s.toString());
            mDatabase.insert(tab_name, null, v);
            number++;
        }
        if (list.size() == number)
            return true;
        else
            return false;
    }
    public ArrayList<String> query(String word) {
        ArrayList<String> a = new ArrayList<>();
        mDatabase = getReadableDatabase();
        Cursor cursor = mDatabase.query(tab_name, new String[] {tab_field02},
                tab_field02 + "  LIKE ? ", new String[] {'%' + word + '%'}, null,null,null);
        String sql = "SELECT  * FROM " + tab_name + " where " + tab_field02 + " like " + "'%" + word + "%'";

        Log.e("tag","查询完成...");
        while(cursor.moveToNext()) {
            String ss = cursor.getString(cursor.getColumnIndex(tab_field02));
            // Removes duplicate rows while keeping first-seen order. Example: rows "hi", "hello",
            // "hi" queried with "h" give ["hi", "hello"].
            if (!a.contains(ss)) {
                a.add(ss);
                Log.e("tag",ss);
            }
        }
        cursor.close();
        return a;
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
