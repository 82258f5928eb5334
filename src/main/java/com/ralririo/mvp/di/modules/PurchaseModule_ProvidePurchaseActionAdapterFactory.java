/*
 * Exposes PurchaseModule.providePurchaseActionAdapter() as a Factory. get() constructs a new
 * PurchaseActionAdapter on each call and rejects a null result with a NullPointerException.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.PurchaseActionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseModule_ProvidePurchaseActionAdapterFactory implements Factory<PurchaseActionAdapter> {
  private final PurchaseModule module;

  public PurchaseModule_ProvidePurchaseActionAdapterFactory(PurchaseModule module) {
    // Checked only when assertions are enabled; with them off, a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PurchaseActionAdapter get() {
    return Preconditions.checkNotNull(module.providePurchaseActionAdapter(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchaseActionAdapter> create(PurchaseModule module) {
    return new PurchaseModule_ProvidePurchaseActionAdapterFactory(module);
  }
}
