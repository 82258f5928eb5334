/*
 * Keeps the province, city and district list in a local SQLite table named area, in area.db at
 * schema version 1, with one text column per Area field and CityId as the key. save swaps the
 * whole table for a new list inside one transaction, so readers see either the old rows or the new
 * ones.
 */
package com.ralririo.view.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralririo.view.bean.Area;

import java.util.List;

/**
 * 省市区数据的本地表
 */
public class AreaDao extends SQLiteOpenHelper {

    private static final String DB_NAME = "area.db";
    private static final String TABLE = "area";

    public AreaDao(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT; CityId is the primary key, so two rows can't share an id.
        db.execSQL("CREATE TABLE " + TABLE + " (CityId TEXT PRIMARY KEY, CityName TEXT, ParentId TEXT,"
                + " Code TEXT, Level TEXT, IsOpen TEXT, Pinyin TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 用新数据替换整张表
     */
    public void save(List<Area> list) {
        SQLiteDatabase db = getWritableDatabase();
        // Delete and inserts commit together: if anything throws before setTransactionSuccessful,
        // endTransaction rolls back and the old rows stay.
        db.beginTransaction();
        try {
            // Clears all old rows first, so an empty list leaves an empty table.
            db.delete(TABLE, null, null);
            for (Area area : list) {
                ContentValues values = new ContentValues();
                values.put("CityId", area.getCityId());
                values.put("CityName", area.getCityName());
                values.put("ParentId", area.getParentId());
                values.put("Code", area.getCode());
                values.put("Level", area.getLevel());
                values.put("IsOpen", area.getIsOpen());
                values.put("Pinyin", area.getPinyin());
                // With REPLACE, duplicate CityIds in the list keep only the later entry: two areas
                // with the same id give one row holding the second one's values.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
