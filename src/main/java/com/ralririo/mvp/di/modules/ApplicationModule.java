/*
 * Supplies two app-wide bindings: the Context given to the constructor, and a Handler bound to the
 * main looper. Both are marked Singleton, so a component with that scope reuses one of each.
 */
package com.ralririo.mvp.di.modules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application-wide Context and a Handler on the main thread.
 */
@Module
public class ApplicationModule {
    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context;
    }

    @Singleton
    @Provides
    Context provideContext() {
        return mContext;
    }

    @Singleton
    @Provides
    Handler provideHandler() {
        // Work posted to this handler runs on the UI thread, whichever thread obtained the
        // handler.
        return new Handler(Looper.getMainLooper());
    }
}
