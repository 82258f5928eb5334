/*
 * Handles the system download-complete broadcast. When the finished download's id equals the id
 * stored under DownloadRecord.app_update, it reads the file's local URI from DownloadManager,
 * opens the package installer on it and posts a notification that reopens the installer. This
 * depends on DownloadRecord.cacheDownloadId having stored the id when the download was queued. The
 * stored id is removed after every completion broadcast, whether or not it matched.
 */
package com.ralririo.mvp.utils;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alipay.sdk.util.LogUtils;
import com.ralririo.view.R;

public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // The extra defaults to 0 and the stored id defaults to -1, so a missing extra never
            // matches a missing record.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            long appUpdateId=DownloadRecord.getDownloadId(context, DownloadRecord.app_update);
            //应用更新的下载
            if (downloadId==appUpdateId) {
                String path = getFilePath(context, downloadId);
                LogUtils.d("TAG", "更新文件下载成功，存放路径：" + path);
                if (!TextUtils.isEmpty(path)) {
                    installApk(context, path);
                    sendNotify(context, path);
                }
            }

            // The removal runs for any completed download, so if another download finishes first
            // the update id is cleared and the later update broadcast no longer matches.
            DownloadRecord.removeDownloadId(context,  DownloadRecord.app_update);
        }
    }

    private String getFilePath(Context context, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        DownloadManager dm = (DownloadManager) context.getSystemService(
                Context.DOWNLOAD_SERVICE);
        // The query is filtered to this one id and only the first row is read. It returns null
        // when the cursor is null or empty.
        Cursor cursor = dm.query(query);
        String path = null;
        if (cursor != null) {
            int indexColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            if (cursor.moveToNext()) {
                // COLUMN_LOCAL_URI holds a URI string rather than a plain path, which is why the
                // callers pass it through Uri.parse.
                path = cursor.getString(indexColumn);
            }
            cursor.close();
        }
        return path;
    }

    private void sendNotify(Context context, String path) {
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nb.setSmallIcon(R.drawable.icon_logo);
        nb.setContentTitle(context.getString(R.string.app_name));
        nb.setContentText("更新文件下载完成，点击安装");

        nb.setTicker(context.getString(R.string.app_name)
                + "更新文件下载完成");
        nb.setOngoing(false);//按下清除键可以删除消息   ,false只有在通知栏点击之后才消失，或者在下拉通知栏，点击清除按钮消失,true相反
        nb.setAutoCancel(true);// 在状态栏点一下就从状态栏删除,按下清除键就不会删除通知
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(path);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Request code 0 with FLAG_UPDATE_CURRENT means a later notification updates the data of
        // the same PendingIntent.
        PendingIntent pi = PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        nb.setContentIntent(pi);
        // The notification id comes from this receiver object's hashCode.
        nm.notify(hashCode(), nb.build());
    }

    //安装apk
    private void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The receiver's context is not an Activity, so NEW_TASK is needed to start the installer
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse(path);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
