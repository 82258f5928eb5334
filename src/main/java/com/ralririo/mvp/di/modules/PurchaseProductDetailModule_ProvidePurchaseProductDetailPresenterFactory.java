/*
 * Supplies PurchaseProductDetailPresenter objects by asking the injected provider for a
 * PurchaseProductDetailModel and passing it to the module's presenter method, which adds the
 * module's fragment. The module and the provider are both fixed at construction; get() may be
 * called any number of times and rebuilds the presenter each time.
 */
package com.ralririo.mvp.di.modules;

import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailModel;
import com.ralririo.mvp.module.purchase_product_detail.PurchaseProductDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseProductDetailModule_ProvidePurchaseProductDetailPresenterFactory implements Factory<PurchaseProductDetailPresenter> {
  private final PurchaseProductDetailModule module;
  private final Provider<PurchaseProductDetailModel> mModelProvider;

  public PurchaseProductDetailModule_ProvidePurchaseProductDetailPresenterFactory(PurchaseProductDetailModule module, Provider<PurchaseProductDetailModel> mModelProvider) {
    assert module != null;
    this.module = module;
    assert mModelProvider != null;
    // Assertions guard both arguments only when enabled; with them off, a null provider fails as a
    // NullPointerException inside get().
    this.mModelProvider = mModelProvider;
  }

  @Override
  public PurchaseProductDetailPresenter get() {
    // The provider is queried before the module method runs, so a failing model provider stops the
    // presenter from being built at all; a null presenter is rejected.
    return Preconditions.checkNotNull(module.providePurchaseProductDetailPresenter(mModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<PurchaseProductDetailPresenter> create(PurchaseProductDetailModule module, Provider<PurchaseProductDetailModel> mModelProvider) {
    return new PurchaseProductDetailModule_ProvidePurchaseProductDetailPresenterFactory(module, mModelProvider);
  }
}
