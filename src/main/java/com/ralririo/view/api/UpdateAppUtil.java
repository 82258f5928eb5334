/*
 * Asks the server for the latest app version and offers to download it with the system
 * DownloadManager. checkUpdate calls Api.checkApp, compares the returned Version with the
 * installed version code, and posts one MSG_ code to a main-thread handler. The handler shows an
 * optional-update, mandatory-update or up-to-date dialog, and choosing to update calls download.
 * That method queues the APK into the public Downloads folder and records the download id. With
 * isCheck false the check also shows a loading dialog and error toasts; isNoUpdate turns true when
 * no update is found or the user declines.
 */
package com.ralririo.view.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.utils.DownloadRecord;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.NetUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.ui.weget.LoadingDailog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAppUtil {

    public static final int MSG_MST_UPDATE = 0; // 强制升级

    public static final int MSG_UPDATE = 1; // 更新

    public static final int MSG_NO_UPDATE = 2; // 不更新

    public static final int MSG_DOWNLODING = 3; // 下载中

    public static final int MSG_DOWNLODED = 4; // 下载完成

    public static final int MSG_DOWNLOD_START = 5; // 开始下载

    public static final int MSG_DOWNLOD_ERROR = 6; // 下载错误

    public static final int MSG_360_DOWNLOD = 22; // 360下载

    public static final int MSG_BAIDU_DOWNLOD = 23; // 百度下载

    /**
     * Filled from UpdateUrl in the check response and read by download, so download relies on a
     * successful check having run first.
     */
    private String DownUrl;// 更新下载的地址

    private String dowloadfilepath;

    private int total_size = 0; // 总大小

    private int download_size = 0; // 更新文件下载到多大

    private LoadingDailog loadingDailog;

    private ProgressBar progress;

    /**
     * 是否是手动
     */
    private boolean isCheck = true;

    /**
     * 是否是最新版本
     */
    public boolean isNoUpdate = false;

    private AppContext appContext;

    private Activity activity;

    private AlertDialog dialog;

    /**
     * The server's integer version, compared against appContext.getAppVersionCode().
     */
    private int downloadVersion;

    /**
     * Passing false for Ischeck shows the loading dialog, error toasts and the up-to-date dialog
     * during the check.
     */
    public UpdateAppUtil(AppContext appContext, boolean Ischeck,
                         Activity activity) {
        this.appContext = appContext;
        this.isCheck = Ischeck;
        this.activity = activity;
    }

    /**
     * 检测升级
     */

    public void checkUpdate() {

        // With no network only a toast appears; no message is posted, so isNoUpdate stays
        // unchanged.
        if (!NetUtil.isNetworkAvailable(activity)) {
            ToastUtil.showToast("网络异常，请检查网络后重试");
        }else {
            if (!isCheck){

                loadingDailog = LoadingDailog.createLoadingDialog(activity, "正在检查更新");
                loadingDailog.show();
            }
            Api.checkApp(appContext, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    if (!isCheck) {
                        loadingDailog.dismiss();
                    }

                    Message message = new Message();
                    message.what = MSG_NO_UPDATE;
                    try {
                        LogUtil.e(UpdateAppUtil.class.getName(), "检查更新:" + s);
                        JSONObject jsonObject = new JSONObject(s);
                        HttpApiHeader header = HttpApiHeader.parseObject(jsonObject);
                        // A non-normal header code leaves what at MSG_NO_UPDATE, so the handler
                        // treats it as "already latest".
                        if (header.getCode() != HttpApiHeader.CODE_NORMAL) {
                            if (!isCheck)
                                Toast.makeText(appContext, header.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Reads UpdateUrl, IsMust and Version from the AppVerSion object; a
                            // missing key throws JSONException.
                            JSONObject systemJson = jsonObject.getJSONObject("AppVerSion");
                            DownUrl = systemJson.getString("UpdateUrl");
                            String IsUpdate = systemJson.getString("IsMust");// 是否强制更新
                            downloadVersion = systemJson.getInt("Version");

                            // For example, server Version 12 against installed 11 with IsMust "1"
                            // gives the mandatory case, and with "0" the optional case. Any other
                            // IsMust value keeps MSG_NO_UPDATE even though the server version is
                            // newer.
                            if (downloadVersion > appContext.getAppVersionCode()) {
                                if (TextUtils.equals("1", IsUpdate)) {
                                    message.what = MSG_MST_UPDATE;
                                }
                                if (TextUtils.equals("0", IsUpdate)) {
                                    message.what = MSG_UPDATE;
                                }
                            } else {
                                message.what = MSG_NO_UPDATE;
                            }


                        }
                    } catch (JSONException e) {
                        // The return below does not skip the finally block, so this code is still
                        // sent. The handler has no case for it, so no dialog appears and
                        // isNoUpdate stays unchanged.
                        message.what = MSG_DOWNLOD_ERROR;
                        if (!isCheck)
                            ToastUtil.showToast("检查更新失败，请稍后重试");
                        return;
                    } finally {

                        if (!isCheck)
                            loadingDailog.dismiss();
                        // Runs on every path through the try, so each successful network reply
                        // posts exactly one message.
                        handler.sendMessage(message);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A network error is reported as MSG_NO_UPDATE, so a visible check shows
                    // "already latest" after a failed request.
                    if (!isCheck)
                        loadingDailog.dismiss();
                    Message message = new Message();
                    message.what = MSG_NO_UPDATE;
                    handler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Bound to the main looper, so the dialogs are built on the UI thread even if the response
     * callbacks run elsewhere.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_UPDATE:
                    // The negative button is labelled confirm and starts the download, while the
                    // positive button is labelled cancel and only marks isNoUpdate.
                    new AlertDialog.Builder(activity)
                            .setTitle("温馨提示")
                            .setMessage("有新的版本,是否更新?")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                            download();


                                        }
                                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            isNoUpdate = true;

                        }
                    }).show();

                    break;

                case MSG_NO_UPDATE:
                    // Always set, but the dialog appears only when isCheck is false, so a silent
                    // check gives no visible result.
                    isNoUpdate = true;
                    if (!isCheck)
                        new AlertDialog.Builder(activity)
                                .setTitle("温馨提示")
                                .setNegativeButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        }).setMessage("亲,已经是最新版本").show();

                    break;

                case MSG_MST_UPDATE:


                    // The dialog cannot be cancelled and has only one button, so the user can only
                    // start the download.
                    new AlertDialog.Builder(activity)
                            .setTitle("温馨提示")
                            .setMessage("有重大更新，请下载最新版本,进行更新!")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            download();
                                        }
                                    }).setCancelable(false).show();

                    break;

            }
        }

    };



    public void download() {
        // Uses the application context rather than the activity to reach the system download
        // service.
        DownloadManager dm = (DownloadManager) AppApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(DownUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(AppApplication.getContext().getString(R.string.app_name));
        request.setDescription(AppApplication.getContext().getString(R.string.app_name) + "新版本下载");
        // The APK mime type lets the system download UI treat the finished file as an installable
        // package.
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        try{
            // setDestinationInExternalPublicDir throws IllegalStateException when the external
            // Downloads directory cannot be used; in that case only a toast is shown and nothing
            // is queued.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, AppApplication.getContext().getString(R.string.app_name) + ".apk");
        }catch (IllegalStateException e){
            ToastUtil.showToast("下载更新文件失败，外部存储器不可用");
            return;
        }
        // enqueue returns the id of the queued download, which is stored under "app_update"
        // through DownloadRecord.
        long id = dm.enqueue(request);
        DownloadRecord.cacheDownloadId(AppApplication.getContext(), "app_update", id);
    }


    private void openFile(File file) {
    }

    private File file;


}
