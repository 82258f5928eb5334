package com.ralririo.view.utils;

import com.ralririo.view.AppContext;

/**
 * 设备信息
 */
public class DeviceUtil {

    /** 屏幕高度（像素） */
    public static int mHeight = AppContext.getAppContext() == null ? 0
            : AppContext.getAppContext().getScreenSize().heightPixels;

    /** 游客请求用的设备标识 */
    public static String getAndroidID() {
        return AppContext.getAppContext().getAndroidId();
    }
}
