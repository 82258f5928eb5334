/*
 * Checks whether given apps are installed and shortens share text. Every public install check
 * delegates to isIntall with a fixed package name, looked up through the application context from
 * AppContext.
 */
package com.ralririo.view.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ralririo.view.AppContext;

public class ShareUtil {

	public static final String PACKAGE_MOBILEQQ = "com.tencent.mobileqq";
	public static final String PACKAGE_QZONE = "com.qzone";
	public static final String PACKAGE_MAP = "com.baidu.BaiduMap";
	public static final String PACKAGE_WECHAT = "com.tencent.mm";
	public static final String PACKAGE_WB = "com.sina.weibo";
	public static final String PACKAGE_WBLOG = "com.tencent.WBlog";
	public static final String INENT_KEY_PICURL = "mPicUrl";
	public static final int SHARE_TYPE_SCHOOL_DETAIL = 1;
	public static final int SHARE_TYPE_COURSE_DETAIL = 2;

	private static final String TAG = "ShareUtil";

	public static final boolean isWeChatInstall() {
		return isIntall(PACKAGE_WECHAT);
	}

	public static final boolean isQQInstall() {
		return isIntall(PACKAGE_MOBILEQQ);
	}

	public static final boolean isInstallQZone() {
		return isIntall(PACKAGE_QZONE);
	}

	public static final boolean isInstallSinaWB() {
		return isIntall(PACKAGE_WB);
	}

	public static final boolean isIntallBaiduMap() {
		return isIntall(PACKAGE_MAP);
	}

	/**
	 * Returns true only when the package manager finds the package, its applicationInfo is present
	 * and its uid is above zero; a NameNotFoundException is swallowed, which leaves packageInfo
	 * null and yields false.
	 */
	private static final boolean isIntall(String pkgName) {
		Context context = AppContext.getAppContext();
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return packageInfo == null || packageInfo.applicationInfo == null || packageInfo.applicationInfo.uid <= 0 ? false : true;
	}

	/**
	 * Null or empty input gives an empty string; text longer than 40 characters is cut to its
	 * first 40, so a 50-character text returns characters 0 to 39, and text of 40 or fewer returns
	 * unchanged.
	 */
	public static final String getShortContent(String contents) {
		String result = "";
		if (!TextUtils.isEmpty(contents)) {
			if (contents.length() > 40) {
				result = contents.substring(0, 40);
			} else {
				result = contents;
			}
		}
		return result;
	}

}
