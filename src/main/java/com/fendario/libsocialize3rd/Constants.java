package com.fendario.libsocialize3rd;

/**
 * Weibo settings of the share module. APP_KEY stays empty until MainActivity reads WEIBO_APPKEY
 * from the global config; the share screens register Weibo only when it is set.
 */
public class Constants {

    public static String APP_KEY = "";
}
