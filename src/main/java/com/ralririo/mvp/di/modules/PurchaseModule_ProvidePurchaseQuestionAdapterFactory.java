/*
 * Wraps PurchaseModule.providePurchaseQuestionAdapter() in a Factory; every get() returns a newly
 * made PurchaseQuestionAdapter and fails fast with a NullPointerException if the module returns
 * null.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.adapter.PurchaseQuestionAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseModule_ProvidePurchaseQuestionAdapterFactory implements Factory<PurchaseQuestionAdapter> {
  private final PurchaseModule module;

  public PurchaseModule_ProvidePurchaseQuestionAdapterFactory(PurchaseModule module) {
    // Takes effect only when assertions are on; otherwise a null module is first seen as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PurchaseQuestionAdapter get() {
    return Preconditions.checkNotNull(module.providePurchaseQuestionAdapter(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchaseQuestionAdapter> create(PurchaseModule module) {
    return new PurchaseModule_ProvidePurchaseQuestionAdapterFactory(module);
  }
}
