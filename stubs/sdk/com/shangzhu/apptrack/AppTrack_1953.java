// Stand-in for the ShangZhu analytics SDK's com.shangzhu.apptrack.AppTrack_1953 (analytics service, not rebuilt):
// every call is a no-op; nothing is counted or sent.
package com.shangzhu.apptrack;

import android.content.Context;

public class AppTrack_1953 {

    public static void setShowLog(boolean showLog) {
    }

    public static void setOzappver(String appVersion) {
    }

    public static void setOzchannel(String channel) {
    }

    public static void setOzsyspara(String params) {
    }

    public static void countAppOpen(Context context) {
    }

    public static void countView(String page) {
    }

    public static void countView(String page, String subPage) {
    }

    public static void countClick(String page, String item, String params) {
    }
}
