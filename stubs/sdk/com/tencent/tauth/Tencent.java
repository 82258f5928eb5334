// Stand-in for the QQ SDK's com.tencent.tauth.Tencent (share/sign-in service, not rebuilt): QQ is never installed
// here, so every share reports that through the listener's onError and no result intent is ever handled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    private static final int ERROR_NOT_INSTALLED = -6;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ未安装", "QQ is not installed"));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ未安装", "QQ is not installed"));
    }

    public void releaseResource() {
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
