/*
 * Adapts ApplicationModule.provideHandler() to Dagger's Factory so the graph can request an
 * android.os.Handler. Each get() calls the module method again and keeps nothing between calls.
 */
package com.ralririo.mvp.di.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideHandlerFactory implements Factory<Handler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHandlerFactory(ApplicationModule module) {
    // Checked only when assertions are enabled; with them off, a null module surfaces as a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Handler get() {
    return Preconditions.checkNotNull(module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<Handler> create(ApplicationModule module) {
    return new ApplicationModule_ProvideHandlerFactory(module);
  }
}
