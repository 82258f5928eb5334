/*
 * Builds PurchasePresenter objects in two steps: get() pulls a PurchaseModel from the injected
 * provider, then hands it to PurchaseModule.providePurchasePresenter, which also attaches the
 * module's stored fragment. Both constructor arguments are needed before any get().
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.purchase.PurchaseModel;
import com.ralririo.mvp.module.purchase.PurchasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvidePurchasePresenterFactory implements Factory<PurchasePresenter> {
  private final PurchaseModule module;
  private final Provider<PurchaseModel> mModelProvider;

  public PurchaseModule_ProvidePurchasePresenterFactory(PurchaseModule module, Provider<PurchaseModel> mModelProvider) {
    assert module != null;
    this.module = module;
    assert mModelProvider != null;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public PurchasePresenter get() {
    // Each call asks the provider again; whether the presenter reuses a model depends on that
    // provider, and a null presenter ends in a NullPointerException.
    return Preconditions.checkNotNull(module.providePurchasePresenter(mModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchasePresenter> create(PurchaseModule module, Provider<PurchaseModel> mModelProvider) {
    return new PurchaseModule_ProvidePurchasePresenterFactory(module, mModelProvider);
  }
}
