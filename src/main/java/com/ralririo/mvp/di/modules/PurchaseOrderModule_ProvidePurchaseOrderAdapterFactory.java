/*
 * Adapts PurchaseOrderModule.providePurchaseOrderAdapter() to a Factory. Each get() creates a
 * fresh PurchaseOrderAdapter; keeping one per fragment relies on caching outside this class.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.PurchaseOrderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseOrderModule_ProvidePurchaseOrderAdapterFactory implements Factory<PurchaseOrderAdapter> {
  private final PurchaseOrderModule module;

  public PurchaseOrderModule_ProvidePurchaseOrderAdapterFactory(PurchaseOrderModule module) {
    assert module != null;
    // Runs only with assertions enabled, so a null module otherwise surfaces at get().
    this.module = module;
  }

  @Override
  public PurchaseOrderAdapter get() {
    return Preconditions.checkNotNull(module.providePurchaseOrderAdapter(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchaseOrderAdapter> create(PurchaseOrderModule module) {
    return new PurchaseOrderModule_ProvidePurchaseOrderAdapterFactory(module);
  }
}
