/*
 * Shows a full-screen bottom popup of share targets and sends the configured link to QQ, QZone or
 * WeChat. install inflates the layout and creates the popup; callers then chain setters and
 * addShareView before calling show, because show runs initShare, which copies title, content and
 * target URL into per-platform payloads at that moment. Tapping a grid icon calls clickAction: a
 * background step attaches a thumbnail or image reference, then the UI step dismisses the popup
 * and sends the request. The host activity must forward onActivityResult and onDestroy so QQ
 * results reach the listener and Tencent resources are released.
 */
package com.ralririo.view.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.common.ImageUtils;
import com.ralririo.view.pay.weixin.Util;
import com.ralririo.view.pay.weixin.WeiXinApi;
import com.ralririo.view.pay.weixin.WeiXinConstant;
import com.sina.weibo.sdk.api.WebpageObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareWindow {

    /**
     * Prefix for WeChat transaction ids built by wxBuildTransaction.
     */
    public static final String WX_SHARE = "WX_SHARE";
    /**
     * Set to true by either setImage overload; clickAction then uses sharebmp instead of
     * downloading picurl.
     */
    private boolean islocalImv = false;
    private PopupWindow popupWindow;

    private Tencent mTencent;
    private Bundle qqbundle;
    private Bundle qqQzonebundle;
    private IWXAPI iwxapi;
    private WXMediaMessage wxMsg;
    private QQIUiListener qqiUiListener;

    /**
     * Used only on the sina branches of clickAction to receive the thumbnail.
     */
    private WebpageObject sinamediaObject;
    private Bitmap sharebmp;
    private String picurl;
    private String targUrl;

    /**
     * While null, initShare shows the default targets: QQ, QZone, and the two WeChat entries if
     * WeChat is installed.
     */
    private Set<String> shareKey = null;
    private View parent;
    private View view;
    private GridView share_gv;
    private final Activity activity;
    private String title, content;

    /**
     * Keys of the targets shown, in the order initShare adds them; ShareAdapter renders one grid
     * cell per key.
     */
    private List<String> shareitemlist;
    private ShareAdapter adapter;

    /**
     * Entry point: the constructor sets the defaults and build prepares the popup, so show can
     * work without any setter being called.
     */
    public static ShareWindow install(Activity activity, View parent) {
        ShareWindow shareWindow = new ShareWindow(activity, parent);
        return shareWindow.build();
    }

    private ShareWindow(Activity activity, View parent) {
        this.activity = activity;
        this.parent = parent;
        // Default share text, kept unless setContent or setTitle replace it before show.
        this.content = "刚在示例应用发现了一个不错的宝贝，猛戳这里去瞅瞅。";
        this.title = "分享一个非常不错的宝贝";
        shareitemlist = new ArrayList<String>();
    }

    // 分享本地图片
    public ShareWindow setImage(Bitmap bitmap) {
        islocalImv = true;
        this.sharebmp = bitmap;
        return this;
    }

    // 分享本地图片
    public ShareWindow setImage(Drawable drawable) {
        islocalImv = true;
        this.sharebmp = ImageUtils.drawableToBitmap(drawable);
        return this;
    }

    /**
     * Does nothing while the popup is already showing; otherwise initShare rebuilds the targets
     * and payloads on every show, so setter changes made between shows take effect.
     */
    public void show() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            initShare();
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    private ShareWindow build() {
        view = LayoutInflater.from(activity).inflate(R.layout.share_window, null);
        // The popup covers the whole screen and is created not focusable; the share_layout
        // backdrop set up in initShare dismisses it when tapped.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    public ShareWindow setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareWindow setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareWindow setTargUrl(String targurl) {
        this.targUrl = targurl;
        return this;
    }

    public ShareWindow setImageUrl(String picurl) {
        this.picurl = picurl;
        return this;
    }

    /**
     weixin
     wxcircle
     qzone
     sina
     QQ
     * @param viewName
     * @return
     */
    public ShareWindow addShareView(String viewName) {
        // The set is created on first use, so repeated keys collapse. Keys are case-sensitive and
        // must match initShare: "QQ" in upper case, "qzone", "sina", "weixin" and "wxcircle" in
        // lower case.
        if (shareKey == null) {
            shareKey = new HashSet<String>();
        }
        shareKey.add(viewName);
        return this;
    }

    private void initShare() {
        // Without clearing, every later show would append the same keys again and duplicate grid
        // cells.
        shareitemlist.clear();
        view.findViewById(R.id.share_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });

        share_gv = (GridView) view.findViewById(R.id.share_gv);
        adapter = new ShareAdapter();
        share_gv.setAdapter(adapter);

        // A new Tencent and WeChat API object is created on each show; onDestroy releases only the
        // Tencent instance last stored here.
        mTencent = Tencent.createInstance("YOUR_QQ_SHARE_APP_ID", activity);
        iwxapi = WXAPIFactory.createWXAPI(activity, WeiXinConstant.APP_ID);

        // The checks run in a fixed order, so the grid always lists QQ, then QZone, then WeChat
        // chat, then WeChat moments, whatever order addShareView was called in.
        if (shareKey != null) {
            if (shareKey.contains("QQ")) {
                addQQShare();
            }

            if (shareKey.contains("qzone")) {
                addQQqzone();
            }

            if (shareKey.contains("sina")) {
            }

            // Both WeChat entries are dropped when WeiXinApi reports WeChat is not installed, even
            // if addShareView asked for them.
            WeiXinApi weiXinApi = new WeiXinApi(AppContext.getAppContext());
            // Is the weChat installed
            if (weiXinApi.isInstall()) {
                if (shareKey.contains("weixin")) {
                    addWeixin();
                }
                if (shareKey.contains("wxcircle")) {
                    addWxcircle();
                }
            }
        } else {
            addQQShare();
            addQQqzone();
            WeiXinApi weiXinApi = new WeiXinApi(AppContext.getAppContext());
            // Is the weChat installed
            if (weiXinApi.isInstall()) {
                addWeixin();
                addWxcircle();
            }
        }

    }

    private void addQQShare() {
        shareitemlist.add("QQ");
        // The bundle is built from the current title, target URL and content; its image key is
        // added later by clickAction's background step.
        qqbundle = new Bundle();
        qqbundle.putString("title", title);
        qqbundle.putString("targetUrl", targUrl);
        qqbundle.putString("summary", content);
        qqbundle.putInt("cflag", 0);
        qqbundle.putString("appName", "示例应用");
        qqbundle.putInt("req_type", 1);

        // This listener serves both QQ and QZone shares here and is also handed to
        // Tencent.handleResultData in onActivityResult.
        qqiUiListener = new QQIUiListener();
    }

    private void addQQqzone() {
        shareitemlist.add("qzone");
        qqQzonebundle = new Bundle();
        qqQzonebundle.putString("title", title);
        qqQzonebundle.putString("targetUrl", targUrl);
        qqQzonebundle.putString("summary", content);
        qqQzonebundle.putInt("req_type", 1);
    }

    /**
     * wxcircle sends this same wxMsg, which addWxcircle builds itself when weixin was not added.
     */
    private void addWeixin() {
        shareitemlist.add("weixin");

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = targUrl;
        // A webpage message pointing at targUrl; clickAction attaches thumbData to it before
        // sending.
        wxMsg = new WXMediaMessage(wxWebpageObject);
        wxMsg.title = title;
        wxMsg.description = content;
    }

    private String wxBuildTransaction(final String type) {
        // Makes a transaction id from the type and the current time in milliseconds, so "WX_SHARE"
        // gives "WX_SHARE" followed by the millisecond digits; a null type gives the digits alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void addWxcircle() {
        shareitemlist.add("wxcircle");
        // Because addWxcircle always runs after addWeixin, this check sees whether the chat entry
        // already built the message.
        if (!shareitemlist.contains("weixin")) {
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = targUrl;
            wxMsg = new WXMediaMessage(wxWebpageObject);
            wxMsg.title = title;
            wxMsg.description = content;
        }
    }

    /**
     * Work is split across an AsyncTask: doInBackground prepares images off the UI thread, and
     * onPostExecute, on the UI thread, dismisses the popup and sends the request for the tapped
     * key.
     */
    public void clickAction(final String itemName) {

        new AsyncTask<Object, Object, Object>() {
            @Override
            protected void onPostExecute(Object o) {
                popupWindow.dismiss();
                if (itemName.equals("weixin")) {
                    SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
                    wxReq.transaction = wxBuildTransaction(WX_SHARE);
                    wxReq.message = wxMsg;
                    // Chat scene; the moments branch below differs only in using WXSceneTimeline.
                    wxReq.scene = SendMessageToWX.Req.WXSceneSession;
                    iwxapi.sendReq(wxReq);
                } else if (itemName.equals("wxcircle")) {
                    SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
                    wxReq.transaction = wxBuildTransaction(WX_SHARE);
                    wxReq.message = wxMsg;
                    wxReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                    iwxapi.sendReq(wxReq);
                } else if (itemName.equals("qzone")) {
                    mTencent.shareToQzone(activity, qqQzonebundle, qqiUiListener);
                } else if (itemName.equals("QQ")) {
                    mTencent.shareToQQ(activity, qqbundle, qqiUiListener);
                }
            }

            @Override
            protected Object doInBackground(Object... params) {

                // WeChat and Weibo take a thumbnail inside the message, so a scaled bitmap is
                // built; QQ and QZone below take an image path or URL instead.
                if (itemName.equals("weixin") || itemName.equals("wxcircle") || itemName.equals("sina")) {
                    if (islocalImv) {
                        Bitmap newbp;
                        // Thumbnails are 150 pixels wide with the height kept in proportion, e.g.
                        // a 600 x 400 bitmap gives 150 x (400 / 600 x 150) = 150 x 100.
                        int w = 150;
                        if (sharebmp != null) {
                        }

                        // Requires a non-null sharebmp, since its width and height are read here.
                        newbp = Bitmap.createScaledBitmap(sharebmp, w, (int) ((float) sharebmp.getHeight() / sharebmp.getWidth() * w), true);

                        if (itemName.equals("sina")) {
                            sinamediaObject.setThumbImage(newbp);
                        } else {
                            wxMsg.thumbData = Util.bmpToByteArray(newbp, true);
                        }
                    } else {

                        // Downloads picurl directly; any IOException, including a failed decode,
                        // is only printed, and the request is still sent in onPostExecute without
                        // a thumbnail.
                        try {
                            URL url = new URL(picurl);
                            URLConnection connection = url.openConnection();
                            InputStream in = connection.getInputStream();
                            Bitmap bitmap;
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                            // decodeStream returns null for data it cannot decode; throwing turns
                            // that into the same path as a network failure.
                            if (bitmap == null) {
                                throw new IOException("Unable to decode image");
                            }
                            Bitmap newbp = Bitmap.createScaledBitmap(bitmap, 150, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * 150), true);
                            // Estimated size in KB is row bytes times height divided by 1024; at 4
                            // bytes per pixel a 150 x 100 thumbnail has 600 row bytes, so 600 x
                            // 100 / 1024 is about 58.6 KB.
                            double this_Image_Size = newbp.getRowBytes() * newbp.getHeight() / 1024.0;

                            // 缩略图超过32KB时改用更小的尺寸
                            if (this_Image_Size > 32.0) {
                                // Rescales from the original download rather than from the
                                // 150-pixel copy, so the 50-pixel thumbnail keeps the same aspect
                                // ratio.
                                newbp = Bitmap.createScaledBitmap(bitmap, 50, (int) ((float) bitmap.getHeight() / bitmap.getWidth() * 50), true);
                            }

                            // createScaledBitmap can return the source itself when the size
                            // already matches, so the original is recycled only when it is a
                            // separate object.
                            if (newbp != bitmap) {
                                bitmap.recycle();
                            }

                            if (itemName.equals("sina")) {
                                sinamediaObject.setThumbImage(newbp);
                            } else {
                                wxMsg.thumbData = Util.bmpToByteArray(newbp, true);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (itemName.equals("qzone") || itemName.equals("QQ")) {
                    ArrayList<String> picarrys = new ArrayList<String>();
                    // Local bitmaps must be written to a file first, because the QQ bundles take
                    // paths or URLs rather than bitmap data.
                    if (islocalImv) { // 本地图片

                        // 分享一张图片
                        String sharepicurl = Environment.getExternalStorageDirectory().getAbsolutePath();
                        // The file path is external storage, then the package name, then
                        // cache/temp.png; the same name is reused on every share.
                        sharepicurl = sharepicurl.concat(File.separator + activity.getPackageName() + File.separator + "cache" + File.separator + "temp.png");

                        try {
                            ImageUtils.saveImageToSD(activity, sharepicurl, sharebmp, 100);
                            picarrys.add(sharepicurl);
                            if (qqQzonebundle != null) {
                                // QZone takes a list under "imageUrl", while QQ takes one local
                                // path under "imageLocalUrl"; each bundle is filled only if
                                // initShare created it.
                                qqQzonebundle.putStringArrayList("imageUrl", picarrys);
                            }
                            if (qqbundle != null) {
                                qqbundle.putString("imageLocalUrl", sharepicurl);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // A remote image URL is passed through as-is, under the same keys QQ and
                        // QZone use for URLs.
                        picarrys.add(picurl);
                        if (qqQzonebundle != null) {
                            qqQzonebundle.putStringArrayList("imageUrl", picarrys);
                        }
                        if (qqbundle != null) {
                            qqbundle.putString("imageUrl", picurl);
                        }
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * Renders one cell per entry of shareitemlist with a platform label and icon; tapping the icon
     * calls clickAction with that cell's key.
     */
    private class ShareAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shareitemlist.size();
        }

        @Override
        public Object getItem(int position) {
            return shareitemlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // Recycled views are reused as-is; the label, icon and click listener are reset
                // below for every position.
                convertView = LayoutInflater.from(activity).inflate(R.layout.socialize_shareboard_item, null);
            }

            ImageView img = (ImageView) convertView.findViewById(R.id.socialize_shareboard_image);

            TextView txt = (TextView) convertView.findViewById(R.id.socialize_shareboard_pltform_name);

            final String itemName = shareitemlist.get(position);
            if (itemName.equals("QQ")) {
                txt.setText("QQ");
                img.setImageResource(R.drawable.share_btn_qq_nor);
            } else if (itemName.equals("qzone")) {
                txt.setText("QQ空间");
                img.setImageResource(R.drawable.share_btn_qqkongjian_nor);
            } else if (itemName.equals("sina")) {
                txt.setText("微博");
                img.setImageResource(R.drawable.share_btn_weibo_nor);
            } else if (itemName.equals("weixin")) {
                txt.setText("微信");
                img.setImageResource(R.drawable.share_btn_weixin_nor);
            } else if (itemName.equals("wxcircle")) {
                txt.setText("朋友圈");
                img.setImageResource(R.drawable.share_btn_pengyouquan_nor);
            }

            // Only the icon image is clickable, not the whole cell, and a new listener replaces
            // the old one on recycled views.
            img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    clickAction(itemName);
                }
            });
            return convertView;
        }
    }

    /**
     * The host activity must call this when it is destroyed so the Tencent instance from the last
     * show is released.
     */
    public void onDestroy() {
        if (mTencent != null) {
            mTencent.releaseResource();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10103: QQ分享, 10104: QQ空间分享
        if (requestCode == 10103) {
            // Only RESULT_OK results for either request code are forwarded to the QQ listener;
            // other result codes are ignored.
            if (resultCode == Activity.RESULT_OK) {
                Tencent.handleResultData(data, qqiUiListener);
            }
        } else if (requestCode == 10104) {
            if (resultCode == Activity.RESULT_OK) {
                Tencent.handleResultData(data, qqiUiListener);
            }
        }
    }

}
