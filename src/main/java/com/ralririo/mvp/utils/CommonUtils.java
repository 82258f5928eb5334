/*
 * Small helpers for converting dp to pixels and for opening the dialer with a number already
 * filled in.
 */
package com.ralririo.mvp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 常用工具
 */
public class CommonUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. At density
        // 1.5, 10dp gives 15.5, which becomes 15, and 3dp gives 4.5 + 0.5 = 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 打开拨号界面，号码已填好
     */
    public static void startCall(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // This flag lets callers pass a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
