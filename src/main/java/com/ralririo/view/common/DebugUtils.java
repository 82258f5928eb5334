/*
 * Holds the app-wide debug flag and pushes it to TTLog and to WebView remote debugging on API 19
 * and up. HttpUtil reads it only when it first builds its client, so set it before that.
 */
package com.ralririo.view.common;

import android.os.Build;
import android.webkit.WebView;

public class DebugUtils {
    private static boolean debugMode = false;

    public static void setDebugMode(boolean debugModes) {
        debugMode = debugModes;
        TTLog.setDebug(debugMode);
        // 开启webview调试，版本4.4以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debugModes);
        }
    }

    public static boolean getDebugMode() {
        return debugMode;
    }
}
