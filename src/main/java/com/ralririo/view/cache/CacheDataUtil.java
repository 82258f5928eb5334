/*
 * Wraps the shared CacheUtil key-value store with typed helpers for app settings such as the push
 * switch, location, selected city and area, and the start-up ad. Each helper reads or writes one
 * fixed key, so a getter sees only what the matching setter stored under the same key. cacheArea()
 * additionally fetches the area list over the network, parses and saves it on a pool thread, and
 * only then marks areas as cached.
 */
package com.ralririo.view.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.ralririo.view.common.ExecutorPools;
import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.AppContext;
import com.ralririo.view.api.Api;
import com.ralririo.view.bean.Area;
import com.ralririo.view.bean.CmsModule;
import com.ralririo.view.common.ImageUtils;
import com.ralririo.view.db.AreaDao;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheDataUtil {

	private static CmsModule adImageCmsModule;

	public static void setIsPush(AppContext appContext, boolean isPush) {
		CacheUtil.getCacheUtil().cache("CACHE_PUSH", isPush);
	}

	public static boolean getIsPush(AppContext appContext) {
		// When CACHE_PUSH has never been written, push counts as enabled, because true is passed
		// as the default.
		boolean isPush = CacheUtil.getCacheUtil().getBoolean("CACHE_PUSH", true);
		return isPush;
	}


	public static void setIsCacheArea(AppContext appContext) {
		// The flag is stored as the string "true", not as a boolean, so a reader has to use the
		// string getter.
		CacheUtil.getCacheUtil().cache("CACHE_AREA", "true");
	}

	public static String getLonLat() {
		// Longitude comes first: with lon 120.5 and lat 30.2 the result is "120.5,30.2".
		return getLon() + "," + getLat();
	}

	public static double getLon() {
		return CacheUtil.getCacheUtil().getFloat("CACHE_LON");
	}

	public static double getLat() {
		return CacheUtil.getCacheUtil().getFloat("CACHE_LAT");
	}

	public static void cacheLonLat(double lon, double lat) {
		CacheUtil.getCacheUtil().cache("CACHE_LON", lon);
		CacheUtil.getCacheUtil().cache("CACHE_LAT", lat);
	}


	public static void cacheCity(String cityName) {
		CacheUtil.getCacheUtil().cache("CACHE_CITY_NAME", cityName);
	}

	public static void cachePoiName(String poiName) {
		CacheUtil.getCacheUtil().cache("CACHE_POI_NAME", poiName);
	}

	public static String getCachePoiName() {
		return CacheUtil.getCacheUtil().getString("CACHE_POI_NAME");
	}

	public static String getCacheCity() {
		return CacheUtil.getCacheUtil().getString("CACHE_CITY_NAME");
	}

	public static void cacheAddress(String address) {
		CacheUtil.getCacheUtil().cache("CACHE_ADDRESS", address);
	}

	public static String getCacheAddress() {
		return CacheUtil.getCacheUtil().getString("CACHE_ADDRESS");
	}

	// Stored as "<cityId>_<cityName>"
	public static void cacheSelectArea(String cityName, String cityId) {
		CacheUtil.getCacheUtil().cache("SELECT_CITY_ID", cityId + "_" + cityName);
	}

	public static void cacheArea(String title, String provinceName, String cityName, String adName, String snippet) {
		CacheUtil.getCacheUtil().cache("SELECT_title", title);
		CacheUtil.getCacheUtil().cache("SELECT_provinceName", provinceName);
		CacheUtil.getCacheUtil().cache("SELECT_cityName", cityName);
		CacheUtil.getCacheUtil().cache("SELECT_adName", adName);
		CacheUtil.getCacheUtil().cache("SELECT_snippet", snippet);
	}

	public static String getCityName() {
		return CacheUtil.getCacheUtil().getString("SELECT_cityName");
	}

	public static String getCacheSelectAreaCityId() {
		String city = CacheUtil.getCacheUtil().getString("SELECT_CITY_ID");
		if (!TextUtils.isEmpty(city)) {
			// For a stored "101_Beijing", split gives ["101", "Beijing"] and this returns "101";
			// an empty or absent value returns null.
			String[] cs = city.split("_");
			if (cs.length > 0) {
				return cs[0];
			}
		}
		return null;
	}

	public static String getCacheSelectAreaCityName() {
		String city = CacheUtil.getCacheUtil().getString("SELECT_CITY_ID");
		if (!TextUtils.isEmpty(city)) {
			// A name that itself holds an underscore is cut at the first one, so "101_New_Town"
			// yields "New"; a value with no "_" yields null here.
			String[] cs = city.split("_");
			if (cs.length > 1) {
				return cs[1];
			}
		}
		return null;
	}

	public static void cacheArea() {
		Api.getAraeList(AppContext.appContext, new Response.Listener<String>() {
			@Override
			public void onResponse(final String response) {
				// Parsing and the database write run on the ExecutorPools thread rather than on
				// the thread that delivers the response.
				ExecutorPools.getInstall().execute(new Runnable() {
					@Override
					public void run() {
						try {
							Log.d("cacheArea",response);
							JSONObject jsonObject = new JSONObject(response);
							List<Area> list = Area.parseJsonToList(jsonObject);
							AreaDao areaDao = new AreaDao(AppContext.appContext);
							areaDao.save(list);
							// Reached only after save returns, so the flag is written only when
							// parsing and saving both got through; a JSONException skips it and is
							// otherwise swallowed.
							CacheDataUtil.setIsCacheArea(AppContext.appContext);
						} catch (JSONException e) {
						}
					}
				});
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
	}


	public static boolean isDownStartAdImage() {
		// getFileStreamPath resolves "ad_img" inside the app's private files directory; this
		// checks only that the file exists, not that it decodes as an image.
		File file = AppContext.getAppContext().getFileStreamPath("ad_img");
		return file.exists();
	}

	public static CmsModule getStartAdCmsModule() {
		// The in-memory module wins; otherwise the object stored under "_AD_CMS_MODULE_" is cast,
		// which throws ClassCastException if another type was stored there, while a null from the
		// cache passes through the cast as null.
		if (adImageCmsModule != null) {
			return adImageCmsModule;
		} else {
			Serializable serializable = CacheUtil.getCacheUtil().getObject("_AD_CMS_MODULE_");
			return (CmsModule) serializable;
		}
	}

	public static Bitmap getStartAdBitmap() {
		Bitmap bitmap = ImageUtils.getBitmap(AppContext.getAppContext(), "ad_img");
		return bitmap;
	}

	public static void cacheStartAdImage() {

	}

}
