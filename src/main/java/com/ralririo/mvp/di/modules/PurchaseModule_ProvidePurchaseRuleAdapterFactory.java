/*
 * Lets the graph obtain a PurchaseRuleAdapter through PurchaseModule.providePurchaseRuleAdapter().
 * get() holds no instance between calls and throws a NullPointerException with the message below
 * on a null result.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.PurchaseRuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseModule_ProvidePurchaseRuleAdapterFactory implements Factory<PurchaseRuleAdapter> {
  private final PurchaseModule module;

  public PurchaseModule_ProvidePurchaseRuleAdapterFactory(PurchaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PurchaseRuleAdapter get() {
    return Preconditions.checkNotNull(module.providePurchaseRuleAdapter(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchaseRuleAdapter> create(PurchaseModule module) {
    return new PurchaseModule_ProvidePurchaseRuleAdapterFactory(module);
  }
}
