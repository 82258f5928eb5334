// Stand-in for the Weibo SDK's com.sina.weibo.sdk.share.WbShareHandler (share service, not rebuilt): the Weibo client
// is never installed here, so registerApp() fails and a share message is dropped with a log line.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private static final String TAG = "WbShareHandler";

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Log.w(TAG, "Weibo is not installed; share not sent");
    }
}
