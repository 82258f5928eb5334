/*
 * Builds the application graph from an ApplicationModule that the Builder requires: build throws
 * IllegalStateException if none was set, and applicationModule rejects null. initialize wraps the
 * module's Context and Handler factories in DoubleCheck, so each object is created on the first
 * get and the same one is returned afterwards within this component instance.
 */
package com.ralririo.mvp.di.components;

import android.content.Context;
import android.os.Handler;

import com.ralririo.mvp.di.modules.ApplicationModule;
import com.ralririo.mvp.di.modules.ApplicationModule_ProvideContextFactory;
import com.ralririo.mvp.di.modules.ApplicationModule_ProvideHandlerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The application graph: one Context and one Handler per component, both @Singleton.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Handler> provideHandlerProvider;

  private DaggerApplicationComponent(Builder builder) {
    // assert runs only when assertions are enabled, so the check in Builder.build is what guards
    // this path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    // Each DoubleCheck keeps its own cached value, so the Handler is made on the first getHandler
    // call, not when the component is built.
    this.provideHandlerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideHandlerFactory.create(builder.applicationModule));
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public Handler getHandler() {
    return provideHandlerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
