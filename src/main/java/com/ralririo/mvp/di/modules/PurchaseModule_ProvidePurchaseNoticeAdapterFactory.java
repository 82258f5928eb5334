/*
 * Presents PurchaseModule.providePurchaseNoticeAdapter() as a Factory. Each get() asks the module
 * for a new PurchaseNoticeAdapter and turns a null answer into a NullPointerException.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.PurchaseNoticeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseModule_ProvidePurchaseNoticeAdapterFactory implements Factory<PurchaseNoticeAdapter> {
  private final PurchaseModule module;

  public PurchaseModule_ProvidePurchaseNoticeAdapterFactory(PurchaseModule module) {
    // Enforced only when assertions are enabled, so a null module otherwise goes unnoticed until
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PurchaseNoticeAdapter get() {
    return Preconditions.checkNotNull(module.providePurchaseNoticeAdapter(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchaseNoticeAdapter> create(PurchaseModule module) {
    return new PurchaseModule_ProvidePurchaseNoticeAdapterFactory(module);
  }
}
