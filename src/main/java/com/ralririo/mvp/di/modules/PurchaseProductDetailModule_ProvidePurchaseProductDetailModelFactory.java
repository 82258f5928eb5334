/*
 * Wraps PurchaseProductDetailModule.providePurchaseProductDetailModel() as a Factory. Each get()
 * returns a newly constructed model, so a single model per fragment needs the component to cache
 * this factory.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseProductDetailModule_ProvidePurchaseProductDetailModelFactory implements Factory<PurchaseProductDetailModel> {
  private final PurchaseProductDetailModule module;

  public PurchaseProductDetailModule_ProvidePurchaseProductDetailModelFactory(PurchaseProductDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PurchaseProductDetailModel get() {
    // A null from the module raises a NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(module.providePurchaseProductDetailModel(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchaseProductDetailModel> create(PurchaseProductDetailModule module) {
    return new PurchaseProductDetailModule_ProvidePurchaseProductDetailModelFactory(module);
  }
}
