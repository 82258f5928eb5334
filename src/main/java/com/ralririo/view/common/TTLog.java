/*
 * Wraps android.util.Log with one static switch; once setDebug sets it to false, every call in the
 * process is silenced.
 */
package com.ralririo.view.common;

import android.util.Log;

/**
 * 日志输出，可由 DebugUtils 关闭
 */
public class TTLog {

    private static final String TAG = "TTLog";
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String tag, String msg) {
        // String.valueOf prints a null message as the text null.
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (debug) Log.e(tag, String.valueOf(msg));
    }
}
