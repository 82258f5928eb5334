/*
 * Turns PurchaseModule.providePurchaseModel() into a Factory<PurchaseModel>, which can serve as
 * the model provider the purchase presenter factory takes. get() creates a new model on every call
 * and throws if the module returns null.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.purchase.PurchaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseModule_ProvidePurchaseModelFactory implements Factory<PurchaseModel> {
  private final PurchaseModule module;

  public PurchaseModule_ProvidePurchaseModelFactory(PurchaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PurchaseModel get() {
    return Preconditions.checkNotNull(module.providePurchaseModel(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchaseModel> create(PurchaseModule module) {
    return new PurchaseModule_ProvidePurchaseModelFactory(module);
  }
}
