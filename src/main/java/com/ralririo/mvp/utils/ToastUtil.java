/*
 * Shows a short toast using the application Context. Calls made off the main thread repost
 * themselves to the main looper.
 */
package com.ralririo.mvp.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ralririo.mvp.app.AppApplication;

/**
 * 用应用 Context 弹出提示，可在任意线程调用
 */
public class ToastUtil {

    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // On the main thread this call takes the first branch, so the message is
                    // posted at most once.
                    showToast(msg);
                }
            });
        }
    }
}
