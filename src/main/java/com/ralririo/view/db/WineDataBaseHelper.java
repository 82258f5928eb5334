/*
 * Gives read access to a bundled wine.db of wine identification data, copied from the app's assets
 * into its private data directory. The constructor opens the existing file, but replaces it from
 * the assets when its version table holds a number below the version field, so shipping a newer
 * asset means raising that field. queryIdentifyWine lists the wines; the two per-wine queries take
 * one of those ids and fetch its identification types and web entries. Every query shares the
 * handle opened in the constructor until close().
 */
package com.ralririo.view.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.ralririo.view.AppContext;
import com.ralririo.view.bean.IdentifyWine;
import com.ralririo.view.bean.IdentityType;
import com.ralririo.view.bean.IdentityWebFriend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class WineDataBaseHelper {
	private final String TAG = "WineDataBaseHelper";
	private SQLiteDatabase sdatabase;
	private AppContext appContext;
	private Context context;
	private String dbname = "wine.db";
	private String dbpath;
	/**
	 * Expected schema version. With 2, a file whose version row reads 1, or that has no row (read
	 * as 0), is overwritten from the assets.
	 */
	private int version = 2;

	public WineDataBaseHelper(Context context) {
		this.context = context;
		appContext = (AppContext) context.getApplicationContext();
		String packageName = appContext.getPackageName();
		dbpath = Environment.getDataDirectory().getAbsolutePath();
		Log.e(TAG, "data path:" + dbpath);
		dbpath = dbpath + File.separator + "data" + File.separator
				+ packageName + File.separator + dbname;
		File file = new File(dbpath);
		if (file.exists()) {
			sdatabase = SQLiteDatabase.openDatabase(dbpath, null,
					SQLiteDatabase.OPEN_READWRITE);
			if (version > readVersion()) {
				// Closing first releases the handle before copyToData rewrites the file; the
				// handle is then reopened on the new copy.
				sdatabase.close();
				copyToData();
				sdatabase = SQLiteDatabase.openDatabase(dbpath, null,
						SQLiteDatabase.OPEN_READWRITE);
			}
		} else {
			copyToData();
			if (file.exists()) {
				sdatabase = SQLiteDatabase.openDatabase(dbpath, null,
						SQLiteDatabase.OPEN_READWRITE);
			}
		}
	}

	/**
	 * Reads the first row of the version table; an empty table gives 0, which always triggers a
	 * recopy because version is 2.
	 */
	private int readVersion() {
		int ver = 0;
		Cursor cursor = sdatabase.rawQuery("select version from version", null);
		if (cursor.moveToFirst()) {
			ver = cursor.getInt(0);
			cursor.close();
		}
		return ver;
	}

	private void copyToData() {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = context.getAssets().open(dbname);
			os = new FileOutputStream(dbpath);
			// Copies in chunks of up to 512000 bytes, writing exactly len bytes each time.
			byte[] by = new byte[512000];
			int len = -1;
			while ((len = is.read(by)) != -1) {
				os.write(by, 0, len);
			}
			Log.e(TAG, "数据库复制成功");
		} catch (IOException e) {
			// The failure is only logged here; the constructor's exists() check decides whether to
			// open on a first run.
			Log.e(TAG, "数据库复制失败", e);
		} finally {
			try {
				if (os != null)
					os.close();
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The icon column holds a drawable resource name, resolved to a resource id in this app's
	 * package; getIdentifier returns 0 when no drawable has that name.
	 */
	public List<IdentifyWine> queryIdentifyWine() {
		String sql = "select id,name,icon from wine_identify";
		Cursor cursor = sdatabase.rawQuery(sql, null);
		List<IdentifyWine> list = new ArrayList<IdentifyWine>();
		while (cursor.moveToNext()) {
			IdentifyWine wine = new IdentifyWine();
			wine.setId(cursor.getInt(0));
			wine.setTitle(cursor.getString(1));
			int resid = context.getResources().getIdentifier(
					cursor.getString(2), "drawable", context.getPackageName());
			wine.setIcon(resid);
			list.add(wine);
		}
		cursor.close();
		return list;
	}

	/**
	 * wine_id is selected but not read; column 1 becomes the integer type and column 2 the
	 * identification text. The int id is bound as its decimal string.
	 */
	public List<IdentityType> queryIdentifyType(int wineId) {
		String sql = "select wine_id,type,way from wine_identify_type where wine_id=?";
		Cursor cursor = sdatabase.rawQuery(sql, new String[] { wineId + "" });
		List<IdentityType> list = new ArrayList<IdentityType>();
		while (cursor.moveToNext()) {
			IdentityType type = new IdentityType();
			type.setType(cursor.getInt(1));
			type.setIdentityWay(cursor.getString(2));
			list.add(type);
		}
		cursor.close();
		return list;
	}

	/**
	 * Maps name, description and url to the title, content and url of each entry, in cursor order;
	 * no match gives an empty list.
	 */
	public List<IdentityWebFriend> queryIdentityWebFriend(int wineId) {
		String sql = "select wine_id,name,description,url from wine_identify_web where wine_id=?";
		Cursor cursor = sdatabase.rawQuery(sql, new String[] { wineId + "" });
		List<IdentityWebFriend> list = new ArrayList<IdentityWebFriend>();
		while (cursor.moveToNext()) {
			IdentityWebFriend friend = new IdentityWebFriend();
			friend.setTitle(cursor.getString(1));
			friend.setContent(cursor.getString(2));
			friend.setUrl(cursor.getString(3));
			list.add(friend);
		}
		cursor.close();
		return list;
	}

	public void close() {
		// The null check covers a first run where the asset copy produced no file.
		if (sdatabase != null) {
			sdatabase.close();
		}
	}
}
