/*
 * Stores download ids in the private SharedPreferences file "download", keyed by caller-chosen
 * strings such as app_update, so the receiver can later recognise its own download. Writes use
 * apply(), which updates memory at once and saves to disk asynchronously.
 */
package com.ralririo.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DownloadRecord {
    public static final String app_update = "app_update";

    private static final String PREFERENCES_NAME = "download";

    public static void cacheDownloadId(Context context, String key, long id) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        sp.edit().putLong(key, id).apply();
    }

    public static long getDownloadId(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Returns -1 when no id is stored under the key.
        return sp.getLong(key, -1);
    }

    public static void removeDownloadId(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Removes every key in this file, including app_update.
        sp.edit().clear().apply();
    }
}
