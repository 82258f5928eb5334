/*
 * Exposes PurchaseOrderModule.providePurchaseOrderModel() as a Factory that can serve as the
 * presenter factory's model provider. get() makes a new model every call and rejects a null with a
 * NullPointerException.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.purchase_order.PurchaseOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseOrderModule_ProvidePurchaseOrderModelFactory implements Factory<PurchaseOrderModel> {
  private final PurchaseOrderModule module;

  public PurchaseOrderModule_ProvidePurchaseOrderModelFactory(PurchaseOrderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PurchaseOrderModel get() {
    // The message names the reason so a null-returning module method is easy to spot in the
    // exception.
    return Preconditions.checkNotNull(module.providePurchaseOrderModel(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchaseOrderModel> create(PurchaseOrderModule module) {
    return new PurchaseOrderModule_ProvidePurchaseOrderModelFactory(module);
  }
}
