// Stand-in for the Weibo SDK's com.sina.weibo.sdk.WbSdk (share service, not rebuilt): install() only keeps the
// registration; there is no Weibo client here.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
