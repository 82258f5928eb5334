/*
 * Keeps the application Context in a static field when the app process starts, so getContext()
 * returns null only if it is called before onCreate has run.
 */
package com.ralririo.mvp.app;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存全局的 Context，供 mvp 模块通过 getContext() 取用。
 * 清单中登记的是它的子类 com.ralririo.view.AppContext。
 */
public class AppApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
