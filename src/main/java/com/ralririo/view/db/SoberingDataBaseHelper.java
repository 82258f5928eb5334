/*
 * Gives read access to a bundled SQLite database of sobering times. The constructor finds
 * sobering.db in the app's private data directory, copies it from the assets when it is absent,
 * and opens it read-write. readSob looks up one sob row by variety, country, type and year. The
 * get* methods list the name column of the lookup tables. Every query uses the handle opened by
 * the constructor, so the file must exist by then, and close() releases that handle when queries
 * are done.
 */
package com.ralririo.view.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.ralririo.view.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoberingDataBaseHelper {
	private final String TAG="SoberingDataBaseHelper";
	/**
	 * Left null when no file exists even after the copy attempt; close() guards for that case.
	 */
	private SQLiteDatabase sdatabase;
	private AppContext appContext;
	private Context context;
	/**
	 * The same name is used for the asset and for the file on disk, so copyToData reads and writes
	 * one name.
	 */
	private String dbname="sobering.db";
	private String dbpath;

	public SoberingDataBaseHelper(Context context) {
		this.context=context;
		appContext = (AppContext) context.getApplicationContext();
		String packageName = appContext.getPackageName();
		dbpath = Environment.getDataDirectory().getAbsolutePath();
		Log.e(TAG, "data path:"+dbpath);
		// For data directory /data and package p this gives /data/data/p/sobering.db, the file
		// copyToData writes.
		dbpath=dbpath+File.separator+"data"+File.separator+packageName+File.separator+dbname;
		File file=new File(dbpath);
		// An existing file is opened as it is; this class never replaces it with the asset copy.
		if(file.exists()){
			sdatabase= SQLiteDatabase.openDatabase(dbpath, null,SQLiteDatabase.OPEN_READWRITE);
		}else{
			// copyToData deletes a partly written file when it fails, so the exists() check below
			// opens the file only after a copy that did not throw.
			copyToData();
			if(file.exists()){
				sdatabase= SQLiteDatabase.openDatabase(dbpath, null,SQLiteDatabase.OPEN_READWRITE);
			}
		}
	}
	private void copyToData() {
		InputStream is=null;
		OutputStream os=null;
		try {
			is=context.getAssets().open(dbname);
			os =new FileOutputStream(dbpath);
			// Copies in chunks of up to 512000 bytes; read returns -1 at the end of the asset, and
			// write uses len so a short last chunk is written exactly.
			byte[] by=new byte[512000];
			int len=-1;
			while((len=is.read(by))!=-1){
				os.write(by, 0, len);
			}
			Log.e(TAG, "数据库复制成功");
		} catch (IOException e) {
			Log.e(TAG, "数据库复制失败", e);
			// Removing the partial file keeps the constructor from opening a truncated database.
			new File(dbpath).delete();
		}finally{
			// Runs whether or not the copy succeeded, so both streams are closed in either case.
			try {
				if(os!=null)os.close();
				if(is!=null)is.close();
			}catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns only the first matching row as a map keyed by column name, or null when no row
	 * matches. varieties is matched as a substring, so "abc" becomes the pattern %abc%; the other
	 * three must match exactly. A null argument is bound as the text "null", through
	 * String.valueOf or concatenation.
	 */
	public Map<String,String> readSob(String varieties,String country,String type,String year){
		String sql ="select varieties,country,type,year,sobtime from sob where varieties like ? and country=? and type=? and year=?";
		Cursor cursor =sdatabase.rawQuery(sql, new String[]{"%"+varieties+"%", String.valueOf(country), String.valueOf(type), String.valueOf(year)});
		Map<String,String> map=null;
		if(cursor.moveToFirst()){
			map=new HashMap<String, String>();
			map.put("varieties", cursor.getString(0));
			map.put("country",cursor.getString(1));
			map.put("type",cursor.getString(2));
			map.put("year",cursor.getString(3));
			map.put("sobtime",cursor.getString(4));
		}
		cursor.close();
		return map;
	}
	/**
	 * Returns every name in the varieties table in cursor order; an empty table gives an empty
	 * list, never null.
	 */
	public List<String> getVarieties(){
		List<String> varietieslist =new ArrayList<String>();
		Cursor cursor =sdatabase.rawQuery("select name from varieties",null);
		while(cursor.moveToNext()){
			String varieties =cursor.getString(0);
			varietieslist.add(varieties);
		}
		cursor.close();
		return varietieslist;
	}
	/**
	 * Same pattern as getVarieties, reading the country table.
	 */
	public List<String> getCountry(){
		List<String> varietieslist =new ArrayList<String>();
		Cursor cursor =sdatabase.rawQuery("select name from country",null);
		while(cursor.moveToNext()){
			String varieties =cursor.getString(0);
			varietieslist.add(varieties);
		}
		cursor.close();
		return varietieslist;
	}
	/**
	 * Same pattern, reading the year table; years come back as text.
	 */
	public List<String> getYear(){
		List<String> varietieslist =new ArrayList<String>();
		Cursor cursor =sdatabase.rawQuery("select name from year",null);
		while(cursor.moveToNext()){
			String varieties =cursor.getString(0);
			varietieslist.add(varieties);
		}
		cursor.close();
		return varietieslist;
	}
	/**
	 * Same pattern, reading the type table.
	 */
	public List<String> getType(){
		List<String> varietieslist =new ArrayList<String>();
		Cursor cursor =sdatabase.rawQuery("select name from type",null);
		while(cursor.moveToNext()){
			String varieties =cursor.getString(0);
			varietieslist.add(varieties);
		}
		cursor.close();
		return varietieslist;
	}
	/**
	 * Synchronized and checks isOpen, so a second call, or a call after a failed open, does
	 * nothing.
	 */
	public synchronized void close(){
		if(sdatabase!=null&&sdatabase.isOpen()){
			sdatabase.close();
		}
	}
}
