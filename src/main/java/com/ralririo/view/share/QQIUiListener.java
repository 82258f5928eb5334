/*
 * Receives QQ SDK share callbacks and only logs: the error detail on failure and a fixed message
 * on cancel, both at error level under TAG.
 */
package com.ralririo.view.share;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQIUiListener implements IUiListener {

    private final String TAG = "QQIUiListener";

    @Override
    public void onComplete(Object o) {
        // A non-null result is cast to JSONObject, so any other result type throws
        // ClassCastException here.
        if (o != null) {
            JSONObject response = (JSONObject) o;
        }
    }

    @Override
    public void onError(UiError uiError) {
        Log.e(TAG, "QQ分享失败:" + uiError.errorDetail);
    }

    @Override
    public void onCancel() {
        Log.e(TAG, "QQ分享取消");
    }
};
