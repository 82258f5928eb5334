/*
 * Singleton-scoped Dagger component built from ApplicationModule; it exposes only a Context and a
 * Handler, which dependent components can draw on.
 */
package com.ralririo.mvp.di.components;

import android.content.Context;
import android.os.Handler;

import com.ralririo.mvp.di.modules.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    Context getContext();

    Handler getHandler();
}
