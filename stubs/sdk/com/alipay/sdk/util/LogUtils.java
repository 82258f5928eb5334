// Stand-in for the Alipay SDK's com.alipay.sdk.util.LogUtils (not served on Maven Central): the two log calls the app makes, written to android.util.Log.
package com.alipay.sdk.util;

import android.util.Log;

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
