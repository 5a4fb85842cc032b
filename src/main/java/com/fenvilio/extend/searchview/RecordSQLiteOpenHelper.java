/*
 * Creates the single-table history database under the given file name, at schema version 1.
 */
package com.fenvilio.extend.searchview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Search history: table "records" with an autoincrement id and the searched name.
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    public RecordSQLiteOpenHelper(Context context, String name) {
        // onUpgrade is empty, so raising this version would leave an existing table unchanged.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing here makes name unique, so the same search can be stored more than once.
        db.execSQL("create table records(id integer primary key autoincrement,name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
